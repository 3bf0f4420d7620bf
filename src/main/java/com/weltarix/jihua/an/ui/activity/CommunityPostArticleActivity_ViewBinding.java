/*
 * Binds the article-composing screen. This covers a title bar with back, title text and publish,
 * title and content editors, and a title counter and percentage label. It also covers a circle row
 * with its name, plus the enclosing scroll view and content container. Back, publish and the
 * circle row get debounced listeners that all forward to the activity's onClick; their views are
 * kept privately so unbind can detach them. unbind clears all twelve activity fields and the three
 * listeners, and throws if called again.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class CommunityPostArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; the null check there depends on this.
   */
  private CommunityPostArticleActivity target;

  private View view2131296281;

  private View view2131296287;

  private View view2131296389;

  @UiThread
  public CommunityPostArticleActivity_ViewBinding(CommunityPostArticleActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostArticleActivity_ViewBinding(final CommunityPostArticleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped, cast into its field, saved privately, then given a
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups without a listener just fail fast with an IllegalStateException if the id is missing
    // or of another type.
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_publish, "field 'titlebar_publish' and method 'onClick'");
    target.titlebar_publish = Utils.castView(view, R.id.titlebar_publish, "field 'titlebar_publish'", RelativeLayout.class);
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and content editors are separate fields; the activity must handle each on its own.
    target.et_community_post_title = Utils.findRequiredViewAsType(source, R.id.et_community_post_title, "field 'et_community_post_title'", EditText.class);
    target.et_community_post_content = Utils.findRequiredViewAsType(source, R.id.et_community_post_content, "field 'et_community_post_content'", EditText.class);
    target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'onClick'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    view2131296389 = view;
    // The circle row shares onClick with back and publish, so that method must dispatch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_title_counter = Utils.findRequiredViewAsType(source, R.id.tv_title_counter, "field 'tv_title_counter'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field is rlContent while the id is rl_content; the quoted text names the field, so an
    // error points to the Java side.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind trips the check above rather than repeating the clearing.
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.titlebar_publish = null;
    target.et_community_post_title = null;
    target.et_community_post_content = null;
    target.tv_percentage = null;
    target.tv_publish = null;
    target.ll_circle = null;
    target.tv_circle_name = null;
    target.tv_title_counter = null;
    target.scrollView = null;
    target.rlContent = null;

    // Detaching here is the only use of the three saved views; it stops the listeners from keeping
    // the activity reachable.
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
