/*
 * Binds a shelf grid of novels, comics or audiobooks, where null entries in the list render as an
 * add tile, and tracks a multi-select delete mode. Long pressing an item calls setDelete, which
 * seeds checkedBookList with that item and turns on mIsDeletable through setDelStatus; onHolder
 * then shows check boxes and routes taps into the selection instead of to the listener. refreshBtn
 * syncs the external select-all label and delete button with checkedBookList, and the paths that
 * change the selection or the mode call it afterwards. Clicks reach the caller through
 * scOnItemClickListener with code 1 for an item, 2 for the add tile and -1 for entering delete
 * mode.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShelfAdapter extends BaseRecAdapter<Object, ShelfAdapter.ViewHolder> {

    private TextView mDeleteBtn;
    private SCOnItemClickListener scOnItemClickListener;
    /**
     * Selected items. contains and remove compare them with equals, and no null is ever added,
     * because selectAll and setDelete skip null and the toggle handler is only attached to
     * non-null items.
     */
    public List checkedBookList;
    public boolean mIsDeletable;
    /**
     * Compared against ProductType values to pick which model class onHolder renders, and checked
     * again in setDelete so that only a matching product type enters delete mode.
     */
    public int PRODUCT;
    /**
     * Fifth of the screen width after subtracting 8dp. For example, with a 1080px screen and 8dp =
     * 24px, this gives (1080 - 24) / 5 = 211 by integer division, and HEIGHT0 is 211 * 4 / 3 =
     * 281.
     */
    public int WIDTH0;
    public int HEIGHT0;
    /**
     * Cover size used by onHolder, a fifth of the screen width at a 3:4 ratio. For example, a
     * 1080px screen gives 216 by 288. The sizes are computed once here and are not recalculated
     * later.
     */
    public int WIDTH;
    public int HEIGHT;
    public int H38;

    /**
     * External label that refreshBtn switches between select all and cancel select all.
     */
    private TextView fragment_novel_allchoose;
    public ShelfAdapter(Activity activity, List list, int PRODUCT, TextView mDeleteBtn, SCOnItemClickListener scOnItemClickListener, TextView fragment_novel_allchoose) {
        super(list, activity,1);
        this.fragment_novel_allchoose=fragment_novel_allchoose;
        this.PRODUCT = PRODUCT;
        this.mDeleteBtn = mDeleteBtn;
        this.scOnItemClickListener = scOnItemClickListener;
        checkedBookList = new ArrayList();
        WIDTH0 = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(this.activity, 8)) / 5;
        HEIGHT0 = WIDTH0 * 4 / 3;
        WIDTH = ScreenSizeUtils.getInstance(activity).getScreenWidth() / 5;
        HEIGHT = WIDTH * 4 / 3;

        H38 = ImageUtil.dp2px(this.activity, 38);
    }

    public void refreshBtn() {
        // The button text is formatted with the count, so one format string serves both the zero
        // case and the non-zero case.
        int num = checkedBookList.size();
        // The label flips to "cancel" only when the checked count equals the number of real items,
        // so placeholder entries in the list are not counted.
        if (num == realCount()){
            fragment_novel_allchoose.setText(LanguageUtil.getString(activity, R.string.cencle_select_all));
        }else {
            fragment_novel_allchoose.setText(LanguageUtil.getString(activity, R.string.select_all));
        }

        if (num == 0) {
            mDeleteBtn.setClickable(false);
            mDeleteBtn.setBackgroundColor(ContextCompat.getColor(activity, R.color.graybg));
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity, R.string.noverfragment_shanchushuji2), 0));
        } else {
            mDeleteBtn.setClickable(true);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity, R.string.noverfragment_shanchushuji2), num));
            mDeleteBtn.setTextColor(Color.WHITE);
            mDeleteBtn.setBackgroundColor(Color.RED);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        // isAll must be read before the clear, because the clear makes the size zero. With 3 books
        // and one null tile, 3 checked clears the selection, while 1 checked refills it with all 3
        // books.
        boolean isAll = checkedBookList.size() == realCount();
        checkedBookList.clear();
        if (!isAll) {
            for (Object o : list) {
                if (o != null) {
                    checkedBookList.add(o);
                }
            }
        }
        // The selection change can affect every row, so the whole list is redrawn before the
        // buttons are updated.
        notifyDataSetChanged();
        refreshBtn();
    }

    /**
     * Counts non-null entries with a full scan on every call, so the null add tile never counts as
     * a selectable item.
     */
    private int realCount() {
        int n = 0;
        for (Object o : list) {
            if (o != null) {
                n++;
            }
        }
        return n;
    }

    /**
     * 通知删除状态改变
     */
    public void setDelStatus(boolean isDeleteStatus) {
        if (mIsDeletable != isDeleteStatus) {// 如果删除状态改变，则更新adapter和ui
            mIsDeletable = isDeleteStatus;
            notifyDataSetChanged();
            // Posts the new mode on the default EventBus with -1 as its first argument, so
            // subscribers learn about the mode change on every real transition.
            EventBus.getDefault().post(new ToStore(-1, isDeleteStatus));
            refreshBtn();
        }
    }

    /**
     * Entry point for long press. It replaces any previous selection with just this item, tells
     * the listener with code -1, and then switches on delete mode.
     */
    public void setDelete(final Object data, int position, int PRODUCT) {
        if (this.PRODUCT == PRODUCT) {
            checkedBookList.clear();
            if (data != null) {
                checkedBookList.add(data);
            }
            scOnItemClickListener.OnItemClickListener(-1, position,data);
            // If delete mode is already on, setDelStatus(true) below sees no change and does
            // nothing, so the redraw and the button refresh have to happen here. Otherwise
            // setDelStatus performs them.
            if (mIsDeletable) {
                notifyDataSetChanged();
                refreshBtn();
            }
            setDelStatus(true);
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Each holder inflates item_new_shelf. Views are recycled, so onHolder has to reset every
        // view it depends on.
        return new ViewHolder(getViewByRes(R.layout.item_new_shelf));
    }

    @Override
    public void onHolder(final ViewHolder holder, final Object item,final int position) {
        if (item != null) {
            holder.item_new_shelf_tv.setVisibility(View.GONE);
            holder.listview_item_nover_add_layout.setVisibility(View.GONE);
            holder.shelfitem_img.setVisibility(View.VISIBLE);
            holder.shelfitem_top_newchapter.setVisibility(View.VISIBLE);

            // The cover and the check overlay get the same WIDTH by HEIGHT, so the overlay covers
            // the image exactly.
            ViewGroup.LayoutParams layoutParams = holder.shelfitem_img.getLayoutParams();
            layoutParams.width = WIDTH;
            layoutParams.height = HEIGHT;
            holder.shelfitem_img.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = holder.shelfitem_check_container.getLayoutParams();
            layoutParams2.width = WIDTH;
            layoutParams2.height = HEIGHT;
            holder.shelfitem_check_container.setLayoutParams(layoutParams2);

            if (mIsDeletable) {// 删除状态
                holder.shelfitem_check.setVisibility(View.VISIBLE);
                holder.shelfitem_check_container.setVisibility(View.VISIBLE);
                // A tap in delete mode toggles this item and restyles only this holder instead of
                // notifying the adapter, then refreshBtn updates the count and the select-all
                // label.
                holder.item_new_shelf_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更新状态
                        if (!checkedBookList.contains(item)) {// 选中
                            checkedBookList.add(item);
                            holder.shelfitem_check.setVisibility(View.VISIBLE);
                            holder.shelfitem_check.setChecked(true);
                            holder.shelfitem_check_container.setBackground(null);
                        } else {// 取消选中
                            checkedBookList.remove(item);
                            holder.shelfitem_check.setVisibility(View.VISIBLE);
                            holder.shelfitem_check.setChecked(false);
                            holder.shelfitem_check_container.setBackgroundColor(ContextCompat.getColor(activity, R.color.shelf_bg));
                        }
                        refreshBtn();
                    }
                });

                // This sets the initial check state from checkedBookList on every bind, so
                // recycled holders do not keep another item's check.
                if (checkedBookList.contains(item)) {// 选中
                    holder.shelfitem_check.setVisibility(View.VISIBLE);
                    holder.shelfitem_check.setChecked(true);
                    holder.shelfitem_check_container.setBackground(null);
                } else {// 取消选中
                    holder.shelfitem_check.setVisibility(View.VISIBLE);
                    holder.shelfitem_check.setChecked(false);
                    holder.shelfitem_check_container.setBackgroundColor(ContextCompat.getColor(activity, R.color.shelf_bg));
                }
            } else {// 非删除状态
                holder.shelfitem_check.setVisibility(View.GONE);
                holder.shelfitem_check_container.setVisibility(View.INVISIBLE);
                // In normal mode a tap goes to the listener with code 1, and a long press enters
                // delete mode with this item preselected. Returning true consumes the event, so no
                // plain click follows it.
                holder.item_new_shelf_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scOnItemClickListener.OnItemClickListener(1, position,item);
                    }
                });
                holder.item_new_shelf_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setDelete(item, position, PRODUCT);
                        return true;
                    }
                });
            }

            // The item must match the model class for PRODUCT. An item of another type gets its
            // layout and click handling but keeps whatever text and cover the recycled views held.
            if (PRODUCT == ProductType.NOVEL.typeVal) {
                if (item instanceof Book) {
                    Book book = (Book)item;
                    holder.shelfitem_title.setVisibility(View.VISIBLE);
                    holder.item_chapter_title.setVisibility(View.GONE);
                    holder.shelfitem_title.setText("" + book.getName());
                    holder.item_chapter_time.setVisibility(View.VISIBLE);
                    holder.item_chapter_time.setText(book.description);
                    if (book.not_read!=null){
                        holder.update.setVisibility(View.VISIBLE);
                        holder.update.setText(book.not_read.tab);
                        // not_read.color must be a string that Color.parseColor accepts, otherwise
                        // this line throws.
                        holder.update.setTextColor(Color.parseColor(book.not_read.color));
                    }else {
                        holder.update.setVisibility(View.GONE);
                    }
                    MyGlide.GlideImageNoSize(activity, book.cover, holder.shelfitem_img);
                }
            } else if (PRODUCT == ProductType.COMIC.typeVal) {
                if (item instanceof Comic) {
                    Comic comic = (Comic)item;
                    holder.shelfitem_title.setVisibility(View.VISIBLE);
                    holder.item_chapter_title.setVisibility(View.GONE);
                    holder.item_chapter_time.setVisibility(View.VISIBLE);
                    holder.shelfitem_title.setText(comic.getName());
                    holder.item_chapter_time.setText(comic.description);
                    if (comic.not_read!=null){
                        holder.update.setVisibility(View.VISIBLE);
                        holder.update.setText(comic.not_read.tab);
                        holder.update.setTextColor(Color.parseColor(comic.not_read.color));
                    }else {
                        holder.update.setVisibility(View.GONE);
                    }
                    // Comics load vertical_cover, while novels and audiobooks load cover.
                    MyGlide.GlideImageNoSize(activity, comic.vertical_cover, holder.shelfitem_img);
                }
            } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                if (item instanceof AudioBook){
                    AudioBook book = (AudioBook)item;
                    holder.shelfitem_title.setVisibility(View.VISIBLE);
                    holder.item_chapter_title.setVisibility(View.GONE);
                    holder.shelfitem_title.setText("" + book.getName());
                    holder.item_chapter_time.setVisibility(View.VISIBLE);
                    holder.item_chapter_time.setText(book.description);
                    if (book.not_read!=null){
                        holder.update.setVisibility(View.VISIBLE);
                        holder.update.setText(book.not_read.tab);
                        holder.update.setTextColor(Color.parseColor(book.not_read.color));
                    }else {
                        holder.update.setVisibility(View.GONE);
                    }
                    MyGlide.GlideImageNoSize(activity, book.cover, holder.shelfitem_img);
                }
            }
        } else {
            // A null item is the add tile. Outside delete mode it hides the book views and shows
            // the tinted add layout with rounded 4dp corners.
            if (!mIsDeletable) {
                holder.item_chapter_title.setVisibility(View.GONE);
                holder.item_chapter_time.setVisibility(View.INVISIBLE);
                holder.shelfitem_check.setVisibility(View.GONE);

                holder.listview_item_nover_add_layout.setVisibility(View.VISIBLE);
                holder.listview_item_nover_add_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(4), activity.getResources().getColor(R.color.color_F7F7F9)));
                holder.shelfitem_title.setVisibility(View.INVISIBLE);
                holder.shelfitem_img.setVisibility(View.INVISIBLE);
                holder.shelfitem_top_newchapter.setVisibility(View.INVISIBLE);
                holder.shelfitem_check_container.setVisibility(View.INVISIBLE);
                holder.item_new_shelf_tv.setVisibility(View.VISIBLE);
                holder.update.setVisibility(View.GONE);

                holder.shelfitem_check_container.setBackgroundColor(ContextCompat.getColor(activity, R.color.shelf_bg));


                ViewGroup.LayoutParams layoutParams =  holder.listview_item_nover_add_layout.getLayoutParams();
                layoutParams.width=WIDTH;
                layoutParams.height=HEIGHT;

                // A tap on the add tile reports code 2 with a null item.
                holder.item_new_shelf_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scOnItemClickListener.OnItemClickListener(2,position,item);
                    }
                });

            } else {// 删除状态
                // In delete mode the add tile only hides its label. Its other views stay as the
                // last bind left them.
                holder.item_new_shelf_tv.setVisibility(View.GONE);

            }
        }
    }

    /**
     * ViewHolder
     */
    static
    class ViewHolder extends BaseRecViewHolder {

        /**
         * These fields are filled from the item_new_shelf views by ButterKnife.bind in the
         * constructor and cleared by the generated binding's unbind.
         */
        @BindView(R.id.shelfitem_check)
        CheckBox shelfitem_check;
        @BindView(R.id.shelfitem_img)
        RoundImageView shelfitem_img;
        @BindView(R.id.shelfitem_top_newchapter)
        TextView shelfitem_top_newchapter;
        @BindView(R.id.shelfitem_check_container)
        RelativeLayout shelfitem_check_container;
        @BindView(R.id.listview_item_nover_add_image)
        ImageView listview_item_nover_add_image;
        @BindView(R.id.listview_item_nover_add_layout)
        RelativeLayout listview_item_nover_add_layout;

        @BindView(R.id.item_book_name)
        TextView shelfitem_title;
        @BindView(R.id.item_chapter_time)
        TextView item_chapter_time;
        @BindView(R.id.item_chapter_title)
        TextView item_chapter_title;
        @BindView(R.id.item_new_shelf_layout)
        LinearLayout item_new_shelf_layout;
        @BindView(R.id.item_new_shelf_tv)
        TextView item_new_shelf_tv;
        @BindView(R.id.update)
        TextView update;

        ViewHolder(View view) {
            super(view);
            // Binding here, once per inflated view, lets onHolder use the fields directly on every
            // rebind.
            ButterKnife.bind(this, view);
        }
    }
}
