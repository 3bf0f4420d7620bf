/*
 * Shows a book's catalog as a two-level list of volume headers with their chapters beneath, built
 * on an expandable RecyclerView adapter. The create methods inflate a header or chapter row and
 * wrap it in a holder whose fields ButterKnife fills. The bind methods then style each row from a
 * BookChapterGroup and its BookChapter items. A chapter's title color comes from
 * current_chapter_id and its read flag, while its tag, audit result, can_read flag and the user's
 * VIP type decide the lock icon, price text and tips. Headers without a title shrink to zero size,
 * and a chapter tap goes to the SCOnItemClickListener passed to the constructor.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterGroup;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

@Instrumented
public class BookChapterExtAdapter extends ExpandableRecyclerViewAdapter<BookChapterExtAdapter.VolumeViewHolder, BookChapterExtAdapter.ChapterViewHolder> {

    /**
     * Id of the chapter to highlight. 0 means none is set, and the child bound at flat position 1
     * (the first chapter under the first volume header) gets the highlight instead.
     */
    public long current_chapter_id;

    /**
     * Receives every chapter tap, with 0 as the first argument and the child's index within its
     * own volume as the second.
     */
    private SCOnItemClickListener<BookChapter> mScOnItemClickListener;
    /**
     * Context for color lookups and the currency-unit string while chapter rows are bound.
     */
    private FragmentActivity mActivity;

    /**
     * Leaves mActivity and the click listener null. Binding a chapter reads mActivity and a tap
     * calls the listener, so chapter rows need the three-argument constructor.
     */
    public BookChapterExtAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    public BookChapterExtAdapter(FragmentActivity activity, List<? extends ExpandableGroup> groups, SCOnItemClickListener<BookChapter> scOnItemClickListener) {
        super(groups);
        mActivity = activity;
        mScOnItemClickListener = scOnItemClickListener;
    }

    /**
     * Title color order: current chapter (or flat position 1 when no id is set) in maincolor,
     * unread in black, read in lightgray. When the chapter has a tag and audit_result is "2", the
     * grey title set further down replaces all of these.
     */
    @Override
    public void onBindChildViewHolder(final ChapterViewHolder holder, final int flatPosition, final ExpandableGroup group, final int childIndex) {
        // A new listener is set on each bind, so a recycled row reports the chapter it shows now.
        // childIndex is the position inside this volume, not the flat list position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookChapterExtAdapter.class);
                VdsAgent.onClick(this, v);
                mScOnItemClickListener.OnItemClickListener(0, childIndex, ((BookChapterGroup)group).getItems().get(childIndex));
                MethodInfo.onClickEventEnd();
            }
        });

        // childIndex must lie within this group's item list, or get throws
        // IndexOutOfBoundsException.
        BookChapter chapterItem = ((BookChapterGroup) group).getItems().get(childIndex);

        FragmentActivity activity = mActivity;
        // The flat count includes header rows, even a header hidden by setVisibility(false),
        // because a hidden header still holds its position. So with an id of 0, the first chapter
        // of the first volume sits at 1.
        if (current_chapter_id != 0) {
            if (chapterItem.getChapter_id() == current_chapter_id) {
                holder.title.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            } else {
                MyToast.Log("chapterItem", "---------->" + chapterItem.getIs_read());
                // Any nonzero is_read counts as read.
                if (chapterItem.getIs_read() == 0) {
                    holder.title.setTextColor(Color.BLACK);
                } else {
                    holder.title.setTextColor(ContextCompat.getColor(activity, R.color.lightgray));
                }
            }
        } else {
            if (flatPosition == 1) {
                holder.title.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            } else {
                if (chapterItem.is_read == 0) {
                    holder.title.setTextColor(Color.BLACK);
                } else  {
                    holder.title.setTextColor(ContextCompat.getColor(activity, R.color.lightgray));
                }
            }
        }
        // An empty title clears the text the recycled view showed last.
        if (!chapterItem.getChapter_title().isEmpty()) {
            holder.title.setText(chapterItem.getChapter_title().trim());
        } else {
            holder.title.setText("");
        }

        // All lock, price and tag handling runs only when the chapter has a tag. Without one, the
        // price views and the lock are hidden.
        BaseTag baseTag = chapterItem.tag;
        if (baseTag != null) {
            // Color.parseColor throws IllegalArgumentException for an unknown color string, and a
            // null color raises another exception. Both are swallowed, so vip keeps its earlier
            // color.
            try {
                holder.vip.setTextColor(Color.parseColor(baseTag.getColor()));
            } catch (IllegalArgumentException iae) {

            } catch (Exception e) {

            }
            // Audit result "2" shows the lock, greys the title and hides the price views. The
            // can_read block below runs afterwards, so its visibility calls on vip and vipTips are
            // the last ones applied.
            if ("2".equals(chapterItem.getAudit_result())) {
                holder.ivLock.setVisibility(View.VISIBLE);
                holder.title.setTextColor(Color.parseColor("#FFC3C2CC"));
                holder.vip.setVisibility(View.GONE);
                // Each visibility change is followed by a VdsAgent call with the same view and
                // value, so keep these pairs together when editing.
                VdsAgent.onSetViewVisibility(holder.vip, View.GONE);
                holder.vipTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.vipTips, View.GONE);
                holder.ll_vip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.ll_vip, View.GONE);
            } else {
                holder.ll_vip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_vip, View.VISIBLE);
                holder.ivLock.setVisibility(View.GONE);
                holder.vip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.vip, View.VISIBLE);
                if(chapterItem.can_read == 1){
                    holder.vipTips.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.vipTips, View.VISIBLE);
                }else{
                    holder.vipTips.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.vipTips, View.GONE);

                }
            }

            // can_read 0 shows prices, and any other value shows the tag's own label. A
            // chapter_price of 0 leaves the text of vip and vipTips unchanged from the last bind.
            if (chapterItem.can_read == 0) {
                String currencyUnit = LanguageUtil.getString(mActivity, R.string.currencyUnit);
                if (chapterItem.chapter_price != 0) {
                    // Vip type 2 sees vip_price as the main figure with the regular price struck
                    // through in the tips. Every other type sees chapter_price as the main figure
                    // with the vip price as a hint.
                    if (UserUtils.getVip_type() == 2) {
                        //vip用户
                        String vip = chapterItem.vip_price + currencyUnit;
                        SpannableStringBuilder vipSpannableStringBuilder = new SpannableStringBuilder(vip);
                        // Example: if vip_price renders as "30" and the unit has length u, the
                        // last u characters get 10dp text and characters 0 to 2 get 15dp. The
                        // split works because the unit is always appended last.
                        vipSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)), vip.length()- currencyUnit.length(), vip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        vipSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)), 0, vip.length()- currencyUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.vip.setText(vipSpannableStringBuilder);
                        // The color is applied again after setText, and an unparsable tag color is
                        // ignored.
                        try { holder.vip.setTextColor(Color.parseColor(baseTag.color)); } catch (Exception ignored) { }

                        String price = chapterItem.chapter_price + currencyUnit;
                        StrikethroughSpan span = new StrikethroughSpan();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
                        // The strikethrough covers the whole string, unit included.
                        spannableStringBuilder.setSpan(span, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.vipTips.setText(spannableStringBuilder);
                        holder.vip.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.vip, View.VISIBLE);
                        holder.vipTips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.vipTips, View.VISIBLE);

                    } else {
                        //非vip用户
                        String price = chapterItem.chapter_price + currencyUnit;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)), price.length()-currencyUnit.length(), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)), 0, price.length()- currencyUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.vip.setText(spannableStringBuilder);
                        try { holder.vip.setTextColor(Color.parseColor(baseTag.color)); } catch (Exception ignored) { }

                        // This plain string replaces any spanned tips text left from an earlier
                        // bind, strikethrough included.
                        holder.vipTips.setText("VIP："+ chapterItem.vip_price + currencyUnit);
                        holder.vip.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.vip, View.VISIBLE);
                        holder.vipTips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(holder.vipTips, View.VISIBLE);
                    }
                }
            } else {
                // Shows the tag label at 12, which setTextSize reads as scaled pixels. The price
                // branches never reset this size and depend on their absolute-size spans instead.
                holder.vip.setText(baseTag.getTab());
                holder.vip.setTextSize(12);
                try { holder.vip.setTextColor(Color.parseColor(baseTag.color)); } catch (Exception ignored) { }
                holder.vip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.vip, View.VISIBLE);
                holder.vipTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.vipTips, View.GONE);
            }
        } else {
            // Rows without a tag hide the price area and the lock but keep the text left in vip
            // and vipTips.
            holder.ll_vip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_vip, View.GONE);
            holder.ivLock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindGroupViewHolder(VolumeViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Only BookChapterGroup headers are styled, and any other group keeps its recycled state.
        if (group instanceof BookChapterGroup) {
            // Replaces the holder's group click listener with one that only returns true, so a
            // header tap does nothing beyond that call.
            holder.setOnGroupClickListener(new OnGroupClickListener() {
                @Override
                public boolean onGroupClick(int flatPos) {
                    return true;
                }
            });
            holder.tv_group_title.setText(group.getTitle());
            // A null or empty title hides the header row, which still keeps its flat position.
            if (group.getTitle() == null || "".equals(group.getTitle())) {
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
        }
    }

    @Override
    public ChapterViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // For a non-null inflater the instanceof test holds, so inflation goes through
        // XMLParseInstrumentation.inflate. Passing parent with attachToRoot false gives the row
        // RecyclerView layout params without adding it to parent.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_catalog_child, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_catalog_child, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public VolumeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Header rows inflate the same way. setVisibility depends on this, since it casts the
        // row's layout params to RecyclerView.LayoutParams.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_catalog_group, parent, false)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_catalog_group, parent, false);
        return new VolumeViewHolder(view);
    }

    /**
     * Holds one chapter row's views. ButterKnife.bind fills the annotated fields and throws if any
     * id is missing from item_catalog_child.
     */
    public static class ChapterViewHolder extends ChildViewHolder {
        @BindView(R.id.item_chapter_catalog_linearLayout)
        LinearLayout catalogLinearLayout;
        @BindView(R.id.item_chapter_catalog_title)
        TextView title;
        @BindView(R.id.item_chapter_catalog_vip)
        TextView vip;
        @BindView(R.id.item_chapter_catalog_vip_tips)
        TextView vipTips;
        @BindView(R.id.item_chapter_catalog_lock)
        ImageView ivLock;
        @BindView(R.id.ll_vip)
        LinearLayout ll_vip;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a volume header row's layout, title and arrow image.
     */
    public static class VolumeViewHolder extends GroupViewHolder {
        @BindView(R.id.item_chapter_catalog_linearLayout)
        LinearLayout item_chapter_catalog_linearLayout;
        @BindView(R.id.tv_group_title)
        TextView tv_group_title;
        @BindView(R.id.iv_group)
        ImageView iv_group;

        public VolumeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void expand() {
        }

        @Override
        public void collapse() {
        }

        private void animateExpand() {
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            iv_group.startAnimation(rotate);
        }

        private void animateCollapse() {
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            iv_group.startAnimation(rotate);
        }

        /**
         * Hides or shows the header by both visibility and size, because a GONE row in a
         * RecyclerView can still take space. The hidden branch therefore zeroes width and height.
         * The visible branch restores wrap height and full width, since a recycled holder keeps
         * the zeroed params.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemView, View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemView, View.GONE);
                param.height = 0;
                param.width = 0;
            }

            // Setting the params again requests a layout pass with the new size.
            itemView.setLayoutParams(param);
        }
    }
}
