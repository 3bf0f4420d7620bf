/*
 * Lists the comics that have at least one downloaded chapter and keeps that list current as
 * downloads finish and as comics are deleted. initView reads the stored comics once and hands the
 * list to ComicAdapter. refreshProcess runs on the main thread for each posted Comic: it edits the
 * fragment's list and then notifies the adapter. The adapter's delete edits its own data and
 * storage. The empty-state layout is set by initView, hidden by refreshProcess, and shown again by
 * delete once no rows are left.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.base.BaseListAdapter;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.ui.activity.ComicDownActivity;
import com.weltarix.jihua.an.ui.activity.DownComicService;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Comic download list: every stored comic with downloaded chapters, with its progress. The comic
 * download service posts the Comic after each chapter, which updates or adds its row.
 */
public class DownMangerComicFragment extends BaseFragment {

    @BindView(R.id.fragment_Bookshelf_go_shelf)
    Button mFragmentBookshelfGoShelf;
    @BindView(R.id.mFragmentBookshelfNoresult)
    LinearLayout mFragmentBookshelfNoresult;
    @BindView(R.id.mActivityDownmangerList)
    ListView mActivityDownmangerList;

    List<Comic> comics = new ArrayList<>();
    ComicAdapter adapter;

    @Override
    public int initContentView() {
        // Set before the layout id is returned, because refreshProcess is an EventBus subscriber
        // and gets no Comic events unless the fragment is registered.
        eventBusRegistered = true;
        return R.layout.fragment_downmanger;
    }

    @Override
    public void initView() {
        View head = LayoutInflater.from(activity).inflate(R.layout.item_list_head, null);
        // The header is added before setAdapter, which older ListView versions require. Passing
        // false makes the header unselectable, so it never acts as a row.
        mActivityDownmangerList.addHeaderView(head, null, false);
        mActivityDownmangerList.setHeaderDividersEnabled(true);
        // The comics field outlives the views, so clearing it keeps a second initView on the same
        // fragment from listing every comic twice.
        comics.clear();
        List<Comic> stored = ObjectBoxUtils.getAllData(Comic.class);
        for (Comic comic : stored) {
            // Comics saved with zero downloaded chapters are left out, so a comic that was only
            // browsed does not get a row.
            if (comic.getDown_chapters() > 0) {
                comics.add(comic);
            }
        }
        adapter = new ComicAdapter(activity, comics, mFragmentBookshelfNoresult);
        mActivityDownmangerList.setAdapter(adapter);
        mFragmentBookshelfNoresult.setVisibility(comics.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * Updates the row of the same comic, or adds the comic when it is new to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProcess(Comic eventBean) {
        // Events that arrive before initView has built the adapter are dropped. So are events for
        // comics with nothing downloaded, which matches the filter in initView.
        if (adapter == null || eventBean == null || eventBean.getDown_chapters() <= 0) {
            return;
        }
        boolean found = false;
        for (int i = 0; i < comics.size(); i++) {
            // Rows are matched by comic id. The event's object replaces the stored one, so a row
            // showing 3/10 becomes 4/10 after the service posts a comic with 4 chapters
            // downloaded.
            if (comics.get(i).getComic_id() == eventBean.getComic_id()) {
                comics.set(i, eventBean);
                found = true;
                break;
            }
        }
        if (!found) {
            // A comic whose first chapter has just finished is not in the list yet, so it is
            // appended at the end.
            comics.add(eventBean);
        }
        adapter.notifyDataSetChanged();
        // The list holds at least one comic at this point, so the no-result view can always be
        // hidden.
        mFragmentBookshelfNoresult.setVisibility(View.GONE);
    }

    /**
     * Row of one downloaded comic on item_downmanger_product: "look" opens its download page,
     * delete removes its downloaded chapters (not while that comic is downloading).
     */
    static class ComicAdapter extends BaseListAdapter<Comic> {
        /**
         * The fragment's no-result layout, passed in so that delete can show it again when the
         * last row is removed.
         */
        private final LinearLayout empView;

        ComicAdapter(Activity activity, List<Comic> list, LinearLayout empView) {
            super(activity, list);
            this.empView = empView;
        }

        @Override
        public int getViewByRes() {
            return R.layout.item_downmanger_product;
        }

        @Override
        public View getOwnView(int position, final Comic comic, View convertView, ViewGroup parent) {
            ImageView cover = convertView.findViewById(R.id.item_downmanger_product_cover);
            TextView name = convertView.findViewById(R.id.item_downmanger_product_name);
            TextView progress = convertView.findViewById(R.id.item_downmanger_product_progress);
            MyGlide.GlideImageNoSize(activity, comic.getVertical_cover(), cover);
            name.setText(comic.getName());
            // The chapter count is built first and then placed into the comicdown_downprocess
            // format. For example, 4 downloaded of 10 gives "4/10" followed by the localized
            // chapter word.
            progress.setText(String.format(LanguageUtil.getString(activity, R.string.comicdown_downprocess),
                    comic.getDown_chapters() + "/" + comic.getTotal_chapters()
                            + LanguageUtil.getString(activity, R.string.mine_cache_comic_chapter)));
            convertView.findViewById(R.id.item_downmanger_product_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(activity, ComicDownActivity.class);
                    // The whole Comic travels as an Intent extra, so the download page opens
                    // without loading it again.
                    intent.putExtra("baseComic", comic);
                    intent.putExtra("flag", false);
                    activity.startActivity(intent);
                }
            });
            convertView.findViewById(R.id.item_downmanger_product_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    delete(comic);
                }
            });
            return convertView;
        }

        /**
         * Same cleanup as the cache screen: chapters marked not downloaded, their images and the
         * comic's folder removed, the comic row deleted.
         */
        private void delete(Comic comic) {
            // Deleting is refused while the download service is running for this same comic, so no
            // chapter files are removed while they are still being written.
            if (DownComicService.running && DownComicService.comic_id == comic.getComic_id()) {
                MyToast.Toast(activity, activity.getString(R.string.mine_cache_delete_not_allow));
                return;
            }
            List<ComicChapter> chapterList = ObjectBoxUtils.getComicChapterItemfData(comic.getComic_id());
            for (ComicChapter chapter : chapterList) {
                // Each chapter is reset in three places: ISDown is set to 0 and saved to
                // ObjectBox, the per-chapter status in ShareUitls is set to 0, and the chapter's
                // folder under the comic root is deleted.
                chapter.ISDown = 0;
                ObjectBoxUtils.addData(chapter, ComicChapter.class);
                ShareUitls.putComicDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
                FileManager.deleteFile(FileManager.getManhuaSDCardRoot().concat(comic.getComic_id() + "/").concat(String.valueOf(chapter.getChapter_id())));
            }
            // The comic record is removed only after all of its chapters are reset; then the
            // comic's own folder under Reader/comic is deleted.
            ObjectBoxUtils.deleteData(comic, Comic.class);
            FileManager.deleteFile(FileManager.getSDCardRoot().concat("Reader/comic/").concat(comic.getComic_id() + "/"));
            data.remove(comic);
            notifyDataSetChanged();
            // The empty view is shown only when this deletion removed the last row.
            if (data.isEmpty()) {
                empView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(empView, View.VISIBLE);
            }
        }
    }
}
