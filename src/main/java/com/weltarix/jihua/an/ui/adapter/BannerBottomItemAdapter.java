/*
 * Fills a list of banner-bottom entries, each an icon resource and a name, into item_banner_bottom
 * rows. getViewByRes names the layout for the BaseListAdapter base, and getOwnView fills the row
 * view it receives through a ButterKnife ViewHolder.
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
import com.weltarix.jihua.an.model.BannerBottomItem;
import com.weltarix.jihua.an.utils.TypefaceUtils;

import java.util.List;

public class BannerBottomItemAdapter extends BaseListAdapter<BannerBottomItem>{

    public BannerBottomItemAdapter(Activity activity, List<BannerBottomItem> data) {
        super(activity, data);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_banner_bottom;
    }

    @Override
    public View getOwnView(int position, BannerBottomItem item, View convertView, ViewGroup parent) {
        // A new holder binds convertView on every call. The icon and label are read from data at
        // position rather than from item, and the typeface is fetched from TypefaceUtils each
        // time.
        ViewHolder holder = new ViewHolder(convertView);
        holder.mItemStoreBannerBottomImg.setImageResource(data.get(position).getResId());
        holder.mItemStoreBannerBottomText.setText(data.get(position).getName());
        holder.mItemStoreBannerBottomText.setTypeface(TypefaceUtils.getTypeFace(activity));
        return convertView;
    }

    static
    class ViewHolder{
        /**
         * ButterKnife.bind fills these two fields from the ids given in the annotations.
         */
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
