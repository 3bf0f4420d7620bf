package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.MineModel;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

/**
 * Menu rows of the "Mine" tab, local ones (icon resource, title, subTitle) and server entrances
 * (icon URL, label or title, sub_title). A row marked isTopLine starts a new group with a gap;
 * unread counts show as a badge, new system or feedback messages as a red dot.
 */
public class MineListAdapter extends BaseListAdapter<MineModel> {

    public MineListAdapter(Activity activity, List<MineModel> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_mine_list;
    }

    @Override
    public View getOwnView(int position, MineModel model, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(convertView);
        holder.gap.setVisibility(model.isTopLine() && position != 0 ? View.VISIBLE : View.GONE);
        if (model.getIconLocal() != 0) {
            holder.icon.setImageResource(model.getIconLocal());
        } else if (!TextUtils.isEmpty(model.getIcon())) {
            MyGlide.GlideImageNoSize(activity, model.getIcon(), holder.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.title.setText(!TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : model.getLabel());
        String subTitle = !TextUtils.isEmpty(model.getSubTitle()) ? model.getSubTitle() : model.getSub_title();
        // Kept in the row even when empty: it holds the space that pushes badge and arrow right.
        holder.subTitle.setText(subTitle);
        boolean hasCount = !TextUtils.isEmpty(model.message_noread_num) && !"0".equals(model.message_noread_num);
        holder.badge.setText(hasCount ? model.message_noread_num : "");
        holder.badge.setVisibility(hasCount ? View.VISIBLE : View.GONE);
        holder.dot.setVisibility(!hasCount && (model.isHasSysMsg() || model.isHasFeedBackMsg()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_mine_list_gap)
        View gap;
        @BindView(R.id.item_mine_list_icon)
        ImageView icon;
        @BindView(R.id.item_mine_list_title)
        TextView title;
        @BindView(R.id.item_mine_list_subtitle)
        TextView subTitle;
        @BindView(R.id.item_mine_list_badge)
        TextView badge;
        @BindView(R.id.item_mine_list_dot)
        View dot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
