package com.weltarix.jihua.an.ui.read.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;

/**
 * Panel shown while auto-read is paused: the seek bar sets the reading speed, the exit button ends
 * auto-read. Closing the panel any other way lets auto-read go on.
 */
public class AutoSettingDialog extends FullScreenDialog {

    /**
     * Seconds per page offered by the seek bar; the choice is kept in the "auto_read_speed"
     * preference.
     */
    private static final int MIN_SECONDS = 5;
    private static final int MAX_SECONDS = 60;
    private static final int DEFAULT_SECONDS = 20;

    @BindView(R.id.auto_setting_seekBar)
    SeekBar auto_setting_seekBar;
    @BindView(R.id.auto_setting_exit)
    View auto_setting_exit;
    @BindView(R.id.auto_setting_layout)
    View auto_setting_layout;

    private ReadActivity mContext;
    private SettingDialog mSettingDialog;

    public AutoSettingDialog(Context context) {
        this(context, R.style.setting_dialog);
        mContext = (ReadActivity) context;
        AutoProgress.getInstance().setSpeed(ShareUitls.getInt(context, "auto_read_speed", DEFAULT_SECONDS));
    }

    public AutoSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_auto_setting);
        ButterKnife.bind(this);
        auto_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext, 12, 12,
                0, 0, 1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        // Right is faster: the bar runs from the slowest page time to the fastest.
        auto_setting_seekBar.setMax(MAX_SECONDS - MIN_SECONDS);
        auto_setting_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int seconds = MAX_SECONDS - progress;
                    AutoProgress.getInstance().setSpeed(seconds);
                    ShareUitls.putInt(mContext, "auto_read_speed", seconds);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                int seconds = Math.max(MIN_SECONDS, Math.min(MAX_SECONDS, AutoProgress.getInstance().getSpeed()));
                auto_setting_seekBar.setProgress(MAX_SECONDS - seconds);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closed without exiting: reading goes on from where the bar stopped.
                if (AutoProgress.getInstance().isStarted()) {
                    AutoProgress.getInstance().goStill();
                }
                mContext.hideBar();
            }
        });
    }

    @OnClick({R.id.auto_setting_exit})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.auto_setting_exit) {
            AutoProgress.getInstance().stop();
            MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext, R.string.read_auto_stop_tips));
            dismiss();
            if (mSettingDialog != null && mSettingDialog.isShowing()) {
                mSettingDialog.dismiss();
            }
        }
    }

    /**
     * Optional; when set, exiting auto-read also closes the settings panel.
     */
    public void setSettingDialog(SettingDialog settingDialog) {
        mSettingDialog = settingDialog;
    }
}
