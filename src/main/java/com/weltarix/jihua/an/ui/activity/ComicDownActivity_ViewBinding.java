/*
 * Binds views in an activity's layout to fields of ComicDownActivity and sends clicks on three of
 * them to target.getEvent, and unbind undoes all of it. The constructor looks up each view by id,
 * stores it in the target, and attaches listeners. It also keeps its own references to the three
 * clickable views. unbind nulls the target's fields and uses those saved references to remove the
 * listeners, so it must run once, after binding.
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

public class ComicDownActivity_ViewBinding implements Unbinder {
  private ComicDownActivity target;

  /**
   * Held separately from the target's fields so unbind can still reach the view to detach its
   * listener after those fields are nulled.
   */
  private View viewComicdownDown;

  private View viewMuluLayout;

  private View viewComicdownQuanxuan;

  @UiThread
  public ComicDownActivity_ViewBinding(ComicDownActivity target) {
    // The window's decor view is the root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDownActivity_ViewBinding(final ComicDownActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted string names the field
    // in that error.
    target.activity_comicdown_choose_count = Utils.findRequiredViewAsType(source, R.id.activity_comicdown_choose_count, "field 'activity_comicdown_choose_count'", TextView.class);
    target.fragment_comicinfo_mulu_zhuangtai = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_zhuangtai, "field 'fragment_comicinfo_mulu_zhuangtai'", TextView.class);
    // Found and cast in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.activity_comicdown_down, "field 'activity_comicdown_down' and method 'getEvent'");
    target.activity_comicdown_down = Utils.castView(view, R.id.activity_comicdown_down, "field 'activity_comicdown_down'", TextView.class);
    viewComicdownDown = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap runs getEvent
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same getEvent with the clicked view, so getEvent must tell
        // them apart, for example by id.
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
    viewMuluLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan' and method 'getEvent'");
    target.activity_comicdown_quanxuan = Utils.castView(view, R.id.activity_comicdown_quanxuan, "field 'activity_comicdown_quanxuan'", TextView.class);
    viewComicdownQuanxuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDownActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding must happen exactly once.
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

    // Removing the listeners drops their references to the activity, which they capture through
    // target.
    viewComicdownDown.setOnClickListener(null);
    viewComicdownDown = null;
    viewMuluLayout.setOnClickListener(null);
    viewMuluLayout = null;
    viewComicdownQuanxuan.setOnClickListener(null);
    viewComicdownQuanxuan = null;
  }
}
