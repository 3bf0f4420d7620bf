/*
 * Binds a book's chapters into catalog rows. onHolder first colors the title by whether the
 * chapter is current or read. It then uses the chapter's tag, can_read flag and prices, together
 * with the user's vip type, to fill a price or label view and a secondary tip view. Last, a
 * chapter whose audit_result is "2" overrides all of that with a lock icon. The caller sets
 * current_chapter_id before binding to choose the highlighted chapter.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.List;

public class BookChapterAdapter extends BaseRecAdapter<BookChapter, BookChapterAdapter.ViewHolder> {


    /**
     * The chapter to highlight in maincolor. 0 means none is set, and the row at position 0 is
     * highlighted instead.
     */
    public long current_chapter_id;

    public BookChapterAdapter(Activity context, List<BookChapter> data, SCOnItemClickListener listener) {
        super(data, context, listener);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_chapter_catalog));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, BookChapter item, int position) {
        // Title colors: the current chapter uses maincolor, an unread chapter (is_read 0) uses
        // black, and any other is_read value uses lightgray.
        if (current_chapter_id != 0) {
            if (item.getChapter_id() == current_chapter_id) {
                viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            } else {
                MyToast.Log("chapterItem", "---------->" + item.getIs_read());
                if (item.getIs_read() == 0) {
                    viewHolder.title.setTextColor(Color.BLACK);
                } else {
                    viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.lightgray));
                }
            }
        } else {
            if (position == 0) {
                viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            } else {
                if (item.is_read == 0) {
                    viewHolder.title.setTextColor(Color.BLACK);
                } else {
                    viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.lightgray));
                }
            }

        }
        // An empty title clears the text the reused row had.
        if (!item.getChapter_title().isEmpty())
            viewHolder.title.setText(item.getChapter_title().trim());
        else
            viewHolder.title.setText("");
        BaseTag tag = item.tag;
        if (tag != null) {
            // If the tag color cannot be parsed, the exception is swallowed and vip keeps its
            // previous text color.
            try {
                viewHolder.vip.setTextColor(Color.parseColor(tag.getColor()));
            }catch (Exception e){

            }

            // can_read 0 shows a price. Any other value shows the tag label. A price of 0 hides
            // vip and vipTips.
            if (item.can_read == 0) {
                String currencyUnit = LanguageUtil.getString(activity, R.string.currencyUnit);
                if (item.chapter_price != 0) {
                    // When getVip_type() returns 2, vip shows vip_price and vipTips shows
                    // chapter_price struck through. For any other value, vip shows chapter_price
                    // and vipTips shows "VIP：" followed by vip_price.
                    if (UserUtils.getVip_type()==2) {
                        String priceText = item.vip_price + currencyUnit;
                        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
                        // The number is drawn at 15dp and the trailing currency unit at 10dp. With
                        // vip_price 30 and a two-character unit the string has length 4, so the
                        // 15dp span covers [0, 2) and the 10dp span covers [2, 4).
                        builder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)),
                                priceText.length() - currencyUnit.length(),
                                priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)),
                                0,
                                priceText.length() - currencyUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.vip.setText(builder);
                        setTagColor(viewHolder.vip, tag.color);
                        String fullPrice = item.chapter_price + currencyUnit;
                        StrikethroughSpan span = new StrikethroughSpan();
                        builder = new SpannableStringBuilder(fullPrice);
                        builder.setSpan(span, 0, fullPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.vipTips.setText(builder);
                        viewHolder.vip.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(viewHolder.vip, View.VISIBLE);
                        viewHolder.vipTips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.VISIBLE);
                    } else {
                        String priceText = item.chapter_price + currencyUnit;
                        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
                        builder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)),
                                priceText.length() - currencyUnit.length(),
                                priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)),
                                0,
                                priceText.length() - currencyUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.vip.setText(builder);
                        setTagColor(viewHolder.vip, tag.color);
                        viewHolder.vipTips.setText("VIP：" + item.vip_price + currencyUnit);
                        viewHolder.vip.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(viewHolder.vip, View.VISIBLE);
                        viewHolder.vipTips.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.VISIBLE);
                    }
                } else {
                    viewHolder.vip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.vip, View.GONE);
                    viewHolder.vipTips.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.GONE);
                }
            } else {
                // The tag's tab text is shown at 12sp in the tag color, and the price tip is
                // hidden.
                viewHolder.vip.setText(tag.getTab());
                viewHolder.vip.setTextSize(12);
                setTagColor(viewHolder.vip, tag.color);
                viewHolder.vip.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.vip, View.VISIBLE);
                viewHolder.vipTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.GONE);
            }
        } else {
            // Without a tag, both views are hidden whatever can_read and the prices hold.
            viewHolder.vip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.vip, View.GONE);
            viewHolder.vipTips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.GONE);
        }

        // This runs last so that a chapter with audit_result "2" shows the lock, greys the title
        // and hides vip and vipTips, whatever the branches above chose. Any other value hides the
        // lock.
        if ("2".equals(item.getAudit_result())) {
            viewHolder.ivLock.setVisibility(View.VISIBLE);
            viewHolder.title.setTextColor(Color.parseColor("#FFC3C2CC"));
            viewHolder.vip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.vip, View.GONE);
            viewHolder.vipTips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.vipTips, View.GONE);
        } else {
            viewHolder.ivLock.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a color string to the view's text and leaves the current color in place when parsing
     * throws.
     */
    private void setTagColor(TextView view, String color) {
        try {
            view.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
        }
    }

    /**
     * The five fields are filled by id through BookChapterAdapter$ViewHolder_ViewBinding. The
     * constructor only passes the row view on to BaseRecViewHolder.
     */
    static class ViewHolder extends BaseRecViewHolder {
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

        public ViewHolder(View itemview) {
            super(itemview);
        }
    }
}
