/*
 * Shows a list of recharge products in a RecyclerView, one item_recharge row per
 * ProductBean.ItemsBean. onCreateViewHolder inflates a row and wraps it in a ViewHolder, whose
 * fields ButterKnife fills. onBindViewHolder passes the bean at that position to ViewHolder.bind,
 * which fills the texts, shows or hides the tag and bonus areas, and sets a click handler. Clicks
 * go to the IProductItemClickable registered through setIProductItemClickable, which can be set at
 * any time.
 */
package com.weltarix.jihua.an.mine.book_coin_recharge.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.mine.book_coin_recharge.model.ProductBean;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BookCoinRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    /**
     * Never null after construction; the caller's list is stored as passed, not copied.
     */
    private List<ProductBean.ItemsBean> itemsBeanList;
    /**
     * Optional; while it is null, clicks on a row do nothing.
     */
    private IProductItemClickable mItemClickable;

    public interface IProductItemClickable {
        /**
         * 点击充值项
         */
        void onClickProduct(int position, ProductBean.ItemsBean itemsBean);
    }

    public BookCoinRechargeAdapter(Activity activity, List<ProductBean.ItemsBean> items) {
        this.mActivity = activity;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.itemsBeanList = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return itemsBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductBean.ItemsBean bean = itemsBeanList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the row without a parent; the instrumented call is used so the inflate goes
        // through XMLParseInstrumentation.
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_recharge, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_recharge, null);
        return new BookCoinRechargeAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_coin_count)
        TextView tvCoinCount;
        @BindView(R.id.tv_coin_unit)
        TextView tvCoinUnit;
        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.ll_bonus)
        LinearLayout llBonus;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.fl_tips)
        FrameLayout flTips;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        void bind(final ProductBean.ItemsBean bean, final int position) {
            String title = bean.getTitle();
            // Splits the title into a count and a two-character unit, e.g. "500AB" gives count
            // "500" and unit "AB"; a title must have at least two characters, or substring throws.
            String unit = title.substring(title.length() - 2);
            String coinCount = title.substring(0, title.length() - 2);
            tvCoinCount.setText(coinCount);
            tvCoinUnit.setText(unit);
            if (bean.getTag() == null || bean.getTag().isEmpty()) {
                // INVISIBLE rather than GONE keeps the tip's space, so rows with and without a tag
                // keep the same layout.
                flTips.setVisibility(View.INVISIBLE);
                // Each visibility change is reported to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(flTips, View.INVISIBLE);
            } else {
                // Only the first tag is shown.
                tvTips.setText(bean.getTag().get(0).getTab());
                flTips.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flTips, View.VISIBLE);
            }
            // TextUtils.isEmpty treats null and "" alike, so both hide the bonus row.
            if (!TextUtils.isEmpty(bean.getNote())) {
                tvBonus.setText(bean.getNote());
                llBonus.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llBonus, View.VISIBLE);
            } else {
                llBonus.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(llBonus, View.INVISIBLE);
            }

            SpannableString spannableString = new SpannableString(bean.getFat_price());
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1f);
            // Scales only the first character of the price by 1f, which leaves its size unchanged;
            // the price must have at least one character, or setSpan throws.
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMoney.setText(spannableString);
            // A new listener is set on every bind and replaces the earlier one, so a recycled row
            // reports its current position and bean.
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View view) {
                    // The enter and end calls wrap the handler for the MethodInfo instrumentation.
                    MethodInfo.onClickEventEnter(view, BookCoinRechargeAdapter.class);
                    VdsAgent.onClick(this, view);
                    // The callback is read when the row is clicked, so a listener set after
                    // binding still receives clicks.
                    if (mItemClickable != null) {
                        mItemClickable.onClickProduct(position, bean);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    public void setIProductItemClickable(IProductItemClickable itemClickable) {
        this.mItemClickable = itemClickable;
    }
}
