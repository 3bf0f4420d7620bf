/*
 * Shows a bottom dialog for sending a gift to a book. It loads the gift price and the user's
 * balance, lets the user choose a count that confirm accepts only from 1 to 99, and after a
 * confirmation step posts the reward request. onCreate reads the book id from the arguments,
 * onCreateView binds the views and calls initView and initData, and onStart sizes the window.
 * Count, book id, price and balance are static fields shared by all instances. The text watcher,
 * the +/- buttons and both network callbacks write them, and confirm and doRewardRequest read
 * them. While the confirmation is open, the gift window is hidden, and it comes back on cancel or
 * on a failed request.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.model.RewardGift;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class GiftDialogFragment extends BaseReportDialogFragment {

    private static final String TAG = GiftDialogFragment.class.getSimpleName();

    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @BindView(R.id.iv_close)
    ImageView       ivClose;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.rl_dialog_toolbar)
    RelativeLayout  rlDialogToolbar;
    @BindView(R.id.tv_account)
    TextView        tvAccount;
    @BindView(R.id.tv_recharge)
    TextView        tvRecharge;
    @BindView(R.id.tv_price)
    TextView        tvPrice;
    @BindView(R.id.btn_minus)
    ImageButton     btnMinus;
    @BindView(R.id.et_amount)
    EditText        etAmount;
    @BindView(R.id.btn_add)
    ImageButton     btnAdd;
    @BindView(R.id.btn_confirm)
    Button          btnConfirm;
    @BindView(R.id.nsc_content)
    LinearLayout nscContent;

    /**
     * Static, so the value outlives any one instance. newInstance resets it to 1, but the book id,
     * price and balance keep whatever was last stored until onCreate or a network response
     * overwrites them.
     */
    private static int  mAmount    = 1;
    private static long mBookId;
    /**
     * Price of one gift, compared with mRemain in confirm. Only initAmountView sets it, so it
     * stays at its previous value (0 at first) until the gift info request succeeds.
     */
    private static long mPrice;
    /**
     * Balance parsed from the server's remain string. It falls back to 0 when parsing fails, so
     * confirm then rejects any gift whose price is above 0.
     */
    private static long mRemain;

    /**
     * Puts the book id in the arguments; onCreate copies it into mBookId. mAmount is reset here
     * because the static field would otherwise carry over the previous dialog's count.
     */
    public static GiftDialogFragment newInstance(long book_id) {
        mAmount = 1;
        Bundle           bundle                  = new Bundle();
        bundle.putLong("book_id", book_id);
        GiftDialogFragment fragment = new GiftDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        // The no-title feature must be requested before content is added to the dialog window.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View rootView = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_gift, group, false);
        // Binding must come before initView and initData, since both use bound fields. initData's
        // response fills tvAccount and tvPrice later, asynchronously.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, mBookId keeps its earlier static value. doRewardRequest skips the
            // request only when that value is 0.
            mBookId = bundle.getLong("book_id");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 0 selects the wrap-content bottom sheet; any other value takes the full-height branch.
        setWindowsHeight(0);
    }

    public void setWindowsHeight(int fullScreen) {
        // getDialog() is used without a null check, so this must run while the fragment's dialog
        // exists.
        Window mWindow = getDialog().getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // With 0, the height wraps the content and the navigation bar stays hidden in sticky
            // immersive mode. Any other value fills the screen and styles both bars white with
            // dark icons.
            if (fullScreen == 0) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true)
                        .fitsSystemWindows(false)
                        .init();
                int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // fitsSystemWindows is off, so without this top margin the content of rl_dialog
                // would sit under the status bar.
                layoutParams.topMargin = statusBarHeight;
                rl_dialog.setLayoutParams(layoutParams);

            }
            // Both branches anchor the window to the bottom with the bottom slide animation. The
            // attributes take effect only once they are written back by setAttributes.
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.AnimBottom;
            mWindow.setAttributes(lp);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        hideKeyboard();
        try {
            // When the host is ReadActivity, its bars are hidden again and its onResume is re-run.
            // Any exception here is swallowed so the dismissal still completes.
            if (getActivity() != null && getActivity() instanceof ReadActivity) {
                ImmersionBar.with(getActivity())
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init();
                ((ReadActivity) getActivity()).onResume();
            }
        } catch (Exception e) {
        }
        // Releases the ImmersionBar state tied to this fragment before the superclass finishes the
        // dismissal.
        ImmersionBar.destroy(this);
        super.onDismiss(dialog);
    }

    private void initView() {
        etAmount.clearFocus();
        // Puts the cursor after any preset text.
        etAmount.setSelection(etAmount.getText().length());
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps mAmount in step with the typed text. A number is parsed into mAmount, a typed
            // 0 clears the field, and empty text counts as 1. Clearing re-enters this watcher with
            // empty text, which sets mAmount to 1 before the outer call goes on. Input that fails
            // to parse is ignored, and mAmount keeps its last value. Example: typing 12 sets
            // mAmount to 12 and shows both buttons enabled. Typing 150 leaves mAmount at 150 with
            // add shown disabled, and confirm then does nothing.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    try {
                        mAmount = Integer.parseInt(s.toString());
                        if (mAmount == 0) {
                            etAmount.setText("");
                        }
                        initBtnStatus();
                    } catch (Exception e) {

                    }
                } else {
                    mAmount = 1;
                    initBtnStatus();
                }
            }
        });
    }

    /**
     * Only swaps the backgrounds; both buttons stay clickable, and addAmount and minusAmount
     * enforce the limits. Add looks disabled at 99 or more, and minus at 1 or less.
     */
    private void initBtnStatus() {
        if (mAmount >= 99) {
            btnAdd.setBackgroundResource(R.mipmap.iv_add_disabled);
        } else {
            btnAdd.setBackgroundResource(R.mipmap.iv_add_enable);
        }

        if (mAmount <= 1) {
            btnMinus.setBackgroundResource(R.mipmap.iv_minus_disabled);
        } else {
            btnMinus.setBackgroundResource(R.mipmap.iv_minus_enable);
        }
    }

    /**
     * One handler for every clickable view wired up by the generated binding. Confirm and recharge
     * drop rapid repeat taps and go ahead only when Gotologin returns true. Tapping the dialog
     * background only drops focus and hides the keyboard.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_close, R.id.btn_minus, R.id.btn_add, R.id.rl_dialog, R.id.tv_recharge})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (getActivity() != null && MainHttpTask.getInstance().Gotologin(getActivity())) {
                        confirm();
                    }
                }
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.btn_minus:
                minusAmount();
                break;
            case R.id.btn_add:
                addAmount();
                break;
            case R.id.rl_dialog:
                releaseFocus();
                break;
            case R.id.tv_recharge:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (getActivity() != null && MainHttpTask.getInstance().Gotologin(getActivity())) {
                        getActivity().startActivity(new Intent(getActivity(), BookCoinRechargeActivity.class));
                        // Records a tracking event after the recharge screen is opened.
                        GIOAPI.track("send_click_number");
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void minusAmount() {
        // The count is read back from the field rather than taken from mAmount, so typed text
        // wins. An empty field becomes 1 first. Example: from 3 the field shows 2; at 1 nothing
        // changes.
        if ("".equals(etAmount.getText().toString())) {
            checkIsEmpty();
        } else {
            checkIsEmpty();
            mAmount = Integer.parseInt(etAmount.getText().toString());
            if (mAmount > 1) {
                mAmount -= 1;
                // Setting the text fires the watcher, which parses it back into mAmount and
                // refreshes the buttons.
                etAmount.setText(mAmount + "");
                etAmount.setSelection(etAmount.getText().toString().length());
            }
        }
        initBtnStatus();
    }

    @SuppressLint({"SetTextI18n"})
    private void addAmount() {
        // Works like minusAmount with an upper bound of 99: from 98 the field shows 99, and at 99
        // or above it is left as it is.
        if ("".equals(etAmount.getText().toString())) {
            checkIsEmpty();
        } else {
            checkIsEmpty();
            mAmount = Integer.parseInt(etAmount.getText().toString());
            if (mAmount < 99) {
                mAmount += 1;
                etAmount.setText(mAmount + "");
                etAmount.setSelection(etAmount.getText().toString().length());
            }
        }
        initBtnStatus();
    }

    /**
     * Replaces empty text with 1 and puts the cursor after it.
     */
    private void checkIsEmpty() {
        if ("".equals(etAmount.getText().toString())) {
            etAmount.setText("1");
            etAmount.setSelection(1);
            mAmount = 1;
        }
    }

    private void confirm() {
        // Runs first, so an empty field becomes 1 before mAmount is used.
        releaseFocus();
        // The int count is widened to long before the multiplication. Example: price 10, balance
        // 25 and count 3 give 30 > 25, which shows the not-enough toast; count 2 gives 20 and
        // opens the confirmation. A count outside 1 to 99 does nothing.
        if (mAmount * mPrice > mRemain) {
            MyToast.Toast(getActivity(), getString(R.string.gift_not_enough_money));
        } else {
            if (mAmount > 0 && mAmount < 100) {
                showConfirmDialog();
            }
        }
    }

    private void releaseFocus() {
        etAmount.clearFocus();
        if ("".equals(etAmount.getText().toString())) {
            etAmount.setText("1");
            etAmount.setSelection(1);
            mAmount = 1;
        }
        UIHelper.hideKeyboard(getActivity(), etAmount);
    }

    /**
     * DialogFragment has no such callback, so this runs only when it is called explicitly.
     * UIHelper decides, from the touch position, whether to hide the keyboard when the touch lands
     * outside etAmount.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        List<View> views = new ArrayList<View>();
        views.add(etAmount);
        UIHelper.hideInputWhenTouchOtherView(getActivity(), event, views);
    }

    /**
     * 送礼 --- 确认dialog
     */
    private void showConfirmDialog() {
        // Hides the gift window without dismissing the fragment, so the count and bindings
        // survive. In the confirmation, left brings the gift window back and right sends the
        // request. The confirmation can't be cancelled, so one of those two buttons has to be
        // pressed.
        hideGiftDialog();
        if (getActivity() != null) {
            View view = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_gift_confirm, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            // Fills the format with the total cost and then the count. Example: price 10 and count
            // 3 give 30 and 3.
            tv.setText(String.format(getString(R.string.dialog_gift_confirm_content), mPrice * mAmount, mAmount));
            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setCancelable(false);
            Dialog builderRes = dialog;
            builderRes.show();
            VdsAgent.showDialog(builderRes);
            // setContentView comes after show because showing an AlertDialog installs its own
            // content, which would replace a view set earlier. The transparent background and the
            // 45dp side padding are applied after that as well.
            dialog.setContentView(view);
            Window window = builderRes.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.getDecorView().setPadding(ImageUtil
                    .dp2px(45f), 0, ImageUtil.dp2px(45f), 0);
            View left = view.findViewById(R.id.left);
            View right = view.findViewById(R.id.right);

            left.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                showGiftDialog();
            });

            right.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                doRewardRequest();
            });
        }
    }

    /**
     * Makes the gift window's decor view visible again. getDialog() is used directly, so the
     * fragment's dialog must still exist.
     */
    private void showGiftDialog() {
        View decorView = getDialog().getWindow().getDecorView();
        decorView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(decorView, View.VISIBLE);
    }

    /**
     * Uses GONE on the decor view, so the gift window disappears while the fragment and its dialog
     * stay alive.
     */
    private void hideGiftDialog() {
        View decorView = getDialog().getWindow().getDecorView();
        decorView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(decorView, View.GONE);
    }

    private void doRewardRequest() {
        // Checks the count range again, the same check as confirm, and sends nothing when no book
        // id is known.
        if (mBookId == 0) {
            return;
        }
        if (mAmount <= 0 || mAmount >= 100) {
            return;
        }
        ReaderParams params = new ReaderParams(getActivity());
        params.putExtraParams("book_id", mBookId);
        params.putExtraParams("productType", ProductType.NOVEL.typeVal);
        params.putExtraParams("count", mAmount);
        // Sends the book id, the novel product type and the count to the reward path.
        HttpUtils.getInstance(getActivity()).sendRequestRequestParams("/user/to-reward", params.generateParamsJson(), false
                , new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        // The toast appears only while the activity is alive. The hidden gift
                        // window comes back so the user can retry.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            MyToast.ToastError(getActivity(),
                                    GiftDialogFragment.this.getResources().getString(R.string.dialog_gift_result_no_net));
                        }
                        if (getDialog() != null) {
                            showGiftDialog();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Records whether the result dialog has appeared. If an exception is
                        // thrown after that point, for example while the host refreshes, the gift
                        // window is then not shown again behind the result.
                        boolean resultShown = false;
                        try {
                            Gson           gson           = HttpUtils.getGson();
                            RewardGift rewardGift = (RewardGift) GsonInstrumentation.fromJson(gson, response, RewardGift.class);
                            // A null parse result still shows the result dialog; only the balance
                            // update is skipped.
                            if (rewardGift != null) {
                                try {
                                    mRemain = Long.parseLong(rewardGift.getRemain());
                                } catch (Exception e) {
                                    mRemain = 0;
                                }
                                tvAccount.setText(rewardGift.getRemain_text());
                            }
                            showResultDialog();
                            resultShown = true;
                            if (getActivity() != null) {
                                // Refreshes the host after a successful gift. BookInfoActivity
                                // reloads through initData; ReadActivity requests comments for the
                                // current chapter.
                                if (getActivity() instanceof BookInfoActivity) {
                                    ((BookInfoActivity) getActivity()).initData();
                                } else if (getActivity() instanceof ReadActivity) {
                                    ((ReadActivity) getActivity()).requestComment(mBookId,
                                            ChapterManager.getInstance(getActivity()).mCurrentChapter.getChapter_id());
                                }
                            }
                        } catch (Exception e) {
                            if (!resultShown && getDialog() != null) {
                                showGiftDialog();
                            }
                        }
                    }
                });

    }

    /**
     * Built the same way as the confirmation dialog, and it also can't be cancelled.
     */
    private void showResultDialog() {
        if (getActivity() != null) {
            View view = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_gift_result, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_content);
            // Only the count fills this format.
            tv.setText(String.format(getString(R.string.dialog_gift_result_content), mAmount));
            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setCancelable(false);
            Dialog builderRes = dialog;
            builderRes.show();
            VdsAgent.showDialog(builderRes);
            dialog.setContentView(view);
            Window window = builderRes.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.getDecorView().setPadding(ImageUtil.dp2px(45f), 0, ImageUtil.dp2px(45f), 0);
            View left  = view.findViewById(R.id.left);
            View right = view.findViewById(R.id.right);

            left.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
            });

            right.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                showGiftDialog();
            });
            // This listener replaces the one set on left above. Left therefore closes both the
            // result dialog and this fragment. Right closes only the result and shows the gift
            // window again for another gift.
            left.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                dismiss();
            });
        }
    }

    /**
     * Fetches the gift info and the balance. Errors and null parse results are ignored, so the
     * price and balance views and fields keep their previous values.
     */
    public void initData() {
        ReaderParams params = new ReaderParams(getActivity());
        HttpUtils    instance        = HttpUtils.getInstance(getActivity());
        instance.sendRequestRequestParams("/user/reward-gift", params.generateParamsJson(), false
                ,new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson           gson           = HttpUtils.getGson();
                        RewardGift rewardGift = (RewardGift) GsonInstrumentation.fromJson(gson, response, RewardGift.class);
                        if (rewardGift == null) {
                            return;
                        }
                        initAmountView(rewardGift);
                    }
                });
    }

    private void initAmountView(RewardGift rewardGift) {
        // Expects the response to contain a gift object. Price and balance are stored for confirm,
        // and the display strings come straight from the server.
        mPrice = rewardGift.getGift().getPrice();
        try {
            mRemain = Long.parseLong(rewardGift.getRemain());
        } catch (Exception e) {
            mRemain = 0;
        }
        tvAccount.setText(rewardGift.getRemain_text());
        tvPrice.setText(rewardGift.getGift().getPrice_amount());
    }

    private void hideKeyboard() {
        if (getActivity() != null) {
            // toggleSoftInput flips the keyboard's state, so it is called only when
            // isKeyboardVisible reports the keyboard as showing; otherwise it would open the
            // keyboard.
            if (isKeyboardVisible(getActivity().getWindow().getDecorView())) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Treats the keyboard as open when the visible display frame ends more than 100dp above the
     * root view's bottom. Example: at density 3 the threshold is 300px, so a 700px gap counts as
     * visible and a 48px navigation-bar gap does not.
     */
    protected boolean isKeyboardVisible(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm            = rootView.getResources().getDisplayMetrics();
        int            heightDiff    = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

}
