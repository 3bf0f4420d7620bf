/*
 * Binds each feedback item to an item_my_feedback row: the content and creation date as text, a
 * reply line shown only when the reply is non-empty, and one square image per picture url in a
 * horizontal strip. onCreateHolder inflates the row and onHolder fills it. The base adapter's
 * activity is used for strings, pixel sizes, image loading and starting LookBigImageActivity. A
 * tap on a picture opens that activity with the picture's url as the extra "snsShowPictures".
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.AnswerFeedBackListBean;
import com.weltarix.jihua.an.ui.activity.LookBigImageActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

/**
 * The user's own feedback: text, date, attached pictures (tap to enlarge) and the reply when
 * there is one.
 */
public class MyFeedBackAdapter extends BaseRecAdapter<AnswerFeedBackListBean, MyFeedBackAdapter.ViewHolder> {

    /**
     * Edge of every picture square, converted from 72 dp once in the constructor so binds do not
     * repeat it.
     */
    private final int imageSize;

    public MyFeedBackAdapter(Activity activity, List<AnswerFeedBackListBean> list) {
        super(list, activity);
        imageSize = ImageUtil.dp2px(activity, 72);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_my_feedback));
    }

    @Override
    public void onHolder(ViewHolder holder, AnswerFeedBackListBean item, int position) {
        holder.content.setText(item.getContent());
        holder.date.setText(item.getCreated_at());
        // A null or empty reply hides the line, so a recycled row never shows another item's
        // reply.
        if (TextUtils.isEmpty(item.getReply())) {
            holder.reply.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.VISIBLE);
            holder.reply.setText(activity.getString(R.string.feedback_reply, item.getReply()));
        }
        // Pictures are rebuilt on every bind because holders are recycled.
        holder.images.removeAllViews();
        List<String> images = item.getImages();
        // A null list is treated like an empty one: the strip is hidden and the bind ends here,
        // after the old pictures were already removed.
        if (images == null || images.isEmpty()) {
            holder.images.setVisibility(View.GONE);
            return;
        }
        holder.images.setVisibility(View.VISIBLE);
        for (final String url : images) {
            ImageView imageView = new ImageView(activity);
            // Each picture gets its own params; for example, three pictures give three 72 dp
            // squares, each followed by an 8 dp gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            params.rightMargin = ImageUtil.dp2px(activity, 8);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.images.addView(imageView, params);
            MyGlide.GlideImageNoSize(activity, url, imageView);
            // url is final, so each listener opens the picture it was created with, not the last
            // one in the loop.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, LookBigImageActivity.class);
                    intent.putExtra("snsShowPictures", url);
                    activity.startActivity(intent);
                }
            });
        }
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_my_feedback_content)
        TextView content;
        @BindView(R.id.item_my_feedback_date)
        TextView date;
        @BindView(R.id.item_my_feedback_images)
        LinearLayout images;
        @BindView(R.id.item_my_feedback_reply)
        TextView reply;

        ViewHolder(View view) {
            super(view);
        }
    }
}
