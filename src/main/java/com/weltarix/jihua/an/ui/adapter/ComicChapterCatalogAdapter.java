package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.eventbus.UpdateComicChapterEvent;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Full comic catalog: cover, title and update date per chapter, a lock on chapters still to buy.
 * The current chapter is highlighted and read ones are dimmed. A tap saves the chapter as the
 * comic's reading position and opens the reader on it.
 */
public class ComicChapterCatalogAdapter extends BaseRecAdapter<ComicChapter, ComicChapterCatalogAdapter.ViewHolder> {

    /**
     * false: the list is in catalog order; true: the caller has reversed it. Only changes what
     * getCurrentPosition counts from.
     */
    public boolean shunxu;
    private final Comic comic;
    private long currentChapterId;
    /**
     * true when opened from the comic's detail page (the reader opens on top); false when opened
     * from the reader, which is then reopened on the chosen chapter instead of stacking a second
     * one.
     */
    private final boolean fromInfo;
    private final int coverWidth;
    private final int coverHeight;

    public ComicChapterCatalogAdapter(List<ComicChapter> list, Activity activity, Comic comic, long currentChapterId, boolean fromInfo) {
        super(list, activity);
        this.comic = comic;
        this.currentChapterId = currentChapterId;
        this.fromInfo = fromInfo;
        coverWidth = ImageUtil.dp2px(activity, 96);
        coverHeight = ImageUtil.dp2px(activity, 54);
    }

    public void setCurrentChapterId(long currentChapterId) {
        this.currentChapterId = currentChapterId;
        notifyDataSetChanged();
    }

    /**
     * Index of the current chapter, counted in catalog order when shunxu is set and in list order
     * otherwise; 0 when the current chapter is not in the list.
     */
    public int getCurrentPosition() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).chapter_id == currentChapterId) {
                return shunxu ? list.size() - 1 - i : i;
            }
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_comic_chapter_catalog));
    }

    @Override
    public void onHolder(ViewHolder holder, final ComicChapter chapter, int position) {
        MyGlide.GlideImage(activity, chapter.getSmall_cover(), holder.cover, coverWidth, coverHeight);
        holder.title.setText(chapter.getChapter_title());
        holder.time.setText(chapter.updated_at);
        holder.lock.setVisibility(chapter.getIs_preview() == 1 ? View.VISIBLE : View.GONE);
        if (chapter.chapter_id == currentChapterId) {
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            holder.cover.setAlpha(1f);
        } else if (chapter.IsRead) {
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.color_C3C2CC));
            holder.cover.setAlpha(0.48f);
        } else {
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.color_36354A));
            holder.cover.setAlpha(1f);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openChapter(chapter);
            }
        });
    }

    private void openChapter(ComicChapter chapter) {
        // Catalog index, whatever order the list is shown in.
        int index = 0;
        for (ComicChapter item : list) {
            if (item.display_order < chapter.display_order) {
                index++;
            }
        }
        chapter.IsRead = true;
        ObjectBoxUtils.addData(chapter, ComicChapter.class);
        if (comic != null) {
            comic.setCurrent_display_order(index);
            comic.setCurrent_chapter_id(chapter.chapter_id);
            comic.setCurrent_chapter_name(chapter.getChapter_title());
            // The stored copy keeps its shelf and download state; only the position changes.
            Comic saved = ObjectBoxUtils.getComic(comic.getComic_id());
            if (saved != null) {
                saved.setCurrent_display_order(index);
                saved.setCurrent_chapter_id(chapter.chapter_id);
                saved.setCurrent_chapter_name(chapter.getChapter_title());
                ObjectBoxUtils.addData(saved, Comic.class);
            } else {
                ObjectBoxUtils.addData(comic, Comic.class);
            }
        }
        currentChapterId = chapter.chapter_id;
        notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateComicChapterEvent(chapter.chapter_id, chapter.getChapter_title(), index));

        Intent intent = new Intent(activity, ComicLookActivity.class);
        intent.putExtra("baseComic", comic);
        if (fromInfo) {
            intent.putExtra("FORM_INFO", true);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    static class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_comic_chapter_catalog_layout)
        LinearLayout layout;
        @BindView(R.id.item_comic_chapter_catalog_cover)
        ImageView cover;
        @BindView(R.id.item_comic_chapter_catalog_title)
        TextView title;
        @BindView(R.id.item_comic_chapter_catalog_time)
        TextView time;
        @BindView(R.id.item_comic_chapter_catalog_lock)
        ImageView lock;

        ViewHolder(View view) {
            super(view);
        }
    }
}
