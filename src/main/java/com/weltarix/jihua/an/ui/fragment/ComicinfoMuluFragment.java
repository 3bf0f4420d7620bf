/*
 * Shows a comic's chapter list and keeps it in step with purchases and download options. senddata
 * stores the comic and calls httpData, which loads chapters through GetCOMIC_catalog (cache first,
 * network only on an empty cache) and builds a ComicChapterCatalogAdapter over the chapters list.
 * The order toggle reverses that list in place, so every normal-order index is mapped through
 * reverseOrder before use, as OnclickDangqian and both refresh handlers do. The EventBus handlers
 * run on the main thread and read comic, chapters and the adapter, so senddata has to run before
 * events arrive.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicChapterItem;
import com.weltarix.jihua.an.model.ComicChapterList;
import com.weltarix.jihua.an.model.ComicinfoMuluBuy;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.ComicChapterCatalogAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ComicinfoMuluFragment extends BaseFragment {

    @BindView(R.id.fragment_comicinfo_mulu_xu)
    public TextView fragment_comicinfo_mulu_xu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    public ImageView fragment_comicinfo_mulu_xu_img;
    @BindView(R.id.fragment_comicinfo_mulu_list)
    public SCRecyclerView fragment_comicinfo_mulu_list;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    public RelativeLayout fragment_comicinfo_mulu_layout;
    public TextView fragment_comicinfo_mulu_zhiding_text;
    public ImageView fragment_comicinfo_mulu_zhiding_img;

    @Override
    public int initContentView() {
        eventBusRegistered = true;
        return R.layout.fragment_comicinfo_mulu;
    }

    /**
     * Set only by senddata; comicId stays 0 until then, which refresh(RefreshMine) uses to skip
     * requests.
     */
    Comic comic;
    long comicId;
    BaseBookComic bookComic;
    /**
     * Filled in place by the catalog callbacks and reversed in place by the order toggle; it is
     * passed to each adapter that gets built.
     */
    List<ComicChapter> chapters;
    boolean reverseOrder, atTop;   //false为正序  ，true为倒序
    int selectedIndex;

    public ComicChapterCatalogAdapter comicChapterCatalogAdapter;

    @Override
    public void initView() {
        setupRecyclerView(fragment_comicinfo_mulu_list, LinearLayoutManager.VERTICAL, 0);
        // Created here so the catalog callbacks can clear and refill it without a null check.
        chapters = new ArrayList<>();
        fragment_comicinfo_mulu_list.setLoadingMoreEnabled(false); // 禁止加载更多
        fragment_comicinfo_mulu_list.setPullRefreshEnabled(false); //  禁止下拉刷新
        // The toggle does nothing until an adapter exists. Each click flips reverseOrder, swaps
        // the label and icon, and reverses the current list rather than reloading it.
        fragment_comicinfo_mulu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comicChapterCatalogAdapter == null) {
                    return;
                }
                reverseOrder = !reverseOrder;
                if (!reverseOrder) {
                    //直接使用控件对象显示指定文本
                    fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(activity, R.string.fragment_comic_info_zhengxu));
                    fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.reverse_order);
                } else {
                    fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(activity, R.string.fragment_comic_info_daoxu));
                    fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.positive_order);
                }
                Collections.reverse(chapters);
                comicChapterCatalogAdapter.notifyDataSetChanged();
                comicChapterCatalogAdapter.shunxu = reverseOrder;
            }
        });
        // The direction of the latest scroll decides where the jump button goes. Scrolling up sets
        // atTop, so OnclickDangqian(false) jumps to position 0. Any other scroll, including dy of
        // 0, clears it and the jump goes to the end.
        fragment_comicinfo_mulu_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findFirstVisibleItemPosition();
                    if (dy < 0) {
                        atTop = true;
                        fragment_comicinfo_mulu_zhiding_img.setImageResource(R.mipmap.comicdetail_gototop);
                        fragment_comicinfo_mulu_zhiding_text.setText(LanguageUtil.getString(activity, R.string.fragment_comic_info_daoding));
                    } else {
                        atTop = false;
                        fragment_comicinfo_mulu_zhiding_img.setImageResource(R.mipmap.comicdetail_gotobottom);
                        fragment_comicinfo_mulu_zhiding_text.setText(LanguageUtil.getString(activity, R.string.fragment_comic_info_daodi));
                    }
                }
            }


        });
    }

    //目录数据回调接口
    public interface GetCOMIC_catalogList {
        void GetCOMIC_catalogList(List<ComicChapter> comicchapters);
    }

    /**
     * Reads the ObjectBox cache first and requests /comic/catalog only when the cache is empty.
     * replaceCached decides whether fetched chapters replace the cached ones.
     */
    public static void GetCOMIC_catalog(Activity activity, final boolean replaceCached, long comicId, GetCOMIC_catalogList listentener) {
        final List<ComicChapter> comicChapterItems = ObjectBoxUtils.getComicChapterItemfData(comicId);

        if (!comicChapterItems.isEmpty()) {
            listentener.GetCOMIC_catalogList(comicChapterItems);
        } else {
                // With an empty cache and no network, the listener is never called and the list
                // stays as it was.
                if (InternetUtils.getNetworkState(activity) == InternetUtils.NETWORK_NONE) {
                    return;
                }
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("comic_id", comicId);
                String data = params.generateParamsJson();
                HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/catalog", data, false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = HttpUtils.getGson();
                        ComicChapterList comicChapterList = gson.fromJson(response, ComicChapterList.class);
                        List<ComicChapter> chapters = comicChapterList.chapter_list;
                        // A response without chapter_list ends here without calling the listener.
                        if (chapters == null) {
                            return;
                        }
                        // Each chapter is stamped with the requested comicId and gets its
                        // image_list as JSON text before it is stored or delivered.
                        for (ComicChapter chapter : chapters) {
                            chapter.setComic_id(comicId);
                            chapter.setImagesText(new Gson().toJson(chapter.image_list));
                        }
                        if (chapters != null && !chapters.isEmpty()) {
                            // With replaceCached false, which both callers here pass, fetched
                            // chapters are delivered but not written to ObjectBox, so the next
                            // call requests them again.
                            if (replaceCached) {
                                ObjectBoxUtils.removeAllComicChapterData(comicId);
                                ObjectBoxUtils.addComicList(chapters, ComicChapter.class);
                            }
                            listentener.GetCOMIC_catalogList(chapters);
                        }
                    }

                    @Override
                    public void onErrorResponse(String response) {
                        // This branch is reached only when the cache was empty, so the listener
                        // gets an empty list on error.
                        listentener.GetCOMIC_catalogList(comicChapterItems);
                    }
                });


        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String info) {

    }

    public void httpData() {
        // Each load replaces the list contents and builds a new adapter from comic's current
        // chapter id, so comic must already be set. The list arrives in the order given by the
        // cache or server.
        GetCOMIC_catalog(activity, false, comicId, new GetCOMIC_catalogList() {
            @Override
            public void GetCOMIC_catalogList(List<ComicChapter> comicchapters) {
                chapters.clear();
                chapters.addAll(comicchapters);
                comicChapterCatalogAdapter = new ComicChapterCatalogAdapter(chapters, activity, comic, comic.getCurrent_chapter_id(), false);
                fragment_comicinfo_mulu_list.setAdapter(comicChapterCatalogAdapter);
                if (chapters != null && !chapters.isEmpty()) {
                    comicChapterCatalogAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * When toCurrentChapter is true and an adapter exists, this jumps to the current chapter.
     * Otherwise it falls back to the top or bottom jump. Scroll exceptions are only printed.
     */
    public void OnclickDangqian(boolean toCurrentChapter) {
        // getCurrentPosition is treated as a normal-order index. With 10 chapters, current
        // position 3 and the list reversed, the jump goes to 10 - 3 - 1 = 6.
        if (toCurrentChapter) {
            if (comicChapterCatalogAdapter != null) {
                try {
                    if(reverseOrder){

                        fragment_comicinfo_mulu_list.scrollToPosition(chapters.size() - comicChapterCatalogAdapter.getCurrentPosition()-1);
                    }else{

                        fragment_comicinfo_mulu_list.scrollToPosition(comicChapterCatalogAdapter.getCurrentPosition());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached when toCurrentChapter is false or no adapter exists yet. It goes to the top or
        // bottom, based on the last scroll direction.
        if (atTop) {
            fragment_comicinfo_mulu_list.scrollToPosition(0);
        } else {
            fragment_comicinfo_mulu_list.scrollToPosition(chapters.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {

        // Skipped until senddata has given a comic id, and once the activity is finishing.
        if (activity != null && comicId != 0 && !activity.isFinishing()) {
            params = new ReaderParams(activity);
            params.putExtraParams("comic_id", comicId);
            String data = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/down-option", data, true, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JsonParser parser = new JsonParser();
                        // down_list is read as a string from the JSON object and parsed again as a
                        // Gson array.
                        JsonArray jsonarray = parser.parse(object.getString("down_list")).getAsJsonArray();
                        // down_list entries are applied by position, not by chapter_id. Entry i
                        // updates the i-th chapter in normal order; extra entries are skipped.
                        if (jsonarray.size() > 0) {
                            int i = 0;
                            for (JsonElement chapter : jsonarray) {
                                if (i >= chapters.size()) {
                                    break;
                                }
                                ComicChapter comicChapter = gson.fromJson(chapter, ComicChapter.class);
                                // Only is_preview is copied. With 4 chapters shown in reverse,
                                // entry 0 updates index 3 and entry 1 updates index 2.
                                chapters.get(reverseOrder ? chapters.size() - 1 - i : i).is_preview = comicChapter.is_preview;
                                i++;
                            }
                            comicChapterCatalogAdapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        // A malformed response is printed and leaves the list unchanged.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(String response) {

                }
            });
        }


    }

    /**
     * A null bookComic keeps the one stored before. Each call reloads the catalog for the new
     * comic.
     */
    public void senddata(Comic comic, BaseBookComic bookComic) {
        this.comic = comic;
        this.comicId = comic.getComic_id();
        if (bookComic != null)
            this.bookComic = bookComic;
        httpData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ComicinfoMuluBuy comicinfoMuluBuy) {

        // A value of -1 marks a batch unlock. The first id is found by searching the list, and its
        // index becomes the start for the ids after it, stepping toward later chapters. Example:
        // ids {a, b, c}, where a is at index 5 in normal order, unlocks a, then index 6, then
        // index 7. If the first id is not found, or it is at index 0, i stays 0 and the next id
        // is searched for again.
        if (comicinfoMuluBuy.position_isread == -1) {
            try {
                long[] chapterid = comicinfoMuluBuy.ids;
                int i = 0;
                ComicChapter chapter;
                for (long cid : chapterid) {
                    if (i == 0) {
                        Iterator<ComicChapter> iterator = chapters.iterator();
                        while (iterator.hasNext()) {
                            chapter = iterator.next();
                            if (cid == chapter.chapter_id) {
                                // The index is taken from the list as currently ordered, which is
                                // why the later steps use reverseOrder to pick their direction.
                                i = chapters.indexOf(chapter);
                                chapter.is_preview = 0;
                                // Each unlocked chapter is saved to ObjectBox right away, so the
                                // cached catalog shows the purchase on later loads.
                                ObjectBoxUtils.addData(chapter, ComicChapter.class);
                                break;
                            }
                        }
                    } else {
                        chapter = chapters.get(reverseOrder ? --i : ++i);
                        chapter.is_preview = 0;
                        ObjectBoxUtils.addData(chapter, ComicChapter.class);
                    }
                }
                // An exception from the loop is printed and the list is still refreshed. Chapters
                // already saved stay saved.
                comicChapterCatalogAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
                if (comicChapterCatalogAdapter != null) {
                    comicChapterCatalogAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // position_isread indexes the list in its current order. The chapter at that index
            // becomes the comic's current chapter, and the adapter is told its id before the
            // reload.
            comic.setCurrent_display_order(comicinfoMuluBuy.position_isread);
            comic.setCurrent_chapter_id(chapters.get(comicinfoMuluBuy.position_isread).chapter_id);
            comicChapterCatalogAdapter.setCurrentChapterId(comic.current_chapter_id);
            // This reload keeps the existing adapter, unlike httpData, and repeats the reverse so
            // the list stays in the order the toggle shows.
            GetCOMIC_catalog(activity, false, comicId, new GetCOMIC_catalogList() {
                @Override
                public void GetCOMIC_catalogList(List<ComicChapter> comicchapters) {
                    chapters.clear();
                    chapters.addAll(comicchapters);
                    if (reverseOrder) {
                        Collections.reverse(chapters);
                    }
                    if (chapters != null && !chapters.isEmpty()) {
                        comicChapterCatalogAdapter.notifyDataSetChanged();

                    }
                }
            });

        }
    }
}
