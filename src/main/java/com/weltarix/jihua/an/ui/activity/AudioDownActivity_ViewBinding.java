/*
 * Assigns AudioDownActivity's bound fields from views found under a root view, and sends clicks on
 * three of them to getEvent; unbind undoes both. The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws if the id is missing or the view has the wrong type,
 * and the quoted field names go into that error message.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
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

public class AudioDownActivity_ViewBinding implements Unbinder {
  private AudioDownActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View downClickView;
  private View muluClickView;
  private View quanxuanClickView;

  @UiThread
  public AudioDownActivity_ViewBinding(AudioDownActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AudioDownActivity_ViewBinding(final AudioDownActivity target, View source) {
    this.target = target;

    View view;
    target.activity_comicdown_choose_count = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_choose_count, "field 'activity_comicdown_choose_count'", TextView.class);
    target.fragment_comicinfo_mulu_zhuangtai = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhuangtai, "field 'fragment_comicinfo_mulu_zhuangtai'", TextView.class);
    // Looked up as a plain View first because the same view also gets the click listener; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.activity_comicdown_down, "field 'activity_comicdown_down' and method 'getEvent'");
    target.activity_comicdown_down = Utils.castView(view, R.id.activity_comicdown_down, "field 'activity_comicdown_down'", TextView.class);
    downClickView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one was
    // handled, so a double tap calls getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getEvent(clicked);
      }
    });
    target.activity_comicdown_gridview = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_gridview, "field 'activity_comicdown_gridview'", GridView.class);
    target.fragment_bookshelf_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_noresult, "field 'fragment_bookshelf_noresult'", LinearLayout.class);
    target.fragment_bookshelf_go_shelf = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_go_shelf, "field 'fragment_bookshelf_go_shelf'", Button.class);
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout' and method 'getEvent'");
    target.fragment_comicinfo_mulu_layout = Utils.castView(view, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout'", RelativeLayout.class);
    muluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan' and method 'getEvent'");
    target.activity_comicdown_quanxuan = Utils.castView(view, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan'", TextView.class);
    quanxuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getEvent(clicked);
      }
    });
  }

  /**
   * Only one call is allowed: the second finds target null and throws. It clears every bound field
   * on the activity and detaches the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_comicdown_choose_count = null;
    target.fragment_comicinfo_mulu_zhuangtai = null;
    target.activity_comicdown_down = null;
    target.activity_comicdown_gridview = null;
    target.fragment_bookshelf_noresult = null;
    target.fragment_bookshelf_go_shelf = null;
    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;
    target.fragment_comicinfo_mulu_layout = null;
    target.activity_comicdown_quanxuan = null;

    downClickView.setOnClickListener(null);
    downClickView = null;
    muluClickView.setOnClickListener(null);
    muluClickView = null;
    quanxuanClickView.setOnClickListener(null);
    quanxuanClickView = null;
  }
}
