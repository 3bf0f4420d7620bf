/*
 * Offers a bottom sheet of sleep-timer options for text-to-speech and applies the chosen delay.
 * The one-argument constructor inflates and binds the layout, and onCreate positions and sizes the
 * window and fetches ReadingConfig. A click highlights the option, sets the timer label on the
 * activity's settings dialog, writes the same millisecond delay to ReadingConfig and TxTtsUtil,
 * and dismisses the dialog. resetTimerUI returns both dialogs to the no-timer state and cancels
 * the pending delay in TxTtsUtil.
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

@Instrumented
public class TtsSettingTimerDialog extends FullScreenDialog {
    private ReadingConfig mConfig;
    /**
     * One minute in milliseconds, the unit for the timed options. For example, 30 minutes gives 30
     * * 60,000 = 1,800,000 ms, and 180 minutes gives 10,800,000 ms.
     */
    private long minute = 60 * 1000;
    private long hour = 60 * minute;
    private ReadActivity mContext;

    @BindView(R.id.tts_setting_layout)
    View tts_setting_layout;

    @BindView(R.id.tv_timer_no)
    TextView tv_timer_no;
    @BindView(R.id.tv_timer_0)
    TextView tv_timer_0;
    @BindView(R.id.tv_timer_1)
    TextView tv_timer_1;
    @BindView(R.id.tv_timer_2)
    TextView tv_timer_2;
    @BindView(R.id.tv_timer_3)
    TextView tv_timer_3;
    @BindView(R.id.tv_timer_4)
    TextView tv_timer_4;
    @BindView(R.id.tv_timer_5)
    TextView tv_timer_5;

    public TtsSettingTimerDialog(Context context) {
        this(context, R.style.setting_dialog);
        // Throws ClassCastException unless the dialog is opened from a ReadActivity. onClick and
        // resetTimerUI write to that activity's mTtsSettingDialog.
        mContext = (ReadActivity) context;
        View view = XMLParseInstrumentation.inflate(context, R.layout.dialog_tts_timer_setting, null);

        getWindow().setContentView(view);
        ButterKnife.bind(this, view);//绑定控件
    }

    public TtsSettingTimerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Highlights the view whose id equals resId and resets the others, in array order. If a lookup
     * returns null the method stops there, leaving that view and every view after it as they were.
     */
    private void setSelectedTextStyle(int resId) {
        int[] timerIdL = {R.id.tv_timer_no, R.id.tv_timer_0, R.id.tv_timer_1, R.id.tv_timer_2, R.id.tv_timer_3, R.id.tv_timer_4, R.id.tv_timer_5};
        for (int timerId : timerIdL) {
            TextView textView = (TextView) this.findViewById(timerId);
            if (textView == null) {
                return;
            }
            if (resId == timerId) {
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

    @OnClick({R.id.tv_timer_no, R.id.tv_timer_0, R.id.tv_timer_1, R.id.tv_timer_2, R.id.tv_timer_3, R.id.tv_timer_4, R.id.tv_timer_5, R.id.tts_setting_speed_close})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // The no-timer option stores 0, the same value that resetTimerUI writes.
            case R.id.tv_timer_no:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time);
                mConfig.setDelayMs(0L);
                TxTtsUtil.setTtsDelay(0L);
                break;
            case R.id.tv_timer_0:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_0);
                // Stores -1 rather than a duration. How that value is handled is left to TxTtsUtil
                // and to the readers of ReadingConfig.
                mConfig.setDelayMs(-1L);
                TxTtsUtil.setTtsDelay(-1L);
                break;
            case R.id.tv_timer_1:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_1);
                // The config and TxTtsUtil always get the same product, so the saved delay matches
                // the one in effect.
                mConfig.setDelayMs(minute * 30);
                TxTtsUtil.setTtsDelay(minute * 30);
                break;
            case R.id.tv_timer_2:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_2);
                mConfig.setDelayMs(minute * 60);
                TxTtsUtil.setTtsDelay(minute * 60);
                break;
            case R.id.tv_timer_3:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_3);
                mConfig.setDelayMs(minute * 90);
                TxTtsUtil.setTtsDelay(minute * 90);
                break;
            case R.id.tv_timer_4:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_4);
                mConfig.setDelayMs(minute * 120);
                TxTtsUtil.setTtsDelay(minute * 120);
                break;
            case R.id.tv_timer_5:
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time_5);
                mConfig.setDelayMs(minute * 180);
                TxTtsUtil.setTtsDelay(minute * 180);
                break;
            // Closing changes no setting and reaches the same dismiss as the options.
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
        tts_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext,
                (int) (rrValue), (int) (rrValue), 0, 0,
                1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));

        Display d = this.getWindow().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        this.getWindow().setAttributes(p);     //设置生效
        // No option is highlighted from the saved delay here. Highlighting happens only on a click
        // or in resetTimerUI.
        mConfig = ReadingConfig.getInstance();


    }

    /**
     * Can run before onCreate. The null check skips saving while mConfig is unset, but the
     * highlight, the label, the play icon on the settings dialog's play/pause button and the
     * cancellation still happen.
     */
    public void resetTimerUI() {
        setSelectedTextStyle(R.id.tv_timer_no);
        mContext.mTtsSettingDialog.tv_timer.setText(R.string.read_tts_time);
        mContext.mTtsSettingDialog.iv_play_pause.setImageResource(R.mipmap.iv_play);
        if (mConfig != null)
            mConfig.setDelayMs(0L);
        TxTtsUtil.cancelTtsDelay();
    }
}
