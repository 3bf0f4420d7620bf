/*
 * Builds one speaker card per BannerBean for the pager, which calls createItemView for each page
 * and adds the returned view to the container itself. The avatar is loaded as a circle through
 * Glide, and the follow button is styled from the bean's subscribe state when the page is built.
 * Taps on the card, the avatar and the follow button go to the listener held by the base class.
 * That listener is read only at tap time, so it may be set after the pages exist.
 */
package com.weltarix.jihua.an.ui.view.banner_view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.banner_view.model.BannerBean;

import java.util.List;

/**
 * Speaker cards of an audio book: round avatar, nickname and a follow button. The button reads
 * "followed" and does nothing once the user follows the speaker.
 */
public class AudioInfoViewAdapter extends BasePagerAdapter {

    public AudioInfoViewAdapter(ViewPager viewPager, List<BannerBean> datas) {
        super(viewPager, datas);
    }

    @Override
    protected View createItemView(ViewGroup container, int realPosition, final BannerBean bean) {
        // attachToRoot is false because instantiateItem adds the returned view to the container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_audio_info_view, container, false);
        ImageView avatar = view.findViewById(R.id.item_audio_info_avatar);
        TextView name = view.findViewById(R.id.item_audio_info_name);
        TextView follow = view.findViewById(R.id.item_audio_info_follow);

        name.setText(bean.getNickname());
        // The same default head image shows while loading and when the load fails, for example for
        // a null or unreachable avatar URL.
        Glide.with(container.getContext()).load(bean.getAvatar())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.icon_def_head)
                        .error(R.mipmap.icon_def_head))
                .into(avatar);

        // Only the value 1 counts as followed; 0 or any other value shows the follow button. The
        // final copy is what the follow listener checks, so a later change to the bean takes
        // effect only once the page is built again (see setViewHolderChange).
        final boolean followed = bean.getSubscribe_status() == 1;
        float density = container.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // The corner radius of 14 dp is turned into pixels, for example 28 px at a density of 2.0.
        background.setCornerRadius(14 * density);
        if (followed) {
            follow.setText(R.string.followed);
            follow.setTextColor(ContextCompat.getColor(container.getContext(), R.color.graytext));
            background.setColor(ContextCompat.getColor(container.getContext(), R.color.graybg));
        } else {
            follow.setText(R.string.follow);
            follow.setTextColor(Color.WHITE);
            background.setColor(ContextCompat.getColor(container.getContext(), R.color.maincolor));
        }
        follow.setBackground(background);

        // A tap anywhere else on the card reports onClickItem, because the avatar and the follow
        // button have their own click listeners and handle their own taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(bean);
                }
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickAvatar(bean);
                }
            }
        });
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a followed speaker the tap is ignored, so onClickFollow is only ever sent to
                // follow.
                if (!followed && mOnClickItemListener != null) {
                    mOnClickItemListener.onClickFollow(bean);
                }
            }
        });
        return view;
    }
}
