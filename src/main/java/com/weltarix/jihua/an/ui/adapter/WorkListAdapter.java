/*
 * Shows a list of books, one row per BookListItem with cover, title, status, category, word count
 * and an off-shelf marker. onHolder fills a reused row and records the book's id and title on the
 * holder for later taps. A tap on the row goes to an optional ItemClickListener as the id in
 * string form, while the preview and update buttons open BookInfoActivity or
 * BookCatalogListActivity directly from activity, passing the book's extras, and then record a
 * tracking event.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.GlideUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BookListItem;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.works.BookCatalogListActivity;
import com.weltarix.jihua.an.ui.view.RoundImageView;

import java.util.List;

@Instrumented
public class WorkListAdapter extends BaseRecAdapter<BookListItem, WorkListAdapter.ViewHolder> {

    private ItemClickListener itemClickListener;
    public Activity activity;

    /**
     * The list and activity go to the base class and are kept here; activity is used for inflating
     * rows, loading images and starting screens.
     */
    public WorkListAdapter(List<BookListItem> list, Activity activity) {
        super(list, activity);
        this.activity = activity;
        this.list = list;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Rows are inflated without a parent, so nothing is attached to a container here.
        return new ViewHolder(XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.item_book_list, null));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, BookListItem dataInfo, int position) {
        // Id and title are refreshed on every bind because holders are reused, and the buttons
        // send whatever this holder last showed.
        viewHolder.bookId = dataInfo.getBook_id();
        viewHolder.bookTitle = dataInfo.getName();
        GlideUtil.load(activity, viewHolder.ivBookCover, dataInfo.getCover());
        viewHolder.tvBookTitle.setText(dataInfo.getName());
        // Each detail line joins label and value with a full-width colon, e.g. label "Words" and
        // value "3000" give "Words：3000".
        viewHolder.tvBookStatus.setText(dataInfo.getStatus().getLabel()+"："+dataInfo.getStatus().getValue());
        viewHolder.tvBookClass.setText(dataInfo.getCategory().getLabel()+"："+dataInfo.getCategory().getValue());
        viewHolder.tvBookWordsCount.setText(dataInfo.getWords().getLabel()+"："+dataInfo.getWords().getValue());
        BookListItem.OnlineDTO online = dataInfo.getOnline();
         // Only an online value of 2 shows the off-shelf marker with the item's image; every other
         // value hides it. The else branch matters because a reused row that showed the marker
         // before would otherwise keep it.
         if(online.getValue()==2){
             GlideUtil.load(activity, viewHolder.iv_off_shelf, online.getImage(), R.mipmap.iv_off_shelf);
             viewHolder.llOffShelf.setVisibility(View.VISIBLE);
             // Each visibility change is also passed to VdsAgent with the same value right after
             // it is applied.
             VdsAgent.onSetViewVisibility(viewHolder.llOffShelf, View.VISIBLE);
         }else{
             viewHolder.llOffShelf.setVisibility(View.GONE);
             VdsAgent.onSetViewVisibility(viewHolder.llOffShelf, View.GONE);
         }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base class's type unchanged, so all rows share one layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_book_cover)
        RoundImageView ivBookCover;

        @BindView(R.id.audio_icon)
        ImageView audioIcon;

        @BindView(R.id.tv_book_title)
        TextView tvBookTitle;

        @BindView(R.id.tv_book_status)
        TextView tvBookStatus;

        @BindView(R.id.tv_book_class)
        TextView tvBookClass;

        @BindView(R.id.tv_book_words_count)
        TextView tvBookWordsCount;

        @BindView(R.id.ll_off_shelf)
        LinearLayout llOffShelf;

        @BindView(R.id.iv_off_shelf)
        ImageView iv_off_shelf;

        @BindView(R.id.btn_preview)
        Button btnPreview;

        @BindView(R.id.btn_update)
        Button btnUpdate;

        /**
         * Boxed Long, so putExtra takes the Serializable overload and a never-bound holder would
         * send null as book_id.
         */
        private Long bookId;
        private String bookTitle;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
        }

        @OnClick({R.id.item_layout, R.id.btn_preview, R.id.btn_update})
        public void OnClick(View view) {
            // All three annotated views share this handler, and the clicked view's id picks the
            // action.
            switch (view.getId()) {
                case R.id.item_layout:
                    if (itemClickListener != null) {
                        // bookId + "" converts the id to text, e.g. 7 becomes "7"; with no
                        // listener set, a row tap does nothing.
                        itemClickListener.onItemClick(bookId + "");
                    }
                    break;
                case R.id.btn_preview:
                    // Preview does not go through ItemClickListener; it opens BookInfoActivity
                    // directly with the book id.
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", bookId);
                    activity.startActivity(intent);
                    // The tracking event is recorded after the new screen has been requested.
                    GIOAPI.track("work_first_look_number");
                    break;
                case R.id.btn_update:
                    // Update opens BookCatalogListActivity with both the id and the title, so that
                    // screen receives the title along with the id.
                    Intent intent2 = new Intent(activity, BookCatalogListActivity.class);

                    intent2.putExtra("book_id", bookId);
                    intent2.putExtra("book_title", bookTitle);
                    activity.startActivity(intent2);
                    GIOAPI.track("work_new_book_number");
                    break;
                // Other ids are ignored.
                default:
                    break;
            }
        }
    }

    /**
     * 如果需要增加什么点击事件，在此添加方法
     */
    public interface ItemClickListener {
        /**
         * Called only for a tap on the row itself, with the book id as a string.
         */
        void onItemClick(String bookId);
    }
}
