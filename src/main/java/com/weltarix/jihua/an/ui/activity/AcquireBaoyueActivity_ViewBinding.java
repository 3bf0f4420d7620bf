/*
 * Binds the activity's view fields by id and routes clicks on the buy button to onClick, then
 * undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * lookup root and passes it to the two-argument one. unbind clears the target and every field,
 * removes the click listener, and throws if it is called a second time.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.ui.view.NestedListView;

public class AcquireBaoyueActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private AcquireBaoyueActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View goonreadView;

    /**
     * The window must already hold its content, since every lookup runs against the decor view.
     */
    @UiThread
    public AcquireBaoyueActivity_ViewBinding(AcquireBaoyueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcquireBaoyueActivity_ViewBinding(final AcquireBaoyueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the tree or the view has another type; the
        // quoted text names the field in that error.
        target.mActivityAcquireAvatarViptitle = Utils.findRequiredViewAsType(source, R.id.activity_acquire_avatar_viptitle, "field 'mActivityAcquireAvatarViptitle'", TextView.class);
        target.mActivityAcquireAvatar = Utils.findRequiredViewAsType(source, R.id.activity_acquire_avatar, "field 'mActivityAcquireAvatar'", ImageView.class);
        target.mActivityAcquireAvatarName = Utils.findRequiredViewAsType(source, R.id.activity_acquire_avatar_name, "field 'mActivityAcquireAvatarName'", TextView.class);
        target.fee_title = Utils.findRequiredViewAsType(source, R.id.fee_title, "field 'fee_title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.price_desc = Utils.findRequiredViewAsType(source, R.id.price_desc, "field 'price_desc'", TextView.class);
        target.mFragmentMineUserInfoIsvip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_isvip, "field 'mFragmentMineUserInfoIsvip'", ImageView.class);
        target.mActivityAcquirePrivilegeGridview = Utils.findRequiredViewAsType(source, R.id.activity_acquire_privilege_gridview, "field 'mActivityAcquirePrivilegeGridview'", AdaptionGridViewNoMargin.class);
        target.mActivityAcquirePayGridview = Utils.findRequiredViewAsType(source, R.id.activity_acquire_pay_gridview, "field 'mActivityAcquirePayGridview'", GridViewForScrollView.class);
        target.mActivityAcquirePayGridviewBg = Utils.findRequiredViewAsType(source, R.id.activity_acquire_pay_gridview_bg, "field 'mActivityAcquirePayGridviewBg'", RelativeLayout.class);
        target.mAlipayPay = Utils.findRequiredViewAsType(source, R.id.alipay_pay, "field 'mAlipayPay'", NestedListView.class);
        target.mActivityAcquireAvatarTips = Utils.findRequiredViewAsType(source, R.id.activity_acquire_avatar_tips, "field 'mActivityAcquireAvatarTips'", LinearLayout.class);
        target.mFragmentComicinfoCurrentChaptername = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_current_chaptername, "field 'mFragmentComicinfoCurrentChaptername'", TextView.class);
        View view;
        // Looked up untyped first, so the same view can be cast into the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.fragment_comicinfo_current_goonread, "field 'mFragmentComicinfoCurrentGoonread' and method 'onClick'");

        target.mFragmentComicinfoCurrentGoonread = Utils.castView(view, R.id.fragment_comicinfo_current_goonread, "field 'mFragmentComicinfoCurrentGoonread'", RelativeLayout.class);
        goonreadView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, then forwards the click to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mActivityMainVitualkey = Utils.findRequiredViewAsType(source, R.id.activity_main_vitualkey, "field 'mActivityMainVitualkey'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcquireBaoyueActivity target = this.target;
        // A second unbind fails at once instead of nulling fields on an activity it no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActivityAcquireAvatarViptitle = null;
        target.mActivityAcquireAvatar = null;
        target.mActivityAcquireAvatarName = null;
        target.fee_title = null;
        target.price = null;
        target.price_desc = null;
        target.mFragmentMineUserInfoIsvip = null;
        target.mActivityAcquirePrivilegeGridview = null;
        target.mActivityAcquirePayGridview = null;
        target.mActivityAcquirePayGridviewBg = null;
        target.mAlipayPay = null;
        target.mActivityAcquireAvatarTips = null;
        target.mFragmentComicinfoCurrentChaptername = null;
        target.mFragmentComicinfoCurrentGoonread = null;
        target.mActivityMainVitualkey = null;

        // Removing the listener breaks the link from the view back to the activity.
        goonreadView.setOnClickListener(null);
        goonreadView = null;
    }
}
