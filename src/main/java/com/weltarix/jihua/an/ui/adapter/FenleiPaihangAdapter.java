/*
 * Draws the left-hand tab list of the category and ranking page, one String label per row. The row
 * whose position equals choosepossition gets the main text color on a white background and is
 * marked selected. Every other row gets grey text on a light background. The page sets
 * choosepossition, and the list only reflects it after the next redraw.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;

import java.util.List;

/**
 * Left-hand tab list of the category / ranking page; the row at choosepossition is shown
 * selected.
 */
public class FenleiPaihangAdapter extends BaseListAdapter<String> {

    /**
     * Selected row, set by the page on taps before it notifies.
     */
    public int choosepossition;

    public FenleiPaihangAdapter(Activity activity, List<String> labels) {
        super(activity, labels);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_fenlei_paihang_left;
    }

    @Override
    public View getOwnView(int position, String label, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(convertView);
        holder.text.setText(label);
        // choosepossition is a single index, so at most one row is selected; its default of 0
        // selects the first row until the page sets it.
        boolean selected = position == choosepossition;
        holder.text.setSelected(selected);
        holder.text.setTextColor(ContextCompat.getColor(activity, selected ? R.color.maincolor : R.color.color_82818F));
        // Each call sets the selected flag, text color and background in both branches, so a view
        // last drawn as selected is fully reset when drawn unselected.
        holder.text.setBackgroundColor(ContextCompat.getColor(activity, selected ? R.color.white : R.color.color_F7F7F9));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_fenlei_paihang_left_text)
        TextView text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
