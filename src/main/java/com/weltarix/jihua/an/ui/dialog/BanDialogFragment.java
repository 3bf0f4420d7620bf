/*
 * A non-cancelable, centered dialog fragment that shows a ban message passed in through its
 * arguments. If the message contains "$", the text after it becomes a tappable, colored span that
 * copies that text to the clipboard. Closing goes through the close icon or the button, and each
 * hides the soft keyboard if it is showing. show falls back to a state-loss-tolerant add when the
 * normal show throws IllegalStateException. Lifecycle callbacks are wrapped in ActivityInfo
 * start/end calls for tracing.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.NolineClickSpan;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

@Instrumented
public class BanDialogFragment extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_ban_msg)
    TextView tv_ban_msg;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    private static final String TAG = BanDialogFragment.class.getSimpleName();
    /**
     * Static, so the last created instance's message is shared by every instance. It is set in
     * onCreate and then rewritten in onCreateView once the "$" markers are stripped.
     */
    private static String mMsg;

    /**
     * 创建带提示信息的实例
     */
    public static BanDialogFragment newInstance(String msg) {
        Bundle bundle = new Bundle();
        // The "msg" key must match the one read back in onCreate.
        bundle.putString("msg", msg);
        BanDialogFragment fragment = new BanDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 设置沉浸式显示
     */
    private void uiImmersive(View decorView) {
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @OnClick({R.id.iv_close, R.id.tv_ban_msg, R.id.ll_button})
    public void OnClick(View v) {
        // Taps on tv_ban_msg reach this switch but fall into default and do nothing. The copy
        // action comes only from the span's own click handler.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                hideKeyboard();
                break;
            case R.id.ll_button:
                //点击按钮
                dismiss();
                hideKeyboard();
                break;
            default:
        }
    }

    /**
     * dialog隐藏键盘
     */
    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        //判断键盘是否显示
        if (isKeyboardShown(getActivity().getWindow().getDecorView())) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so it is only called after isKeyboardShown
            // reports the keyboard as visible. The toggle therefore hides it rather than opening
            // it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断键盘是否显示
     */
    protected boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The keyboard counts as shown when it covers more than 100 dp of the root view. For
        // example, at density 3 the covered height must exceed 300 px.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMsg = arguments.getString("msg");
        }
        // With cancelable off, back presses and outside taps do not close the dialog. Only the
        // close icon and the button dismiss it.
        setCancelable(false);//禁止取消
        ActivityInfo.endCreateFragment(getActivity(), this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment("com.weltarix.jihua.an.ui.dialog.BanDialogFragment");
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题
        }
        View view = null;
        // inflater is typed LayoutInflater, so this test is true for any non-null inflater and the
        // instrumented inflate branch runs.
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.dialog_ban, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_ban, container, false);
        }
        ButterKnife.bind(this, view);
        // The copied text runs from just after the first "$" up to, but not including, the last
        // character. For example, "ID:$abc." gives start 3, end 7 and copies "abc". Every "$" is
        // then removed, and the same start and end indexes are applied to the shortened string.
        if (mMsg != null && mMsg.contains("$")) {
            int start = mMsg.indexOf("$");
            int end = mMsg.length() - 1;
            String wechatNumber = mMsg.substring(start + 1, end);
            mMsg = mMsg.replace("$", "");
            SpannableString string = new SpannableString(mMsg);
            string.setSpan(new NolineClickSpan() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(@NonNull View view) {
                    VdsAgent.onClick(this, view);
                    ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, wechatNumber);
                    cm.setPrimaryClip(mClipData);
                    MyToast.Toast(getActivity(), getString(R.string.about_weixin2), Gravity.CENTER);
                    /*growingIO埋点*/
                    GIOAPI.track("BannedCopyServiceWetchatNumber");
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文字的前景色
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5080CB")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A LinkMovementMethod is needed for the clickable span to receive taps. Without it,
            // the copy handler never fires.
            tv_ban_msg.setMovementMethod(LinkMovementMethod.getInstance());
            tv_ban_msg.setText(string);
        } else if (mMsg != null) {
            tv_ban_msg.setText(mMsg);
        }
        ActivityInfo.endTraceFragment("com.weltarix.jihua.an.ui.dialog.BanDialogFragment");
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        hideKeyboard();
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        // The trace end call is made before the early return so every start has a matching end.
        if (getDialog() == null) {
            ActivityInfo.endOnStartFragment(getActivity(), this);
            return;
        }

        Window window = getDialog().getWindow();
        if (window != null) {
            // The immersive system UI flags are applied while the window is not focusable, and the
            // not-focusable flag is cleared right after so the dialog can take input again.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            uiImmersive(window.getDecorView());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // With zero padding and a transparent window background, only the inflated layout is
            // visible. The dialog wraps its content and stays centered.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.width = WindowManager.LayoutParams.WRAP_CONTENT; //宽度
            winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
            winParams.gravity = Gravity.CENTER;
            winParams.windowAnimations = R.style.sign_pop_anim; //添加动画
            window.setAttributes(winParams);
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }


    @Override
    public void show(@NotNull FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        } catch (IllegalStateException e) {
            // This is the fallback when the normal show throws IllegalStateException. Any fragment
            // already under the same tag is removed, and this one is added with
            // commitAllowingStateLoss. Any failure here is swallowed, so the dialog may simply not
            // appear.
            try {
                FragmentTransaction ft = manager.beginTransaction();
                Fragment oldFragment = getFragmentManager().findFragmentByTag(tag);
                if (oldFragment != null) {
                    ft.remove(oldFragment);
                    ft.commitAllowingStateLoss();
                    // A committed transaction cannot be reused, so a fresh one is begun for the
                    // add.
                    ft = manager.beginTransaction();
                }
                VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(BanDialogFragment.this, tag));
                ft.commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * 反射方法设置状态
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Sets DialogFragment's private mDismissed to false and mShownByMe to true, the state a
        // normal show would set, and then adds the fragment with commitAllowingStateLoss. If a
        // field is missing, the stack trace is printed and the add still proceeds.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(BanDialogFragment.this, tag));
        ft.commitAllowingStateLoss();
    }


    /**
     * This and the following lifecycle overrides only wrap the super call in ActivityInfo
     * start/end tracing. Keep any new logic inside that pair.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
