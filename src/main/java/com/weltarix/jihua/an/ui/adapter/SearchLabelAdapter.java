/*
 * Shows BookLabel titles, one per item_search_label_result row, with every non-overlapping
 * occurrence of the current keyword colored in maincolor. A tap reports the row's position to the
 * listener. The keyword and listener are plain fields read during bind and at tap time. setKeyword
 * only stores the keyword, so rows already on screen keep their old highlighting until they are
 * bound again.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BookLabel;

import java.util.List;

/**
 * Label search results for the new-book screen: one label per row with the typed keyword
 * highlighted; a tap reports the row's position.
 */
public class SearchLabelAdapter extends BaseRecAdapter<BookLabel, SearchLabelAdapter.ViewHolder> {

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private onItemClickListener listener;
    /**
     * Null or empty means no highlighting. Matching uses String.indexOf, so it is case-sensitive.
     */
    private String keyword;

    public SearchLabelAdapter(Activity activity, List<BookLabel> list) {
        super(list, activity);
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The text typed in the search box; occurrences of it in the titles are shown in the main
     * colour.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_search_label_result));
    }

    @Override
    public void onHolder(final ViewHolder holder, BookLabel item, int position) {
        // A null title is shown as an empty row with no highlights.
        String title = item.title == null ? "" : item.title;
        SpannableString text = new SpannableString(title);
        if (!TextUtils.isEmpty(keyword)) {
            int color = ContextCompat.getColor(activity, R.color.maincolor);
            // Example: title "abcab", keyword "ab": spans 0–2, then the search restarts at 2 and
            // finds 3, giving span 3–5; the next search from 5 returns -1 and the loop ends.
            int start = title.indexOf(keyword);
            while (start >= 0) {
                // Each match needs its own span object; a span instance can be attached to a text
                // only once.
                text.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search restarts after the end of the previous match, so matches never
                // overlap: "aaa" with keyword "aa" colors only 0–2.
                start = title.indexOf(keyword, start + keyword.length());
            }
        }
        holder.text.setText(text);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is read at tap time and may be -1 (RecyclerView.NO_POSITION) if the
                // row is being removed.
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_search_label_result_text)
        TextView text;

        ViewHolder(View view) {
            super(view);
        }
    }
}
