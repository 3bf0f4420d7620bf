/*
 * Lists book categories as selectable items and tracks the selected one by its cat id. onHolder
 * copies each category's id and name into the holder, then styles the text as selected when that
 * id equals selectClassId. A row tap reaches ViewHolder.OnClick through the binding class. OnClick
 * stores that row's id as the new selection, reports the id and name to the ItemClickListener if
 * one is set, then redraws every row.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.FenleIItem;

import java.util.List;

@Instrumented
public class BookClassAdapter extends BaseRecAdapter<FenleIItem.Categories, BookClassAdapter.ViewHolder> {
    public Activity activity;

    private ItemClickListener itemClickListener;
    private String selectClassId;

    public BookClassAdapter(List<FenleIItem.Categories> list, Activity mainActivity) {
        super(list, mainActivity);
        this.activity = mainActivity;
        this.list = list;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public String getSelectClassId() {
        return selectClassId;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectClassId(String selectClassId) {
        this.selectClassId = selectClassId;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Inflating with a null root drops the layout_* attributes of the item's root view.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_fenlei, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.item_fenlei, null);
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, FenleIItem.Categories bean, int position) {
        holder.classId = bean.getCat();
        holder.className = bean.getCat_name();
        holder.tv_class.setText(bean.getCat_name());
        // The comparison starts from the bean, so a null selectClassId selects nothing, while a
        // null cat id throws NullPointerException.
        if (bean.getCat().equals(selectClassId)) {
            holder.tv_class.setBackgroundResource(R.drawable.shape_book_class_bg_selected);
            holder.tv_class.setTextColor(Color.parseColor("#FF71A5"));
        } else {
            holder.tv_class.setBackgroundResource(R.drawable.shape_book_class_bg_unselected);
            holder.tv_class.setTextColor(Color.parseColor("#46455A"));
        }
    }

    public interface ItemClickListener {
        void onItemClick(String cat_id, String catName);
    }

    class ViewHolder extends BaseRecViewHolder {
        /**
         * Set on each bind, so a tap reports the category this recycled row shows now.
         */
        String classId;
        String className;
        @BindView(R.id.tv_class)
        TextView tv_class;

        ViewHolder(View itemView) {
            super(itemView);
        }


        @OnClick(R.id.item_layout)
        public void OnClick() {
            // The selection is updated before the callback and the redraw, so both already see the
            // new id. notifyDataSetChanged then rebinds every row, which moves the highlight from
            // the old item to the new one.
            selectClassId = classId;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(classId, className);
            }
            notifyDataSetChanged();
        }
    }
}
