/*
 * Fills the rows of a user info list from MineUserInfoBean items. Each row shows a title and
 * either an avatar image or a text value, plus an optional corner marker and an optional top line.
 * getViewByRes names the row layout, and getOwnView fills a given row view for one item. On every
 * call, getOwnView binds a new ViewHolder to the view and passes the avatar view to the registered
 * avatarCallBack.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.MineUserInfoBean;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;

import java.util.List;

public class UserInfoAdapter extends BaseListAdapter<MineUserInfoBean> {


    public avatarCallBack avatarCallBack;

    public interface avatarCallBack {
        void setAvatar(ImageView mUserInfoAvatar);
    }

    /**
     * Must be called before any row is drawn, because getOwnView calls the callback without a null
     * check.
     */
    public void setAvatarCallBack(UserInfoAdapter.avatarCallBack avatarCallBack) {
        this.avatarCallBack = avatarCallBack;
    }

    public UserInfoAdapter(Activity activity, List<MineUserInfoBean> list) {
        super(activity, list);

    }

    @Override
    public View getOwnView(int position, MineUserInfoBean item, View convertView, ViewGroup parent) {
        // A new holder, with a fresh ButterKnife lookup, is built on every call instead of being
        // stored on the view.
        ViewHolder holder = new ViewHolder(convertView);
        // The callback receives the avatar view of every row, whether or not that row shows an
        // avatar.
        avatarCallBack.setAvatar(holder.mUserInfoAvatar);
        // Avatar rows make the image visible and load it through MyGlide. Other rows only set the
        // display text and leave the avatar view untouched.
        if (item.isAvatar) {
            holder.mUserInfoAvatar.setVisibility(View.VISIBLE);
            MyGlide.GlideImageHeadNoSize(activity, item.getAvatar(), holder.mUserInfoAvatar);
        } else {
            holder.mUserInfoDisplay.setText(item.getItemName());
        }
        if (item.isSubscript()) {
            holder.jiaobiao.setVisibility(View.VISIBLE);
        }
        // 没有角标时设置文字离右侧的距离，并隐藏角标
        if (!item.isSubscript()) {
            // The cast requires the display text's parent to be a RelativeLayout. The 10dp margin
            // is converted to pixels for the current screen before it is applied.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mUserInfoDisplay.getLayoutParams();
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 10.0F);
            holder.mUserInfoDisplay.setLayoutParams(layoutParams);

            holder.mUserInfoDisplay.getLayoutParams();
            holder.jiaobiao.setVisibility(View.GONE);
        }

        // Both branches set visibility and report it to VdsAgent, so a reused view never keeps
        // another item's top line.
        if (item.isTopLine) {
            holder.mine_top_line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mine_top_line, View.VISIBLE);
        } else {
            holder.mine_top_line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mine_top_line, View.GONE);
        }
        holder.user_info_title.setText(item.getTitle());
        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_mine_user_info;
    }

    /**
     * Plain holder with package-private fields, so the binding class in this package can assign
     * them. ButterKnife.bind fills them in the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.user_info_avatar)
        ImageView mUserInfoAvatar;

        @BindView(R.id.user_info_display)
        TextView mUserInfoDisplay;
        @BindView(R.id.user_info_avatar_container)
        RelativeLayout mUserInfoAvatarContainer;
        @BindView(R.id.user_info_title)
        TextView user_info_title;
        @BindView(R.id.jiaobiao)
        ImageView jiaobiao;
        @BindView(R.id.mine_top_line)
        View mine_top_line;
        @BindView(R.id.bottom_view)
        View bottom_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
