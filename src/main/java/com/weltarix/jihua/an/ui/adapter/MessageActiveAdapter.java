/*
 * Binds a list of MessageCommentBean.ActiveCommentBean notifications into rows. notice_type picks
 * one of three layouts: reply, like, or, for any other value, a gift line. onHolder copies the
 * bean's ids and names into the ActiveHolder and builds styled text whose clickable name ranges
 * open ProfileActivity or BookInfoActivity. The holder's click and long-click handlers later read
 * those copied fields to open a profile or the post detail, to show a bottom menu dialog, or to
 * pass a reply request on. The adapter holds the reply and delete callbacks, and they are read
 * only when an event fires, so they can be set after rows are bound.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.MessageCommentBean;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogOther;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.utils.CenteredImageSpan;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.utils.NolineClickSpan;

import java.util.List;

public class MessageActiveAdapter extends BaseRecAdapter<MessageCommentBean.ActiveCommentBean, MessageActiveAdapter.ActiveHolder> {

    /**
     * Used to inflate rows, resolve strings and drawables, start activities and reach the fragment
     * manager for dialogs.
     */
    public FragmentActivity activity;

    /**
     * May stay null; every call site checks it before use.
     */
    public BaseMenuDialogFragment.ClickReplyListenerExt mClickReplyListenerExt;

    //删除点击事件
    public BaseMenuDialogFragment.ClickDeleteListener mClickDeleteListener;


    public BaseMenuDialogFragment.ClickDeleteListener getClickDeleteListener() {
        return mClickDeleteListener;
    }

    public BaseMenuDialogFragment.ClickReplyListenerExt getClickReplyListenerExt() {
        return mClickReplyListenerExt;
    }

    public void setClickDeleteListener(BaseMenuDialogFragment.ClickDeleteListener clickDeleteListener) {
        mClickDeleteListener = clickDeleteListener;
    }

    public void setClickReplyListenerExt(BaseMenuDialogFragment.ClickReplyListenerExt clickReplyListenerExt) {
        mClickReplyListenerExt = clickReplyListenerExt;
    }

    public MessageActiveAdapter(List<MessageCommentBean.ActiveCommentBean> active, FragmentActivity context) {
        super(active, context);
        // The list is stored here as well as passed to the base class.
        this.activity = context;
        this.list = active;
    }

    @Override
    public ActiveHolder onCreateHolder() {

        // Inflating with a null parent means the row root gets no layout params from a parent at
        // inflation time.
        return new ActiveHolder(View.inflate(activity, R.layout.item_message_active, null));
    }

    @Override
    public void onHolder(ActiveHolder holder, MessageCommentBean.ActiveCommentBean bean, int position) {

        // These holder fields are overwritten on each bind because the click handlers read them
        // later for whichever row the holder now shows.
        holder.active_id = bean.getActive_id();
        holder.active_id_type = bean.getActive_id_type();
        holder.commentContent = bean.getContent();
        holder.uid = bean.getUid();
        holder.nick_name = bean.getNickname();
        holder.commentId = bean.getComment_id();
        holder.commentContent = bean.getContent();
        holder.notice_type = bean.getNotice_type(); //1: 回复了你 2： 收到了你的赞
        holder.pid = bean.getPid();
        holder.p_uid = bean.getP_uid();
        holder.p_nickname = bean.getP_nickname();
        holder.p_content = bean.getP_content();

        //1：回复了你，2：收到你的赞
        if ("2".equals(holder.notice_type)) {

            holder.tv_like.setText(bean.getContent());
            holder.tv_like.setVisibility(View.VISIBLE);
            holder.ll_reply.setVisibility(View.GONE);
            holder.tv_comment_content.setVisibility(View.GONE);
            holder.tv_reply_info.setVisibility(View.GONE);
            holder.rl_active.setVisibility(View.VISIBLE);
            holder.ll_reply_info.setVisibility(View.VISIBLE);
            holder.ll_gift_info.setVisibility(View.GONE);

        } else if ("1".equals(holder.notice_type)) {

            holder.tv_like.setVisibility(View.GONE);
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.tv_comment_content.setVisibility(View.VISIBLE);
            holder.tv_reply_info.setVisibility(View.VISIBLE);
            holder.rl_active.setVisibility(View.VISIBLE);
            holder.ll_reply_info.setVisibility(View.VISIBLE);
            holder.ll_gift_info.setVisibility(View.GONE);

        } else { // 送了礼物

            holder.tv_like.setVisibility(View.GONE);
            holder.ll_reply.setVisibility(View.GONE);
            holder.tv_comment_content.setVisibility(View.GONE);
            holder.tv_reply_info.setVisibility(View.GONE);
            holder.rl_active.setVisibility(View.GONE);
            holder.ll_reply_info.setVisibility(View.GONE);
            holder.ll_gift_info.setVisibility(View.VISIBLE);

            String giftText =
                    String.format(activity.getString(R.string.push_content_gift), bean.getBook_name(), bean.getFlowers());

            // The trailing "1" is replaced by the flower image span, so giftText.length() is the
            // index of the icon.
            SpannableString spannableString = new SpannableString(giftText + "1");// 末尾的1 是鲜花图标的占位符

            // Tapping the book name opens BookInfoActivity. book_id must be a numeric string, or
            // Long.parseLong throws when the span is tapped.
            NolineClickSpan clickSpan = new NolineClickSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    Intent i = new Intent(activity, BookInfoActivity.class);
                    i.putExtra("book_id", Long.parseLong(bean.getBook_id()));
                    activity.startActivity(i);
                }
            };

            // The same blue, #FF5080CB, is used for every clickable name in this adapter.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));

            //书名所在的范围可点击
            spannableString.setSpan(clickSpan, 1, 3 + bean.getBook_name().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //书名所在的范围设为蓝色
            spannableString.setSpan(foregroundColorSpan, 1, 3 + bean.getBook_name().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // The flower drawable is bounded to a 24dp square before it goes into the image span.
            Drawable drawable = activity.getDrawable(R.mipmap.iv_flower);
            drawable.setBounds(0, 0, ImageUtil.dp2px(24), ImageUtil.dp2px(24));
            //替换为鲜花图标
            spannableString.setSpan(new CenteredImageSpan(drawable),
                    giftText.length(), giftText.length() + spannableString.toString().length() - spannableString.toString().substring(0, giftText.length()).length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // Without LinkMovementMethod, the ClickableSpan set above would not receive taps.
            holder.tv_gift_info.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_gift_info.setText(spannableString);
        }

        // Loads the avatar through the project's Glide helper, which draws it as a circle.
        MyGlide.GlideCicleHead(activity, bean.getAvatar(), holder.iv_user_avatar);

        holder.tv_user_nickname.setText(bean.getNickname());

        // A VIP flag of 1 shows the badge, and vip_type picks 1 or 2 as the icon. Any other type
        // clears the image but leaves the view visible, which stops a recycled row from showing a
        // stale badge.
        if (bean.getIs_vip() == 1) {

            if (bean.getVip_type() == 1) {
                holder.iv_is_vip.setImageResource(R.mipmap.icon_isvip);
            } else if (bean.getVip_type() == 2) {
                holder.iv_is_vip.setImageResource(R.mipmap.iv_vip_month);
            } else {
                holder.iv_is_vip.setImageDrawable(null);
            }
            holder.iv_is_vip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_is_vip.setVisibility(View.GONE);
        }

        holder.tv_time.setText(bean.getTime());
        /**
         * 作者签约标志
         */
        if (bean.getIs_author() != null) {

            if (bean.getIs_author().getContract_status() == 0) {
                holder.author_sign.setImageResource(R.mipmap.iv_unsign_author);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else if (bean.getIs_author().getContract_status() == 1) {
                holder.author_sign.setImageResource(R.mipmap.iv_sign_author);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else if (bean.getIs_author().getContract_status() == 5) {
                holder.author_sign.setImageResource(R.mipmap.iv_official);
                holder.author_sign.setVisibility(View.VISIBLE);
            } else {
                holder.author_sign.setVisibility(View.GONE);
                holder.tv_sign_author.setVisibility(View.GONE);
            }
        } else {
            holder.author_sign.setVisibility(View.GONE);
            holder.tv_sign_author.setVisibility(View.GONE);
        }

        // Opens the replying user's profile from reply_uid and reply_nickname. Both reply text
        // forms below attach it to the leading name range.
        NolineClickSpan clickSpan = new NolineClickSpan() {


            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.putExtra("uid", bean.getReply_uid());
                intent.putExtra("author_name", bean.getReply_nickname());
                widget.getContext().startActivity(intent);
                GIOAPI.track("message_notified_name_click");
            }
        };
        // This instance is attached only in the single-name form; the two-name form builds its own
        // colour spans.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));


        holder.tv_comment_content.setText(bean.getContent());
        /**
         *tv_reply_info  nickname: 可点击 蓝色
         *
         */
        if (!TextUtils.isEmpty(bean.getReply_info())) {

            SpannableStringBuilder sb;

            // Two-name form, used when both the parent commenter's uid and nickname are present.
            // Each name gets its own profile link.
            if (!TextUtils.isEmpty(bean.getP_uid()) && !TextUtils.isEmpty(bean.getP_nickname())) {

                NolineClickSpan replyNickSpan = new NolineClickSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(activity, ProfileActivity.class);
                        intent.putExtra("uid", bean.getP_uid());
                        intent.putExtra("author_name", bean.getP_nickname());
                        widget.getContext().startActivity(intent);
                        GIOAPI.track("message_notified_name_click");
                    }
                };
                // Text reads reply nickname, then the reply_menu string, then the parent nickname,
                // a full-width colon and the parent content.
                String replyText = bean.getReply_nickname() +
                        activity.getResources().getString(R.string.reply_menu) + bean.getP_nickname() + "：" + bean.getP_content();
                sb = new SpannableStringBuilder(replyText);
                sb.setSpan(clickSpan, 0, bean.getReply_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5080CB")), 0, bean.getReply_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The offset 2 assumes reply_menu is two characters long. With reply nickname
                // "Ann" (3 characters) and parent nickname "Bob", the second link covers 5 to 8.
                sb.setSpan(replyNickSpan, bean.getReply_nickname().length() + 2, bean.getReply_nickname().length() + 2 + bean.getP_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5080CB")), bean.getReply_nickname().length() + 2, bean.getReply_nickname().length() + 2 + bean.getP_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {

                String replyText;
                int index;

                // Server text that already has a two-character reply prefix and a full-width colon
                // loses the prefix. "回复Bob：hi" becomes "Bob：hi", and index 3 makes "Bob" the link.
                if (bean.getReply_info().startsWith("回复") && bean.getReply_info().contains("：")) {
                    replyText = bean.getReply_info().substring(2);
                    sb = new SpannableStringBuilder(replyText);
                    index = replyText.indexOf("：");
                } else {
                    // Otherwise the reply nickname and a full-width colon are prepended, so the
                    // colon index equals that nickname's length and the link covers just the name.
                    replyText = bean.getReply_nickname() + "：" + bean.getReply_info();
                    index = replyText.indexOf("：");
                    sb = new SpannableStringBuilder(replyText);
                }
                sb.setSpan(clickSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(foregroundColorSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.tv_reply_info.setText(sb);
            holder.tv_reply_info.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // This line decides the final visibility and overrides what the notice_type branches set.
        // It shows the view whenever reply_info is non-empty and notice_type is not "3", including
        // for likes.
        holder.tv_reply_info.setVisibility(TextUtils.isEmpty(bean.getReply_info()) || "3".equals(holder.notice_type) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(bean.getImage())) {
            // Without a cover URL, the app icon resource is used, so a reused row never shows
            // another row's cover.
            holder.iv_active_cover.setImageResource(R.mipmap.appic);
        } else {
            MyGlide.GlideImage(activity, bean.getImage(), holder.iv_active_cover);
        }

        holder.tv_active_content.setText(bean.getActive_content());
    }


    /**
     * Row holder. It binds its views in the constructor and keeps the current row's ids so its
     * handlers can act without the bean.
     */
    class ActiveHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;

        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;

        @BindView(R.id.ll_reply_info)
        LinearLayout ll_reply_info;

        @BindView(R.id.ll_reply)
        LinearLayout ll_reply;

        @BindView(R.id.tv_reply_info)
        TextView tv_reply_info;

        @BindView(R.id.tv_user_nickname)
        TextView tv_user_nickname;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.iv_is_vip)
        ImageView iv_is_vip;

        @BindView(R.id.author_sign)
        RoundImageView author_sign;

        @BindView(R.id.tv_sign_author)
        TextView tv_sign_author;

        @BindView(R.id.tv_like)
        TextView tv_like;

        @BindView(R.id.rl_active)
        RelativeLayout rl_active;

        @BindView(R.id.iv_active_cover)
        RoundImageView iv_active_cover;

        @BindView(R.id.tv_active_content)
        TextView tv_active_content;

        @BindView(R.id.ll_gift_info)
        LinearLayout ll_gift_info;


        @BindView(R.id.tv_gift_info)
        TextView tv_gift_info;

        //动态id
        private String active_id;
        private String active_id_type;
        //评论id
        private String commentId;
        //回复内容
        private String commentContent;
        //用户id 与昵称
        private String uid;
        private String nick_name;
        //推送类型
        private String notice_type;
        private String pid;
        private String p_uid;
        private String p_nickname;
        private String p_content;

        public ActiveHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here attaches click and long-click listeners that call onClick and
            // onLongClick below.
            ButterKnife.bind(this, itemView);

        }


        /**
         * Opens the profile of the row's own commenter (uid), not the reply or parent user linked
         * in the spans.
         */
        private void openProfileActivity() {
            Intent intent = new Intent(activity, ProfileActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("author_name", nick_name);
            activity.startActivity(intent);
        }

        /**
         * tv_comment_content and tv_reply_info open the same menu on both a tap and a long press.
         */
        @OnClick({R.id.rl_active, R.id.tv_comment_content, R.id.ll_reply, R.id.tv_user_nickname, R.id.tv_reply_info, R.id.iv_user_avatar})
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.iv_user_avatar:
                    openProfileActivity();
                    GIOAPI.track("message_notified_photo_click");
                    break;
                case R.id.tv_user_nickname:
                    openProfileActivity();
                    break;
                case R.id.ll_reply:
                    if (mClickReplyListenerExt != null) {
                        //动态id  产品类型  评论id  昵称  动态类型
                        mClickReplyListenerExt.onClickReply(active_id, ProductType.ACTIVE.typeVal, commentId, nick_name, active_id_type);
                    }
                    // These tracking events fire even when no reply listener is set.
                    GIOAPI.track("message_notified_remark_click");
                    GIOAPI.track("message_notified_window_number");
                    break;

                case R.id.tv_comment_content:
                case R.id.tv_reply_info:
                    //设置菜单
                    //判断是否是自己的
                    boolean isMeComment = uid.equals(UserUtils.getUID(view.getContext()));
                    showMoreMenu(active_id, commentId, ProductType.ACTIVE.typeVal + "", nick_name, isMeComment, commentContent);
                    break;
                case R.id.rl_active:
                    //动态详情页面
                    Intent intent = new Intent(activity, CommunityPostDetailActivity.class);
                    intent.putExtra("active_id", active_id);
                    intent.putExtra("active_id_type", active_id_type);
                    activity.startActivity(intent);

                    GIOAPI.track("message_notified_dynamic_numberr");
                    break;

                default:
                    break;
            }

        }

        @OnLongClick({R.id.tv_comment_content, R.id.tv_reply_info})
        public void onLongClick(View view) {
            int id = view.getId();
            switch (id) {

                case R.id.tv_comment_content:
                case R.id.tv_reply_info:
                    //设置菜单
                    //判断是否是自己的
                    boolean isMeComment = uid.equals(UserUtils.getUID(view.getContext()));
                    showMoreMenu(active_id, commentId, ProductType.ACTIVE.typeVal + "", nick_name, isMeComment, commentContent);
                    break;

                default:
                    break;
            }

        }

        /**
         * Shows the self or other-user bottom menu for a comment and wires its reply and delete
         * callbacks to the adapter's current listeners. The two dialogs are shown under different
         * fragment tags.
         */
        private void showMoreMenu(String active_id, String commentId, String productType,
                                  String nick_name, boolean isMeComment, String commentContent) {

            BaseMenuDialogFragment fragment;
            if (isMeComment) {
                // active_id must parse as a long; Long.parseLong throws NumberFormatException on
                // any other string, and no dialog is shown.
                fragment = BottomMenuDialogSelf.newInstance(commentId, ProductType.ACTIVE.typeVal, Long.parseLong(active_id), nick_name, true, commentContent);
                fragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "BottomMenuDialogSelf");
            } else {
                fragment = BottomMenuDialogOther.newInstance(commentId, ProductType.ACTIVE.typeVal, Long.parseLong(active_id), nick_name, true, commentContent);
                fragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "MessageActive");
            }
            // The wrappers read the adapter's listener fields when the dialog fires, so a listener
            // set or replaced after the menu opens is still used.
            fragment.setClickReplyListenerExt(new BaseMenuDialogFragment.ClickReplyListenerExt() {
                @Override
                public void onClickReply(String productId, int type, String commentsId, String nickName, String userName) {
                    if (mClickReplyListenerExt != null) {
                        mClickReplyListenerExt.onClickReply(productId, type, commentsId, nickName, userName);
                    }
                    GIOAPI.track("message_notified_window_number");
                }
            });
            // Delete requests are forwarded only if a delete listener is set; otherwise the
            // dialog's delete action has no effect here.
            fragment.setClickDeleteListener(new BaseMenuDialogFragment.ClickDeleteListener() {
                @Override
                public void onClickDelete(String productId, int type, long commentId) {
                    if (mClickDeleteListener != null) {
                        mClickDeleteListener.onClickDelete(productId, type, commentId);
                    }
                }
            });
        }
    }
}
