/*
 * Shows user search results on top of BaseRecAdapter. onCreateHolder inflates one row layout for
 * each holder, and onHolder fills it from a UserItem: avatar, nickname, counts, signature, VIP
 * badge, author badge and the follow button. onHolder also saves the row's uid, nickname and
 * position in the holder, and the holder's OnClick passes them to the UserItemClickListener set
 * through setUserItemClickListener. Clicks do nothing while no listener is set. Most visibility
 * changes are also reported to VdsAgent.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.UserItem;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;

import java.util.List;

@Instrumented
public class UserSearchAdapter extends BaseRecAdapter<UserItem, UserSearchAdapter.ViewHolder> {

    public Activity activity;
    public List<UserItem> list;
    public static final int TYPE_NOT_SELECT = 1;
    public static final int TYPE_CIRCLE_ITEM = 2;
    /**
     * Null until setUserItemClickListener is called. The holder reads it at click time, so a
     * listener set after rows are bound still receives their clicks.
     */
    private UserItemClickListener userItemClickListener;


    /**
     * The same Activity is used as the base adapter's context, for inflation, for image loading
     * and for reading the current user's id.
     */
    public UserSearchAdapter(List<UserItem> list, Activity context) {
        super(list, context);
        this.activity = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns whatever the base adapter picks; onCreateHolder receives no view type and always
        // inflates the same row layout.
        return super.getItemViewType(position);
    }

    public UserItemClickListener getUserItemClickListener() {
        return userItemClickListener;
    }

    public void setUserItemClickListener(UserItemClickListener userItemClickListener) {
        this.userItemClickListener = userItemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // inflater is declared as LayoutInflater, so the instanceof test is false only when it is
        // null, and a non-null inflater goes through XMLParseInstrumentation. With a null parent,
        // the root's layout_ attributes from the XML are not applied.
        View inflate = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_user_search,null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_user_search, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onHolder(ViewHolder holder, UserItem item, int position) {
        // An empty or null avatar falls back to the bundled placeholder, so a reused holder does
        // not keep the previous user's picture.
        String avatar = item.getAvatar();
        if(!TextUtils.isEmpty(avatar)){
            MyGlide.GlideImageNoSize(activity,avatar,holder.ivUserIcon);
        }else{
            holder.ivUserIcon.setImageResource(R.mipmap.hold_user_avatar);
        }
        holder.tvNickname.setText(item.getNickname());
        holder.tvWorks.setText(item.getProducts());
        holder.tvPost.setText(item.getActives());
        //签名优先取签约文字，没有时取个人简介
        String userSign = "";
        // userSign stays "" unless author info exists, and a null contract text counts as empty
        // for TextUtils.isEmpty below.
        if(item.getIs_author() != null){
            userSign = item.getIs_author().getContract_text();
        }
        String sign = item.getDesc();
        // Each branch sets visibility explicitly because holders are reused, and a signature
        // hidden for an earlier user must be shown again for this one.
        if(TextUtils.isEmpty(userSign)){
            if(!TextUtils.isEmpty(sign)) {
                holder.tvSingText.setText(sign);
                holder.tvSingText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvSingText, View.VISIBLE);
            }else{
                holder.tvSingText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvSingText, View.GONE);
            }
        }else{
            holder.tvSingText.setText(userSign);
            holder.tvSingText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tvSingText, View.VISIBLE);
        }
        // Concatenating with "" turns the uid into the string that both listener callbacks
        // receive.
        holder.uid = "" +item.getUid();
        holder.userName = item.getNickname();
        // This is the position at the last bind, which onFollowClick reports back to say which row
        // was tapped.
        holder.position = position;
        // Only vip_type 1 and 2 pick a badge image. Any other type shows the view with no image.
        if(item.getIs_vip() == 1){
            if(item.getVip_type() == 1){
                holder.ivIsVip.setImageResource(R.mipmap.icon_isvip);
            }else if(item.getVip_type() == 2){
                holder.ivIsVip.setImageResource(R.mipmap.iv_vip_month);
            }else{
                holder.ivIsVip.setImageDrawable(null);
            }
            holder.ivIsVip.setVisibility(View.VISIBLE);
        }else{
            holder.ivIsVip.setVisibility(View.GONE);
        }
        // Contract status picks the author badge image: 0 gives iv_unsign_author, 1 gives
        // iv_sign_author and 5 gives iv_official. Any other status, or missing author info, hides
        // the badge.
        if(item.getIs_author() !=null){
            if(item.getIs_author().getContract_status() == 0){
                holder.authorSign.setImageResource(R.mipmap.iv_unsign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
            }else if(item.getIs_author().getContract_status() == 1){
                holder.authorSign.setImageResource(R.mipmap.iv_sign_author);
                holder.authorSign.setVisibility(View.VISIBLE);
            }else if(item.getIs_author().getContract_status() == 5){
                holder.authorSign.setImageResource(R.mipmap.iv_official);
                holder.authorSign.setVisibility(View.VISIBLE);
            }else{
                holder.authorSign.setVisibility(View.GONE);
            }
        }else{
            holder.authorSign.setVisibility(View.GONE);
        }

        holder.position = position;
        //未关注且不是自己时显示加关注按钮
        if(1 == item.getSubscribe() || item.getUid().equals(UserUtils.getUID(activity))){
            // The follow comparison calls equals on getUid, so the item's uid must be non-null
            // here.
            holder.rlFollow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.rlFollow, View.GONE);
        }else{
            holder.rlFollow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.rlFollow, View.VISIBLE);
        }
    }


    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_user_icon)
        ShapeImageViewWIthBorder ivUserIcon;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;
        @BindView(R.id.rl_user_info)
        RelativeLayout rlUserInfo;
        @BindView(R.id.tv_sing_text)
        TextView tvSingText;
        @BindView(R.id.tv_works)
        TextView tvWorks;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.ll_info)
        RelativeLayout llInfo;
        @BindView(R.id.author_sign)
        RoundImageView authorSign;
        @BindView(R.id.follow)
        TextView follow;
        @BindView(R.id.follow_fl)
        FrameLayout followFl;
        @BindView(R.id.rl_follow)
        RelativeLayout rlFollow;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        /**
         * Written by onHolder on each bind and read by OnClick.
         */
        private String uid;
        private String userName;
        private int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.follow_fl, R.id.item_layout})
        public void OnClick(View view) {
            // One handler serves both views, and the view id decides which callback runs.
            switch (view.getId()) {
                case R.id.follow_fl:
                    if(userItemClickListener != null){
                        userItemClickListener.onFollowClick(uid,position);
                    }
                    break;
                case R.id.item_layout:
                    if(userItemClickListener != null){
                        userItemClickListener.onUserItemClick(uid,userName);
                    }
                    break;
            }
        }
    }


    /**
     * Both callbacks receive the uid string saved at bind time. onFollowClick also gets the row
     * position, and onUserItemClick gets the nickname.
     */
    public interface UserItemClickListener{
         void onFollowClick(String uid,int position);

        void onUserItemClick(String uid,String userName);
    }

}
