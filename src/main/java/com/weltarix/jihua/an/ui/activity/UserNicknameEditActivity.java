/*
 * Lets the user edit their nickname. The screen opens with the current nickname from the launching
 * intent, shows a live character count against a limit of 12, and enables save only while the
 * field holds text. On save, the text is trimmed, checked against the allowed character set and
 * sent to "/user/set-nickname". On success, refresh events are posted and the screen closes after
 * a delay. The generated binding class fills the view fields before initView runs, and each
 * lifecycle override wraps its super call in ActivityInfo calls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshUserInfo;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class UserNicknameEditActivity extends BaseActivity {
  @BindView(R.id.titlebar_back)
  LinearLayout titlebar_back;
  @BindView(R.id.titlebar_save)
  RelativeLayout titlebar_save;
  @BindView(R.id.et_nickname_content)
  EditText et_nickname_content;
  @BindView(R.id.tv_nickname_percentage)
  TextView tv_nickname_percentage;
  @BindView(R.id.tv_save)
  TextView tv_save;


  @Override
  public int initContentView() {
    // Base-class settings: no event bus subscription and no shared title bar, because this layout
    // supplies its own titlebar_back and titlebar_save views.
    useEventBus = false;
    usePublicBar = false;
    titleResId = R.string.settings_updatename;
    // Keeps the keyboard shown on entry and pans the window instead of resizing it, so the field
    // stays in view above the keyboard.
    getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    return R.layout.activity_edit_nickname;

  }

  @Override
  public void initView() {
    ViewGroup.LayoutParams et_nickname_contentLayoutParams = et_nickname_content.getLayoutParams();
    ScreenSizeUtils screenSizeUtils = ScreenSizeUtils.getInstance(this);
    int screenHeight = screenSizeUtils.getScreenHeight();
    // Sizes the input box to 15% of the screen height; for example, a 2000 px screen gives a 300
    // px box.
    et_nickname_contentLayoutParams.height = (int) (screenHeight * 0.15f);
    et_nickname_content.setLayoutParams(et_nickname_contentLayoutParams);
    // The extra may be absent, in which case the field starts empty and the count label is left as
    // the layout sets it.
    String nickname_content = intent.getStringExtra("nickname_content");
    et_nickname_content.setText(nickname_content);
    if (nickname_content!=null){
      int nickname_length = countWordsNum(nickname_content);
      tv_nickname_percentage.setText(
          String.format(getResources().getString(R.string.nickname_edit_num),
              nickname_length, wordCount));
    }

    // Focus plus a caret at the end lets the user delete or append straight away with the keyboard
    // the soft input mode keeps open.
    et_nickname_content.requestFocus();
    et_nickname_content.setSelection(et_nickname_content.getText().length());
    et_nickname_content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit. Length 0 disables save and switches its text to the same color
        // with lower alpha; any other length re-enables it.
        int nicknameLength = countWordsNum(s.toString());
        if (nicknameLength == 0) {
          titlebar_save.setEnabled(false);
          tv_save.setTextColor(Color.parseColor("#7AFF71A5"));
        } else {
          titlebar_save.setEnabled(true);
          tv_save.setTextColor(Color.parseColor("#ffff71a5"));
        }
        // Only the label is clamped, not the field: 15 typed characters show as 12 of 12.
        tv_nickname_percentage.setText(
            String.format(getResources().getString(R.string.nickname_edit_num),
                Math.min(nicknameLength, wordCount), wordCount));
      }
    });
  }

  /**
   * Upper bound passed as the second value of the count label.
   */
  private final int wordCount = 12;

  private int countWordsNum(String word) {
    // Counts UTF-16 chars, so each letter, digit or Chinese character counts as one.
    return word.length();
  }

  //    中文字符
  public boolean isChineseChar(char c) {
    String str = String.valueOf(c);
    // Matches a single char against the CJK ideograph range U+4E00 to U+9FA5.
    if (str.matches("[\\u4E00-\\u9FA5]")) {
      return true;
    }
    return false;
  }

  //    只可以输入汉字字母数字和-_
  public boolean isValidStr(String str) {
    // Every char must be a hyphen, underscore, ASCII letter, digit or CJK ideograph, and one other
    // char such as a space rejects the string. For example, "ab-中" passes and "a b" fails. An
    // empty string passes, which is why doSave also tests isEmpty.
    for (int i = 0; i < str.length(); i++) {
      char ca = str.charAt(i);
      String cs = String.valueOf(ca);
      if (!cs.matches("[-_0-9A-Za-z\\u4E00-\\u9FA5]")) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initInfo(String result) {

  }


  @OnClick({R.id.titlebar_back, R.id.titlebar_save})
  @com.growingio.android.sdk.instrumentation.Instrumented
  public void onClick(View v) {
    // Reports the click to VdsAgent before handling it.
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.titlebar_back:
        finish();
        break;
      case R.id.titlebar_save:
        doSave();
        break;
    }
  }

  private void doSave() {
    //    保存昵称
    String nickname = et_nickname_content.getText().toString().trim();
    // Trimming means leading or trailing spaces never fail validation. An empty or invalid name
    // shows a toast and tracks "NickNameLimToast" without sending a request.
    if (!nickname.isEmpty() && isValidStr(nickname)) {
      ReaderParams params = new ReaderParams(activity);
      params.putExtraParams("nickname", nickname);
      String paramsJson = params.generateParamsJson();
      // The result comes back through this listener, and the activity stays open until the success
      // path finishes it.
      HttpUtils.getInstance(activity).sendRequestRequestParams("/user/set-nickname", paramsJson, true,
          new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
              // Other screens are told to reload user data, and closing is then deferred by 300
              // through MyToast rather than done at once.
              EventBus.getDefault().post(new RefreshUserInfo(false));
              EventBus.getDefault().post(new RefreshMine());
              MyToast.setDelayedHandle(300, new MyToast.DelayedHandle() {
                @Override
                public void handle() {
                  finish();
                }
              });
            }

            @Override
            public void onErrorResponse(String error) {
                // On error only the tracking event is sent, and the screen stays open with the
                // text intact for another attempt.
                GIOAPI.track("NickNameLimToast");
            }
          });
    } else {
      MyToast.Toast(this, getResources().getString(R.string.nickname_edit_info_invalid));
        GIOAPI.track("NickNameLimToast");
    }
  }

  @Override
    public void onCreate(Bundle savedInstanceState) {
        // Start, restart, resume and pause bracket their super call with paired ActivityInfo
        // calls; onStop and finish notify only after super.
        ActivityInfo.startTraceActivity(UserNicknameEditActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(UserNicknameEditActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(UserNicknameEditActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(UserNicknameEditActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(UserNicknameEditActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(UserNicknameEditActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(UserNicknameEditActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(UserNicknameEditActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(UserNicknameEditActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(UserNicknameEditActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(UserNicknameEditActivity.class.getName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
//        触摸输入框以外区域时收起软键盘
        List<View> focusableViews = new ArrayList<>();
        // Only the nickname field counts as an input area, so touching anywhere else lets UIHelper
        // hide the keyboard. Super is always called afterwards, so the touch still reaches its
        // view.
        focusableViews.add(et_nickname_content);
        UIHelper.hideInputWhenTouchOtherView(this, ev, focusableViews);
        return super.dispatchTouchEvent(ev);
    }
}
