/*
 * Connects the comic reader screen's layout views to fields on a ComicLookActivity and sends all
 * of their clicks to target.onClick. The constructor finds each view by id, casts it when the
 * field needs a type, and assigns it to the activity; clickable views are also kept in private
 * fields with a debouncing listener attached. Seventeen views take clicks: eleven of them are also
 * activity fields, six are listener-only. unbind must be called once, after which the activity's
 * thirty bound fields are null and every listener is removed. Lookups need the activity's layout
 * to be in place first, since a missing or mistyped view throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.weltarix.jihua.an.ui.view.RingProgressView;
import com.weltarix.jihua.an.ui.view.comiclookview.SComicRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ComicLookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind reads null as the already-cleared marker.
   */
  private ComicLookActivity target;

  /**
   * These seventeen fields exist only so unbind can reach each clickable view, including those
   * with no activity field.
   */
  private View noneView;

  private View noresultTryView;

  private View tucaoLayoutView;

  private View shareView;

  private View danmuLayoutBgView;

  private View titlebarBackView;

  private View shoucangView;

  private View dingbuView;

  private View danmuLayoutView;

  private View danmuImg2View;

  private View danmuFasheView;

  private View xiayihuaLayoutView;

  private View shangyihuaLayoutView;

  private View setView;

  private View xiazaiView;

  private View quanjiView;

  private View titlebarReportView;

  @UiThread
  public ComicLookActivity_ViewBinding(ComicLookActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicLookActivity_ViewBinding(final ComicLookActivity target, View source) {
    this.target = target;

    View view;
    // Stored on the activity as a plain View with no cast, yet still clickable, so any widget
    // class is accepted under this id.
    view = Utils.findRequiredView(source, R.id.activity_comiclook_none, "field 'activity_comiclook_none' and method 'onClick'");
    target.activity_comiclook_none = view;
    noneView = view;
    // Each listener in this constructor passes the clicked view to target.onClick, so that one
    // method serves all seventeen clickable views and has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Id and field name differ here, fragment_option_noresult_try against noresult_try, and error
    // messages quote the field name, not the id.
    view = Utils.findRequiredView(source, R.id.fragment_option_noresult_try, "field 'noresult_try' and method 'onClick'");
    target.noresult_try = Utils.castView(view, R.id.fragment_option_noresult_try, "field 'noresult_try'", Button.class);
    noresultTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with no listener are found and cast in one call and get no private copy, since
    // unbind has no listener to remove from them.
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
    target.activity_comiclook_xiayihua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_xiayihua, "field 'activity_comiclook_xiayihua'", ImageView.class);
    target.activity_comiclook_shangyihua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_shangyihua, "field 'activity_comiclook_shangyihua'", ImageView.class);
    target.item_dialog_downadapter_RotationLoadingView = Utils.findRequiredViewAsType(source, R.id.item_dialog_downadapter_RotationLoadingView, "field 'item_dialog_downadapter_RotationLoadingView'", AVLoadingIndicatorView.class);
    target.activity_comiclook_danmu_dangqianhua = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_dangqianhua, "field 'activity_comiclook_danmu_dangqianhua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_tucao_layout, "field 'activity_comiclook_tucao_layout' and method 'onClick'");
    // Cast to FrameLayout; a layout that declares another class for this id makes castView throw.
    target.activity_comiclook_tucao_layout = Utils.castView(view, R.id.activity_comiclook_tucao_layout, "field 'activity_comiclook_tucao_layout'", FrameLayout.class);
    tucaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_share, "field 'activity_comiclook_share' and method 'onClick'");
    target.activity_comiclook_share = Utils.castView(view, R.id.activity_comiclook_share, "field 'activity_comiclook_share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_comiclook_lording = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording, "field 'activity_comiclook_lording'", RelativeLayout.class);
    // The field name matches this long id exactly, and the view is stored uncast, like
    // activity_comiclook_none.
    view = Utils.findRequiredView(source, R.id.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg, "field 'activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg' and method 'onClick'");
    target.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg = view;
    danmuLayoutBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_comiclook_lording_img = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_lording_img, "field 'activity_comiclook_lording_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'onClick'");
    // Unlike most title-bar views, titlebar_back is both an activity field, cast to LinearLayout,
    // and a click source.
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.activity_comiclook_RecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_RecyclerView, "field 'activity_comiclook_RecyclerView'", SComicRecyclerView.class);
    // Requires the view under this id to be a SmartRefreshLayout or a subclass, or the lookup
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.activity_comiclook_head = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_head, "field 'activity_comiclook_head'", RelativeLayout.class);
    target.activity_comiclook_foot = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_foot, "field 'activity_comiclook_foot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_shoucang, "field 'activity_comiclook_shoucang' and method 'onClick'");
    target.activity_comiclook_shoucang = Utils.castView(view, R.id.activity_comiclook_shoucang, "field 'activity_comiclook_shoucang'", ImageView.class);
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_dingbu, "field 'activity_comiclook_dingbu' and method 'onClick'");
    target.activity_comiclook_dingbu = Utils.castView(view, R.id.activity_comiclook_dingbu, "field 'activity_comiclook_dingbu'", ImageView.class);
    dingbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_layout, "field 'activity_comiclook_danmu_layout' and method 'onClick'");
    target.activity_comiclook_danmu_layout = Utils.castView(view, R.id.activity_comiclook_danmu_layout, "field 'activity_comiclook_danmu_layout'", LinearLayout.class);
    danmuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragment_comicinfo_mulu_dangqian_layout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_dangqian_layout, "field 'fragment_comicinfo_mulu_dangqian_layout'", RelativeLayout.class);
    target.activity_comiclook_danmu_img = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_img, "field 'activity_comiclook_danmu_img'", ImageView.class);
    target.activity_comiclook_danmu_text = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_text, "field 'activity_comiclook_danmu_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_img2, "field 'activity_comiclook_danmu_img2' and method 'onClick'");
    target.activity_comiclook_danmu_img2 = Utils.castView(view, R.id.activity_comiclook_danmu_img2, "field 'activity_comiclook_danmu_img2'", ImageView.class);
    danmuImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_comiclook_danmu_edit = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_danmu_edit, "field 'activity_comiclook_danmu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_comiclook_danmu_fashe, "field 'activity_comiclook_danmu_fashe' and method 'onClick'");
    target.activity_comiclook_danmu_fashe = Utils.castView(view, R.id.activity_comiclook_danmu_fashe, "field 'activity_comiclook_danmu_fashe'", TextView.class);
    danmuFasheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_comiclook_pinglunshu = Utils.findRequiredViewAsType(source, R.id.activity_comiclook_pinglunshu, "field 'activity_comiclook_pinglunshu'", TextView.class);
    // Two separate ids: the _view one is stored as a plain View, while read_ringProgress must be a
    // RingProgressView.
    target.read_ringProgress_view = Utils.findRequiredView(source, R.id.read_ringProgress_view, "field 'read_ringProgress_view'");
    target.read_ringProgress = Utils.findRequiredViewAsType(source, R.id.read_ringProgress, "field 'read_ringProgress'", RingProgressView.class);
    // From here on six views only get listeners and no activity field; they are separate ids from
    // the xiayihua and shangyihua images bound earlier.
    view = Utils.findRequiredView(source, R.id.activity_comiclook_xiayihua_layout, "method 'onClick'");
    xiayihuaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_shangyihua_layout, "method 'onClick'");
    shangyihuaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_xiazai, "method 'onClick'");
    xiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_comiclook_quanji, "method 'onClick'");
    quanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last listener-only view; after this the constructor has attached seventeen listeners, one
    // per private field.
    view = Utils.findRequiredView(source, R.id.titlebar_report, "method 'onClick'");
    titlebarReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Example: the first call sees a live target, clears it and proceeds; a second call sees null
    // and throws here, before it reaches listener fields that are already null.
    ComicLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the thirty activity fields the constructor assigned, one per assignment; the six
    // listener-only views have no activity field.
    target.activity_comiclook_none = null;
    target.noresult_try = null;
    target.fragment_option_noresult_text = null;
    target.activity_comiclook_xiayihua = null;
    target.activity_comiclook_shangyihua = null;
    target.item_dialog_downadapter_RotationLoadingView = null;
    target.activity_comiclook_danmu_dangqianhua = null;
    target.activity_comiclook_tucao_layout = null;
    target.activity_comiclook_share = null;
    target.activity_comiclook_lording = null;
    target.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg = null;
    target.activity_comiclook_lording_img = null;
    target.titlebar_back = null;
    target.titlebar_text = null;
    target.activity_comiclook_RecyclerView = null;
    target.refreshLayout = null;
    target.activity_comiclook_head = null;
    target.activity_comiclook_foot = null;
    target.activity_comiclook_shoucang = null;
    target.activity_comiclook_dingbu = null;
    target.activity_comiclook_danmu_layout = null;
    target.fragment_comicinfo_mulu_dangqian_layout = null;
    target.activity_comiclook_danmu_img = null;
    target.activity_comiclook_danmu_text = null;
    target.activity_comiclook_danmu_img2 = null;
    target.activity_comiclook_danmu_edit = null;
    target.activity_comiclook_danmu_fashe = null;
    target.activity_comiclook_pinglunshu = null;
    target.read_ringProgress_view = null;
    target.read_ringProgress = null;

    // Each listener is removed before its field is cleared, since that field is the binding's only
    // reference to the view.
    noneView.setOnClickListener(null);
    noneView = null;
    noresultTryView.setOnClickListener(null);
    noresultTryView = null;
    tucaoLayoutView.setOnClickListener(null);
    tucaoLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    danmuLayoutBgView.setOnClickListener(null);
    danmuLayoutBgView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    dingbuView.setOnClickListener(null);
    dingbuView = null;
    danmuLayoutView.setOnClickListener(null);
    danmuLayoutView = null;
    danmuImg2View.setOnClickListener(null);
    danmuImg2View = null;
    danmuFasheView.setOnClickListener(null);
    danmuFasheView = null;
    xiayihuaLayoutView.setOnClickListener(null);
    xiayihuaLayoutView = null;
    shangyihuaLayoutView.setOnClickListener(null);
    shangyihuaLayoutView = null;
    setView.setOnClickListener(null);
    setView = null;
    xiazaiView.setOnClickListener(null);
    xiazaiView = null;
    quanjiView.setOnClickListener(null);
    quanjiView = null;
    // Afterwards the binding holds no views and no activity, and nothing here binds again, so a
    // fresh binding is needed to reattach.
    titlebarReportView.setOnClickListener(null);
    titlebarReportView = null;
  }
}
