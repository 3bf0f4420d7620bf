/*
 * Finds the circle-selection screen's views in a view tree and stores them in the activity's
 * fields. Clicks on the delete icon and on the no-circle row go to the activity's onViewClick.
 * Binding happens in a constructor on the UI thread. unbind later nulls every field and detaches
 * both listeners. It may run only once, because a second call finds target already null and
 * throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class CommunityCircleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the listeners and the field clearing know which activity to act on; null
   * afterwards marks the binding as cleared.
   */
  private CommunityCircleSelectActivity target;

  /**
   * Kept only so unbind can remove the listener set on the delete view; the other private View
   * field does the same for the no-circle row.
   */
  private View view2131296717;

  private View view2131297060;

  @UiThread
  public CommunityCircleSelectActivity_ViewBinding(CommunityCircleSelectActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity layout; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCircleSelectActivity_ViewBinding(final CommunityCircleSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the field when the id is
    // absent or the view is not of the given class, so a layout change surfaces here at bind time.
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
    target.iv_no_result_bg = Utils.findRequiredViewAsType(source, R.id.iv_no_result_bg, "field 'iv_no_result_bg'", ImageView.class);
    target.activity_serach_serach_layout = Utils.findRequiredViewAsType(source, R.id.activity_serach_serach_layout, "field 'activity_serach_serach_layout'", LinearLayout.class);
    // Found untyped first because the same view is needed twice: cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onViewClick'");
    target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
    view2131296717 = view;
    // Both click targets call onViewClick with the clicked view, so the activity must tell them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_no_circle, "field 'll_no_circle' and method 'onViewClick'");
    target.ll_no_circle = Utils.castView(view, R.id.ll_no_circle, "field 'll_no_circle'", LinearLayout.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCircleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above instead of touching
    // the activity again.
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_option_noresult = null;
    target.fragment_option_noresult_text = null;
    target.iv_no_result_bg = null;
    target.activity_serach_serach_layout = null;
    target.activity_search_delete = null;
    target.activity_search_keywords = null;
    target.ll_no_circle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
