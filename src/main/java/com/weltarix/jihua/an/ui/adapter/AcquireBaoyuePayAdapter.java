/*
 * Lists subscription tiers, one row per item, using the item_acquire_pay layout. getOwnView binds
 * a holder to the row and writes the title, the price string and the note. The item's choose flag
 * sets the row's selected state and the title and price colour, so the screen redraws the
 * highlight by updating choose and notifying the adapter.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.PayBeen;

import java.util.List;

/**
 * Monthly-subscription tiers: title, price and note; the tier marked choose is highlighted. The
 * screen changes choose and notifies on taps.
 */
public class AcquireBaoyuePayAdapter extends BaseListAdapter<PayBeen.ItemsBean> {

    public AcquireBaoyuePayAdapter(Activity activity, List<PayBeen.ItemsBean> list) {
        super(activity, list);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_acquire_pay;
    }

    @Override
    public View getOwnView(int position, PayBeen.ItemsBean item, View convertView, ViewGroup parent) {
        // A new holder is bound to convertView on every call. Nothing is cached in a tag, so each
        // row is looked up again whenever it is drawn.
        ViewHolder holder = new ViewHolder(convertView);
        holder.title.setText(item.getTitle());
        // The price is put into the acquire_price format string, not shown as a raw value.
        holder.price.setText(activity.getString(R.string.acquire_price, item.getPrice()));
        holder.note.setText(item.getNote());
        holder.layout.setSelected(item.choose);
        // The chosen tier uses maincolor for its title and price, and every other tier uses
        // color_36354A. The note keeps its layout colour in both cases.
        int color = ContextCompat.getColor(activity, item.choose ? R.color.maincolor : R.color.color_36354A);
        holder.title.setTextColor(color);
        holder.price.setTextColor(color);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_acquire_pay_layout)
        LinearLayout layout;
        @BindView(R.id.item_acquire_pay_title)
        TextView title;
        @BindView(R.id.item_acquire_pay_price)
        TextView price;
        @BindView(R.id.item_acquire_pay_note)
        TextView note;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
