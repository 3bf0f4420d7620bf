/*
 * Connects each field of MessageCommentAdapter.CommentHolder to the view with the matching id
 * inside the row's item view, casting it to the declared widget type. Views that react to touch
 * also get listeners that pass every event to the holder's shared onClick or onLongClick, which
 * then branch on the view id. Each view that received a listener is kept here, so unbind can later
 * detach the listeners. The constructor binds once per holder, and unbind may run only once after
 * it.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

/**
 * Keeps the target and each view that got a listener, because unbind must still reach those views
 * after the holder's own fields are nulled.
 */
public class MessageCommentAdapter$CommentHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how a second unbind call
     * is detected.
     */
    private MessageCommentAdapter.CommentHolder target;

    private View userAvatarView;

    private View commentContentView;

    private View replyInfoView;

    private View userNicknameView;

    private View commentProductView;

    private View belongWorksNameView;

    /**
     * Only ll_reply is kept here without a matching holder field, so this reference is the only
     * route to removing its listener.
     */
    private View replyView;

    @UiThread
    public MessageCommentAdapter$CommentHolder_ViewBinding(final MessageCommentAdapter.CommentHolder target,
        View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source; the description names the
        // field and method that needed it, so the error says which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'onClick'");
        target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        userAvatarView = view;
        // A debounced click listener; every tap is passed to the holder's single onClick, which
        // tells views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content', method 'onClick', and method 'onLongClick'");
        target.tv_comment_content = Utils.castView(view, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
        commentContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Returning true consumes the long press, so lifting the finger afterwards does not also
        // fire the click listener above.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply_info, "field 'tv_reply_info', method 'onClick', and method 'onLongClick'");
        target.tv_reply_info = Utils.castView(view, R.id.tv_reply_info, "field 'tv_reply_info'", TextView.class);
        replyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_nickname, "field 'tv_user_nickname' and method 'onClick'");
        target.tv_user_nickname = Utils.castView(view, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
        userNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views only display data and have no listeners, so each is found and cast in one
        // call and no reference is kept for unbind.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
        target.author_sign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'author_sign'", RoundImageView.class);
        target.tv_sign_author = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tv_sign_author'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_comment_product, "field 'll_comment_product' and method 'onClick'");
        target.ll_comment_product = Utils.castView(view, R.id.ll_comment_product, "field 'll_comment_product'", LinearLayout.class);
        commentProductView = view;
        // On rows that show the product card, the adapter's onHolder replaces this listener with
        // its own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_product_cover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'iv_product_cover'", RoundImageView.class);
        target.iv_audio_icon = Utils.findRequiredViewAsType(source, R.id.iv_audio_icon, "field 'iv_audio_icon'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_belong_works_name, "field 'tv_comment_belong_works_name' and method 'onClick'");
        target.tv_comment_belong_works_name = Utils.castView(view, R.id.tv_comment_belong_works_name, "field 'tv_comment_belong_works_name'", TextView.class);
        belongWorksNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for the click only: the holder has no ll_reply field, so nothing is cast or
        // assigned.
        view = Utils.findRequiredView(source, R.id.ll_reply, "method 'onClick'");
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * May run once per binding: a second call finds target null and throws. The holder's view
     * fields are cleared first, then each listening view is detached and dropped, so the anonymous
     * listeners, which capture the holder, are no longer reachable from the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MessageCommentAdapter.CommentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user_avatar = null;
        target.tv_comment_content = null;
        target.tv_reply_info = null;
        target.tv_user_nickname = null;
        target.tv_time = null;
        target.iv_is_vip = null;
        target.author_sign = null;
        target.tv_sign_author = null;
        target.ll_comment_product = null;
        target.iv_product_cover = null;
        target.iv_audio_icon = null;
        target.tv_product_name = null;
        target.tv_product_desc = null;
        target.tv_comment_belong_works_name = null;

        // Only the content and reply-info views carry long-click listeners, so only those two also
        // get setOnLongClickListener(null).
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        commentContentView.setOnClickListener(null);
        commentContentView.setOnLongClickListener(null);
        commentContentView = null;
        replyInfoView.setOnClickListener(null);
        replyInfoView.setOnLongClickListener(null);
        replyInfoView = null;
        userNicknameView.setOnClickListener(null);
        userNicknameView = null;
        commentProductView.setOnClickListener(null);
        commentProductView = null;
        belongWorksNameView.setOnClickListener(null);
        belongWorksNameView = null;
        replyView.setOnClickListener(null);
        replyView = null;
    }
}
