/*
 * Fills rows of a read-history list from BaseReadHistory entries. onCreateHolder inflates the row
 * layout into a ViewHolder whose view fields ButterKnife fills, and onHolder binds the entry at a
 * given position from the adapter's own list. Entries with ad_type 0 show a book row with name,
 * chapter info, a cover and action buttons, and report taps to the GetPosition callback. Any other
 * entry hides the book row and lets the entry place an ad in the ad container. The PRODUCT value
 * passed to the constructor picks which cover field is loaded and the text of the continue button.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BaseReadHistory;
import com.weltarix.jihua.an.ui.fragment.ReadHistoryFragment;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ReadHistoryBookAdapter extends BaseRecAdapter {
    private Activity activity;
    private List<BaseReadHistory> list;
    /**
     * Receives row actions as a code (0 for the book row, 1 for the continue button, 2 for delete)
     * together with the entry, its position and PRODUCT.
     */
    private ReadHistoryFragment.GetPosition getPosition;
    /**
     * Compared against ProductType typeVal values in onHolder. If it matches none of them, no
     * cover is loaded during that bind.
     */
    private int PRODUCT;
    List<Integer> positions = new ArrayList<>();

    public ReadHistoryBookAdapter(Activity activity, List<BaseReadHistory> list, ReadHistoryFragment.GetPosition getPosition, int PRODUCT) {
        // The same list goes to the base class and is also kept here, and onHolder reads entries
        // from this field by position.
        super(list, activity);
        this.activity = activity;
        this.list = list;
        this.positions.clear();
        this.getPosition = getPosition;
        this.PRODUCT = PRODUCT;
    }

    @Override
    public BaseRecViewHolder onCreateHolder() {
        // A null parent is passed, so the row view is inflated without being attached to any
        // container.
        return new ViewHolder(XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.item_recyclerview_item_readhistory, null));
    }

    @Override
    public void onHolder(BaseRecViewHolder holder, Object item, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // The entry comes from the adapter's list at this position, not from the item argument.
        BaseReadHistory model = list.get(position);
        // An ad_type of 0 marks a book entry; any other value is bound as an ad row.
        if (model.ad_type == 0) {
            // Gives the book block the full screen width as measured by ScreenSizeUtils.
            ViewGroup.LayoutParams imgLp = myHolder.mRecyclerviewItemReadhistoryBook.getLayoutParams();
            imgLp.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            myHolder.mRecyclerviewItemReadhistoryBook.setLayoutParams(imgLp);
            // Holders are reused, so any horizontal scroll left over from a previous entry is
            // reset to the start.
            myHolder.mRecyclerviewItemReadhistoryHorizontalScrollView.scrollTo(0, 0);
            // Both branches set both visibilities, because a reused holder may last have shown the
            // other kind of row. Each change is also reported to VdsAgent.
            myHolder.mRecyclerviewItemReadhistoryHorizontalScrollView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(myHolder.mRecyclerviewItemReadhistoryHorizontalScrollView, View.VISIBLE);
            myHolder.mListAdViewLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(myHolder.mListAdViewLayout, View.GONE);

            myHolder.mRecyclerviewItemReadhistoryName.setText(model.getName());
            // Shows the last chapter time, then two spaces, then the localized total-chapter text
            // formatted with total_chapter.
            myHolder.mRecyclerviewItemReadhistoryTime.setText(model.getLast_chapter_time() + "  " + String.format(LanguageUtil.getString(activity, R.string.ReadHistoryFragment_total_chapter), model.total_chapter));
            myHolder.mRecyclerviewItemReadhistoryGoon.setText(activity.getString(R.string.noverfragment_goonread));
            myHolder.mRecyclerviewItemReadhistoryGoon.setBackground(MyShape.setMyCustomizeShape(activity, 22, R.color.maincolor));
            // Novel loads cover, comic loads vertical_cover, and audio loads cover and replaces
            // the button text set above with the listen text. For any other PRODUCT value the
            // image keeps whatever a reused holder last showed.
            if (PRODUCT == ProductType.NOVEL.typeVal) {
                MyGlide.GlideImageNoSize(activity, model.cover, myHolder.mRecyclerviewItemReadhistoryImg);
            } else if (PRODUCT == ProductType.COMIC.typeVal) {
                MyGlide.GlideImageNoSize(activity, model.vertical_cover, myHolder.mRecyclerviewItemReadhistoryImg);
            } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                myHolder.mRecyclerviewItemReadhistoryGoon.setText(activity.getString(R.string.listen_stay_tuned));
                MyGlide.GlideImageNoSize(activity, model.cover, myHolder.mRecyclerviewItemReadhistoryImg);
            }
            // Each bind replaces all three listeners, so a reused holder reports the model and
            // position it was most recently bound to.
            myHolder.mRecyclerviewItemReadhistoryBook.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    // MethodInfo enter and end wrap every handler so the instrumentation brackets
                    // the callback.
                    MethodInfo.onClickEventEnter(v, ReadHistoryBookAdapter.class);
                    VdsAgent.onClick(this, v);
                    // Code 0 means the book row itself was tapped.
                    getPosition.getPosition(0, model, position, PRODUCT);
                    MethodInfo.onClickEventEnd();
                }
            });
            myHolder.mRecyclerviewItemReadhistoryGoon.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ReadHistoryBookAdapter.class);
                    VdsAgent.onClick(this, v);
                    // Code 1 means the continue button was tapped.
                    getPosition.getPosition(1, model, position, PRODUCT);
                    MethodInfo.onClickEventEnd();
                }
            });
            myHolder.mRecyclerviewItemReadhistoryDel.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, ReadHistoryBookAdapter.class);
                    VdsAgent.onClick(this, v);
                    // Code 2 means the delete button was tapped.
                    getPosition.getPosition(2, model, position, PRODUCT);
                    MethodInfo.onClickEventEnd();
                }
            });
        } else {
            myHolder.mRecyclerviewItemReadhistoryHorizontalScrollView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(myHolder.mRecyclerviewItemReadhistoryHorizontalScrollView, View.GONE);
            myHolder.mListAdViewLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(myHolder.mListAdViewLayout, View.VISIBLE);
            // The entry renders its ad into the container, given the activity and the value 1.
            model.setAd(activity, myHolder.mListAdViewLayout, 1);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, which assigns them directly, so they cannot be private.
     */
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.recyclerview_item_readhistory_img)
        ImageView mRecyclerviewItemReadhistoryImg;
        @BindView(R.id.recyclerview_item_readhistory_name)
        TextView mRecyclerviewItemReadhistoryName;
        @BindView(R.id.recyclerview_item_readhistory_des)
        TextView mRecyclerviewItemReadhistoryDes;
        @BindView(R.id.recyclerview_item_readhistory_time)
        TextView mRecyclerviewItemReadhistoryTime;
        @BindView(R.id.recyclerview_item_readhistory_goon)
        TextView mRecyclerviewItemReadhistoryGoon;
        @BindView(R.id.recyclerview_item_readhistory_book)
        LinearLayout mRecyclerviewItemReadhistoryBook;
        @BindView(R.id.recyclerview_item_readhistory_del)
        TextView mRecyclerviewItemReadhistoryDel;
        @BindView(R.id.recyclerview_item_readhistory_HorizontalScrollView)
        HorizontalScrollView mRecyclerviewItemReadhistoryHorizontalScrollView;
        @BindView(R.id.list_ad_view_img)
        ImageView mListAdViewImg;
        @BindView(R.id.list_ad_view_layout)
        FrameLayout mListAdViewLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, right after super, so every field is set before
            // onHolder uses it. A missing view id makes it throw here.
            ButterKnife.bind(this, itemView);
        }
    }
}
