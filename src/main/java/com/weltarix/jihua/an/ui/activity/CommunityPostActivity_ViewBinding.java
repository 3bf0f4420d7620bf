/*
 * Binds the post-composing screen's views: the back and publish title-bar items, the content
 * editor, the percentage and publish labels, and the circle row with its name label. Back, publish
 * and the circle row are found untyped, cast, kept in private fields and given debounced listeners
 * that all call the activity's onClick. The rest are plain typed lookups. unbind reverses this
 * once, nulling the activity's fields and removing the three listeners.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class CommunityPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind treats null here as a second call.
   */
  private CommunityPostActivity target;

  private View view2131296281;

  private View view2131296287;

  private View view2131296389;

  @UiThread
  public CommunityPostActivity_ViewBinding(CommunityPostActivity target) {
    // The lookups below search the decor view, so the layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostActivity_ViewBinding(final CommunityPostActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    view2131296281 = view;
    // Clicks are debounced and forwarded with the clicked view, so onClick must branch on its id
    // to separate back, publish and circle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_publish, "field 'titlebar_publish' and method 'onClick'");
    target.titlebar_publish = Utils.castView(view, R.id.titlebar_publish, "field 'titlebar_publish'", RelativeLayout.class);
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_community_post_content = Utils.findRequiredViewAsType(source, R.id.et_community_post_content, "field 'et_community_post_content'", EditText.class);
    target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'onClick'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later call throws rather than clearing an already cleared
    // activity.
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_publish = null;
    target.et_community_post_content = null;
    target.tv_percentage = null;
    target.tv_publish = null;
    target.ll_circle = null;
    target.tv_circle_name = null;

    // The three saved views exist only for this step; without it the listeners would keep
    // referencing the activity.
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
