/*
 * Shows a bottom-sheet dialog that prices, buys and loads paid book chapters, in either a reading
 * mode or a download mode chosen at construction. initData asks "/chapter/buy-index" for the
 * balance, the units and the buy options. Its callback fills the price, balance and discount
 * views, builds one radio button per option, and wires the auto-buy toggle and the buy button. The
 * buy button calls purchaseSingleChapter, which posts "/chapter/buy", marks the returned chapters
 * as owned in ObjectBox, then refreshes the reader or starts a download. downloadWithoutAutoBuy
 * fetches one chapter's text, writes it to a file and reopens the current chapter. mFlag and mNum
 * carry the pending action and the chapter count from the pricing callback to the buy click.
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

import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.eventbus.RefashPageFactoryChapter;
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
import com.weltarix.jihua.an.ui.dialog.DownDialog;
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

/**
 * The dialog's views come from ButterKnife and exist only after onCreate has bound them, yet
 * initData's response callback writes to them. Show the dialog before that response arrives.
 */
public class PurchaseDialog extends FullScreenDialog {

    /**
     * 自动购买
     */
    @BindView(R.id.dialog_purchase_auto)
    RelativeLayout dialog_purchase_auto;
    /**
     * Mirrors the server's auto_sub flag. Tapping it asks SettingActivity.Auto_sub to switch the
     * setting and then redraws the toggle from the returned result.
     */
    @BindView(R.id.dialog_purchase_some_auto_buy)
    ToggleButton dialog_purchase_some_auto_buy;

    @BindView(R.id.dialog_purchase_some_tite)
    TextView dialog_purchase_some_tite;//标题

    @BindView(R.id.dialog_discount_tv)
    TextView dialog_discount_tv;//打折信息
    /**
     * 选择器
     */
    @BindView(R.id.dialog_purchase_HorizontalScrollView)
    HorizontalScrollView dialog_purchase_HorizontalScrollView;
    @BindView(R.id.dialog_purchase_some_select_rgs)
    RadioGroup dialog_purchase_some_select_rgs;
    @BindView(R.id.dialog_purchase_some_remain)
    TextView dialog_purchase_some_remain;//余额
    @BindView(R.id.dialog_purchase_some_total_price)
    TextView dialog_purchase_some_total_price;//实际价格
    @BindView(R.id.dialog_purchase_some_original_price)
    TextView dialog_purchase_some_original_price;//原价

    @BindView(R.id.dialog_purchase_some_buy)
    Button dialog_purchase_some_buy;

    /**
     * Told after a purchase which chapter ids were bought and how many (used by the audio download
     * screen through AudioPurchaseDialog).
     */
    public interface BuySuccess {
        void buySuccess(long[] ids, int num);
    }

    /**
     * Cast from the constructor's Context. Used for requests, resources, toasts and for starting
     * the recharge screen.
     */
    Activity mContext;
    /**
     * 0 means the balance is below the selected option's total price, so the buy button opens
     * recharge. 1 means the balance covers the price, so the button buys.
     */
    int mFlag = 0;
    /**
     * Chapter count sent as "num" when buying. In download mode it keeps downoption.down_num.
     * Otherwise it follows the checked option's buy_num.
     */
    int mNum;
    /**
     * Kept from initData so that a download-mode purchase can pass it to DownDialog.getdown_url.
     */
    Downoption downOption;
    /**
     * Picks the mode: true for the download screen, with one option, a title and the selector
     * hidden; false for the reader, with every option shown as a radio button.
     */
    boolean download;
    /**
     * First chapter returned by getChapter during a purchase. If it is set, the reader is
     * refreshed from it; if not, the chapter text is fetched with downloadWithoutAutoBuy.
     */
    BookChapter bookChapter;

    /**
     * The context must be an Activity or the cast throws. The dialog always uses the BottomDialog
     * style.
     */
    public PurchaseDialog(Context context, boolean download) {
        this(context, R.style.BottomDialog);
        this.download = download;
        mContext = (Activity) context;
    }

    /**
     * Used on its own, this leaves mContext null and download false, and every request method
     * reads mContext.
     */
    public PurchaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 下载
     */
    public void downloadWithoutAutoBuy(final long book_id, final long chapter_id) {
        // Asks "/chapter/down" for a single chapter ("num" is fixed at "1"). The reply is a JSON
        // array whose first element is the ChapterContent.
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        params.putExtraParams("num", "1");
        String urlString = params.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/down", urlString, true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
            }

            @Override
            public void onResponse(String json) {
                Log.i("mChapterDownUrl", json);
                try {
                    MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext, R.string.read_buysuccess));
                    // The record updated is ChapterManager's current chapter, not one looked up by
                    // chapter_id. The caller passes the ids of the chapter being read.
                    BookChapter bookChapter = ChapterManager.getInstance(mContext).getCurrentChapter();
                    JSONArray jsonObject = new JSONArray(json);
                    // ChapterManager.getChapterContent post-processes the parsed content; its
                    // is_preview and update_time both become parts of the file path.
                    ChapterContent chapterContent = ChapterManager.getChapterContent(HttpUtils.getGson().fromJson(jsonObject.getString(0), ChapterContent.class));
                    bookChapter.setIs_preview(chapterContent.getIs_preview());
                    bookChapter.setUpdate_time(chapterContent.getUpdate_time());
                    // For example, book 12, chapter 345, is_preview 0 and update_time "u" give SD
                    // root + "Reader/book/12/345/0/u.txt". A new update_time therefore writes a
                    // new file rather than overwriting the old one.
                    String cpath = FileManager.getSDCardRoot().concat("Reader/book/").concat(book_id + "")
                            .concat("/").concat(chapter_id + "")
                            .concat("/").concat(chapterContent.getIs_preview() + "")
                            .concat("/").concat(chapterContent.getUpdate_time())
                            .concat(".txt");
                    FileManager.createFile(cpath, chapterContent.getContent().getBytes());
                    // After the text is on disk, the chapter is recorded as fully owned, whatever
                    // is_preview the server returned. Its path is then saved so the reader loads
                    // the local file.
                    bookChapter.setIs_preview(0);
                    bookChapter.setChapter_path(cpath);
                    ObjectBoxUtils.addData(bookChapter, BookChapter.class);
                    // Reopens the chapter that was just saved so the reader shows the downloaded
                    // text. Any exception on the way, including JSON parsing, is only printed.
                    ChapterManager.getInstance(mContext).openCurrentChapter(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the pricing for book_id and chapter_id and configures the whole dialog in the response
     * callback. With downoption null the request is tagged "read". Otherwise it is tagged "down"
     * and sends "num" from down_num, for example down_num 10 sends "10" and sets mNum to 10. tite
     * is shown as the title only in download mode.
     */
    public void initData(final long book_id, final long chapter_id, Downoption downoption, String tite) {

        ReaderParams params = new ReaderParams(mContext);
        if (null != downoption) {
            this.downOption = downoption;
            params.putExtraParams("num", "" + downoption.down_num);
            mNum = downoption.down_num;
            params.putExtraParams("page_from", "down");
        } else {
            params.putExtraParams("page_from", "read");
        }
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        String urlString = params.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/buy-index", urlString, false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
               // A failed pricing request closes the dialog, since there is nothing to show.
               dismiss();
            }

            @Override
            public void onResponse(String json) {
                PurchaseDialogBean dialogBean = HttpUtils.getGson().fromJson(json, PurchaseDialogBean.class);
                PurchaseDialogBean.BaseInfoBean baseInfoBean = dialogBean.getBase_info();
                int remain = baseInfoBean.getRemain();
                String unit = baseInfoBean.getUnit();//充值单位
                String subUnit = baseInfoBean.getSubUnit();//赠送单位
                int auto_sub = baseInfoBean.getAuto_sub();//自动购买
                dialog_purchase_some_remain.setText(mContext.getResources().getString(R.string.purchase_dialog_info, remain, unit));
                List<PurchaseItem> selectItems = new ArrayList<>();
                final List<PurchaseItem> mdata = dialogBean.getBuy_option();
                // The reading mode offers every buy option. Download mode uses only the first one,
                // and its discount label is shown here because the selector listener never runs in
                // that mode.
                if (!download) {
                    selectItems.addAll(mdata);
                } else {
                    selectItems.add(mdata.get(0));
                    dialog_purchase_some_select_rgs.setVisibility(View.GONE);
                    if (null != mdata.get(0).getDiscount() && !mdata.get(0).getDiscount().isEmpty()) {
                        dialog_discount_tv.setBackground(MyShape.setMyshape(mContext, ImageUtil.dp2px(mContext, 20), ImageUtil.dp2px(mContext, 20), 0, ImageUtil.dp2px(mContext, 20), R.color.red));
                        dialog_discount_tv.setVisibility(View.VISIBLE);
                        dialog_discount_tv.setText(selectItems.get(0).getDiscount());
                    } else {
                        dialog_discount_tv.setVisibility(View.GONE);
                    }
                }
                //组件第一次防护
                dialog_purchase_some_select_rgs.removeAllViews();
                dialog_purchase_some_select_rgs.setOrientation(RadioGroup.HORIZONTAL);
                if (!download) {
                    RadioButton selectBoxRb;
                    for (int i = 0; i < selectItems.size(); i++) {
                        selectBoxRb = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.activity_radiobutton_purchase, null, false);

                        // Each radio button's id is its index in selectItems. The change listener
                        // relies on this to turn checkedId back into a list position.
                        selectBoxRb.setId(i);
                        selectBoxRb.setBackgroundResource(R.drawable.selector_purchase_some);
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(mContext, 20));
                        params.rightMargin = 10;
                        // Checking the first button here triggers no pricing logic, because the
                        // listener is installed only later. The first option's prices are
                        // therefore set up directly below.
                        if (i == 0) selectBoxRb.setChecked(true);
                        selectBoxRb.setText(selectItems.get(i).getLabel());
                        dialog_purchase_some_select_rgs.addView(selectBoxRb, params);
                    }
                } else {//下载时显示标题
                    dialog_purchase_some_tite.setText(tite);
                }
                //-----动态组件--------------

                PurchaseItem selectbean = null;//item 数据
                // The default selection is option 0, matching the pre-checked radio button. With
                // no options, the price views and mFlag are left untouched.
                if (!selectItems.isEmpty()) selectbean = selectItems.get(0);
                // When both costs are nonzero, the price reads gold and then silver in one string.
                // For example, gold 30 and silver 10 format 30 with unit + " / 10" + subUnit. With
                // only one nonzero, that amount is shown with its own unit. With neither, 0 is
                // shown with the recharge unit.
                if (null != selectbean) {
                    //初始化控件
                    if (selectbean.actual_cost.gold_cost != 0 && selectbean.actual_cost.silver_cost != 0) {
                        //实际价格
                        dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.actual_cost.gold_cost, unit + " / " + selectbean.actual_cost.silver_cost + subUnit));
                    } else if (selectbean.actual_cost.gold_cost != 0) {
                        dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.actual_cost.gold_cost, unit));
                    } else if (selectbean.actual_cost.silver_cost != 0) {
                        dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.actual_cost.silver_cost, subUnit));
                    } else {
                        dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, 0, unit));
                    }

                    // The original price follows the same gold/silver rules and is drawn struck
                    // through (see onCreate).
                    if (selectbean.original_cost.gold_cost != 0 && selectbean.original_cost.silver_cost != 0) {
                        //原价价格
                        dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.original_cost.gold_cost, unit + " / " + selectbean.original_cost.silver_cost + subUnit));
                    } else if (selectbean.original_cost.gold_cost != 0) {
                        dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.original_cost.gold_cost, unit));
                    } else if (selectbean.original_cost.silver_cost != 0) {
                        dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, selectbean.original_cost.silver_cost, subUnit));
                    } else {
                        dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, 0, unit));
                    }
                    // In download mode mNum stays at down_num, so the count sent comes from the
                    // download option, not from buy_num.
                    if (!download)
                        mNum = selectbean.getBuy_num();
                    // Compares the balance with total_price, not with the displayed gold/silver
                    // split. For example, remain 50 and total_price 80 set mFlag to 0 and label
                    // the button with the recharge text.
                    if (remain < selectbean.getTotal_price()) {//余额不足
                        dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext, R.string.read_chongzhibuy));
                        mFlag = 0;
                    } else {//充足
                        dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext, R.string.read_buy));
                        mFlag = 1;
                    }
                }
                //监听
                dialog_purchase_some_select_rgs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // checkedId is the index assigned by setId(i). Because the reading mode
                        // copies all of mdata into selectItems, the same index works for both
                        // lists.
                        PurchaseItem item = selectItems.get(checkedId);
                        //实际价格
                        if (item.actual_cost.gold_cost != 0 && item.actual_cost.silver_cost != 0) {
                            dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.actual_cost.gold_cost, unit + " / " + item.actual_cost.silver_cost + subUnit));
                        } else if (item.actual_cost.gold_cost != 0) {
                            dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.actual_cost.gold_cost, unit));
                        } else if (item.actual_cost.silver_cost != 0) {
                            dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.actual_cost.silver_cost, subUnit));
                        } else {
                            dialog_purchase_some_total_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, 0, unit));
                        }
                        //原价
                        if (item.original_cost.gold_cost != 0 && item.original_cost.silver_cost != 0) {
                            dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.original_cost.gold_cost, unit + " / " + item.original_cost.silver_cost + subUnit));
                        } else if (item.original_cost.gold_cost != 0) {
                            dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.original_cost.gold_cost, unit));
                        } else if (item.original_cost.silver_cost != 0) {
                            dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, item.original_cost.silver_cost, subUnit));
                        } else {
                            dialog_purchase_some_original_price.setText(mContext.getResources().getString(R.string.purchase_dialog_info, 0, unit));
                        }

                        //购买章节数
                        if (!download)
                            mNum = item.getBuy_num();
                        if (remain < item.getTotal_price()) {//余额不足
                            dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext, R.string.read_chongzhibuy));
                            mFlag = 0;
                        } else {//充足
                            dialog_purchase_some_buy.setText(LanguageUtil.getString(mContext, R.string.read_buy));
                            mFlag = 1;
                        }
                        // The discount label is recomputed on each selection, so it is hidden for
                        // options without a discount text.
                        if (null != mdata.get(checkedId).getDiscount() && !mdata.get(checkedId).getDiscount().isEmpty()) {
                            dialog_discount_tv.setBackground(MyShape.setMyshape(mContext, ImageUtil.dp2px(mContext, 20), ImageUtil.dp2px(mContext, 20), 0, ImageUtil.dp2px(mContext, 20), R.color.red));
                            dialog_discount_tv.setVisibility(View.VISIBLE);
                            dialog_discount_tv.setText(selectItems.get(checkedId).getDiscount());
                        } else {
                            dialog_discount_tv.setVisibility(View.GONE);
                        }
                    }
                });
                // The server's auto_sub value (1 means on) sets the toggle. It is also passed to
                // ShareUitls.getSetBoolean under "AUTOBUY" plus the user's token, so each account
                // has its own key.
                if (1 == auto_sub) {//打开
                    dialog_purchase_some_auto_buy.setToggleOn();
                    ShareUitls.getSetBoolean(mContext, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true);
                } else {
                    dialog_purchase_some_auto_buy.setToggleOff();
                    ShareUitls.getSetBoolean(mContext, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), false);
                }
                // The toggle does not change the setting directly. The result from
                // SettingActivity.Auto_sub decides whether it ends up on or off.
                dialog_purchase_some_auto_buy.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        SettingActivity.Auto_sub(mContext, new SettingActivity.Auto_subSuccess() {
                            @Override
                            public void success(boolean success) {
                                // The callback's success flag is used as the toggle's new state,
                                // not as a success or failure report.
                                if (success) {
                                    dialog_purchase_some_auto_buy.setToggleOn();
                                } else {
                                    dialog_purchase_some_auto_buy.setToggleOff();
                                }
                            }
                        });
                    }
                });
                dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //购买
                        if (MainHttpTask.getInstance().Gotologin(mContext)) {
                            // mFlag 0 sends the user to the coin recharge screen and closes the
                            // dialog. If MainHttpTask's Gotologin check returns false, the dialog
                            // just closes.
                            if (mFlag == 0) {
                                mContext.startActivity(new Intent(mContext, BookCoinRechargeActivity.class));
                                dismiss();
                            } else {
                                // Uses the chapter_id given to initData together with the current
                                // mNum, so the count reflects the last selected option.
                                purchaseSingleChapter(book_id, chapter_id, mNum);
                            }
                        } else {
                            dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom gravity and the full-screen-width attributes below make the dialog a
        // full-width sheet along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_purchase_some);
        setCanceledOnTouchOutside(true);
        // Must follow setContentView so the @BindView fields can find their views in the inflated
        // layout.
        ButterKnife.bind(this);
        // The strike-through flag marks this view as the pre-discount price.
        dialog_purchase_some_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ReadingConfig.getInstance();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is set on the window attributes after the content is set.
        layoutParams.width = ScreenSizeUtils.getInstance(getContext()).getScreenWidth();
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 购买
     *
     * @param book_id
     * @param chapter_id
     * @param Num
     */
    public void purchaseSingleChapter(final long book_id, final long chapter_id, int Num) {
        // Posts "/chapter/buy" with the book, the starting chapter and the chapter count. The
        // reply's "chapter_ids" array lists the chapters that were bought.
        ReaderParams params = new ReaderParams(mContext);
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id);
        params.putExtraParams("num", "" + Num);
        String urlString = params.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/buy", urlString, true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                dismiss();
            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    long[] chapter_ids = HttpUtils.getGson().fromJson(jsonObject.getString("chapter_ids"), long[].class);
                    // The ids are saved only when reading or when DownDialog.isreaderbook is set.
                    // A pure download purchase leaves the local chapter records unchanged.
                    for (long Id : chapter_ids) {
                        // Each found chapter is saved with is_preview 0, so the reader treats it
                        // as owned.
                        if (DownDialog.isreaderbook || !download)
                            ChapterManager.getInstance(mContext).getChapter(Id, new ChapterManager.QuerychapterItemInterface() {
                                @Override
                                public void success(BookChapter bookChapter) {
                                    // Only the first chapter to arrive is kept. bookChapter is
                                    // checked after the loop, so it is non-null there only if a
                                    // success callback has already run. A value left from an
                                    // earlier purchase on the same dialog also counts.
                                    if (null == PurchaseDialog.this.bookChapter)
                                        PurchaseDialog.this.bookChapter = bookChapter;
                                    bookChapter.setIs_preview(0);
                                    ObjectBoxUtils.addData(bookChapter, BookChapter.class);
                                }

                                @Override
                                public void fail() {

                                }
                            });
                    }
                    // In the reading mode the reader page is always refreshed: from the stored
                    // chapter through EventBus, or by downloading the chapter text when none is
                    // stored.
                    if (!download) {//购买
                        if (null != bookChapter) {
                            EventBus.getDefault().post(new RefashPageFactoryChapter(bookChapter, null));
                        } else {
                            downloadWithoutAutoBuy(book_id, chapter_id);

                        }
                        MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext, R.string.read_buysuccess));

                    } else {//下载
                        // In download mode the reader is refreshed only when
                        // DownDialog.isreaderbook is set. The download itself always starts,
                        // through getdown_url with the option kept by initData.
                        if (DownDialog.isreaderbook) {//阅读状态下下载
                            if (null != bookChapter) {
                                EventBus.getDefault().post(new RefashPageFactoryChapter(bookChapter, null));
                            } else {
                                downloadWithoutAutoBuy(book_id, chapter_id);

                            }
                        }
                        MyToast.ToastSuccess(mContext, LanguageUtil.getString(mContext, R.string.read_buysuccessyidown));
                        new DownDialog().getdown_url(mContext, downOption);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the dialog closes and RefreshMine is posted even when the
                // reply cannot be parsed.
                dismiss();
                EventBus.getDefault().post(new RefreshMine(null));
            }
        });
    }
}
