/*
 * Shows the book-coin recharge screen: initData posts to the pay center path, and initInfo parses
 * the JSON reply into a ProductBean that fills the title, remaining balance, description block and
 * product grid. initView must run before initInfo, because it creates the item list and the
 * adapter that initInfo refills in place. Tapping a product shows either a bind prompt or the
 * half-screen pay dialog. A RefreshMine event re-runs initData, so the screen reloads from the
 * server.
 */
package com.weltarix.jihua.an.mine.book_coin_recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.mine.book_coin_recharge.adapter.BookCoinRechargeAdapter;
import com.weltarix.jihua.an.mine.book_coin_recharge.model.ProductBean;
import com.weltarix.jihua.an.ui.activity.UserInfoActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.dialog.HalfScreenPayDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.PublicCallBackSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书币 充值界面
 */

public class BookCoinRechargeActivity extends BaseActivity {


    /**
     * 商品列表
     */
    @BindView(R.id.rv_item_data)
    RecyclerView mRvItemData;

    /**
     * Top-bar container on the right, hidden until initView makes it visible and clickable.
     */
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;

    @BindView(R.id.public_sns_topbar_right_tv)
    TextView public_sns_topbar_right_tv;

    /**
     * 顶部拥有书币TextView
     */
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    /**
     * 充值说明
     */
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;

    private BookCoinRechargeAdapter mAdapter;
    /**
     * The adapter is built over this list object, so updates must clear and refill it rather than
     * assign a new list.
     */
    private List<ProductBean.ItemsBean> itemsBeanArrayList;

    @Override
    public int initContentView() {
        hasTitleBar = true;
        hasStatusBar = true;
        return R.layout.activity_book_coin_recharge;
    }

    @Override
    public void initData() {
        // Sends the generated parameter JSON to the pay center path, with the reply handed to
        // mRequestCallback.
        mPresenter.sendRequestRequestParams("/pay/center", mParamsHelper.generateParamsJson(), true, mRequestCallback);
    }

    @Override
    public void initInfo(String json) {
        // Gson returns null for empty input; in that case nothing on screen is changed.
        ProductBean bean = mGson.fromJson(json, ProductBean.class);
        if (bean != null) {
            String title = bean.getTitle();
            //设置充值标题
            mTitleView.setText(title);
            //更新书币
            tvRemain.setText(String.valueOf(bean.getRemain()));
            //创建描述信息
            initDesc(bean);
            // Refilling the shared list in place and then notifying is what makes the grid show
            // the new items.
            itemsBeanArrayList.clear();
            itemsBeanArrayList.addAll(bean.getItems());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the description block from scratch: the old views are removed first so repeated
     * loads do not stack copies.
     */
    public void initDesc(ProductBean bean) {
        llDesc.removeAllViews();
        TextView desc = new TextView(mContext);
        desc.setTextColor(Color.BLACK);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        desc.setText(getResources().getString(R.string.mine_newfragment_chongzhishuoming));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        llDesc.addView(desc, layoutParams);


        // With no about lines, only the bold heading stays in the block.
        if (!CollectionUtil.isEmpty(bean.getAbout())) {
            // 5dp in pixels, used as each line's extra spacing and, doubled, as the gap above each
            // paragraph.
            int lineSpace = ImageUtil.dp2px(5);
            for (String sDesc : bean.getAbout()) {

                TextView tvContent = new TextView(llDesc.getContext());
                tvContent.setLineSpacing(lineSpace, 1);
                tvContent.setTextColor(ContextCompat.getColor(llDesc.getContext(), R.color.graytext));
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                SpannableStringBuilder spannable = new SpannableStringBuilder();;
                spannable.append(sDesc);

                // Scans every character for an opening bracket followed by a specific second
                // character, and colours and links a fixed-length run starting at it.
                for (int i = 0; i < sDesc.length(); i++) {
                    char c = sDesc.charAt(i);
                    // The fallback '1' matches none of the four second characters, so a bracket in
                    // the last position never starts a span.
                    char next = i + 1 < sDesc.length() ? sDesc.charAt(i + 1) : '1';

                    if (String.valueOf(c).equals("《") && String.valueOf(next).equals("用")) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maincolor));
                        PublicCallBackSpan linkSpan = new PublicCallBackSpan(mContext, 1);
                        // The span end is exclusive, so a match at index 10 covers indices 10 to
                        // 15, six characters including the bracket.
                        spannable.setSpan(linkSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannable.setSpan(span, i, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (String.valueOf(c).equals("《") && String.valueOf(next).equals("隐")) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maincolor));
                        PublicCallBackSpan linkSpan = new PublicCallBackSpan(mContext, 2);
                        spannable.setSpan(linkSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannable.setSpan(span, i, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // This match covers eight characters rather than six.
                    if (String.valueOf(c).equals("《") && String.valueOf(next).equals("会")) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maincolor));
                        PublicCallBackSpan linkSpan = new PublicCallBackSpan(mContext, 4);
                        spannable.setSpan(linkSpan, i, i + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannable.setSpan(span, i, i + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (String.valueOf(c).equals("【") && String.valueOf(next).equals("意")) {
                        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.maincolor));
                        PublicCallBackSpan linkSpan = new PublicCallBackSpan(mContext, 3);
                        spannable.setSpan(linkSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannable.setSpan(span, i, i + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }

                // Without LinkMovementMethod, the clickable spans would not receive taps.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                tvContent.setText(spannable);

                LinearLayout.LayoutParams tvContentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Twice the line spacing, 10dp, separates consecutive paragraphs.
                tvContentLayoutParams.topMargin = 2 * lineSpace;
                llDesc.addView(tvContent, tvContentLayoutParams);

            }
        }
    }

    @Override
    public void initView() {
        // mContext is set here and is later used by the click listeners and initDesc.
        mContext = this;
        itemsBeanArrayList = new ArrayList<>();
        //初始化标题布局
        public_sns_topbar_right_tv.setText(getString(R.string.book_coin_recharge_detail));
        public_sns_topbar_right_tv.setTextColor(Color.parseColor("#82818F"));
        publicSnsTopbarRightOther.setVisibility(View.VISIBLE);
        publicSnsTopbarRightOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail page in a web view with a title and a URL built on the host
                // constant.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", getString(R.string.account_manage)).putExtra("url", UrlConstants.URL_HOST + "/candy/index?type=2&token="));
                GIOAPI.track("LiveTrumpetNumber");
            }
        });


        mAdapter = new BookCoinRechargeAdapter(BookCoinRechargeActivity.this, itemsBeanArrayList);
        // Products are laid out three per row.
        mRvItemData.setLayoutManager(new GridLayoutManager(BookCoinRechargeActivity.this, 3));
        mRvItemData.setAdapter(mAdapter);
        mAdapter.setIProductItemClickable(new BookCoinRechargeAdapter.IProductItemClickable() {
            @Override
            public void onClickProduct(int pos, ProductBean.ItemsBean item) {

                // Putting the literal first in "1".equals avoids a NullPointerException when
                // getMode returns null.
                if (!UserUtils.isBindWechat() && !UserUtils.isBindPhone() && "1".equals(UserUtils.getMode())) {//既没绑定手机也没绑定微信，且模式为 "1" 时弹出绑定提示框
                    showBindDialog();
                    return;
                }
                // The chosen item's price and goods id go to the pay dialog.
                HalfScreenPayDialog.show(mContext, item.getPrice(), item.getGoods_id());
                GIOAPI.track("GestureShootNumber");
            }
        });

    }


    /*绑定手机*/
    private void showBindDialog() {
        // The layout is inflated with no parent, because the dialog becomes its container.
        View view = View.inflate(this, R.layout.dialog_bind_require, null);
        Dialog d = new AlertDialog.Builder(this).create();
        // AlertDialog installs its own content when first shown, so setContentView must follow
        // show() or the custom layout would be replaced.
        d.show();
        d.setContentView(view);
        d.getWindow().setGravity(Gravity.CENTER);
        d.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // The transparent decor with 48dp side padding keeps the card narrower than the screen.
        d.getWindow().getDecorView().setPadding(ImageUtil.dp2px(48), 0, ImageUtil.dp2px(48), 0);
        View ivClose = view.findViewById(R.id.iv_close);
        View tvGoBind = view.findViewById(R.id.tv_go_bind);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        tvGoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user info screen so the user can bind an account, then closes the
                // prompt.
                Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
                startActivity(intent);
                d.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        initData();
    }

}
