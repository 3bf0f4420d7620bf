/*
 * Binds a CommunityFragment to its inflated layout. The constructor looks up the view pager, the
 * tab strip and two clickable views in the source view and stores the first three on the fragment.
 * Clicks on both clickable views are routed to the fragment's OnClick. unbind reverses this once
 * by clearing the fragment fields and detaching both listeners; a second call throws
 * IllegalStateException.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;
    private View searchImgView;
    /**
     * The add-post view has no field on the fragment, so this reference is the only way unbind can
     * reach it to clear its listener.
     */
    private View addPostView;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
        target.fragment_store_XTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'fragment_store_XTabLayout'", SmartTabLayout.class);
        // The search image is both a field and a click source, so it is found once and then cast
        // to ImageView. The findRequired calls fail with an exception naming the quoted
        // description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.fragment_store_search_img1, "field 'fragment_store_search_img' and method 'OnClick'");
        target.fragment_store_search_img = Utils.castView(view, R.id.fragment_store_search_img1, "field 'fragment_store_search_img'", ImageView.class);
        searchImgView = view;
        // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_post, "method 'OnClick'");
        addPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later unbind call hits the exception above.
            this.target = null;
            target.fragmentPubicMainViewPager = null;
            target.fragment_store_XTabLayout = null;
            target.fragment_store_search_img = null;
            this.searchImgView.setOnClickListener(null);
            this.searchImgView = null;
            this.addPostView.setOnClickListener(null);
            this.addPostView = null;
        }
    }
}
