/*
 * Shows a bottom sheet for picking one of four text-to-speech voices in the reader. onCreate
 * inflates the layout, binds the views, widens the window to the display and highlights the option
 * that matches the voice stored in ReadingConfig. A tap on an option switches the voice in
 * TxTtsUtil, moves the highlight, updates the voice label on the activity's TTS settings dialog
 * and saves the choice. Every tap, including close, then dismisses the sheet.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.TxTtsUtil;
import com.tencent.qcloudtts.VoiceType;

public class TtsSettingVoiceDialog extends FullScreenDialog {

    /**
     * Only the one-argument constructor sets this; it is used for the background colour and to
     * reach the activity's TTS settings dialog.
     */
    private ReadActivity mContext;
    @BindView(R.id.tv_voice_1)
    TextView tv_voice_1;
    @BindView(R.id.tv_voice_2)
    TextView tv_voice_2;
    @BindView(R.id.tv_voice_3)
    TextView tv_voice_3;
    @BindView(R.id.tv_voice_4)
    TextView tv_voice_4;
    @BindView(R.id.tts_setting_layout)
    View tts_setting_layout;

    /**
     * Shared reading settings, fetched in onCreate and read and written by onClick.
     */
    private ReadingConfig mConfig;

    public TtsSettingVoiceDialog(Context context) {
        this(context, R.style.setting_dialog);
        // The cast throws ClassCastException unless the dialog is opened from a ReadActivity.
        mContext = (ReadActivity) context;
    }

    public TtsSettingVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Draws the option whose id equals id in the accent colour and bold type, and the other three
     * in the plain colour and default type. An id that matches none of the four, such as a stale
     * stored id, leaves all four plain. Views are found with findViewById, so this works only
     * after setContentView.
     */
    private void setSelectedTextStyle(int id) {
        int[] listId = new int[]{R.id.tv_voice_1, R.id.tv_voice_2, R.id.tv_voice_3, R.id.tv_voice_4,};
        TextView child;
        for (int childId : listId) {
            child = (TextView) findViewById(childId);
            if (id == childId) {
                child.setTextColor(Color.parseColor("#ffff71a5"));
                child.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                child.setTextColor(Color.parseColor("#ff636371"));
                child.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public Boolean isShow() {
        return isShowing();
    }

    /**
     * Checks the four voice types in order. For example, a value equal to
     * VOICE_TYPE_WARM_FEMALE.getNum() returns R.id.tv_voice_3, and a value that matches none
     * returns fallbackId unchanged.
     */
    private int voiceViewIdForValue(int value, int fallbackId) {
        if (value == VoiceType.VOICE_TYPE_AFFNITY_FEMALE.getNum()) return R.id.tv_voice_1;
        if (value == VoiceType.VOICE_TYPE_Emotional_FEMALE.getNum()) return R.id.tv_voice_2;
        if (value == VoiceType.VOICE_TYPE_WARM_FEMALE.getNum()) return R.id.tv_voice_3;
        if (value == VoiceType.VOICE_TYPE_MATURE_MALE.getNum()) return R.id.tv_voice_4;
        return fallbackId;
    }

    @OnClick({
            R.id.tts_setting_voice_close,
            R.id.tv_voice_1,
            R.id.tv_voice_2,
            R.id.tv_voice_3,
            R.id.tv_voice_4,}
    )
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, view);
        // The selection is stored as the layout view id and as the voice value. Resource ids can
        // change between builds, so onCreate restores the highlight from the voice value, and the
        // stored view id is used only when that value matches no option.
        switch (view.getId()) {
            // Close does nothing here and falls through to the dismiss below.
            case R.id.tts_setting_voice_close:
                break;
            case R.id.tv_voice_1:
                TxTtsUtil.setVoice(VoiceType.VOICE_TYPE_AFFNITY_FEMALE);
                setSelectedTextStyle(view.getId());
                // Updates the label on the activity's TTS settings dialog directly, so that dialog
                // and its tv_voice must already be bound.
                mContext.mTtsSettingDialog.tv_voice.setText(R.string.read_tts_tone_1);
                mConfig.setVoiceTypeResId(view.getId());
                mConfig.setVoiceTypeValue(VoiceType.VOICE_TYPE_AFFNITY_FEMALE.getNum());
                break;
            case R.id.tv_voice_2:
                TxTtsUtil.setVoice(VoiceType.VOICE_TYPE_Emotional_FEMALE);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_voice.setText(R.string.read_tts_tone_6);
                mConfig.setVoiceTypeResId(view.getId());
                mConfig.setVoiceTypeValue(VoiceType.VOICE_TYPE_Emotional_FEMALE.getNum());
                break;
            case R.id.tv_voice_3:
                TxTtsUtil.setVoice(VoiceType.VOICE_TYPE_WARM_FEMALE);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_voice.setText(R.string.read_tts_tone_5);
                mConfig.setVoiceTypeResId(view.getId());
                mConfig.setVoiceTypeValue(VoiceType.VOICE_TYPE_WARM_FEMALE.getNum());
                break;
            case R.id.tv_voice_4:
                TxTtsUtil.setVoice(VoiceType.VOICE_TYPE_MATURE_MALE);
                setSelectedTextStyle(view.getId());
                mContext.mTtsSettingDialog.tv_voice.setText(R.string.read_tts_tone_3);
                mConfig.setVoiceTypeResId(view.getId());
                mConfig.setVoiceTypeValue(VoiceType.VOICE_TYPE_MATURE_MALE.getNum());
                break;
        }
        // Runs after every case, so any tap on an option or on close shuts the sheet.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The layout must be set before ButterKnife.bind, because its required lookups throw on
        // missing views.
        setContentView(R.layout.dialog_tts_voice_setting);
        ButterKnife.bind(this);
        tts_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext, 12, 12, 0, 0, 1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window width to the full display width in pixels, so the bottom sheet spans the
        // screen.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        mConfig = ReadingConfig.getInstance();
        // For example, a stored value equal to VOICE_TYPE_MATURE_MALE highlights tv_voice_4
        // whatever view id was saved with it.
        setSelectedTextStyle(voiceViewIdForValue(mConfig.getVoiceTypeValue(), mConfig.getVoiceTypeResId()));
    }
}
