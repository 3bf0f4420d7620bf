/*
 * Fills item_recharge_style rows for a list-view adapter base: each payment channel's title, and a
 * selected or unselected check image taken from the channel's choose flag. getOwnView binds onto
 * convertView and returns it.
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
import com.weltarix.jihua.an.model.PayBeen;

import java.util.List;

/**
 * Payment channels of the chosen tier: channel title and a check mark on the channel marked
 * choose.
 */
public class RechargeStyleAdapter extends BaseListAdapter<PayBeen.ItemsBean.PalChannelBean> {

    public RechargeStyleAdapter(Activity activity, List<PayBeen.ItemsBean.PalChannelBean> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_recharge_style;
    }

    @Override
    public View getOwnView(int position, PayBeen.ItemsBean.PalChannelBean item, View convertView, ViewGroup parent) {
        // The views are looked up again on every call; the holder is not stored on the view.
        ViewHolder holder = new ViewHolder(convertView);
        holder.title.setText(item.getTitle());
        // Both states set an image, so a reused row never keeps the mark of the channel it showed
        // before; the row with choose true gets half_screen_select.
        holder.check.setImageResource(item.choose ? R.drawable.half_screen_select : R.drawable.half_screen_nonselect);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_recharge_style_title)
        TextView title;
        @BindView(R.id.item_recharge_style_check)
        ImageView check;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
