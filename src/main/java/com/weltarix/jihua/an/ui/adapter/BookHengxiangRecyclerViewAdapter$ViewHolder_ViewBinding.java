/*
 * Connects each view field of the adapter's ViewHolder to its view in an inflated row layout, and
 * later clears those fields. The constructor looks up five views by resource id in the source
 * view, and unbind nulls the same five fields. Unbind may run only once per binding, because a
 * second call finds the target already cleared and throws.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.FullTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class BookHengxiangRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookHengxiangRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public BookHengxiangRecyclerViewAdapter$ViewHolder_ViewBinding(BookHengxiangRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or the view
    // found is not of the given class.
    target.ivBookPicStyle4 = Utils.findRequiredViewAsType(source, R.id.iv_book_pic_style_4, "field 'ivBookPicStyle4'", RoundImageView.class);
    target.tvBookNameStyle4 = Utils.findRequiredViewAsType(source, R.id.tv_book_name_style4, "field 'tvBookNameStyle4'", TextView.class);
    target.tvBookDescStyle4 = Utils.findRequiredViewAsType(source, R.id.tv_book_desc_style4, "field 'tvBookDescStyle4'", FullTextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.clStyle4Container = Utils.findRequiredViewAsType(source, R.id.cl_style_4_container, "field 'clStyle4Container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHengxiangRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivBookPicStyle4 = null;
    target.tvBookNameStyle4 = null;
    target.tvBookDescStyle4 = null;
    target.tvFollowNum = null;
    target.clStyle4Container = null;
  }
}
