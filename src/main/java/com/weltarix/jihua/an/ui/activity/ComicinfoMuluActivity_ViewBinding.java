/*
 * Connects ComicinfoMuluActivity's view fields to the views in its layout and routes clicks on
 * three of them to target.getEvent, then undoes all of it in unbind. The constructor looks up each
 * required view by id, failing at once if one is missing or of the wrong type. For the three
 * clickable views it keeps its own reference so unbind can detach their listeners after the
 * activity's fields are cleared. unbind may run only once per instance.
 */
package com.weltarix.jihua.an.ui.activity;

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
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ComicinfoMuluActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ComicinfoMuluActivity target;

    /**
     * Held apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View layoutView;
    private View dangqianView;
    private View zhidingView;

    @UiThread
    public ComicinfoMuluActivity_ViewBinding(ComicinfoMuluActivity target) {
        // Binds against the window's decor view, so it works only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicinfoMuluActivity_ViewBinding(final ComicinfoMuluActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change fails here rather than as a
        // later null.
        target.fragment_comicinfo_mulu_list = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_list, "field 'fragment_comicinfo_mulu_list'", SCRecyclerView.class);
        target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
        target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
        // Looked up untyped first so the same view can be cast into the field and also given the
        // click listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout' and method 'getEvent'");
        target.fragmentComicinfoMuluLayout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
        layoutView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the one being
        // handled has finished, so a rapid double tap reaches getEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getEvent(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_dangqian, "field 'fragmentComicinfoMuluDangqian' and method 'getEvent'");
        target.fragmentComicinfoMuluDangqian = Utils.castView(view, R.id.fragment_comicinfo_mulu_dangqian, "field 'fragmentComicinfoMuluDangqian'", LinearLayout.class);
        dangqianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getEvent(clicked);
            }
        });
        // No click listener; the activity's scroll listener changes this icon and the text below.
        target.fragment_comicinfo_mulu_zhiding_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhiding_img, "field 'fragment_comicinfo_mulu_zhiding_img'", ImageView.class);
        target.fragment_comicinfo_mulu_zhiding_text = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhiding_text, "field 'fragment_comicinfo_mulu_zhiding_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_zhiding, "field 'fragmentComicinfoMuluZhiding' and method 'getEvent'");
        target.fragmentComicinfoMuluZhiding = Utils.castView(view, R.id.fragment_comicinfo_mulu_zhiding, "field 'fragmentComicinfoMuluZhiding'", LinearLayout.class);
        zhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getEvent(clicked);
            }
        });
        // Bound but given no listener.
        target.fragmentComicinfoMuluDangqianLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_dangqian_layout, "field 'fragmentComicinfoMuluDangqianLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy taken before this.target is nulled so the activity's fields can still be
        // cleared.
        ComicinfoMuluActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_comicinfo_mulu_list = null;
        target.fragment_comicinfo_mulu_xu = null;
        target.fragment_comicinfo_mulu_xu_img = null;
        target.fragmentComicinfoMuluLayout = null;
        target.fragmentComicinfoMuluDangqian = null;
        target.fragment_comicinfo_mulu_zhiding_img = null;
        target.fragment_comicinfo_mulu_zhiding_text = null;
        target.fragmentComicinfoMuluZhiding = null;
        target.fragmentComicinfoMuluDangqianLayout = null;

        // Removing the listeners matters because each anonymous listener holds the activity
        // through the captured target.
        layoutView.setOnClickListener(null);
        layoutView = null;
        dangqianView.setOnClickListener(null);
        dangqianView = null;
        zhidingView.setOnClickListener(null);
        zhidingView = null;
    }
}
