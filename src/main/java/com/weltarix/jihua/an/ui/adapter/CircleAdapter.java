/*
 * Shows circles in a recycler list: each row gets a circle's icon, title and view count.
 * onCreateHolder inflates the row layout, and onHolder copies the item's data into the holder. The
 * holder also keeps the circle id and title, so that a click on the row can pass them to the
 * listener set on the adapter. The listener is optional: with none set, row clicks do nothing.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

@Instrumented
public class CircleAdapter extends BaseRecAdapter<CircleItem, CircleAdapter.ViewHolder> {
    public static final int TYPE_NOT_SELECT = 1;
    public static final int TYPE_CIRCLE_ITEM = 2;
    /**
     * Receiver of row clicks; it may be null, and holders read it at click time, so it can be set
     * or swapped after rows exist.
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

    /**
     * Keeps the activity and list in its own fields as well as passing them to the base adapter.
     */
    public CircleAdapter(List<CircleItem> datas, Activity context) {
        super(datas, context);
        this.activity = context;
        this.list = datas;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public CircleAdapter.ViewHolder onCreateHolder() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // An inflater that is not null is always a LayoutInflater, so the instanceof test is false
        // and inflation goes through XMLParseInstrumentation. The row is inflated without a
        // parent, so the root layout params from the XML are not applied.
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_circle, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_circle, null);
        return new CircleAdapter.ViewHolder(view);
    }



    @Override
    public void onHolder(CircleAdapter.ViewHolder holder, CircleItem item, int position) {
        holder.tvCircleName.setText(item.getTitle());
        holder.tvCircleViewCount.setText(String.valueOf(item.getViews_text()));
        // The id and title are stored on the holder because the click handler reads them from
        // there, not from the list.
        holder.circleId = item.getCircle_id();
        holder.title = item.getTitle();
        MyGlide.GlideImageNoSize(activity, item.getIcon(), holder.ivCircleIcon);
    }

    /**
     * Inner, not static, so the click handler can read the adapter's current listener.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_circle_icon)
        RoundImageView ivCircleIcon;
        @BindView(R.id.iv_no_result_bg)
        ImageView ivNoResultBg;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        @BindView(R.id.tv_circle_view_count)
        TextView tvCircleViewCount;
        @BindView(R.id.LinearLayout)
        LinearLayout LinearLayout;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        String circleId;
        String title;
        ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.item_layout)
        public void OnClick() {
            // Without a listener the click is ignored.
            if (circleItemClickListener!=null){
                circleItemClickListener.onCircleItemClick(circleId,title);
            }
        }
    }

    public interface CircleItemClickListener {
        void onCircleItemClick(String circleId, String title);
    }
}
