/*
 * Bottom-anchored dialog that controls text-to-speech reading inside a ReadActivity. It handles
 * play, pause and resume, jumps to the previous or next chapter, stops reading, and opens the
 * activity's timer, voice and speed dialogs. The constructor inflates and binds the layout at
 * once. onCreate sizes the window and fills the voice and speed labels from ReadingConfig, and
 * every show refreshes the buttons through initButton. A chapter jump goes through ChapterManager,
 * saves the book, and restarts speech once the chapter is ready.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.TTSEvent;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.TxTtsUtil;
import com.tencent.qcloudtts.VoiceType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class TtsSettingDialog extends FullScreenDialog {
    /**
     * These fields are bound in the constructor. initButton still guards against a null
     * iv_play_pause.
     */
    @BindView(R.id.tts_setting_layout)
    View tts_setting_layout;
    @BindView(R.id.tv_timer)
    public TextView tv_timer;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tts_setting_exit)
    View tts_setting_exit;
    @BindView(R.id.iv_pre)
    ImageView iv_pre;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    /**
     * Owning activity, obtained by casting the constructor's context. Chapter state, pageFactory
     * and the timer, voice and speed dialogs are all reached through it.
     */
    private ReadActivity mContext;
    private ReadingConfig mConfig;
    /**
     * Optional. When it is null, onClick skips its dismiss steps.
     */
    private SettingDialog mSettingDialog;

    public TtsSettingDialog(Context context) {
        // Delegates to the themed constructor first. The cast throws ClassCastException unless
        // context is a ReadActivity. Binding here means the view fields exist before the first
        // show.
        this(context, R.style.setting_dialog);
        mContext = (ReadActivity) context;
        View view = XMLParseInstrumentation.inflate(context, R.layout.dialog_tts_setting, null);
        getWindow().setContentView(view);
        ButterKnife.bind(this, view);
    }

    private int getSpeedTextByValue(int value) {
        // Finds the label by comparing the value with each VoiceSpeed number in turn. An unmatched
        // value gets read_tts_speed_3, the same label as VOICE_SPEED_NORMAL.
        if (com.tencent.qcloudtts.VoiceSpeed.VOICE_SPEED_VERY_SLOW.getNum() == value) {
            return R.string.read_tts_speed_1;
        } else if (com.tencent.qcloudtts.VoiceSpeed.VOICE_SPEED_SLOWDOWN.getNum() == value) {
            return R.string.read_tts_speed_2;
        } else if (com.tencent.qcloudtts.VoiceSpeed.VOICE_SPEED_NORMAL.getNum() == value) {
            return R.string.read_tts_speed_3;
        } else if (com.tencent.qcloudtts.VoiceSpeed.VOICE_SPEED_ACCELERATE.getNum() == value) {
            return R.string.read_tts_speed_4;
        } else if (com.tencent.qcloudtts.VoiceSpeed.VOICE_SPEED_VERY_FAST.getNum() == value) {
            return R.string.read_tts_speed_5;
        } else {
            return R.string.read_tts_speed_3;
        }
    }

    /**
     * 当前音色的值获得对应音色的文字
     */
    private int getVoiceTextByValue(int value) {
        // Four voice types are recognised. Any other value falls back to read_tts_tone_1, the
        // label of VOICE_TYPE_AFFNITY_FEMALE.
        if (VoiceType.VOICE_TYPE_AFFNITY_FEMALE.getNum() == value) {
            return R.string.read_tts_tone_1;
        } else if (VoiceType.VOICE_TYPE_Emotional_FEMALE.getNum() == value) {
            return R.string.read_tts_tone_6;
        } else if (VoiceType.VOICE_TYPE_WARM_FEMALE.getNum() == value) {
            return R.string.read_tts_tone_5;
        } else if (VoiceType.VOICE_TYPE_MATURE_MALE.getNum() == value) {
            return R.string.read_tts_tone_3;
        } else {
            return R.string.read_tts_tone_1;
        }
    }

    /**
     * 打开上一章或下一章
     *
     * @param chapterId 要打开的章节 id
     * @param isNext    是否为下一章
     */
    private void openChapter(long chapterId, boolean isNext) {
        ChapterManager.getInstance(mContext).openChapter(chapterId, true);
        BookChapter chapter = ChapterManager.getInstance(mContext).getCurrentChapter();
        // Saves mDisplayOrder as it is now. It moves by one only later, inside the callback.
        mContext.baseBook.current_chapter_displayOrder = mContext.mDisplayOrder;
        mContext.baseBook.setCurrent_chapter_id(chapterId);

        ObjectBoxUtils.addData(mContext.baseBook, Book.class);
        // finish does nothing when the activity has no pageFactory, and in that case mDisplayOrder
        // also stays unchanged.
        ChapterManager.notfindChapter(chapter, mContext.baseBook.book_id, mContext.baseBook.current_chapter_id, new ChapterManager.ChapterDownload() {
            @Override
            public void finish() {
                if (mContext.pageFactory != null) {
                    // Resets the chapter's begin position, opens the page at offset 0, stops any
                    // speech, then starts speech again on the new chapter.
                    chapter.setChapteritem_begin(0L);
                    mContext.pageFactory.openBook(0, chapter, null);
                    TxTtsUtil.stop();
                    mContext.startTTS();
                    mContext.mAdapter.current_chapter_id = chapter.getChapter_id();
                    // For example, order 5 becomes 6 on a next jump and 4 on a previous jump.
                    if (isNext) {
                        mContext.mDisplayOrder = mContext.mDisplayOrder + 1;
                    } else {
                        mContext.mDisplayOrder = mContext.mDisplayOrder - 1;
                    }

                    mContext.vnotifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Shows the play icon when speech is stopped or paused, and the pause icon otherwise. The next
     * and previous buttons are enabled only when ChapterManager reports such a chapter; otherwise
     * they show the _no icons.
     */
    public void initButton() {
        if (iv_play_pause == null) {
            return;
        }
        //播放设置
        if (TxTtsUtil.getTtsStatus() == TxTtsUtil.Status.STOP || TxTtsUtil.getTtsStatus() == TxTtsUtil.Status.PAUSE) {
            iv_play_pause.setImageResource(R.mipmap.iv_play);
        } else {
            iv_play_pause.setImageResource(R.mipmap.iv_pause);
        }
        if (ChapterManager.getInstance(mContext).hasNextChapter()) {
            iv_next.setImageResource(R.mipmap.iv_next);
            iv_next.setEnabled(true);
        } else {
            iv_next.setImageResource(R.mipmap.iv_next_no);
            iv_next.setEnabled(false);
        }
        if (ChapterManager.getInstance(mContext).hasPreChapter()) {
            iv_pre.setImageResource(R.mipmap.iv_pre);
            iv_pre.setEnabled(true);
        } else {
            iv_pre.setImageResource(R.mipmap.iv_pre_no);
            iv_pre.setEnabled(false);
        }

    }

    public Boolean isShow() {
        return isShowing();
    }

    /**
     * Runs on the main thread when an event arrives, and only refreshes the buttons; it never
     * reads the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextPageTTS(TTSEvent event) {
        initButton();
    }

    @OnClick({R.id.tts_setting_exit, R.id.tv_timer, R.id.tv_speed, R.id.tv_voice, R.id.iv_pre, R.id.iv_play_pause, R.id.iv_next})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tts_setting_exit:
                // Exit shows the stop toast, ends speech with TxTtsUtil.exit, turns off speaking
                // mode, then closes this dialog and the setting dialog.
                Toast toast = Toast.makeText(mContext, R.string.read_tts_stop_tips, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                VdsAgent.showToast(toast);
                TxTtsUtil.exit();
                mContext.setSpeakingMode(false);
                dismiss();
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                    }
                }
                break;
            case R.id.tv_timer:
                // Timer, voice and speed each close the setting dialog but leave this dialog
                // showing.
                mContext.ttsSettingTimerDialog.show();
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                    }
                }
                break;
            case R.id.tv_voice:
                mContext.ttsSettingVoiceDialog.show();
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                    }
                }
                break;
            case R.id.tv_speed:
                mContext.ttsSettingSpeedDialog.show();
                if (mSettingDialog != null) {
                    if (mSettingDialog.isShowing()) {
                        mSettingDialog.dismiss();
                    }
                }
                break;

            case R.id.iv_pre:
                // The pause icon is set at once, because openChapter restarts speech when the
                // chapter is ready.
                openChapter(ChapterManager.getInstance(mContext).getCurrentChapter().getLast_chapter(), false);
                iv_play_pause.setImageResource(R.mipmap.iv_pause);
                break;

            case R.id.iv_play_pause:
                // STOP starts a new reading through the activity and PAUSE resumes it. Any other
                // status counts as playing, so speech is paused.
                if (TxTtsUtil.getTtsStatus() == TxTtsUtil.Status.PAUSE || TxTtsUtil.getTtsStatus() == TxTtsUtil.Status.STOP) {
                    if (TxTtsUtil.getTtsStatus() == TxTtsUtil.Status.STOP) {
                        mContext.startTTS();
                    } else {
                        TxTtsUtil.resume();
                    }
                    iv_play_pause.setImageResource(R.mipmap.iv_pause);
                } else {
                    TxTtsUtil.pause();
                    iv_play_pause.setImageResource(R.mipmap.iv_play);
                }
                break;

            case R.id.iv_next:
                openChapter(ChapterManager.getInstance(mContext).getCurrentChapter().getNext_chapter(), true);
                iv_play_pause.setImageResource(R.mipmap.iv_pause);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window at the bottom and widens it to the display's full width.
        getWindow().setGravity(Gravity.BOTTOM);
        tts_setting_layout.setBackground(MyShape.setMyshapeStroke(mContext, 12, 12,
                0, 0, 1, ContextCompat.getColor(mContext, R.color.graybg), Color.WHITE));
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);

        // The labels are read once here, so ReadingConfig changes made later do not update them
        // through this method.
        mConfig = ReadingConfig.getInstance();
        tv_voice.setText(getVoiceTextByValue(mConfig.getVoiceTypeValue()));

        tv_speed.setText(getSpeedTextByValue(mConfig.getVoiceSpeedValue()));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mContext.hideBar();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, since the speech status and the chapter position can change
                // while the dialog is hidden.
                initButton();
            }
        });
    }


    public void setSettingDialog(SettingDialog settingDialog) {
        mSettingDialog = settingDialog;
    }

    /**
     * Only applies the theme. The one-argument constructor sets mContext and the bound views after
     * this returns, and onCreate needs both.
     */
    public TtsSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
