/*
 * Shows a list of strings, one per item_search_array row, and reports taps on the row text to a
 * listener as an adapter position. onHolder sets the text and attaches a click listener on every
 * bind. The listener field is read only at tap time, so setListener can be called before or after
 * binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;

import java.util.List;

/**
 * As-you-type search suggestions: one name per row; a tap reports the row's position.
 */
public class SearchArrayAdapter extends BaseRecAdapter<String, SearchArrayAdapter.ViewHolder> {

    /**
     * Null until setListener is called; while null, taps do nothing.
     */
    private OnItemClickListener listener;

    public SearchArrayAdapter(Activity activity, List<String> list) {
        super(list, activity);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_search_array));
    }

    @Override
    public void onHolder(final ViewHolder holder, String item, int position) {
        holder.text.setText(item);
        // A new click listener replaces the old one on each bind, so a recycled holder never
        // reports a stale item.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed; the listener receives it unchanged.
                if (listener != null) {
                    // The position at tap time; rows may have moved since binding.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_search_array_text)
        TextView text;

        ViewHolder(View view) {
            super(view);
        }
    }
}
