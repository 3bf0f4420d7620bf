/*
 * Shows a bottom sheet of five text-to-speech speed options and applies the one the user picks.
 * The one-argument constructor inflates and binds the layout. onCreate then places the window,
 * draws its background, fetches ReadingConfig and highlights the saved choice. Clicking an option
 * sets the speed in TxTtsUtil, moves the highlight, updates the speed label on the activity's
 * settings dialog, saves both the view id and the numeric speed, and dismisses the dialog. The
 * close button only dismisses it. onClick depends on mConfig, which is first set in onCreate.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.TxTtsUtil;
import com.tencent.qcloudtts.VoiceSpeed;

/**
 * 设置朗读语速
 */
@Instrumented
public class TtsSettingSpeedDialog extends FullScreenDialog {
    private ReadingConfig mConfig;
    /**
     * Set only by the one-argument constructor. The cast throws ClassCastException unless the
     * dialog is opened from a ReadActivity, whose mTtsSettingDialog label onClick rewrites.
     */
    private ReadActivity mContext;

    @BindView(R.id.tts_setting_layout)
    View tts_setting_layout;
    @BindView(R.id.tv_speed_1)
    TextView tv_speed_1;
    @BindView(R.id.tv_speed_2)
    TextView tv_speed_2;
    @BindView(R.id.tv_speed_3)
    TextView tv_speed_3;
    @BindView(R.id.tv_speed_4)
    TextView tv_speed_4;
    @BindView(R.id.tv_speed_5)
    TextView tv_speed_5;

    public TtsSettingSpeedDialog(Context context) {
        // The theme constructor only applies the setting_dialog style, and the content is set here
        // afterwards.
        this(context, R.style.setting_dialog);
        mContext = (ReadActivity) context;
        View view = XMLParseInstrumentation.inflate(context, R.layout.dialog_tts_speed_setting, null);
        getWindow().setContentView(view);
        // Binds the fields and click handlers against the inflated view before onCreate runs, so
        // tts_setting_layout is already available there.
        ButterKnife.bind(this, view);
    }

    public TtsSettingSpeedDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Gives the option whose id equals resId the highlight colour and bold type, and gives every
     * other option the normal colour and typeface. An id outside the list leaves all five
     * unhighlighted. The views are looked up by id on each call rather than read from the bound
     * fields.
     */
    private void setSelectedTextStyle(int resId) {
        int[] speedIds = {R.id.tv_speed_1, R.id.tv_speed_2, R.id.tv_speed_3, R.id.tv_speed_4, R.id.tv_speed_5};
        for (int speedId : speedIds) {
            TextView textView = (TextView) this.findViewById(speedId);
            if (resId == speedId) {
                textView.setTextColor(Color.parseColor("#ffff71a5"));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(Color.parseColor("#ff636371"));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }

    }

    public Boolean isShow() {
        return this.isShowing();
    }

    /**
     * Compares value with each VoiceSpeed's getNum(), from slowest to fastest, and returns the
     * matching option's id. A value that matches none of the five returns fallbackId unchanged.
     */
    private int speedViewIdForValue(int value, int fallbackId) {
        if (value == VoiceSpeed.VOICE_SPEED_VERY_SLOW.getNum()) return R.id.tv_speed_1;
        if (value == VoiceSpeed.VOICE_SPEED_SLOWDOWN.getNum()) return R.id.tv_speed_2;
        if (value == VoiceSpeed.VOICE_SPEED_NORMAL.getNum()) return R.id.tv_speed_3;
        if (value == VoiceSpeed.VOICE_SPEED_ACCELERATE.getNum()) return R.id.tv_speed_4;
        if (value == VoiceSpeed.VOICE_SPEED_VERY_FAST.getNum()) return R.id.tv_speed_5;
        return fallbackId;
    }

    @OnClick({R.id.tv_speed_1, R.id.tv_speed_2, R.id.tv_speed_3, R.id.tv_speed_4, R.id.tv_speed_5, R.id.tts_setting_speed_close})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each option case does the same four steps with its own VoiceSpeed and label string, then
        // leaves the switch for the shared dismiss below.
        switch (view.getId()) {
            case R.id.tv_speed_1:
                TxTtsUtil.setSpeed(VoiceSpeed.VOICE_SPEED_VERY_SLOW);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_speed.setText(R.string.read_tts_speed_1);
                // The numeric value restores the speed and, in onCreate, the highlight; the view id
                // is only the fallback there.
                mConfig.setVoiceSpeedResId(view.getId());
                mConfig.setVoiceSpeedValue(VoiceSpeed.VOICE_SPEED_VERY_SLOW.getNum());
                break;
            case R.id.tv_speed_2:
                TxTtsUtil.setSpeed(VoiceSpeed.VOICE_SPEED_SLOWDOWN);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_speed.setText(R.string.read_tts_speed_2);
                mConfig.setVoiceSpeedResId(view.getId());
                mConfig.setVoiceSpeedValue(VoiceSpeed.VOICE_SPEED_SLOWDOWN.getNum());
                break;
            case R.id.tv_speed_3:
                TxTtsUtil.setSpeed(VoiceSpeed.VOICE_SPEED_NORMAL);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_speed.setText(R.string.read_tts_speed_3);
                mConfig.setVoiceSpeedResId(view.getId());
                mConfig.setVoiceSpeedValue(VoiceSpeed.VOICE_SPEED_NORMAL.getNum());
                break;
            case R.id.tv_speed_4:
                TxTtsUtil.setSpeed(VoiceSpeed.VOICE_SPEED_ACCELERATE);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_speed.setText(R.string.read_tts_speed_4);
                mConfig.setVoiceSpeedResId(view.getId());
                mConfig.setVoiceSpeedValue(VoiceSpeed.VOICE_SPEED_ACCELERATE.getNum());
                break;
            case R.id.tv_speed_5:
                TxTtsUtil.setSpeed(VoiceSpeed.VOICE_SPEED_VERY_FAST);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_speed.setText(R.string.read_tts_speed_5);
                mConfig.setVoiceSpeedResId(view.getId());
                mConfig.setVoiceSpeedValue(VoiceSpeed.VOICE_SPEED_VERY_FAST.getNum());
                break;
            // The close button changes no setting and reaches the same dismiss as the options.
            case R.id.tts_setting_speed_close:
                break;

        }
        this.dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置位置
        this.getWindow().setGravity(Gravity.BOTTOM);
        //圆角
        float rrValue = 12f;
        // The 12f radius is truncated to int 12 and passed for the first two corner arguments,
        // with 0 for the other two, followed by 1 and the graybg and white colours.
        tts_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext,
                (int) (rrValue), (int) (rrValue), 0, 0,
                1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));

        Display d = this.getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        // Only the width is changed. The height keeps whatever value the window attributes already
        // hold.
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效
        // Fetched before the highlight is restored below, because that step reads it.
        mConfig = ReadingConfig.getInstance();
        // Restores the highlight from the saved speed value; resource ids can change between
        // builds, so the saved view id is used only when the value matches no option.
        setSelectedTextStyle(speedViewIdForValue(mConfig.getVoiceSpeedValue(), mConfig.getVoiceSpeedResId()));//设置默认选择
    }
}
