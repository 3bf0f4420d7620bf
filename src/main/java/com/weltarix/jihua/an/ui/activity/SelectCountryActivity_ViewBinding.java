/*
 * Fills the activity's ButterKnife fields for the search box and the title bar from a root view,
 * failing in findRequiredViewAsType if either id is missing or has another type, and clears those
 * fields again in unbind.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.TitleBar;

public class SelectCountryActivity_ViewBinding
  implements Unbinder
{
  private SelectCountryActivity target;
  
  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity activity)
  {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    SelectCountryActivity target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mSelCountrySearch = null;
      target.titleBar = null;
      return;
    }
    // A second unbind, after target has been nulled, throws.
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target, View view)
  {
    this.target = target;
    target.mSelCountrySearch = Utils.findRequiredViewAsType(view, R.id.sel_country_search, "field 'mSelCountrySearch'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }
}
