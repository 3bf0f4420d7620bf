/*
 * Shows a bottom-anchored dialog where the user picks a quantity to exchange or withdraw and
 * submits it to the server. The use type from the arguments picks the title, icon and whether
 * typing is allowed. initData then fetches price, step and limit, and initAmountView seeds the
 * field with the step. The plus, minus and max buttons and the text watcher move mAmount within a
 * cap, refresh the computed total and redraw the button images through initBtnStatus. Confirm
 * checks the network and the limit, then doExchangeRequest posts the exchange and, on success,
 * posts RefreshMine and dismisses. All quantity state is static, so every instance shares it.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.ExchangeInfo;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换dialog
 */
@Instrumented
public class ExchangeDialogFragment extends BaseReportDialogFragment {
    private static final String TAG = "PointsDialogFragment";

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.btn_minus)
    ImageButton btnMinus;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_exchange_radio)
    TextView tvExchangeRadio;
    @BindView(R.id.tv_exchange_info)
    TextView tvExchangeInfo;
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @BindView(R.id.nsc_content)
    LinearLayout nscContent;
    @BindView(R.id.tv_max_exchange)
    TextView tvMaxExchange;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_coin)
    ImageView iv_coin;
    @BindView(R.id.iv_yuan)
    ImageView iv_yuan;

    /**
     * Set from the arguments in onCreate, so the latest instance's value applies to every
     * instance. 2 enables typing and sends exchange_type 7; 3 shows the withdraw title and sends
     * exchange_type 8; any other value posts to points-exchange.
     */
    private static long useType;
    /**
     * Chosen quantity; starts at 1 and falls back to 1 whenever the field is emptied.
     */
    private static int mAmount = 1;
    /**
     * Multiplier for the displayed total, which is truncated: 3 × 1.5 = 4.5 shows as 4.
     */
    private static float mPrice;
    /**
     * Step for plus and minus, and the value the field is seeded with; 0 until the server answers,
     * so add, minus and max return early until then.
     */
    private static int mMin;
    /**
     * Cap from the server. For use type 3 it is an amount rounded down to a multiple of mMin;
     * otherwise the add and max cap is mMin × mLimit. confirm also compares against it directly.
     */
    private static int mLimit;
    /**
     * Falls back to 0 when the server's remain string is not a valid long.
     */
    private static long mRemain;

    /**
     * The use type travels in the arguments bundle so onCreate can read it back.
     */
    public static ExchangeDialogFragment newInstance(long useType) {
        Bundle args = new Bundle();
        args.putLong("use_type", useType);
        ExchangeDialogFragment fragment = new ExchangeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            useType = arguments.getLong("use_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed before the view is inflated into the dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_points, container, false);
        ButterKnife.bind(this, view);

        // initView attaches the text watcher before the async initData response calls setText, so
        // the seeded value passes through the watcher and updates mAmount and the buttons.
        initView();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, where the dialog window exists; flag 0 selects the
        // wrap-content sheet.
        setWindowsHeight(0);
    }

    /**
     * 初始化窗口大小
     */
    public void setWindowsHeight(int flag) {
        // Expects getDialog() to be non-null. Both branches make the window full width, pin it to
        // the bottom and use the AnimBottom animation; only the height and bar handling differ.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (flag == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Wrap-content mode hides the navigation bar in sticky immersive mode.
                dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(false)
                        .init();

                // With fitsSystemWindows off, the content would sit under the status bar, so
                // rl_dialog gets a top margin equal to its height.
                int top = ImmersionBar.getStatusBarHeight(this);
                FrameLayout.LayoutParams params;
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = top;
                rl_dialog.setLayoutParams(params);
            }
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.AnimBottom;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Only use type 2 allows typing; other types change the amount with buttons only.
        etAmount.setEnabled(useType == 2);
        if (useType == 3) {
            title.setText(R.string.apply_withdraw);
            iv_coin.setVisibility(View.GONE);
            iv_yuan.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.points_exchange);
            iv_coin.setVisibility(View.VISIBLE);
            iv_yuan.setVisibility(View.GONE);
        }
        etAmount.clearFocus();
        etAmount.setSelection(etAmount.getText().length());
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-numeric text makes parseInt throw, which is caught, leaving mAmount as it
                // was.
                if (s.toString().length() > 0) {
                    try {
                        mAmount = Integer.parseInt(s.toString());
                        if (mAmount == 0) {
                            // Clearing the field re-runs this watcher with empty text, which sets
                            // mAmount to 1.
                            etAmount.setText("");//数量为0时清空输入
                        }
                        if (useType == 2) {
                            // Typed values above the cap are clamped, and mLimit 0 means no cap.
                            // With mLimit 50, typing 80 becomes 50; the setText re-fires the
                            // watcher with 50, which then passes unchanged.
                            if (mAmount > mLimit && mLimit != 0) {
                                mAmount = mLimit;
                                etAmount.setText(String.valueOf(mAmount));
                                etAmount.setSelection(etAmount.getText().length());
                            }
                            tvRemain.setText(String.valueOf((int) (mAmount * mPrice)));//兑换点数
                        }
                        initBtnStatus();
                    } catch (Exception ignore) {
                    }
                } else {//当text删空后，默认为1
                    // Internally the amount is 1, but the field stays blank until releaseFocus or
                    // checkIsEmpty writes "1".
                    mAmount = 1;
                    initBtnStatus();
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_add, R.id.btn_minus, R.id.tv_max_exchange, R.id.btn_confirm, R.id.iv_close, R.id.rl_dialog})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the dialog background drops focus from the amount field and restores a blank
            // value to 1.
            case R.id.rl_dialog:
                releaseFocus();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_add:
                addAmount();
                break;
            case R.id.btn_minus:
                minusAmount();
                break;
            case R.id.tv_max_exchange:
                maxExchange();
                break;
            case R.id.btn_confirm://兑换
                // Confirm is debounced and runs only when Gotologin returns true for the host
                // activity.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (getActivity() != null && MainHttpTask.getInstance().Gotologin(getActivity())) {
                        confirm();
                    }
                }
                break;
        }
    }

    /**
     * 释放焦点
     */
    private void releaseFocus() {
        etAmount.clearFocus();
        // A blank field is written back as "1" so later parsing and confirm never see empty text.
        if ("".equals(etAmount.getText().toString())) {
            etAmount.setText("1");
            etAmount.setSelection(1);
            mAmount = 1;
        }
        UIHelper.hideKeyboard(getActivity(), etAmount);
    }

    /**
     * 减少数量
     */
    @SuppressLint("SetTextI18n")
    private void minusAmount() {
        // Subtracts one step only while the amount is above mMin. With mMin 10: 30 → 20 → 10, then
        // it stops.
        if (mMin == 0) {
            return;
        }
        if ("".equals(etAmount.getText().toString())) {
            checkIsEmpty();
        } else {//减前先判断非空，当删空后，默认为1
            checkIsEmpty();
            // Safe to parse because checkIsEmpty has just guaranteed non-blank text.
            mAmount = Integer.parseInt(etAmount.getText().toString());
            if (mAmount > mMin) {
                mAmount = mAmount - mMin;
                // setText also fires the text watcher, which repeats its own clamping and button
                // refresh.
                etAmount.setText(mAmount + "");
                etAmount.setSelection(etAmount.getText().toString().length());
                tvRemain.setText(String.valueOf((int) (mAmount * mPrice)));//兑换点数
            }
        }
        initBtnStatus();
    }

    /**
     * 增加数量
     */
    @SuppressLint("SetTextI18n")
    private void addAmount() {
        if (mMin == 0) {
            return;
        }
        if ("".equals(etAmount.getText().toString())) {
            checkIsEmpty();
        } else {//加前先判断非空，当删空后，默认为1
            checkIsEmpty();
            mAmount = Integer.parseInt(etAmount.getText().toString());
            if (useType == 3) {
                // Cap for withdraw is mLimit rounded down to a multiple of mMin. With mLimit 95
                // and mMin 10, the cap is 90, so 80 → 90 and further taps do nothing.
                if (mAmount >= (mLimit / mMin * mMin)) {
                } else {
                    mAmount = mAmount + mMin;
                    etAmount.setText(mAmount + "");
                    etAmount.setSelection(etAmount.getText().toString().length());
                    tvRemain.setText(String.valueOf((int) (mAmount * mPrice)));//兑换点数
                }
            } else {
                // For other types the cap is mMin × mLimit; with mMin 10 and mLimit 5 it is 50.
                // For type 2, the watcher fired by setText then clamps to mLimit itself.
                if (mAmount >= (mLimit * mMin)) {
                } else {
                    mAmount = mAmount + mMin;
                    etAmount.setText(mAmount + "");
                    etAmount.setSelection(etAmount.getText().toString().length());
                    tvRemain.setText(String.valueOf((int) (mAmount * mPrice)));//兑换点数
                }
            }
        }
        initBtnStatus();
    }

    /**
     * 检查是否为空，若为空默认为1
     */
    private void checkIsEmpty() {
        // Shared by add and minus so both start from a numeric field.
        if ("".equals(etAmount.getText().toString())) {
            etAmount.setText("1");
            etAmount.setSelection(1);
            mAmount = 1;
        }
    }

    /**
     * 最大兑换
     */
    private void maxExchange() {
        if (mMin == 0) {
            return;
        }
        // Uses the same caps as addAmount. A type 3 limit below one step gives 0 (5 / 10 × 10),
        // which falls back to mMin.
        if (useType == 3) {
            mAmount = (mLimit / mMin * mMin);
        } else {
            mAmount = (mMin * mLimit);
        }

        if (mAmount == 0) {
            mAmount = mMin;
        }
        // Button images are refreshed by the text watcher that this setText fires.
        etAmount.setText(String.valueOf(mAmount));
        etAmount.setSelection(etAmount.getText().length());
        tvRemain.setText(String.valueOf((int) (mAmount * mPrice)));//兑换点数
    }


    /**
     * 初始化数据
     */
    public void initData() {
        // Sends the use type so the server returns the matching price, step and limit.
        ReaderParams params = new ReaderParams(getActivity());
        params.putExtraParams("use_type", useType);
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/remain/exchange-info", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // UI is touched only while the fragment is still attached to a live activity. On
                // failure the step and limit become 1 so the buttons have bounds, and confirm
                // stays disabled.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    MyToast.Toast(getActivity(), getActivity().getString(R.string.dialog_gift_result_no_net));
                    mLimit = 1;
                    mMin = 1;
                    initBtnStatus();
                    btnConfirm.setEnabled(false);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    ExchangeInfo info = HttpUtils.getGson().fromJson(response, ExchangeInfo.class);
                    if (info != null) {
                        initAmountView(info);
                    }
                    // Confirm is enabled even when Gson returns null; a parse exception skips this
                    // line and leaves the button as it was.
                    btnConfirm.setEnabled(true);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * 初始化数量界面
     */
    private void initAmountView(ExchangeInfo info) {
        // Price, step and limit all come from the gold block of the response.
        mPrice = info.getGold().getPrice();//兑换比例
        mMin = info.getGold().getMin();//最小数
        mLimit = info.getGold().getLimit();//最大限制数
        try {
            mRemain = Long.parseLong(info.getRemain());
        } catch (Exception e) {
            mRemain = 0;
        }
        tvExchangeRadio.setText(info.getGold().getPrice_amount());
        tvExchangeInfo.setText(info.getRemain_text());
        tvRemain.setText(String.valueOf((int) (mMin * mPrice)));
        // Fires the text watcher, which sets mAmount to mMin and refreshes the buttons.
        etAmount.setText(String.valueOf(mMin));

    }

    /**
     * 初始化按钮状态
     */
    private void initBtnStatus() {
        // Changes only the button images; the buttons stay clickable, and the real bounds are
        // enforced in addAmount and minusAmount. The add cap matches the one in addAmount for each
        // type.
        if (useType == 3) {
            if (mAmount >= (mLimit / mMin * mMin)) {
                btnAdd.setBackgroundResource(R.mipmap.iv_add_disabled);
            } else {
                btnAdd.setBackgroundResource(R.mipmap.iv_add_enable);
            }
        } else if (mAmount >= (mMin * mLimit)) {
            btnAdd.setBackgroundResource(R.mipmap.iv_add_disabled);
        } else {
            btnAdd.setBackgroundResource(R.mipmap.iv_add_enable);
        }
        // Minus looks disabled at or below the step, matching minusAmount's strict greater-than
        // check.
        if (mAmount <= mMin) {
            btnMinus.setBackgroundResource(R.mipmap.iv_minus_disabled);
        } else {
            btnMinus.setBackgroundResource(R.mipmap.iv_minus_enable);
        }
    }

    /**
     * confirm  兑换
     */
    private void confirm() {
        if (!InternetUtils.internet(getActivity())) {
            MyToast.Toast(getActivity(), LanguageUtil.getString(getActivity(), R.string.read_comment_no_net));
            return;
        }
        //兑换前释放焦点
        releaseFocus();
        if (useType == 1) {
            // Type 1 compares the computed total with mLimit rather than the quantity: an amount
            // of 3 at price 20 gives 60, which exceeds a limit of 50 and shows the not-enough
            // toast.
            if ((int) (mAmount * mPrice) > mLimit) {
                MyToast.Toast(getActivity(), getString(R.string.exchange_points_not_enough_money));
            } else {
                doExchangeRequest();
            }
        } else {
            if (mAmount > mLimit) {
                MyToast.Toast(getActivity(), getString(R.string.exchange_rose_not_enough_money));
            } else {
                doExchangeRequest();
            }
        }
    }

    /**
     * 兑换
     */
    private void doExchangeRequest() {
        // Nothing is sent for a zero or negative amount.
        if (mAmount > 0) {
            ReaderParams params = new ReaderParams(getActivity());
                String url = "/remain/gift-exchange";
                if (useType == 2) {
                    params.putExtraParams("exchange_type", 7);
                    params.putExtraParams("exchange_count", mAmount);
                }  else if(useType == 3){
                    params.putExtraParams("exchange_type", 8);
                    params.putExtraParams("exchange_count", mAmount);
                }else {
                    // The points path sends the truncated total instead of the quantity, with no
                    // exchange_type, to a different endpoint.
                    params.putExtraParams("exchange_count", (int) (mAmount * mPrice));
                    url = "/remain/points-exchange";
                }
            HttpUtils.getInstance(getActivity()).sendRequestRequestParams(url, params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                @Override
                public void onErrorResponse(String error) {
                    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                        MyToast.Toast(getActivity(), getResources().getString(R.string.dialog_gift_result_no_net));
                    }
                }

                @Override
                public void onResponse(String response) {
                    try {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            MyToast.Toast(getActivity(), getResources().getString(R.string.exchange_success));
                            // Subscribers to RefreshMine can reload their balances before the
                            // dialog closes.
                            EventBus.getDefault().post(new RefreshMine());
                            dismiss();
                        }
                    } catch (Exception ignore) {
                    }

                }
            });

        }
    }

    /**
     * Treats a gap of more than 100 dp between the root view's bottom and the visible frame as an
     * open keyboard. At density 3, the threshold is 300 px.
     */
    protected boolean isKeyboardVisible(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closes the keyboard while the host window is still in its dialog state.
        hideKeyboard();
        try {
            // When hosted by ReadActivity, it hides the bars again and calls its onResume so the
            // reader restores its full-screen state.
            if (getActivity() != null && getActivity() instanceof ReadActivity) {
                ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_HIDE_BAR).init();
                ((ReadActivity) getActivity()).onResume();
            }
        } catch (Exception ignore) {
        }
        // Releases the ImmersionBar settings bound to this fragment before the base dismiss
        // handling.
        ImmersionBar.destroy(this);

        super.onDismiss(dialog);
    }

    private void hideKeyboard() {
        if (getActivity() != null && isKeyboardVisible(getActivity().getWindow().getDecorView())) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput would open a hidden keyboard, so it is called only after
            // isKeyboardVisible reports one showing.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A host forwards its touch events here. Touches outside etAmount hide the soft input through
     * UIHelper.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        List<View> list = new ArrayList<>();
        list.add(etAmount);
        UIHelper.hideInputWhenTouchOtherView(getActivity(), event, list);
    }

    private void showGiftDialog() {
        // Shows or hides the whole dialog window without dismissing it, reporting each visibility
        // change to VdsAgent.
        View dialogView = getDialog().getWindow().getDecorView();
        dialogView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(dialogView, View.VISIBLE);
    }

    private void hideGiftDialog() {
        View dialogView = getDialog().getWindow().getDecorView();
        dialogView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(dialogView, View.GONE);
    }
}
