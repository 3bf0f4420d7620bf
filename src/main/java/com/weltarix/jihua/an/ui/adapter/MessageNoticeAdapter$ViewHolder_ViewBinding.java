/*
 * Binds and releases the five views of one system-notice row for MessageNoticeAdapter.ViewHolder:
 * the clickable layout, title, content, date and the "more" marker. The constructor finds each by
 * id in the row view and casts it, and unbind clears all of them and the target.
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

public class MessageNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageNoticeAdapter.ViewHolder target;

  @UiThread
  public MessageNoticeAdapter$ViewHolder_ViewBinding(MessageNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout must be a LinearLayout and the others TextViews, or the typed lookup throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_message_notice_layout, "field 'layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_message_notice_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_message_notice_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_message_notice_date, "field 'date'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.item_message_notice_more, "field 'more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.content = null;
    target.date = null;
    target.more = null;
  }
}
