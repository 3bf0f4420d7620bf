/*
 * Binds BanDialogFragment's three views from an inflated layout and sends clicks on all of them to
 * the fragment's OnClick. unbind later clears both the fields and the listeners. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.weltarix.jihua.an.ui.dialog;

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

public class BanDialogFragment_ViewBinding implements Unbinder {
    private BanDialogFragment target;

    private View closeIconView;
    private View msgView;
    private View buttonLayoutView;

    @UiThread
    public BanDialogFragment_ViewBinding(final BanDialogFragment fragment, View source) {
        target = fragment;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id. The same
        // text names the field in castView's error when the view type does not match.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'OnClick'");
        fragment.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeIconView = view;
        // All three views share the fragment's single OnClick, which chooses the action by view
        // id. The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ban_msg, "field 'tv_ban_msg' and method 'OnClick'");
        fragment.tv_ban_msg = Utils.castView(view, R.id.tv_ban_msg, "field 'tv_ban_msg'", TextView.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'OnClick'");
        fragment.llButton = Utils.castView(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        buttonLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BanDialogFragment fragment = target;
        // A second unbind throws, because target is nulled on the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fragment fields and removing the listeners means neither the views nor the
        // fragment keep a reference to the other after unbinding.
        fragment.iv_close = null;
        fragment.tv_ban_msg = null;
        fragment.llButton = null;

        closeIconView.setOnClickListener(null);
        closeIconView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        buttonLayoutView.setOnClickListener(null);
        buttonLayoutView = null;
    }
}
