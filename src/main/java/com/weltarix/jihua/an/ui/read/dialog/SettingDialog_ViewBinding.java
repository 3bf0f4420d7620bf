/*
 * Binds every view field of a SettingDialog to the widget with that id in a source view, and sends
 * clicks on the tappable widgets to the dialog's single onClick(View) method. The two-argument
 * constructor does every lookup in order and stops at the first missing or wrongly typed view.
 * unbind reverses this work: it nulls the dialog's fields and detaches each listener. The private
 * View fields exist so unbind can still reach the clickable widgets after the dialog's own fields
 * are cleared. A binding can be undone only once.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class SettingDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in. It is null after unbind, which is how a second unbind call
   * is detected and rejected.
   */
  private SettingDialog target;

  /**
   * Each private View field like this one holds a widget that was given a click listener, so
   * unbind can detach it. Widgets bound only for display have no matching field here.
   */
  private View tvSubtractView;

  private View tvAddView;

  private View ivBgDefaultView;

  private View ivBg1View;

  private View ivBg2View;

  private View ivBg3View;

  private View ivBg4View;

  private View ivBg7View;

  private View ivBg8View;

  private View tvSimulationView;

  private View tvCoverView;

  private View tvSlideView;

  private View tvNoneView;

  private View tvShangxiaView;

  private View marginBigView;

  private View marginMediumView;

  private View marginSmallView;

  private View autoReadLayoutView;

  private View jiantiView;

  private View fantiView;

  @UiThread
  public SettingDialog_ViewBinding(SettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingDialog_ViewBinding(final SettingDialog target, View source) {
    this.target = target;

    View view;
    // Every clickable widget follows the same steps: find it, store it on the dialog and in the
    // private field, then attach a listener that forwards to target.onClick. onClick therefore has
    // to tell the widgets apart by id.
    view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'tv_subtract' and method 'onClick'");
    target.tv_subtract = view;
    tvSubtractView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced widget,
    // until its re-enable step posted to the main thread has run. A quick double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_size is display-only. It is typed as a TextView and gets no listener, so it has no
    // private field and unbind only nulls it.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = view;
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background choice widgets, from iv_bg_default through iv_bg8, each forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_bg_default, "field 'iv_bg_default' and method 'onClick'");
    target.iv_bg_default = view;
    ivBgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_1, "field 'iv_bg1' and method 'onClick'");
    target.iv_bg1 = view;
    ivBg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_2, "field 'iv_bg2' and method 'onClick'");
    target.iv_bg2 = view;
    ivBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_3, "field 'iv_bg3' and method 'onClick'");
    target.iv_bg3 = view;
    ivBg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_4, "field 'iv_bg4' and method 'onClick'");
    target.iv_bg4 = view;
    ivBg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_7, "field 'iv_bg7' and method 'onClick'");
    target.iv_bg7 = view;
    ivBg7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg_8, "field 'iv_bg8' and method 'onClick'");
    target.iv_bg8 = view;
    ivBg8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The selection marker for each background choice is a plain View with no listener, so unbind
    // only nulls it on the dialog.
    target.iv_bg_default_select = Utils.findRequiredView(source, R.id.iv_bg_default_select, "field 'iv_bg_default_select'");
    target.iv_bg1_select = Utils.findRequiredView(source, R.id.iv_bg_1_select, "field 'iv_bg1_select'");
    target.iv_bg2_select = Utils.findRequiredView(source, R.id.iv_bg_2_select, "field 'iv_bg2_select'");
    target.iv_bg3_select = Utils.findRequiredView(source, R.id.iv_bg_3_select, "field 'iv_bg3_select'");
    target.iv_bg4_select = Utils.findRequiredView(source, R.id.iv_bg_4_select, "field 'iv_bg4_select'");
    target.iv_bg7_select = Utils.findRequiredView(source, R.id.iv_bg_7_select, "field 'iv_bg7_select'");
    target.iv_bg8_select = Utils.findRequiredView(source, R.id.iv_bg_8_select, "field 'iv_bg8_select'");
    view = Utils.findRequiredView(source, R.id.tv_simulation, "field 'tv_simulation' and method 'onClick'");
    // The found View is also cast to TextView for the dialog's field, and the cast throws if the
    // layout widget has another type. The private field keeps the uncast View because only its
    // listener matters later.
    target.tv_simulation = Utils.castView(view, R.id.tv_simulation, "field 'tv_simulation'", TextView.class);
    tvSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tv_cover' and method 'onClick'");
    target.tv_cover = Utils.castView(view, R.id.tv_cover, "field 'tv_cover'", TextView.class);
    tvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slide, "field 'tv_slide' and method 'onClick'");
    target.tv_slide = Utils.castView(view, R.id.tv_slide, "field 'tv_slide'", TextView.class);
    tvSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none, "field 'tv_none' and method 'onClick'");
    target.tv_none = Utils.castView(view, R.id.tv_none, "field 'tv_none'", TextView.class);
    tvNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shangxia, "field 'tv_shangxia' and method 'onClick'");
    target.tv_shangxia = Utils.castView(view, R.id.tv_shangxia, "field 'tv_shangxia'", TextView.class);
    tvShangxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_big, "field 'margin_big' and method 'onClick'");
    target.margin_big = view;
    marginBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_medium, "field 'margin_medium' and method 'onClick'");
    target.margin_medium = view;
    marginMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.margin_small, "field 'margin_small' and method 'onClick'");
    target.margin_small = view;
    marginSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The margin_*_tv widgets are bound without listeners, unlike the margin_* widgets above.
    target.margin_big_tv = Utils.findRequiredView(source, R.id.margin_big_tv, "field 'margin_big_tv'");
    target.margin_medium_tv = Utils.findRequiredView(source, R.id.margin_medium_tv, "field 'margin_medium_tv'");
    target.margin_small_tv = Utils.findRequiredView(source, R.id.margin_small_tv, "field 'margin_small_tv'");
    view = Utils.findRequiredView(source, R.id.auto_read_layout, "field 'auto_read_layout' and method 'onClick'");
    target.auto_read_layout = view;
    autoReadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container of the whole settings layout, bound without a listener.
    target.dialog_read_setting_layout = Utils.findRequiredView(source, R.id.dialog_read_setting_layout, "field 'dialog_read_setting_layout'");
    view = Utils.findRequiredView(source, R.id.jianti, "field 'jianti' and method 'onClick'");
    target.jianti = Utils.castView(view, R.id.jianti, "field 'jianti'", TextView.class);
    jiantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanti, "field 'fanti' and method 'onClick'");
    target.fanti = Utils.castView(view, R.id.fanti, "field 'fanti'", TextView.class);
    fantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup: tv_jianfan is bound as a TextView with no listener.
    target.tv_jianfan = Utils.findRequiredViewAsType(source, R.id.tv_jianfan, "field 'tv_jianfan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the binding counts as unbound even if a later
    // step throws. The local copy is used from here on.
    this.target = null;

    // Nulls every dialog field the constructor set, so the dialog no longer holds the views.
    target.tv_subtract = null;
    target.tv_size = null;
    target.tv_add = null;
    target.iv_bg_default = null;
    target.iv_bg1 = null;
    target.iv_bg2 = null;
    target.iv_bg3 = null;
    target.iv_bg4 = null;
    target.iv_bg7 = null;
    target.iv_bg8 = null;
    target.iv_bg_default_select = null;
    target.iv_bg1_select = null;
    target.iv_bg2_select = null;
    target.iv_bg3_select = null;
    target.iv_bg4_select = null;
    target.iv_bg7_select = null;
    target.iv_bg8_select = null;
    target.tv_simulation = null;
    target.tv_cover = null;
    target.tv_slide = null;
    target.tv_none = null;
    target.tv_shangxia = null;
    target.margin_big = null;
    target.margin_medium = null;
    target.margin_small = null;
    target.margin_big_tv = null;
    target.margin_medium_tv = null;
    target.margin_small_tv = null;
    target.auto_read_layout = null;
    target.dialog_read_setting_layout = null;
    target.jianti = null;
    target.fanti = null;
    target.tv_jianfan = null;

    // Each listener is detached before its private reference is dropped. The anonymous listeners
    // capture the dialog, so a view that kept one could still call onClick after unbind.
    tvSubtractView.setOnClickListener(null);
    tvSubtractView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivBgDefaultView.setOnClickListener(null);
    ivBgDefaultView = null;
    ivBg1View.setOnClickListener(null);
    ivBg1View = null;
    ivBg2View.setOnClickListener(null);
    ivBg2View = null;
    ivBg3View.setOnClickListener(null);
    ivBg3View = null;
    ivBg4View.setOnClickListener(null);
    ivBg4View = null;
    ivBg7View.setOnClickListener(null);
    ivBg7View = null;
    ivBg8View.setOnClickListener(null);
    ivBg8View = null;
    tvSimulationView.setOnClickListener(null);
    tvSimulationView = null;
    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
    tvSlideView.setOnClickListener(null);
    tvSlideView = null;
    tvNoneView.setOnClickListener(null);
    tvNoneView = null;
    tvShangxiaView.setOnClickListener(null);
    tvShangxiaView = null;
    marginBigView.setOnClickListener(null);
    marginBigView = null;
    marginMediumView.setOnClickListener(null);
    marginMediumView = null;
    marginSmallView.setOnClickListener(null);
    marginSmallView = null;
    autoReadLayoutView.setOnClickListener(null);
    autoReadLayoutView = null;
    jiantiView.setOnClickListener(null);
    jiantiView = null;
    fantiView.setOnClickListener(null);
    fantiView = null;
  }
}
