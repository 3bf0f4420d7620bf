/*
 * Shows a list of chapters, one row per BookChapterListItem. onCreateHolder inflates an empty row,
 * onHolder copies one item's id, title, update time, word count and coloured status into it, and
 * the holder's OnClick reports taps on the row or on its delete button to an optional
 * ItemClickListener as the chapter id in string form. The listener can be set or replaced at any
 * time; taps made while it is null do nothing.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.model.BookChapterListItem;

import java.util.List;

@Instrumented
public class WorkChapterListAdapter extends BaseRecAdapter<BookChapterListItem, WorkChapterListAdapter.ViewHolder> {
    private ItemClickListener itemClickListener;
    public Activity activity;

    /**
     * The list and activity go to the base class and are also kept here; activity is the context
     * for inflating rows.
     */
    public WorkChapterListAdapter(List<BookChapterListItem> list, Activity activity) {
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
        // Each row is inflated with no parent, so it is not attached to any container at this
        // point.
        return new ViewHolder(XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.item_book_chapter_list, null));
    }

    @Override
    public void onHolder(ViewHolder viewHolder, BookChapterListItem dataInfo, int position) {
        // Holders are reused for other positions, so the id is refreshed on every bind and a later
        // tap reports the chapter now shown, not the one the holder first showed.
        viewHolder.chapterId = dataInfo.getChapter_id();
        viewHolder.tvChapterTitle.setText(dataInfo.getChapter_title());
        // Label and value are joined with a full-width colon, e.g. label "Words" and value "3000"
        // give "Words：3000"; the next line builds the word count the same way.
        viewHolder.tvChapterUpdateTime.setText(dataInfo.getUpdate_at().getLabel() + "：" + dataInfo.getUpdate_at().getValue());
        viewHolder.tvChapterWordsCount.setText(dataInfo.getWords().getLabel()+"："+dataInfo.getWords().getValue());
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a status
        // colour such as "#FF0000" works but a malformed one stops the bind.
        viewHolder.tvChapterStatus.setTextColor(Color.parseColor(dataInfo.getStatus().getColor()));
        viewHolder.tvChapterStatus.setText(dataInfo.getStatus().getValue());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base class's type unchanged, so every row uses the same holder and layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_chapter_title)
        TextView tvChapterTitle;

        @BindView(R.id.tv_chapter_update_time)
        TextView tvChapterUpdateTime;

        @BindView(R.id.tv_chapter_words_count)
        TextView tvChapterWordsCount;

        @BindView(R.id.iv_edit_chapter)
        ImageView ivEditChapter;

        @BindView(R.id.ll_edit_chapter)
        LinearLayout llEditChapter;

        @BindView(R.id.tv_chapter_status)
        TextView tvChapterStatus;

        @BindView(R.id.btn_delete)
        Button btnDelete;

        /**
         * Boxed Long, so a holder that was never bound turns into the string "null" when a tap is
         * reported.
         */
        private Long chapterId;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            super(view);
        }

        @OnClick({R.id.item_layout, R.id.btn_delete})
        public void OnClick(View view) {
            // Both annotated views share this one handler, and the clicked view's id decides which
            // listener method runs.
            switch (view.getId()) {
                case R.id.item_layout:
                    if (itemClickListener != null) {
                        // chapterId + "" converts the id to text, e.g. 42 becomes "42".
                        itemClickListener.onItemClick(chapterId + "");
                    }
                    break;
                case R.id.btn_delete:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickDelete(chapterId + "");
                    }
                    break;
            }
        }
    }

    /**
     * 如果需要增加什么点击事件，在此添加方法
     */
    public interface ItemClickListener {
        /**
         * Called for a tap anywhere on the row, with the chapter id as a string.
         */
        void onItemClick(String chapterId);

        /**
         * Called for a tap on the row's delete button, with the same id string as onItemClick.
         */
        void onItemClickDelete(String chapterId);
    }
}
