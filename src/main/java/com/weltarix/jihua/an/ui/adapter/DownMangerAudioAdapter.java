/*
 * Shows each downloaded audio book as a row with its cover, name and a downloaded/total chapter
 * count, and wires two buttons on each row. Open starts AudioDownActivity for that book. Delete
 * runs delete, which does nothing but show a toast while DownAudioService.running is set.
 * Otherwise it marks every stored chapter of the book as not downloaded, asks FileManager to
 * remove the chapter files and the book folder, deletes the book record, drops the book from data,
 * and shows empView once data is empty.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.ui.activity.AudioDownActivity;
import com.weltarix.jihua.an.ui.activity.DownAudioService;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.List;

/**
 * Downloaded audio books: cover, name and downloaded/total episodes. "Look" opens the book's
 * download page; delete removes its downloaded files (not while a download runs) and the row.
 */
public class DownMangerAudioAdapter extends BaseListAdapter<AudioBook> {

    /**
     * Empty-state placeholder; this adapter only ever makes it visible, from delete, and never
     * hides it.
     */
    private final LinearLayout empView;

    /**
     * The same list is kept by the caller, which updates progress in it and notifies.
     */
    public DownMangerAudioAdapter(Activity activity, List<AudioBook> audioBooks, LinearLayout empView) {
        super(activity, audioBooks);
        this.empView = empView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_downmanger_product;
    }

    @Override
    public View getOwnView(int position, final AudioBook audioBook, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(convertView);
        MyGlide.GlideImageNoSize(activity, audioBook.getCover(), holder.cover);
        holder.name.setText(audioBook.getName());
        // For example, down_chapters 3 and getTotal_chapter() 10 give "3/10" followed by the
        // chapter-unit string, placed into the comicdown_downprocess format.
        holder.progress.setText(String.format(LanguageUtil.getString(activity, R.string.comicdown_downprocess),
                audioBook.down_chapters + "/" + audioBook.getTotal_chapter()
                        + LanguageUtil.getString(activity, R.string.mine_cache_audio_chapter)));
        holder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to VdsAgent before handling it.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(activity, AudioDownActivity.class);
                // The book goes under the key "baseComic" with flag false; what both extras mean
                // is up to AudioDownActivity.
                intent.putExtra("baseComic", audioBook);
                intent.putExtra("flag", false);
                activity.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // audioBook is the final parameter captured by this listener, so a tap deletes the
                // book that was bound when the row was drawn.
                delete(audioBook);
            }
        });
        return convertView;
    }

    /**
     * Same cleanup as the cache screen: chapters marked not downloaded, their files and the book's
     * folder removed, the book row deleted.
     */
    private void delete(AudioBook audioBook) {
        // While the download service reports running, deletion stops here with a toast, and
        // neither storage nor the list changes.
        if (DownAudioService.running) {
            MyToast.Toast(activity, activity.getString(R.string.mine_cache_delete_not_allow));
            return;
        }
        // Each chapter is saved with ISDown 0 and its stored download status set to 0 before its
        // file is removed, so the records read as not downloaded even where no file exists.
        List<AudioChapter> chapterList = ObjectBoxUtils.getAudioChapterItemfData(audioBook.getAudio_id());
        for (AudioChapter chapter : chapterList) {
            chapter.ISDown = 0;
            ObjectBoxUtils.addData(chapter, AudioChapter.class);
            ShareUitls.putAudioDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
            // The chapter path is the audio root, the audio id, "/" and the chapter id; audio id
            // 12 and chapter 345 give root + "12/345".
            FileManager.deleteFile(FileManager.getAudioSDCardRoot().concat(audioBook.getAudio_id() + "/").concat(String.valueOf(chapter.getChapter_id())));
        }
        ObjectBoxUtils.deleteData(audioBook, AudioBook.class);
        // The folder is built from getSDCardRoot() plus "Reader/audio/" and the audio id, a
        // different base from the per-chapter paths above.
        FileManager.deleteFile(FileManager.getSDCardRoot().concat("Reader/audio/").concat(audioBook.getAudio_id() + "/"));
        data.remove(audioBook);
        notifyDataSetChanged();
        // Checked after the removal, so deleting the last book leaves data empty and shows the
        // placeholder.
        if (data.isEmpty()) {
            empView.setVisibility(View.VISIBLE);
            // Passes the visibility change on to VdsAgent after it is applied.
            VdsAgent.onSetViewVisibility(empView, View.VISIBLE);
        }
    }

    static class ViewHolder {
        @BindView(R.id.item_downmanger_product_cover)
        ImageView cover;
        @BindView(R.id.item_downmanger_product_name)
        TextView name;
        @BindView(R.id.item_downmanger_product_progress)
        TextView progress;
        @BindView(R.id.item_downmanger_product_open)
        TextView open;
        @BindView(R.id.item_downmanger_product_delete)
        TextView delete;

        ViewHolder(View view) {
            // Fills each annotated field from the row view by its id.
            ButterKnife.bind(this, view);
        }
    }
}
