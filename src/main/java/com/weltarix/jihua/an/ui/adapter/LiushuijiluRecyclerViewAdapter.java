/*
 * Lists payment detail records, one row per PayGoldDetail. BaseRecAdapter receives the data and
 * activity and calls onCreateHolder to build rows and onHolder to fill them. Each holder is
 * inflated from item_pay_gold_detail, and its three TextViews are bound through ButterKnife. The
 * binding class fills these fields by id and nulls them on unbind.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.PayGoldDetail;

import java.util.List;

/**
 * 流水记录适配器
 *
 */
@Instrumented
public class LiushuijiluRecyclerViewAdapter extends BaseRecAdapter<PayGoldDetail, LiushuijiluRecyclerViewAdapter.ViewHolder> {
    public LiushuijiluRecyclerViewAdapter(List<PayGoldDetail> mData, Activity activity) {
        super(mData, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // With a null parent, the layout's root layout_* attributes are not applied when
        // inflating. The instanceof test holds for any non-null inflater, so inflation goes
        // through XMLParseInstrumentation.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ViewHolder(!(inflater instanceof LayoutInflater)
                ? inflater.inflate(R.layout.item_pay_gold_detail, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_pay_gold_detail, null));
    }

    @Override
    public void onHolder(ViewHolder holder, PayGoldDetail model, int pos) {
        // Copies article, date and detail straight into the three text views. pos is not used.
        holder.mItemPayGoldDetailArticle.setText(model.getArticle());
        holder.mItemPayGoldDetailDate.setText(model.getDate());
        holder.mItemPayGoldDetailDetail.setText(model.getDetail());
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_pay_gold_detail_article)
        TextView mItemPayGoldDetailArticle;
        @BindView(R.id.item_pay_gold_detail_date)
        TextView mItemPayGoldDetailDate;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView mItemPayGoldDetailDetail;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
