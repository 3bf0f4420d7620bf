/*
 * Bottom-anchored dialog that sets reading brightness with a seek bar, or follows system
 * brightness through a toggle. Both controls write to the shared ReadingConfig and apply the level
 * through BrightnessUtil. Flipping the toggle also posts a MonitorBrightnessEvent on the default
 * EventBus. onStart restores the toggle and bar from config each time the dialog starts.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.MonitorBrightnessEvent;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.util.BrightnessUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;

public class BrightnessDialog extends FullScreenDialog {

  @BindView(R.id.auto_setting_layout)
  View auto_setting_layout;
  private ReadingConfig config;
  private Activity mContext;

  /**
   * mContext is set only here, after delegating, and the cast requires an Activity or throws
   * ClassCastException.
   */
  public BrightnessDialog(Context context) {
    this(context, R.style.setting_dialog);
    mContext = (Activity) context;
  }

  public BrightnessDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @BindView(R.id.dialog_bright_seekBar)
  SeekBar dialog_bright_seekBar;


  @BindView(R.id.swc_follow_sys_bright)
  ToggleButton swc_follow_sys_bright;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setGravity(Gravity.BOTTOM);

    // The layout must be inflated before ButterKnife.bind, which fills the @BindView fields from
    // it.
    this.setContentView(R.layout.dialog_brightness);
    ButterKnife.bind(this);

    auto_setting_layout.setBackground(
        MyShape.setMyshapeStroke(mContext, 8, 8, 0, 0, 1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));

    config = ReadingConfig.getInstance();

    // Stretches the dialog to the full display width; the height is left as the window sets it.
    Display display = getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = display.getWidth();
    getWindow().setAttributes(lp);

    // 亮度调节
    dialog_bright_seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      /**
       * 拖动条停止拖动的时候调用
       */
      @Override
      @Instrumented
      public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
      }

      /**
       * 拖动条开始拖动的时候调用
       */
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // Dragging the bar leaves follow-system mode, both on the toggle and in the stored config.
        swc_follow_sys_bright.toggleOff();
        config.setFollowSysBrightness(false);
      }

      /**
       * 拖动条进度改变的时候调用
       */
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 5 is ignored; for example 3 leaves the last brightness in place, while 6
        // is applied and saved.
        if (progress > 5) {
          changeBright(progress);
        }
      }
    });

    swc_follow_sys_bright.setOnToggleChanged(new com.zcw.togglebutton.ToggleButton.OnToggleChanged() {
      @Override
      public void onToggle(boolean on) {
        // Current system brightness is read before branching, but it is applied only when
        // following is switched on.
        int seekBarValue = BrightnessUtil.getScreenBrightness(mContext);
        if (on) {
          changeBright(seekBarValue);
          config.setFollowSysBrightness(true);
          // The event flag is the inverse of the toggle: false while following the system, true
          // after leaving it.
          EventBus.getDefault().post(new MonitorBrightnessEvent(false));
        } else {
          config.setFollowSysBrightness(false);
          EventBus.getDefault().post(new MonitorBrightnessEvent(true));
        }
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so the controls match the stored config rather than the state from last
    // time.
    if (config.isFollowSysBrightness()) {
      swc_follow_sys_bright.toggleOn();
    } else {
      swc_follow_sys_bright.toggleOff();
    }
    setBrightnessSeekBar(config.getBrightnessValue());
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Saves the level, applies it through BrightnessUtil, then moves the bar to match. config is
   * fetched here too, for calls made before onCreate.
   */
  public void changeBright(int progress) {
    if (config == null) {
      config = ReadingConfig.getInstance();
    }
    config.setBrightnessValue(progress);
    BrightnessUtil.setBrightness(mContext, progress);
    setBrightnessSeekBar(progress);
  }

  /**
   * The null check covers calls made before onCreate has bound the views.
   */
  public void setBrightnessSeekBar(int progress) {
    if (dialog_bright_seekBar != null) {
      dialog_bright_seekBar.setProgress(progress);
    }
  }
}
