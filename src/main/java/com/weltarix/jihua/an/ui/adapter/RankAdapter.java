/*
 * Fills item_rank rows for a list-view adapter base: the list name, the description and up to
 * three cover images. getViewByRes tells the base which layout to use. getOwnView binds one item
 * onto convertView and returns the same view. Missing covers are hidden but keep their space.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.RankItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

/**
 * Ranking index rows: list name, description and up to three covers of the ranking's top items.
 */
public class RankAdapter extends BaseListAdapter<RankItem> {

    public RankAdapter(Activity activity, List<RankItem> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_rank;
    }

    @Override
    public View getOwnView(int position, RankItem item, View convertView, ViewGroup parent) {
        // A holder is created on every call and binds the views on convertView again; nothing is
        // kept on the view between calls.
        ViewHolder holder = new ViewHolder(convertView);
        holder.name.setText(item.getList_name());
        holder.description.setText(item.getDescription());
        // The covers are indexed in order, so icons.get(0) goes to cover1, and so on.
        ImageView[] covers = {holder.cover1, holder.cover2, holder.cover3};
        List<String> icons = item.getIcon();
        for (int i = 0; i < covers.length; i++) {
            // Example: with two icons, cover1 and cover2 load them and cover3 is hidden; with null
            // icons all three are hidden; icons past the third are ignored.
            if (icons != null && i < icons.size()) {
                covers[i].setVisibility(View.VISIBLE);
                MyGlide.GlideImageNoSize(activity, icons.get(i), covers[i]);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's width, so the covers that are
                // present stay in the same place.
                covers[i].setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_rank_name)
        TextView name;
        @BindView(R.id.item_rank_description)
        TextView description;
        @BindView(R.id.item_rank_cover1)
        ImageView cover1;
        @BindView(R.id.item_rank_cover2)
        ImageView cover2;
        @BindView(R.id.item_rank_cover3)
        ImageView cover3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
