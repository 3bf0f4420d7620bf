/*
 * Shows circle search results in a recycler list, each row with icon, title, view count and a
 * follow control. onHolder copies an item's data into the holder, including its list position. It
 * shows the follow control only for circles whose subscribe value is "0". Clicks on the row or on
 * the follow button reach the holder's OnClick, which calls the matching method of the optional
 * adapter listener. The holder passes its stored circle id, together with either the title or the
 * position.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

@Instrumented
public class CircleSearchAdapter extends BaseRecAdapter<CircleItem, CircleSearchAdapter.ViewHolder> {
    public static final int TYPE_NOT_SELECT = 1;
    public static final int TYPE_CIRCLE_ITEM = 2;
    /**
     * Optional receiver of row and follow clicks; holders read it when clicked, so it may be set
     * at any time.
     */
    private CircleItemClickListener circleItemClickListener;
    public Activity activity;
    public List<CircleItem> list;

    public CircleItemClickListener getCircleItemClickListener() {
        return circleItemClickListener;
    }

    public void setCircleItemClickListener(CircleItemClickListener circleItemClickListener) {
        this.circleItemClickListener = circleItemClickListener;
    }

    public CircleSearchAdapter(List<CircleItem> datas, Activity context) {
        super(datas, context);
        this.activity = context;
        this.list = datas;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public CircleSearchAdapter.ViewHolder onCreateHolder() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // For any non-null inflater the instanceof test is false, so the row is inflated through
        // XMLParseInstrumentation, without a parent view.
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_circle_search, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_circle_search, null);
        return new CircleSearchAdapter.ViewHolder(view);
    }



    @Override
    public void onHolder(CircleSearchAdapter.ViewHolder holder, CircleItem item, int position) {
        MyGlide.GlideImageNoSize(activity, item.getIcon(), holder.ivCircleIcon);
        holder.tvCircleName.setText(item.getTitle());
        holder.tvCircleViewCount.setText(String.valueOf(item.getViews_text()));
        holder.circleId = item.getCircle_id();
        holder.title = item.getTitle();
        // The position is saved so a follow click can report which row it came from; it is the
        // position given at the last bind.
        holder.position = position;
        // Only the exact string "0" shows the follow control. Any other value, including null,
        // hides it, and "0".equals does not throw on null.
        if ("0".equals(item.getSubscribe())){
            holder.rl_follow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.rl_follow, View.VISIBLE);
        }else {
            holder.rl_follow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.rl_follow, View.GONE);
        }
    }

    /**
     * Inner class, so OnClick can reach the adapter's listener field.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_circle_icon)
        RoundImageView ivCircleIcon;
        @BindView(R.id.iv_view_img)
        ImageView iv_view_img;
        @BindView(R.id.rl_follow)
        RelativeLayout rl_follow;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        @BindView(R.id.tv_circle_view_count)
        TextView tvCircleViewCount;
        @BindView(R.id.ll_info)
        RelativeLayout ll_info;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.follow_fl)
        FrameLayout follow_fl;
        String circleId;
        String title;
        int position;
        ViewHolder(View view) {
            super(view);
        }

        /**
         * One handler serves both click targets; the switch on the view id decides which callback
         * to run.
         */
        @OnClick({R.id.item_layout,R.id.follow_fl})
        public void OnClick(View view) {
            switch (view.getId()){
                case R.id.item_layout:
                    if (circleItemClickListener!=null){
                        // A row click reports the circle id and title stored at bind time; nothing
                        // happens without a listener.
                        circleItemClickListener.onCircleItemClick(circleId,title);
                    }
                    break;
                case R.id.follow_fl:
                    if (circleItemClickListener!=null){
                        // A follow click reports the circle id and the stored position, so the
                        // receiver can update that row.
                        circleItemClickListener.onFollowClick(circleId,position);
                    }
                    break;
            }

        }
    }


    /**
     * Callbacks for the two click targets of a search row.
     */
    public interface CircleItemClickListener {
        void onCircleItemClick(String circleId, String title);
        void onFollowClick(String circleId,int position);
    }
}
