/*
 * Wires NewBookActivity's form to its layout: text fields with counters, two radio groups, class
 * and label tag areas, a cover picker and a create button. The constructor looks up each view by
 * id, stores it in the activity's field, and attaches listeners that forward to the activity's
 * onClick or onCheckChange. Views that carry listeners are also kept here, so unbind can detach
 * them. unbind can run only once: it drops the target, nulls every bound field, then removes each
 * listener.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;

public class NewBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private NewBookActivity target;

  /**
   * Each saved view below matches a target field that carries a listener, so unbind can still
   * reach it after those fields are nulled.
   */
  private View rbBookOverYesView;

  private View rbBookOverNoView;

  private View rlClassView;

  private View rbReprintNoView;

  private View rbReprintYesView;

  private View rlLabelView;

  private View ivCoverView;

  private View btnCreateView;

  @UiThread
  public NewBookActivity_ViewBinding(NewBookActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBookActivity_ViewBinding(final NewBookActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view is of another type, so a layout
    // mismatch fails here rather than later as a null field.
    target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'etBookName'", EditText.class);
    target.tvBookNameCounter = Utils.findRequiredViewAsType(source, R.id.tv_book_name_counter, "field 'tvBookNameCounter'", TextView.class);
    target.etBookIntro = Utils.findRequiredViewAsType(source, R.id.et_book_intro, "field 'etBookIntro'", EditText.class);
    target.tvBookIntroCounter = Utils.findRequiredViewAsType(source, R.id.tv_book_intro_counter, "field 'tvBookIntroCounter'", TextView.class);
    // Fetched once as a plain View, so one object serves the cast into the field, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.rb_book_over_yes, "field 'rbBookOverYes' and method 'onCheckChange'");
    target.rbBookOverYes = Utils.castView(view, R.id.rb_book_over_yes, "field 'rbBookOverYes'", RadioButton.class);
    rbBookOverYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The analytics agent is told of the change before the activity handles it.
        VdsAgent.onCheckedChanged(this, p0, p1);
        // All four radio buttons share onCheckChange, which must tell them apart by the
        // CompoundButton passed in. p1 is the new checked state.
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_book_over_no, "field 'rbBookOverNo' and method 'onCheckChange'");
    target.rbBookOverNo = Utils.castView(view, R.id.rb_book_over_no, "field 'rbBookOverNo'", RadioButton.class);
    rbBookOverNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckChange(p0, p1);
      }
    });
    // The groups themselves get no listener; changes are observed on the individual buttons.
    target.rgBookOver = Utils.findRequiredViewAsType(source, R.id.rg_book_over, "field 'rgBookOver'", RadioGroup.class);
    target.tvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'tvClassHint'", TextView.class);
    target.tfClass = Utils.findRequiredViewAsType(source, R.id.tf_class, "field 'tfClass'", TagFlowLayout.class);
    // Click targets use the debouncing listener, which ignores a click that follows one just
    // handled. Checked-change listeners fire on every change.
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'rlClass' and method 'onClick'");
    target.rlClass = Utils.castView(view, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rlClass, rlLabel, ivCover and btnCreate all reach the same onClick, which must dispatch
        // on the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reprint_no, "field 'rbReprintNo' and method 'onCheckChange'");
    target.rbReprintNo = Utils.castView(view, R.id.rb_reprint_no, "field 'rbReprintNo'", RadioButton.class);
    rbReprintNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reprint_yes, "field 'rbReprintYes' and method 'onCheckChange'");
    target.rbReprintYes = Utils.castView(view, R.id.rb_reprint_yes, "field 'rbReprintYes'", RadioButton.class);
    rbReprintYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        VdsAgent.onCheckedChanged(this, p0, p1);
        target.onCheckChange(p0, p1);
      }
    });
    target.rgReprint = Utils.findRequiredViewAsType(source, R.id.rg_reprint, "field 'rgReprint'", RadioGroup.class);
    target.ll_author = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'll_author'", LinearLayout.class);
    target.rl_author = Utils.findRequiredViewAsType(source, R.id.rl_author, "field 'rl_author'", RelativeLayout.class);
    target.etAuthorName = Utils.findRequiredViewAsType(source, R.id.et_author_name, "field 'etAuthorName'", EditText.class);
    target.tv_author_counter = Utils.findRequiredViewAsType(source, R.id.tv_author_counter, "field 'tv_author_counter'", TextView.class);
    target.tvLabelHint = Utils.findRequiredViewAsType(source, R.id.tv_label_hint, "field 'tvLabelHint'", TextView.class);
    target.tfLabelGrid = Utils.findRequiredViewAsType(source, R.id.tf_label_grid, "field 'tfLabelGrid'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onClick'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    rlLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    // ivCover is bound as a RelativeLayout, and the cast throws if the view at this id is anything
    // else.
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", RelativeLayout.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'll_cover'", LinearLayout.class);
    // The cover picture goes into iv_book_cover, a RoundImageView that has no listener.
    target.iv_book_cover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'iv_book_cover'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these fields no longer hold the activity's views, and any use of them after
    // unbind throws a NullPointerException.
    target.etBookName = null;
    target.tvBookNameCounter = null;
    target.etBookIntro = null;
    target.tvBookIntroCounter = null;
    target.rbBookOverYes = null;
    target.rbBookOverNo = null;
    target.rgBookOver = null;
    target.tvClassHint = null;
    target.tfClass = null;
    target.rlClass = null;
    target.rbReprintNo = null;
    target.rbReprintYes = null;
    target.rgReprint = null;
    target.ll_author = null;
    target.rl_author = null;
    target.etAuthorName = null;
    target.tv_author_counter = null;
    target.tvLabelHint = null;
    target.tfLabelGrid = null;
    target.rlLabel = null;
    target.ivCover = null;
    target.ll_cover = null;
    target.iv_book_cover = null;
    target.btnCreate = null;

    ((CompoundButton) rbBookOverYesView).setOnCheckedChangeListener(null);
    rbBookOverYesView = null;
    ((CompoundButton) rbBookOverNoView).setOnCheckedChangeListener(null);
    rbBookOverNoView = null;
    // Listeners are removed through the views saved in this object, since the target's fields are
    // already null; each reference is then dropped.
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    ((CompoundButton) rbReprintNoView).setOnCheckedChangeListener(null);
    rbReprintNoView = null;
    ((CompoundButton) rbReprintYesView).setOnCheckedChangeListener(null);
    rbReprintYesView = null;
    rlLabelView.setOnClickListener(null);
    rlLabelView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
