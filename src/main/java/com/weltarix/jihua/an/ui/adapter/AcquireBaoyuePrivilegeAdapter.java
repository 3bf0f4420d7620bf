/*
 * Fills each row of the member privilege grid from one AcquirePrivilegeItem. getViewByRes names
 * the row layout, and getOwnView binds the item into the convertView it is handed. The icon comes
 * from the item's icon string through MyGlide when that string is non-empty, and from its local
 * resource otherwise.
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
import com.weltarix.jihua.an.model.AcquirePrivilegeItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

/**
 * Member privileges grid: icon (local, or loaded from icon when given) and label.
 */
public class AcquireBaoyuePrivilegeAdapter extends BaseListAdapter<AcquirePrivilegeItem> {

    public AcquireBaoyuePrivilegeAdapter(Activity activity, List<AcquirePrivilegeItem> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_acquire_privilege;
    }

    @Override
    public View getOwnView(int position, AcquirePrivilegeItem item, View convertView, ViewGroup parent) {
        // A new holder is bound on every call instead of being kept on the view, so each draw
        // repeats the view lookups.
        ViewHolder holder = new ViewHolder(convertView);
        // Null and "" both fall back to the local resource; for example, an icon of "" shows
        // getLocalIcon().
        if (item.getIcon() != null && !item.getIcon().isEmpty()) {
            MyGlide.GlideImageNoSize(activity, item.getIcon(), holder.icon);
        } else {
            holder.icon.setImageResource(item.getLocalIcon());
        }
        holder.label.setText(item.getLabel());
        // The view returned is the convertView that came in; the holder is dropped when the call
        // ends.
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_acquire_privilege_icon)
        ImageView icon;
        @BindView(R.id.item_acquire_privilege_label)
        TextView label;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
