package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.FeedBackPhotoBean;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

/**
 * Feedback picture grid: the chosen pictures, then one "add" cell (position list.size()). The
 * screen opens the album for that cell and adds the uploaded picture to the list.
 */
public class FeedBackPhotoAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<FeedBackPhotoBean> list;
    /**
     * Picture and add-icon views of the last cell drawn; the screen hides them when full.
     */
    public ImageView imageView;
    public ImageView imageViewadd;

    public FeedBackPhotoAdapter(Activity activity, List<FeedBackPhotoBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_feedback_photo, parent, false);
        imageView = view.findViewById(R.id.item_feedback_photo_img);
        imageViewadd = view.findViewById(R.id.item_feedback_photo_add);
        if (position < list.size()) {
            imageView.setVisibility(View.VISIBLE);
            imageViewadd.setVisibility(View.GONE);
            MyGlide.GlideImageNoSize(activity, list.get(position).show_img, imageView);
        } else {
            imageView.setVisibility(View.GONE);
            imageViewadd.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
