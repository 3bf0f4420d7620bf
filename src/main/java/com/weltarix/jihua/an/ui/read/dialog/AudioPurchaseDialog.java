/*
 * Shows a full-width bottom sheet for buying audio chapters. initData sends the chapter to
 * "/audio-chapter/buy-index", then fills the balance, price labels and option radio buttons from
 * the reply and wires the toggle and buy button. mNum and mFlag are written when an option is
 * shown or selected and read by the buy button: mFlag 0 opens the coin recharge screen, and 1
 * calls purchaseSingleChapter, which reports the bought chapter ids to the listener and posts
 * refresh events. downloadWithoutAutoBuy is a separate path that fetches one chapter from
 * "/chapter/down", writes its text to a file and saves the current chapter record. initData's
 * callbacks use views bound in onCreate, which Android runs when the dialog is first created or
 * shown.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.eventbus.RefreshAudioChapterEvent;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.ChapterContent;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.model.PurchaseDialogBean;
import com.weltarix.jihua.an.model.PurchaseItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.read.dialog.PurchaseDialog;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AudioPurchaseDialog extends FullScreenDialog {
    BookChapter bookChapter;
    @BindView(R.id.dialog_discount_tv)
    TextView dialog_discount_tv;
    /**
     * Number of chapters the buy button will request. It is copied from the shown or selected
     * option's buy_num and passed to purchaseSingleChapter as num.
     */
    int mNum;
    /**
     * Written beside mNum whenever an option is shown or selected, and read only by the buy
     * button's click handler.
     */
    int mFlag = 0;  // 0 充值 1 购买

    /**
     * The context must be an Activity, or the cast throws ClassCastException. This constructor
     * leaves buySuccessListener null and autoBuy false, so a purchase made through it only shows
     * the toast and posts the refresh events.
     */
    public AudioPurchaseDialog(Context context, boolean fromDownload) {
        this(context, R.style.BottomDialog);
        this.fromDownload = fromDownload;
        this.mContext = (Activity) context;
    }

    /**
     * Only passes the theme to the parent. fromDownload and mContext are set by the constructors
     * that call or replace this one.
     */
    public AudioPurchaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the full screen width set below, this pins the sheet to the bottom edge
        // and stretches it edge to edge.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_purchase_some);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // Strikes through the original price so it reads as the price before any discount. The
        // discounted total sits in dialog_purchase_some_total_price.
        dialog_purchase_some_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ReadingConfig.getInstance();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Overrides the theme's window width with the device's screen width, taken from
        // ScreenSizeUtils.
        lp.width = ScreenSizeUtils.getInstance(getContext()).getScreenWidth();
        getWindow().setAttributes(lp);
    }

    /**
     * Selects download mode. In this mode page_from is "down", only the first buy option is used,
     * the radio row is hidden, and the title shows that option's label. In read mode every option
     * gets a radio button.
     */
    boolean fromDownload;
    Downoption downOption;

    /**
     * Buys and stores one chapter in a single request, with num fixed at "1". The reply is a JSON
     * array whose first element is the chapter content. The chapter record that gets updated is
     * ChapterManager's current chapter, while the file path is built from the bookId and chapterId
     * passed in.
     */
    public void downloadWithoutAutoBuy(long bookId, long chapterId) {
        ReaderParams reader = new ReaderParams(mContext);
        reader.putExtraParams("book_id", bookId);
        reader.putExtraParams("chapter_id", chapterId);
        reader.putExtraParams("num", "1");
        String json2 = reader.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/down", json2, true,
                new HttpUtils.ResponseListener() {
                    // Errors are ignored here. Nothing is shown and nothing is stored.
                    @Override
                    public void onErrorResponse(String errorMsg) {
                    }

                    @Override
                    public void onResponse(String msg) {
                        Log.i("mChapterDownUrl", msg);
                        try {
                            // The success toast appears before the reply is parsed. Any exception
                            // thrown below is caught at the end and only printed.
                            MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext,R.string.read_buysuccess));
                            BookChapter bookChapter = ChapterManager.getInstance(mContext).getCurrentChapter();
                            JSONArray jsonArray = new JSONArray(msg);
                            String contentString = jsonArray.getString(0);
                            Gson gson = HttpUtils.getGson();
                            ChapterContent chapterContent = gson.fromJson(contentString, ChapterContent.class);
                            // Passes the parsed content through ChapterManager.getChapterContent
                            // before its is_preview, update_time and content fields are read.
                            chapterContent = ChapterManager.getChapterContent(chapterContent);
                            bookChapter.setIs_preview(chapterContent.getIs_preview());
                            bookChapter.setUpdate_time(chapterContent.getUpdate_time());
                            // Example path: bookId 12, chapterId 345, is_preview 0 and update_time
                            // T give SD root + "Reader/book/12/345/0/T.txt".
                            String bookPath = FileManager.getSDCardRoot().concat("Reader/book/").
                                    concat(bookId + "/").concat(chapterId + "/").concat(chapterContent.getIs_preview() + "/")
                                    .concat(chapterContent.getUpdate_time()).concat(".txt");
                            FileManager.createFile(bookPath, chapterContent.getContent().getBytes());
                            // After the file is written, the chapter is marked as not a preview
                            // and pointed at the new file. It is then saved through ObjectBoxUtils
                            // and reopened by ChapterManager.
                            bookChapter.setIs_preview(0);
                            bookChapter.setChapter_path(bookPath);
                            ObjectBoxUtils.addData(bookChapter, BookChapter.class);
                            ChapterManager.getInstance(mContext).openCurrentChapter(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * These views are bound by ButterKnife in onCreate and stay null before that call.
     */
    @BindView(R.id.dialog_purchase_some_tite)
    TextView dialog_purchase_some_tite;
    @BindView(R.id.dialog_purchase_some_select_rgs)
    RadioGroup dialog_purchase_some_select_rgs;
    @BindView(R.id.dialog_purchase_some_remain)
    TextView dialog_purchase_some_remain;
    @BindView(R.id.dialog_purchase_some_total_price)
    TextView dialog_purchase_some_total_price;
    @BindView(R.id.dialog_purchase_some_original_price)
    TextView dialog_purchase_some_original_price;
    @BindView(R.id.dialog_purchase_some_buy)
    Button dialog_purchase_some_buy;
    @BindView(R.id.dialog_purchase_some_auto_buy)
    ToggleButton dialog_purchase_some_auto_buy;
    @BindView(R.id.dialog_purchase_auto)
    RelativeLayout dialog_purchase_auto;
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    HorizontalScrollView dialog_purchase_HorizontalScrollView;

    boolean autoBuy;
    Activity mContext;
    /**
     * May be null (see the first constructor), so purchaseSingleChapter checks it before calling
     * buySuccess.
     */
    PurchaseDialog.BuySuccess buySuccessListener;

    public AudioPurchaseDialog(Activity context, boolean fromDownload, PurchaseDialog.BuySuccess buySuccess, boolean autoBuy) {
        super(context, R.style.BottomDialog);
        this.fromDownload = fromDownload;
        this.buySuccessListener = buySuccess;
        this.autoBuy = autoBuy;
        this.mContext = context;
    }

    /**
     * Loads the balance and buy options for one audio chapter and builds the sheet from them. The
     * click handler keeps book_id and chapterId, so a later purchase targets the same chapter.
     */
    public void initData(long book_id, String chapterId) {
        ReaderParams reader = new ReaderParams(mContext);
        // page_from tells the server whether the sheet was opened from the download screen or from
        // the reader.
        if (fromDownload) {
            reader.putExtraParams("page_from", "down");
        } else {
            reader.putExtraParams("page_from", "read");
        }
        reader.putExtraParams("audio_id", book_id);
        reader.putExtraParams("chapter_id", chapterId);
        String purchaseOptionjson = reader.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/audio-chapter/buy-index", purchaseOptionjson, false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String errorMsg) {
                        // A failed options request closes the sheet rather than leaving it empty.
                        dismiss();
                    }

                    @Override
                    public void onResponse(String msg) {
                        Gson gson = HttpUtils.getGson();
                        PurchaseDialogBean purchaseDialogBean = gson.fromJson(msg, PurchaseDialogBean.class);
                        PurchaseDialogBean.BaseInfoBean baseInfoBean = purchaseDialogBean.getBase_info();
                        int remain = baseInfoBean.getRemain();
                        String unitName = baseInfoBean.getUnit();  // 金币
                        String subName = baseInfoBean.getSubUnit();  // 银币
                        int auto_sub = baseInfoBean.getAuto_sub();  // 1 打开 0 关闭
                        // The same purchase_dialog_info format, an amount followed by a unit text,
                        // is reused for the balance and for every price label below.
                        dialog_purchase_some_remain.setText(mContext.getResources().getString(R.string.purchase_dialog_info, remain, unitName));
                        List<PurchaseItem> listNormal = new ArrayList<>();
                        List<PurchaseItem> list = purchaseDialogBean.getBuy_option();
                        // In read mode listNormal holds every option of list in the same order, so
                        // an index names the same option in both lists. Download mode calls get(0)
                        // with no check, so the reply must hold at least one option.
                        if (!fromDownload) {
                            listNormal.addAll(list);
                        } else {
                            listNormal.add(list.get(0));
                            dialog_purchase_some_select_rgs.setVisibility(View.GONE);
                            // The discount badge is shown only when the first option has non-empty
                            // discount text. Otherwise it is hidden.
                            if (listNormal.get(0).getDiscount() != null && !listNormal.get(0).getDiscount().isEmpty()) {
                                dialog_discount_tv.setBackground(MyShape.setMyshape(mContext, ImageUtil.dp2px(mContext, 20),
                                        ImageUtil.dp2px(mContext, 20), 0, ImageUtil.dp2px(mContext, 20), R.color.red));
                                dialog_discount_tv.setVisibility(View.VISIBLE);
                                dialog_discount_tv.setText(listNormal.get(0).getDiscount());
                            } else {
                                dialog_discount_tv.setVisibility(View.GONE);
                            }
                        }
                        // Clears earlier buttons so a repeated initData call does not stack a
                        // second set of options.
                        dialog_purchase_some_select_rgs.removeAllViews();
                        RadioGroup.LayoutParams layoutParams;
                        dialog_purchase_some_select_rgs.setOrientation(RadioGroup.HORIZONTAL);
                        if (!fromDownload) {
                            for (int i = 0; i < listNormal.size(); i++) {
                                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.activity_radiobutton_purchase, null);
                                // The button id equals its index in listNormal. onCheckedChanged
                                // relies on this to map checkedId back to an option.
                                radioButton.setId(i);
                                radioButton.setBackgroundResource(R.drawable.selector_purchase_some);
                                // Each button is 20dp tall, with a right margin of 10 raw pixels.
                                layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(mContext, 20));
                                layoutParams.rightMargin = 10;
                                // The first button is checked before the change listener is
                                // attached further down. Because of this, the labels for that
                                // first choice are filled by the code after this loop, not by the
                                // listener.
                                if (i == 0)
                                    radioButton.setChecked(true);
                                radioButton.setText(listNormal.get(i).getLabel());
                                dialog_purchase_some_select_rgs.addView(radioButton, layoutParams);
                            }
                        } else {
                            dialog_purchase_some_select_rgs.setVisibility(View.GONE);//下载弹窗不显示可选gold价格
                            dialog_purchase_some_tite.setText(listNormal.get(0).getLabel());
                            if (listNormal.get(0).getDiscount() != null && !listNormal.get(0).getDiscount().isEmpty()) {
                                dialog_discount_tv.setBackground(MyShape.setMyshape(mContext, ImageUtil.dp2px(mContext, 20), ImageUtil.dp2px(mContext, 20),
                                        0, ImageUtil.dp2px(mContext, 20), R.color.red));
                                dialog_discount_tv.setVisibility(View.VISIBLE);
                                dialog_discount_tv.setText(listNormal.get(0).getDiscount());
                            } else {
                                dialog_discount_tv.setVisibility(View.GONE);
                            }
                        }
                        // Prices, mNum and mFlag are filled for the first option only. With an
                        // empty list they keep their earlier values.
                        PurchaseItem purchaseItem = listNormal.isEmpty() ? null : listNormal.get(0);
                        //默认选中一个
                        if (purchaseItem != null) {
                            // 设置总价格 和原价格
                            // actual_cost
                            if (purchaseItem.actual_cost.gold_cost != 0 && purchaseItem.actual_cost.silver_cost != 0) {
                                // When both costs are non-zero, the gold cost is the format's
                                // amount and the silver part is added to the unit text. For
                                // example, gold 30 and silver 50 give the arguments (30, unitName
                                // + " / 50" + subName). Silver alone gives (50, subName), and both
                                // zero gives (0, unitName).
                                dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.actual_cost.gold_cost, unitName + " / " + purchaseItem.actual_cost.silver_cost + subName));
                            } else if (purchaseItem.actual_cost.gold_cost != 0) {
                                dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.actual_cost.gold_cost, unitName));
                            } else if (purchaseItem.actual_cost.silver_cost != 0) {
                                dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.actual_cost.silver_cost, subName));
                            } else {
                                dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        0, unitName));
                            }
                            //original_cost
                            if (purchaseItem.original_cost.gold_cost != 0 && purchaseItem.original_cost.silver_cost != 0) {
                                // The original price follows the same gold, silver and zero rules
                                // as the actual price above.
                                dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.original_cost.gold_cost, unitName + " / " + purchaseItem.original_cost.silver_cost + subName));
                            } else if (purchaseItem.original_cost.gold_cost != 0) {
                                dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.original_cost.gold_cost, unitName));
                            } else if (purchaseItem.original_cost.silver_cost != 0) {
                                dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        purchaseItem.original_cost.silver_cost, subName));
                            } else {
                                dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                        0, unitName));
                            }

                            // mFlag depends only on total_price, not on the gold and silver split.
                            // With a remain of 100, a total of 120 gives 0 (recharge label), while
                            // a total of 100 gives 1 (buy label), because the test is strictly
                            // less-than.
                            mNum = purchaseItem.getBuy_num();
                            if (remain < purchaseItem.getTotal_price()) {
                                dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext,R.string.read_chongzhibuy));
                                mFlag = 0;
                            } else {
                                dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext,R.string.read_buy));
                                mFlag = 1;
                            }
                        }

                        // Recomputes every label, mNum and mFlag for the newly checked option. It
                        // uses the same rules as the first option, with checkedId as the list
                        // index set above.
                        dialog_purchase_some_select_rgs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // listNormal, list, remain, unitName and subName are captured from
                                // this response. A selection therefore always prices options
                                // against the balance fetched with them.
                                PurchaseItem purchaseItem2 = listNormal.get(checkedId);
                                // 设置总价格 和 原价格
                                // actual_cost
                                if (purchaseItem2.actual_cost.gold_cost != 0 && purchaseItem2.actual_cost.silver_cost != 0) {
                                    dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.actual_cost.gold_cost, unitName + " / " + purchaseItem2.actual_cost.silver_cost + subName));
                                } else if (purchaseItem2.actual_cost.gold_cost != 0) {
                                    dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.actual_cost.gold_cost, unitName));
                                } else if (purchaseItem2.actual_cost.silver_cost != 0) {
                                    dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.actual_cost.silver_cost, subName));
                                } else {
                                    dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            0, unitName));
                                }
                                //original_cost
                                if (purchaseItem2.original_cost.gold_cost != 0 && purchaseItem2.original_cost.silver_cost != 0) {
                                    dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.original_cost.gold_cost, unitName + " / " + purchaseItem2.original_cost.silver_cost + subName));
                                } else if (purchaseItem2.original_cost.gold_cost != 0) {
                                    dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.original_cost.gold_cost, unitName));
                                } else if (purchaseItem2.original_cost.silver_cost != 0) {
                                    dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            purchaseItem2.original_cost.silver_cost, subName));
                                } else {
                                    dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info,
                                            0, unitName));
                                }

                                mNum = purchaseItem2.getBuy_num();

                                if (remain < purchaseItem2.getTotal_price()) {
                                    dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext,R.string.read_chongzhibuy));
                                    mFlag = 0;
                                } else {
                                    dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext,R.string.read_buy));
                                    mFlag = 1;
                                }
                                //显示折扣标签
                                if (list.get(checkedId).getDiscount() != null && !list.get(checkedId).getDiscount().isEmpty()) {
                                    dialog_discount_tv.setBackground(MyShape.setMyshape(mContext, ImageUtil.dp2px(mContext, 20),
                                            ImageUtil.dp2px(mContext, 20), 0, ImageUtil.dp2px(mContext, 20), R.color.red));
                                    dialog_discount_tv.setVisibility(View.VISIBLE);
                                    dialog_discount_tv.setText(listNormal.get(checkedId).getDiscount());
                                } else {
                                    dialog_discount_tv.setVisibility(View.GONE);
                                }
                            }
                        });
                        // auto_sub 1 means on and 0 means off, per the server reply. The value is
                        // set on the toggle and passed to ShareUitls.getSetBoolean under the key
                        // "AUTOBUY" plus the user's token, so each logged-in user has a separate
                        // entry.
                        if (auto_sub == 1) {
                            dialog_purchase_some_auto_buy.setToggleOn();
                            ShareUitls.getSetBoolean(mContext, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true);
                        } else {
                            dialog_purchase_some_auto_buy.setToggleOff();
                            ShareUitls.getSetBoolean(mContext, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), false);
                        }
                        // A tap does not set the toggle directly. The toggle is set to whatever
                        // flag SettingActivity.Auto_sub reports back to its callback.
                        dialog_purchase_some_auto_buy.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                            @Override
                            public void onToggle(boolean on) {
                                SettingActivity.Auto_sub(mContext, new SettingActivity.Auto_subSuccess() {
                                    @Override
                                    public void success(boolean flag) {
                                        if (flag) {
                                            dialog_purchase_some_auto_buy.setToggleOn();
                                        } else {
                                            dialog_purchase_some_auto_buy.setToggleOff();
                                        }
                                    }
                                });
                            }
                        });
                        // 点击购买
                        dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When Gotologin returns false, the sheet closes without buying or
                                // opening the recharge screen.
                                if (!MainHttpTask.getInstance().Gotologin(mContext)) {
                                    dismiss();
                                    return;
                                }
                                // With mFlag 0 the recharge screen opens and the sheet closes.
                                // With mFlag 1 the sheet stays open until purchaseSingleChapter's
                                // reply dismisses it.
                                if (mFlag == 0) {
                                    mContext.startActivity(new Intent(mContext, BookCoinRechargeActivity.class));

                                    dismiss();
                                } else {
                                    //购买接口请求
                                    purchaseSingleChapter(book_id, chapterId, mNum);

                                }
                            }
                        });
                    }

                });
    }

    /**
     * Buys num chapters starting from chapterId, so num can be more than one despite the method
     * name. audio_id and chapter_id are sent as given, and num is sent as a string.
     */
    public void purchaseSingleChapter(long book_id, String chapterId, int num) {
        ReaderParams readerParams = new ReaderParams(mContext);
        readerParams.putExtraParams("audio_id", book_id);
        readerParams.putExtraParams("chapter_id", chapterId);
        readerParams.putExtraParams("num", num + "");

        String purchaseOptionjson = readerParams.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/audio-chapter/buy", purchaseOptionjson, true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String errorMsg) {
                        // A failed purchase request only closes the sheet. No refresh events are
                        // posted on this path.
                        dismiss();
                    }

                    @Override
                    public void onResponse(String msg) {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            Gson gson = HttpUtils.getGson();
                            // chapter_ids is read as text and Gson parses it into long[]. For
                            // example, "[101,102]" gives {101, 102}, which is passed with num to
                            // the listener.
                            long[] nextChapterIds = gson.fromJson(jsonObject.getString("chapter_ids"), long[].class);
                            MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext,R.string.read_buysuccess));
                            if (buySuccessListener != null) {
                                buySuccessListener.buySuccess(nextChapterIds, num);

                            }
                            // Dismissal is repeated after the try block, so the sheet closes even
                            // when the JSON could not be parsed.
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismiss();
                        // Both events are posted after every successful HTTP reply, even when
                        // chapter_ids failed to parse. This lets subscribers refresh after any
                        // completed purchase call.
                        EventBus.getDefault().post(new RefreshMine(null));
                        EventBus.getDefault().post(new RefreshAudioChapterEvent());
                    }

                });
    }
}
