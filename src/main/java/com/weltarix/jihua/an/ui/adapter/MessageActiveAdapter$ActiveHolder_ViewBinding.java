/*
 * Connects the views of one ActiveHolder row to the holder's fields and sends that row's clicks
 * and long clicks back to the holder. The constructor finds each required view by id inside the
 * source view, casts it to the field's type and stores it on the holder. For the six clickable
 * views it also keeps its own reference. Taps go through DebouncingOnClickListener to
 * target.onClick, and long presses on the two text views go to target.onLongClick. unbind may run
 * once: it clears the holder's fields, detaches every listener it set and drops its own
 * references.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class MessageActiveAdapter$ActiveHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; it is set to null by unbind, and that null is how a second
     * unbind is detected.
     */
    private MessageActiveAdapter.ActiveHolder target;

    /**
     * The view* fields are kept only so unbind can remove the listeners set on them; views without
     * listeners get no such field.
     */
    private View viewUserAvatar;

    private View viewReplyInfo;

    private View viewUserNickname;

    private View viewReply;

    private View viewActive;

    private View viewCommentContent;

    @UiThread
    public MessageActiveAdapter$ActiveHolder_ViewBinding(final MessageActiveAdapter.ActiveHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'onClick'");
        target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        viewUserAvatar = view;
        // The debouncing listener keeps rapid repeated taps from each calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment_content, "field 'tv_comment_content', method 'onClick', and method 'onLongClick'");
        target.tv_comment_content = Utils.castView(view, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
        viewCommentContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener set just above.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                return true;
            }
        });
        // ll_reply_info only displays content and has no listener, so it is looked up and cast in
        // one step and no reference is kept.
        target.ll_reply_info = Utils.findRequiredViewAsType(source, R.id.ll_reply_info, "field 'll_reply_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_reply, "field 'll_reply' and method 'onClick'");
        target.ll_reply = Utils.castView(view, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
        viewReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_reply_info gets both listeners, like tv_comment_content, and both end up in the
        // holder's menu logic.
        view = Utils.findRequiredView(source, R.id.tv_reply_info, "field 'tv_reply_info', method 'onClick', and method 'onLongClick'");
        target.tv_reply_info = Utils.castView(view, R.id.tv_reply_info, "field 'tv_reply_info'", TextView.class);
        viewReplyInfo = view;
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
        viewUserNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These fields are display-only and are bound without listeners.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_is_vip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'iv_is_vip'", ImageView.class);
        target.author_sign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'author_sign'", RoundImageView.class);
        target.tv_sign_author = Utils.findRequiredViewAsType(source, R.id.tv_sign_author, "field 'tv_sign_author'", TextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_active, "field 'rl_active' and method 'onClick'");
        target.rl_active = Utils.castView(view, R.id.rl_active, "field 'rl_active'", RelativeLayout.class);
        viewActive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_active_cover = Utils.findRequiredViewAsType(source, R.id.iv_active_cover, "field 'iv_active_cover'", RoundImageView.class);
        target.tv_active_content = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'tv_active_content'", TextView.class);
        target.ll_gift_info = Utils.findRequiredViewAsType(source, R.id.ll_gift_info, "field 'll_gift_info'", LinearLayout.class);
        target.tv_gift_info = Utils.findRequiredViewAsType(source, R.id.tv_gift_info, "field 'tv_gift_info'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActiveAdapter.ActiveHolder target = this.target;
        // A second unbind, or an unbind after a failed one, throws here instead of dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder's fields releases its references to the row's views.
        target.iv_user_avatar = null;
        target.tv_comment_content = null;
        target.ll_reply_info = null;
        target.ll_reply = null;
        target.tv_reply_info = null;
        target.tv_user_nickname = null;
        target.tv_time = null;
        target.iv_is_vip = null;
        target.author_sign = null;
        target.tv_sign_author = null;
        target.tv_like = null;
        target.rl_active = null;
        target.iv_active_cover = null;
        target.tv_active_content = null;
        target.ll_gift_info = null;
        target.tv_gift_info = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the holder reachable.
        viewUserAvatar.setOnClickListener(null);
        viewUserAvatar = null;
        viewCommentContent.setOnClickListener(null);
        viewCommentContent.setOnLongClickListener(null);
        viewCommentContent = null;
        viewReply.setOnClickListener(null);
        viewReply = null;
        viewReplyInfo.setOnClickListener(null);
        viewReplyInfo.setOnLongClickListener(null);
        viewReplyInfo = null;
        viewUserNickname.setOnClickListener(null);
        viewUserNickname = null;
        viewActive.setOnClickListener(null);
        viewActive = null;
    }
}
