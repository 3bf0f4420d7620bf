/*
 * Shows downloaded novels, comics or audiobooks, one product type per adapter, and switches rows
 * between a normal mode and a delete-selection mode. In normal mode, taps open the item, its
 * download page or its detail page, and a long press on any row area enters delete mode with that
 * item preselected. In delete mode, taps on the row add or remove the item in checkedBookList, and
 * refreshBtn keeps the external delete button and select-all label in step with that list. Mode
 * and selection changes call notifyDataSetChanged first, so visible rows rebind to the new state,
 * and then refreshBtn.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.AudioDownActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicDownActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCacheAdapter extends BaseRecAdapter<Object, MyCacheAdapter.ViewHolder> {
    /**
     * Compared against ProductType values; it decides which model class onHolder casts each item
     * to and whether setDelete acts.
     */
    public int PRODUCT;
    private SCOnItemClickListener scOnItemClickListener;
    public int HEIGHT0;
    public int WIDTH0;
    public int HEIGHT;
    public int WIDTH;
    private TextView mDeleteBtn;
    private TextView tvChooseAll;
    /**
     * Changed through setDelStatus so that rows rebind and buttons refresh together with the flag.
     */
    public boolean mIsDeletable;
    public int H38;
    /**
     * Selected items in delete mode; contains and remove here match items by their equals method.
     */
    public ArrayList<Object> checkedBookList;

    public MyCacheAdapter(Activity context, List<Object> list, int product, TextView delete_btn, 
                          SCOnItemClickListener scOnItemClickListener, TextView choose_btn) {
        super(list, context, 0);
        this.tvChooseAll = choose_btn;
        PRODUCT = product;
        mDeleteBtn = delete_btn;
        this.scOnItemClickListener = scOnItemClickListener;
        checkedBookList = new ArrayList<>();
        WIDTH0 = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(activity, 8)) /5;
        HEIGHT0 = WIDTH0 * 4 / 3;
        // Covers take a fifth of the screen width at a 3:4 ratio, e.g. a 1080 px screen gives
        // WIDTH 216 and HEIGHT 216 * 4 / 3 = 288.
        WIDTH = ScreenSizeUtils.getInstance(context).getScreenWidth() / 5;
        HEIGHT = WIDTH * 4 / 3;
        H38 = ImageUtil.dp2px(activity, 38);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every row is inflated from item_my_cache; the ViewHolder constructor binds its views.
        return new ViewHolder(getViewByRes(R.layout.item_my_cache));
    }

    @Override
    public void onHolder(final ViewHolder holder, final Object item, final int position) {
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        // Visibility and size are set on every bind because rows are recycled between items.
        holder.rvCover.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = holder.rvCover.getLayoutParams();
        layoutParams.width = WIDTH;
        layoutParams.height = HEIGHT;
        holder.rvCover.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = holder.tvProductName.getLayoutParams();
        // The name width is the screen width minus the cover width minus 135 dp, written directly
        // onto the existing params object.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - WIDTH - ImageUtil.dp2px(135);

        // The item is cast according to PRODUCT, so the list must hold only that product's model
        // class. An is_read of 1 selects the continue label, anything else the start label.
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            if (((Book) item).getIs_read() == 1) {
                holder.tvOpen.setText(R.string.noverfragment_goonread);
            } else {
                holder.tvOpen.setText(R.string.bookinfo_startyuedu);
            }
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            if (((Comic) item).is_read == 1) {
                holder.tvOpen.setText(R.string.noverfragment_goonread);
            } else {
                holder.tvOpen.setText(R.string.bookinfo_startyuedu);
            }
        } else if (PRODUCT == ProductType.AUDIO.typeVal) {
            if (((AudioBook) item).getIs_read() == 1) {
                holder.tvOpen.setText(R.string.listen_stay_tuned);
            } else {
                holder.tvOpen.setText(R.string.listen_start_play);
            }
        }
        // Name, progress text and cover are filled the same way in both modes.
        bindItemData(holder, item);
        //选择删除
        if (mIsDeletable) {
            holder.cbxItem.setVisibility(View.VISIBLE);
            holder.tvOpen.setVisibility(View.GONE);
            holder.rlInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDeleteClick(item, holder);
                }
            });
            holder.rvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDeleteClick(item, holder);
                }
            });
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindDeleteClick(item, holder);
                }
            });
            if (checkedBookList.contains(item)) {
                checkItem(holder, true);
            } else {
                checkItem(holder, false);
            }

        } else {
            // Normal mode undoes delete-mode state: hidden checkbox, full cover opacity and no
            // click handler on llItem.
            holder.cbxItem.setVisibility(View.GONE);
            holder.rvCover.setImageAlpha(255);
            holder.tvOpen.setVisibility(View.VISIBLE);
            holder.llItem.setOnClickListener(null);
            holder.tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action code 1 reports an open request to the listener; setDelete uses -1 for
                    // entering delete mode.
                    scOnItemClickListener.OnItemClickListener(1, position, item);
                    GIOAPI.track("my_download_reading_num");
                }
            });
            holder.rlInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network connection only a toast is shown and no screen is opened.
                    if (!InternetUtils.internet(activity)) {
                        MyToast.Toast(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        return;
                    }
                    // viewDownLoadInfo returns at once for a Book, so for novels this tap opens
                    // nothing.
                    viewDownLoadInfo(item);
                    //非小说类型统计点击下载数量
                    if (PRODUCT != ProductType.NOVEL.typeVal) {
                        //当前的App埋点名
                        GIOAPI.track("my_download_num_click");
                    }

                }
            });

            holder.rvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!InternetUtils.internet(activity)) {
                        MyToast.Toast(activity, LanguageUtil.getString(activity,R.string.read_comment_no_net));
                        return;
                    }
                    viewProductInfo(item);
                    //当前的App埋点名
                    GIOAPI.track("my_download_pic_click");
                }
            });
            //长按进入删除模式
            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-press listeners set here are not removed when the row is rebound in
                    // delete mode. This check keeps a long press there from resetting the
                    // selection. Returning true consumes the press so no click follows.
                    if (!mIsDeletable) {
                        setDelete(item, position,PRODUCT);
                    }
                    return true;
                }
            });
            holder.rlInfo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mIsDeletable) {
                        setDelete(item, position,PRODUCT);
                    }
                    return true;
                }
            });
            holder.rvCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mIsDeletable) {
                        setDelete(item, position,PRODUCT);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 绑定基本数据信息
     *
     * @param holder
     * @param item
     */
    private void bindItemData(ViewHolder holder, Object item) {
        // If the item is none of the three model types, the row shows empty name and progress
        // text.
        String cover = "";
        String name = "";
        String txt = "";
        if (item instanceof Book) {
            final Book book = (Book) item;
            cover = book.cover;
            name = book.getName();
            // The progress string gets one argument built as downloaded count, unit, slash, total
            // count, unit, e.g. 3 and 20 give "3<unit>/20<unit>".
            txt = String.format(LanguageUtil.getString(activity,R.string.comicdown_downprocess),
                    book.getDown_chapters() + LanguageUtil.getString(activity,R.string.mine_cache_book_chapter) + "/" + book.getTotal_chapter() + LanguageUtil.getString(activity,R.string.mine_cache_book_chapter));
        } else if (item instanceof Comic) {
            final Comic comic = (Comic) item;
            cover = comic.vertical_cover;
            name = comic.getName();
            txt = String.format(LanguageUtil.getString(activity,R.string.comicdown_downprocess),
                    comic.getDown_chapters() + LanguageUtil.getString(activity, R.string.mine_cache_comic_chapter) + "/" + comic.getTotal_chapters() + LanguageUtil.getString(activity,R.string.mine_cache_comic_chapter));
        }
        if (item instanceof AudioBook) {
            final AudioBook audioBook = (AudioBook) item;
            cover = audioBook.cover;
            name = audioBook.getName();
            txt = String.format(LanguageUtil.getString(activity,R.string.comicdown_downprocess),
                    audioBook.getDown_chapters() + LanguageUtil.getString(activity,R.string.mine_cache_audio_chapter) + "/" + audioBook.getTotal_chapter()+LanguageUtil.getString(activity,R.string.mine_cache_audio_chapter));
        }
        holder.tvProductName.setText(name);
        holder.tvDownDesc.setText(txt);
        // The cover image comes from the chosen URL field, vertical_cover for comics and cover
        // otherwise.
        MyGlide.GlideImageNoSize(activity,cover,holder.rvCover);
    }

    /**
     * 切换选中状态
     *
     * @param item
     */
    private void bindDeleteClick(Object item, ViewHolder holder) {
        // Toggles the item: an unselected item is added and shown checked, a selected one is
        // removed and shown unchecked. Button text then follows the new count.
        if (!checkedBookList.contains(item)) {
            checkedBookList.add(item);
            checkItem(holder, true);
        } else {
            checkedBookList.remove(item);
            checkItem(holder, false);
        }
        refreshBtn();
    }

    /**
     * 选中操作
     */
    private void checkItem(ViewHolder holder, boolean isCheck) {
        holder.cbxItem.setVisibility(View.VISIBLE);
        holder.cbxItem.setChecked(isCheck);
        // Unchecked covers are drawn at alpha 127 and checked ones at 255, so selection shows on
        // the image as well as the checkbox.
        holder.rvCover.setImageAlpha(isCheck ? 255 : 127);
    }

    /**
     * 跳转products详情
     *
     * @param item
     */
    private void viewProductInfo(Object item) {
        // Each type goes to its own detail screen with its ID under a type-specific extra key.
        Intent intent = new Intent();
        if (item instanceof Book) {
            intent.setClass(activity, BookInfoActivity.class);
            Book book = (Book) item;
            intent.putExtra("book_id", book.getBook_id());
        } else if (item instanceof Comic) {
            intent.setClass(activity, ComicInfoActivity.class);
            Comic book = (Comic) item;
            intent.putExtra("comic_id", book.getComic_id());
        } else if (item instanceof AudioBook) {
            intent.setClass(activity, AudioBookInfoActivity.class);
            AudioBook book = (AudioBook) item;
            intent.putExtra("audio_id", book.getAudio_id());
        }
        activity.startActivity(intent);
    }

    /**
     * 跳转至每个下载界面（小说不跳转）
     *
     * @param item
     */
    private void viewDownLoadInfo(Object item) {
        Intent intent = new Intent();
        if (item instanceof Book) {
            return;
        } else if (item instanceof Comic) {
            intent.setClass(activity, ComicDownActivity.class);
            // Comics and audiobooks are both passed whole under the key "baseComic", and both get
            // flag false.
            intent.putExtra("baseComic", (Comic)item);
        } else if (item instanceof AudioBook) {
            intent.setClass(activity, AudioDownActivity.class);
            intent.putExtra("baseComic", (AudioBook)item);
        }
        intent.putExtra("flag", false);
        activity.startActivity(intent);
    }

    /**
     * 刷新控件
     */
    public void refreshBtn() {
        // The select-all label flips when every item is selected; with an empty list 0 equals 0,
        // so the cancel label shows.
        int size = checkedBookList.size();
        if (size == list.size()) {
            tvChooseAll.setText(LanguageUtil.getString(activity,R.string.cencle_select_all));
        } else {
            tvChooseAll.setText(LanguageUtil.getString(activity,R.string.select_all));
        }
        // With nothing selected the delete button is made unclickable and grey and shows a count
        // of 0. Otherwise it is clickable, red and shows the selected count.
        if (size == 0) {
            mDeleteBtn.setClickable(false);
            mDeleteBtn.setBackgroundColor(ContextCompat.getColor(activity,R.color.graybg));
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity,R.string.noverfragment_shanchushuji2), 0));
        } else {
            mDeleteBtn.setClickable(true);
            mDeleteBtn.setText(String.format(LanguageUtil.getString(activity,R.string.noverfragment_shanchushuji2), size));
            mDeleteBtn.setTextColor(Color.WHITE);
            mDeleteBtn.setBackgroundColor(Color.RED);
        }
    }

    /**
     * 全选操作
     */
    public void selectAll() {
        // Acts as a toggle: with 5 items and 3 selected all 5 become selected, while with all 5
        // selected the list is emptied.
        boolean isAllBook = (checkedBookList.size() == list.size());
        checkedBookList.clear();
        if (!isAllBook) {
            checkedBookList.addAll(list);
        }
        // Visible rows are rebound to show the new checkbox states before the button text is
        // updated.
        notifyDataSetChanged();
        refreshBtn();
    }

    /**
     * 设置是否为可删除状态
     */
    public void setDelStatus(boolean isDelete) {
        // Only a real change triggers a rebind, so repeated calls with the same value do nothing.
        if (mIsDeletable != isDelete) {
            mIsDeletable = isDelete;
            this.notifyDataSetChanged();
            refreshBtn();
        }

    }

    /**
     * 设置删除模式
     */
    public void setDelete(Object item, int position, int PRODUCT) {
        // Only acts when the given product matches this adapter's; onHolder passes its own
        // PRODUCT, so its long presses always match.
        if (this.PRODUCT == PRODUCT) {
            // Any earlier selection is dropped so that only the long-pressed item starts out
            // selected.
            checkedBookList.clear();
            if (item != null) {
                checkedBookList.add(item);
            }
            // The listener learns of the mode change with code -1 before rows rebind in delete
            // mode.
            scOnItemClickListener.OnItemClickListener(-1, position, item);
            setDelStatus(true);
        }
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.rv_cover)
        RoundImageView rvCover;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_down_desc)
        TextView tvDownDesc;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.cbx_item)
        CheckBox cbxItem;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Fills all seven view fields from the row, so onHolder can use them right away.
            ButterKnife.bind(this, view);
        }
    }

}
