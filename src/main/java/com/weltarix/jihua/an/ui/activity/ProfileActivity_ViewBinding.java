/*
 * Uses ButterKnife to bind ProfileActivity's layout views to the activity's fields and to send
 * clicks on four of them to its OnClick method. The constructor looks up each view by resource id
 * under a source view, which is the window's decor view by default. It casts each view to the
 * field's declared type and stores it on the target. The four clickable views also get a
 * debouncing listener and are kept in this object's own fields. unbind reverses the binding: it
 * nulls every target field and detaches the four listeners. It works only once, because a second
 * call finds target already null and throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private ProfileActivity target;

    /**
     * These views received click listeners and are kept here so unbind can still reach them after
     * the target's own fields have been nulled.
     */
    private View viewHeaderFollow;
    private View viewTitleFollow;
    private View viewHeaderEdit;
    private View viewTitleReport;

    @UiThread
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // Binding against the decor view makes every lookup search the whole window, so the
        // activity's content view must already be set before this runs; otherwise the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        // A scratch reference, reused for each view that needs both a field assignment and a click
        // listener.
        View view;
        // Each required lookup throws if the id is absent from the source tree or the view is not
        // of the given class. The quoted text names the field in that error message.
        target.ctl_bar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctl_bar'", CollapsingToolbarLayout.class);
        target.tb_toolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tb_toolbar'", Toolbar.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
        target.tvAuthorFlag = Utils.findRequiredViewAsType(source, R.id.tv_author_flag, "field 'tvAuthorFlag'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", ExpandableTextView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarIv'", ShapeImageViewWIthBorder.class);
        target.authorSign = Utils.findRequiredViewAsType(source, R.id.author_sign, "field 'authorSign'", RoundImageView.class);
        target.tv_header_follow = Utils.findRequiredViewAsType(source, R.id.tv_header_follow, "field 'tv_header_follow'", TextView.class);
        // The view is fetched as a plain View first so the same instance can be cast into the
        // field and also given a listener. The description names both uses for error reporting.
        view = Utils.findRequiredView(source, R.id.fl_header_follow, "field 'fl_header_follow' and method 'OnClick'");
        target.fl_header_follow = Utils.castView(view, R.id.fl_header_follow, "field 'fl_header_follow'", FrameLayout.class);
        viewHeaderFollow = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread processes a posted reset, so a quick double tap on follow reaches OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share OnClick, so the handler has to tell them apart by
                // the id of the view passed in.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_header_edit, "field 'fl_header_edit' and method 'OnClick'");
        target.fl_header_edit = Utils.castView(view, R.id.fl_header_edit, "field 'fl_header_edit'", FrameLayout.class);
        viewHeaderEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'tvWorksTitle'", TextView.class);
        target.tvWorksNum = Utils.findRequiredViewAsType(source, R.id.tv_works_num, "field 'tvWorksNum'", TextView.class);
        // Bound without a type check, so any View at this id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.llAllWorks = Utils.findRequiredViewAsType(source, R.id.ll_all_works, "field 'llAllWorks'", LinearLayout.class);
        target.rlWorksTitle = Utils.findRequiredViewAsType(source, R.id.rl_works_title, "field 'rlWorksTitle'", RelativeLayout.class);
        target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        target.vpProfile = Utils.findRequiredViewAsType(source, R.id.vp_profile, "field 'vpProfile'", ViewPager.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ConstraintLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tv_title_author = Utils.findRequiredViewAsType(source, R.id.tv_title_author, "field 'tv_title_author'", TextView.class);
        target.ll_title_follow = Utils.findRequiredViewAsType(source, R.id.ll_title_follow, "field 'll_title_follow'", LinearLayout.class);
        target.tv_title_follow = Utils.findRequiredViewAsType(source, R.id.tv_title_follow, "field 'tv_title_follow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_title_follow, "field 'fl_title_follow' and method 'OnClick'");
        target.fl_title_follow = Utils.castView(view, R.id.fl_title_follow, "field 'fl_title_follow'", FrameLayout.class);
        viewTitleFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The report icon is an ImageView, unlike the three FrameLayout click targets, but it goes
        // to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_title_report, "field 'iv_title_report' and method 'OnClick'");
        target.iv_title_report = Utils.castView(view, R.id.iv_title_report, "field 'iv_title_report'", ImageView.class);
        viewTitleReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        // The comment input fields are required too, so the profile layout must contain these ids
        // or binding fails.
        target.activityCommentListAddComment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activityCommentListAddComment'", EditText.class);
        target.sendComment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'sendComment'", TextView.class);
        target.rlInputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rlInputLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is reset.
        ProfileActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views. Any use of these fields
        // after unbind throws NullPointerException.
        target.ctl_bar = null;
        target.tb_toolbar = null;
        target.mainContent = null;
        target.abl_bar = null;
        target.rlHeader = null;
        target.nickTv = null;
        target.tvAuthorFlag = null;
        target.tvSign = null;
        target.avatarIv = null;
        target.authorSign = null;
        target.tv_header_follow = null;
        target.fl_header_follow = null;
        target.fl_header_edit = null;
        target.tvWorksTitle = null;
        target.tvWorksNum = null;
        target.divider = null;
        target.llAllWorks = null;
        target.rlWorksTitle = null;
        target.rvWorks = null;
        target.tlTab = null;
        target.vpProfile = null;
        target.titleBar = null;
        target.back = null;
        target.tv_title_author = null;
        target.ll_title_follow = null;
        target.tv_title_follow = null;
        target.fl_title_follow = null;
        target.iv_title_report = null;
        target.viewDivider = null;
        target.activityCommentListAddComment = null;
        target.sendComment = null;
        target.rlInputLayout = null;

        // Listeners are detached through the retained views because the target's fields are
        // already null at this point. This also releases the reference to target that each
        // anonymous listener captured.
        viewHeaderFollow.setOnClickListener(null);
        viewHeaderFollow = null;
        viewHeaderEdit.setOnClickListener(null);
        viewHeaderEdit = null;
        viewTitleFollow.setOnClickListener(null);
        viewTitleFollow = null;
        viewTitleReport.setOnClickListener(null);
        viewTitleReport = null;
    }
}
