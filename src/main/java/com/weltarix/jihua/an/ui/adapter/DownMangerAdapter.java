/*
 * Shows downloaded chapter ranges as list rows and lets the user open or delete the book behind
 * each row. getOwnView binds a ViewHolder to the row view, fills it from the Downoption at that
 * position, and attaches two click handlers that capture that entry. Opening looks the book up
 * through ObjectBoxUtils and, if it is absent, first stores a minimal Book built from the row.
 * Deleting removes every stored entry for that book id, takes them out of the shared list, and
 * shows the empty view once the list is empty.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.ui.dialog.DownDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DownMangerAdapter extends BaseListAdapter {

    /**
     * The same list object is passed to the base class and is mutated by the delete handler;
     * handlers read it at click time, not when the row was drawn.
     */
    List<Downoption> downoptions;

    Activity activity3;
    /**
     * Made visible by the delete handler when the list empties; nothing in this class hides it
     * again.
     */
    LinearLayout empView;
    List<String> titles;

    public DownMangerAdapter(List<Downoption> downoptions, Activity activity,
                             LinearLayout empView) {
        super(activity, downoptions);
        this.downoptions = downoptions;
        this.activity3 = activity;
        this.empView = empView;
    }

    @Override
    public View getOwnView(int position, Object  itemView  , View convertView, ViewGroup parent) {
        // A fresh holder is bound on every call, so convertView must already contain every id
        // ViewHolder binds, or binding throws.
        ViewHolder holder = new ViewHolder(convertView);
        // The cast assumes each item is a Downoption; final lets both click handlers capture this
        // row's entry.
        final Downoption item = (Downoption) getItem(position);
        // Both branches set visibility explicitly, so a reused view keeps no state from an earlier
        // item.
        if (item.showHead) {
            holder.mItemDowmmangerHorizontalScrollView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mItemDowmmangerHorizontalScrollView, View.VISIBLE);
        } else {
            holder.mItemDowmmangerHorizontalScrollView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mItemDowmmangerHorizontalScrollView, View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = holder.mItemDowmmangerLinearLayout2.getLayoutParams();
        layoutParams.width = ScreenSizeUtils.getInstance(activity3).getScreenWidth();//item的长 设置成屏幕宽度
        holder.mItemDowmmangerOpen.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DownMangerAdapter.class);
                VdsAgent.onClick(this, v);
                // The stored Book is preferred when one exists, so openBook gets the record
                // already kept for this book id.
                Book book = ObjectBoxUtils.getBook(item.book_id);
                if (book  != null) {
                    ChapterManager.getInstance(activity3).openBook(book);
                } else {
                    // With no stored record, a Book is built from the row's own fields and saved
                    // before opening, so openBook receives a record that is already in the store.
                    Book newBook=new Book();
                    newBook.setbook_id(item.book_id);
                    newBook.setName(item.bookname);
                    newBook.setCover(item.cover);
                    newBook.setDescription(item.description);
                    newBook.is_collect = 0;
                    ObjectBoxUtils.addData(newBook,Book.class);
                    ChapterManager.getInstance(activity3).openBook(newBook);
                }
                MethodInfo.onClickEventEnd();
            }
        });

        holder.mItemDowmmangerDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DownMangerAdapter.class);
                VdsAgent.onClick(this, v);
                // The download marker for this book id is reset to the string 0-0 before its
                // entries go.
                ShareUitls.putDown(activity3, item.book_id, "0-0");//记录在sharedPreferences中标记
                // Collects every entry with the same book_id, not just this one, so the whole book
                // is removed from the store and the list.
                List<Downoption> sameBookEntries=new ArrayList<>() ;
                for (Downoption downoption:downoptions
                ) {
                    if (downoption.book_id==item.book_id){
                        sameBookEntries.add(downoption);
                    }
                }
                // Store deletion runs before the in-memory removal; removeAll then drops exactly
                // the objects collected from this same list.
                ObjectBoxUtils.deletALLeData(sameBookEntries, Downoption.class);
                downoptions.removeAll(sameBookEntries);
                notifyDataSetChanged();//刷新列表
                // The check comes after removal, so the empty view appears only when the last
                // book's entries are gone.
                if (0 == downoptions.size()) {
                    empView.setVisibility(View.VISIBLE);//如果书籍集合为0了,就显示没有数据
                    VdsAgent.onSetViewVisibility(empView, View.VISIBLE);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        MyGlide.GlideImageNoSize(activity3, item.cover, holder.mItemDowmmangerCover);//加载封面
         holder.mItemDowmmangerName.setText(item.bookname);//设置名字
        // Reads start order, a dash, end order, then the localized chapter text; start 1 and end
        // 50 give 1-50 followed by that string.
        holder.mItemDowmmangerDownoptionTitle.setText(item.start_order
                + "-"
                + item.end_order
                + LanguageUtil.getString(activity3, R.string.bookinfo_down_title_chapter));
        holder.mItemDowmmangerDownoptionDate.setText(item.downoption_date);
        holder.mItemDowmmangerDownoptionSize
                .setText(item.downoption_size);
        // Finished downloads show the localized done text instead of a percentage.
        if (item.isdown) {
            holder.mItemDowmmangerDownoptionYixizai
                    .setText(LanguageUtil.getString(activity3,
                            R.string.bookinfo_down_yixiazai));
        } else {
            // The float cast keeps the int division from truncating to 0: 3 of 8 gives 37.5.
            BigDecimal bigDecimal = new BigDecimal((float) item.down_cunrrent_num * 100
                    / item.down_num);
            // Rounds half-up to two places, then floatValue drops trailing zeros: 1 of 3 gives
            // 33.333332, which shows as 33.33%, and 3 of 8 shows as 37.5%, not 37.50%.
            holder.mItemDowmmangerDownoptionYixizai
                    .setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()
                            + "%");//做为百分比 输出
        }
        // DownDialog.isreaderbook is a static flag read on every bind, so all rows drawn while it
        // is true hide the open button; a change shows only when rows are drawn again.
        if (!DownDialog.isreaderbook) {
             holder.mItemDowmmangerOpen.setVisibility(View.VISIBLE);
             VdsAgent.onSetViewVisibility(holder.mItemDowmmangerOpen, View.VISIBLE);
        } else {
             holder.mItemDowmmangerOpen.setVisibility(View.GONE);
             VdsAgent.onSetViewVisibility(holder.mItemDowmmangerOpen, View.GONE);
        }

        // Returns the same convertView it received; the holder is not attached to it.
        return convertView;
    }

    @Override
    public int getViewByRes() {
        // The layout must contain every id that ViewHolder binds.
        return R.layout.item_downmanger;
    }

    static class ViewHolder {
        @BindView(R.id.item_dowmmanger_cover)
        ImageView mItemDowmmangerCover;//封面
        @BindView(R.id.item_dowmmanger_name)
        TextView mItemDowmmangerName;//书名
        @BindView(R.id.item_dowmmanger_open)
        TextView mItemDowmmangerOpen;//点击阅读的textView
        @BindView(R.id.item_dowmmanger_LinearLayout2)
        LinearLayout mItemDowmmangerLinearLayout2;
        @BindView(R.id.item_dowmmanger_delete)
        TextView mItemDowmmangerDelete;
        @BindView(R.id.item_dowmmanger_LinearLayout1)
        LinearLayout mItemDowmmangerLinearLayout1;
        @BindView(R.id.item_dowmmanger_HorizontalScrollView)
        HorizontalScrollView mItemDowmmangerHorizontalScrollView;

        @BindView(R.id.item_dowmmanger_Downoption_title)
        TextView mItemDowmmangerDownoptionTitle;//下载的章节范围
        @BindView(R.id.item_dowmmanger_Downoption_date)
        TextView mItemDowmmangerDownoptionDate;//添加时间

        @BindView(R.id.item_dowmmanger_Downoption_size)
        TextView mItemDowmmangerDownoptionSize;

        @BindView(R.id.item_dowmmanger_Downoption_yixizai)
        TextView mItemDowmmangerDownoptionYixizai;

        /**
         * Binding in the constructor means each new holder looks up all of its views again from
         * the row view it is given.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
