/*
 * Binds and releases the four views of one feedback-history row for MyFeedBackAdapter.ViewHolder:
 * the content text, the date, a LinearLayout for images and the reply text. The constructor finds
 * each by id in the row view and casts it to its declared type, and unbind clears them all and the
 * target.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class MyFeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedBackAdapter.ViewHolder target;

  @UiThread
  public MyFeedBackAdapter$ViewHolder_ViewBinding(MyFeedBackAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout must hold every id with a matching view class; a missing or mistyped view makes
    // the lookup throw.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_my_feedback_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_my_feedback_date, "field 'date'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.item_my_feedback_images, "field 'images'", LinearLayout.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.item_my_feedback_reply, "field 'reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedBackAdapter.ViewHolder target = this.target;
    // Once cleared, the binding cannot be unbound again; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.date = null;
    target.images = null;
    target.reply = null;
  }
}
