/*
 * Shows the user's downloaded novels, comics or audiobooks in a pull-to-refresh list and lets the
 * user delete downloads in bulk. The product type read from the fragment arguments in initView
 * decides three things: which ObjectBox query fills the list, which model class each item is cast
 * to, and which screen a tap opens. initView builds the adapter around dataList, and initData runs
 * on every onResume and refills that same list, newest download first. The delete button walks the
 * adapter's checked items, clears their stored chapter state and files, then trims dataList and
 * the typed list together. EventBus handlers for AudioBook and Comic update or drop rows as
 * download events arrive.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.activity.DownAudioService;
import com.weltarix.jihua.an.ui.activity.DownComicService;
import com.weltarix.jihua.an.ui.adapter.MyCacheAdapter;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的缓存列表页
 */
public class CacheFragment extends BaseFragment {

    /**
     * Holds the int from the "product" argument and is compared against ProductType typeVal
     * values; it stays 0 when no arguments were passed.
     */
    private int PRODUCT; //传递过来的产品类型
    @BindView(R.id.public_recycleview)
    SCRecyclerView scRecyclerView;

    private MyCacheAdapter myCacheAdapter;
    /**
     * Backing list for MyCacheAdapter; it holds items of one model type only, in the same order as
     * the matching typed list below, and the refresh handlers rely on that order.
     */
    private List<Object> dataList;
    private List<Book> bookList;//已经下载好的书籍列表章节
    private List<Comic> comicList;//已经下载好的漫画列表章节
    private List<AudioBook> audioList;//已经下载好音频列表章节
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout llDeleteBtn;
    @BindView(R.id.fragment_novel_allchoose)
    TextView fragmentNovelAllChoose;
    @BindView(R.id.fragment_novel_cancle)
    TextView fragmentNovelCancel;
    @BindView(R.id.shelf_Book_delete_del)
    TextView shelfBookDeleteDel;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;

    @Override
    public int initContentView() {
        // Set before the layout id is returned; the @Subscribe handlers below only fire if this
        // fragment is registered with EventBus.
        eventBusRegistered = true;//是否需要使用EventBus
        return R.layout.fragment_my_cache;
    }

    //加载已经下载的列表
    @Override
    public void initData() {
        // Cleared in place rather than replaced, so the list object handed to MyCacheAdapter in
        // initView is the one being refilled.
        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }
        if (PRODUCT == ProductType.NOVEL.typeVal) {//获取已经下载的小说
            if (bookList == null) {
                bookList = new ArrayList<>();
            } else {
                bookList.clear();
            }
            bookList.addAll(ObjectBoxUtils.getYetDownBookList());
            // The typed list is sorted before it is copied into dataList, so both share one order,
            // newest download first.
            Collections.sort(bookList, new MyComparator<>());
            dataList.addAll(bookList);
        } else if (PRODUCT == ProductType.COMIC.typeVal) {//加载下载完成的漫画书列表
            if (comicList == null) {
                comicList = new ArrayList<>();
            } else {
                comicList.clear();
            }
            comicList.addAll(ObjectBoxUtils.getYetDownComicList());
            Collections.sort(comicList, new MyComparator<>());
            dataList.addAll(comicList);
        } else if (PRODUCT == ProductType.AUDIO.typeVal) {//加载下载完成的听书列表
            if (audioList == null) {
                audioList = new ArrayList<>();
            } else {
                audioList.clear();
            }
            audioList.addAll(ObjectBoxUtils.getYetDownAudioList());
            Collections.sort(audioList, new MyComparator<>());
            dataList.addAll(audioList);
        }
        // Both views used here come from initView, so this method needs initView to have run
        // first.
        scRecyclerView.refreshComplete();
        myCacheAdapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The product type must be read before the adapter is built, because MyCacheAdapter takes
        // PRODUCT as a constructor argument.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            PRODUCT = bundle.getInt("product");
        }
        setupRecyclerView(scRecyclerView, LinearLayoutManager.VERTICAL, 1);
        scRecyclerView.setLoadingMoreEnabled(false);
        scRecyclerView.setPullRefreshEnabled(true);
        dataList = new ArrayList<>();
        myCacheAdapter = new MyCacheAdapter(activity, dataList, PRODUCT, shelfBookDeleteDel, itemClickListener3, fragmentNovelAllChoose);
        // Must come before setAdapter, because RecyclerView refuses to change stable-id mode once
        // the adapter has observers.
        myCacheAdapter.setHasStableIds(true);
        scRecyclerView.setAdapter(myCacheAdapter);

        //设置RVbuttom padding
        scRecyclerView.setPadding(0, 0, 0, ImageUtil.dp2px(16));
        //内容可绘制到padding区域
        scRecyclerView.setClipToPadding(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from storage each time the screen returns, so downloads that finished or were
        // removed elsewhere show up.
        initData();
    }

    //按下载时间倒序排列
    private static class MyComparator<T> implements Comparator<T> {
        /**
         * Newest download first: the result is -1 when o1 is newer than o2 and 0 when both are
         * equally new. For example, o1=200 and o2=100 gives -1, so o1 sorts first. Items of any
         * other type compare as 0.
         */
        @Override
        public int compare(T o1, T o2) {
            // Only o1 is type-checked and o2 is cast to the same class; this holds because each
            // sorted list contains a single model type.
            if (o1 instanceof Book) {
                return Long.compare(((Book) o2).download_time, ((Book) o1).download_time);
            } else if (o1 instanceof Comic) {
                return Long.compare(((Comic) o2).download_time, ((Comic) o1).download_time);
            } else if (o1 instanceof AudioBook) {
                return Long.compare(((AudioBook) o2).download_time, ((AudioBook) o1).download_time);
            }
            return 0;
        }
    }


    //====================
// item点击事件
//========================
    SCOnItemClickListener<Object> itemClickListener3 = new SCOnItemClickListener<Object>() {
        @Override
        public void OnItemClickListener(int position, int viewID, Object itemModel) {
            // The switch treats position as an action code, not an index: -1 shows the delete bar,
            // 1 opens the tapped item for the current product, and 2 posts ToStore with the
            // product type. Other values do nothing.
            switch (position) {
                case -1:
                    llDeleteBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        ChapterManager.getInstance(activity).openBook((Book) itemModel);
                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        Intent intent = new Intent(activity, ComicLookActivity.class);
                        intent.putExtra("baseComic", (Comic) itemModel);
                        startActivity(intent);
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        Intent intent = new Intent(activity, AudioBookCatalogActivity.class);
                        AudioBook audioBook = (AudioBook) itemModel;
                        intent.putExtra("audio_id", audioBook.audio_id);
                        intent.putExtra("audio_book", audioBook);
                        intent.putExtra("autoPlay", true);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    EventBus.getDefault().post(new ToStore(PRODUCT));
                    break;
            }
        }

        @Override
        public void OnItemLongClickListener(int position, int viewID, Object itemModel) {
        }
    };

    @OnClick({R.id.fragment_novel_allchoose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancle})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_allchoose://全选
                myCacheAdapter.selectAll();
                break;
            case R.id.shelf_Book_delete_del://删除
                // The wait dialog stays up for the whole deletion; every exit path below closes it
                // with ShowDialog(false).
                WaitDialog dialog = new WaitDialog(activity, 0).ShowDialog(true);
                StringBuilder sb = new StringBuilder();
                // Each checked item is cast according to PRODUCT, so the adapter's selection must
                // hold only the current product's model type.
                for (Object object : myCacheAdapter.checkedBookList) {
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        Book book = (Book) object;
                        sb.append(",");
                        sb.append(book.getbook_id());
                        //清空本地数据
                        book.setDown_chapters(0);
                        ObjectBoxUtils.addData(book, Book.class);
                        ObjectBoxUtils.removeAllBookChapterData(book.getbook_id());
                        // Example: book id 42 removes the folder at the SD card root plus
                        // "Reader/book/42/".
                        FileManager.deleteFile(FileManager.getSDCardRoot().concat("Reader/book/").concat(book.getbook_id() + "/"));

                        //=============
                        //删除文件夹的同时，也删除该书的下载记录
                        //===============
                        List<Downoption> downOptionList = ObjectBoxUtils.getDownoptionsOfDownData(book.book_id);
                        // Download records are deleted only when the query found some.
                        if (!CollectionsUtil.isEmpty(downOptionList))
                            ObjectBoxUtils.deletALLeData(downOptionList, Downoption.class);

                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        Comic comic = (Comic) object;
                        // If DownComicService is running on a comic with this id, the whole delete
                        // stops. A toast shows, the dialog closes, and the method returns before
                        // the lists, the selection or the delete bar are changed.
                        if (DownComicService.running && DownComicService.comic_id == comic.comic_id) {
                            MyToast.Toast(activity, activity.getString(R.string.mine_cache_delete_not_allow));
                            dialog.ShowDialog(false);
                            return;
                        }
                        List<ComicChapter> chapterlist = ObjectBoxUtils.getComicChapterItemfData(comic.getComic_id());
                        // Each chapter is marked not downloaded both in ObjectBox and through
                        // ShareUitls, and its folder at the getManhuaSDCardRoot path
                        // comicId/chapterId is deleted.
                        for (ComicChapter chapter : chapterlist) {
                            chapter.ISDown = 0;
                            ObjectBoxUtils.addData(chapter, ComicChapter.class);
                            ShareUitls.putComicDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
                            //清空本地数据
                            FileManager.deleteFile(FileManager.getManhuaSDCardRoot().concat(comic.getComic_id() + "/").concat(String.valueOf(chapter.getChapter_id())));
                        }
                        sb.append(",");
                        sb.append(comic.getComic_id());
                        //清空本地数据
                        ObjectBoxUtils.deleteData(comic, Comic.class);
                        // Also removes the comic's folder under Reader/comic, which is separate
                        // from the per-chapter folders deleted above.
                        FileManager.deleteFile(FileManager.getSDCardRoot().concat("Reader/comic/").concat(comic.getComic_id() + "/"));
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        // Unlike the comic check, any running audio download blocks deletion of
                        // every audiobook, whatever its id.
                        if (DownAudioService.running) {
                            MyToast.Toast(activity, activity.getString(R.string.mine_cache_delete_not_allow));
                            dialog.ShowDialog(false);
                            return;
                        }
                        AudioBook audioBook = (AudioBook) object;
                        List<AudioChapter> chapterList = ObjectBoxUtils.getAudioChapterItemfData(audioBook.getAudio_id());
                        // Resets each chapter the same way as for comics, using the audio root
                        // folder and the ShareUitls audio status.
                        for (AudioChapter chapter : chapterList) {
                            chapter.ISDown = 0;
                            ObjectBoxUtils.addData(chapter, AudioChapter.class);
                            ShareUitls.putAudioDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
                            //清空本地数据
                            FileManager.deleteFile(FileManager.getAudioSDCardRoot().concat(audioBook.getAudio_id() + "/").concat(String.valueOf(chapter.getChapter_id())));
                        }
                        sb.append(",");
                        sb.append(audioBook.getAudio_id());
                        //清空本地数据
                        ObjectBoxUtils.deleteData(audioBook, AudioBook.class);
                        FileManager.deleteFile(FileManager.getSDCardRoot().concat("Reader/audio/").concat(audioBook.getAudio_id() + "/"));
                    }
                }
                // removeAll matches items with the model classes' equals. The typed list is
                // trimmed too, so it stays index-aligned with dataList for the refresh handlers.
                dataList.removeAll(myCacheAdapter.checkedBookList);
                if (PRODUCT == ProductType.NOVEL.typeVal) {
                    bookList.removeAll(myCacheAdapter.checkedBookList);
                } else if (PRODUCT == ProductType.COMIC.typeVal) {
                    comicList.removeAll(myCacheAdapter.checkedBookList);
                } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    audioList.removeAll(myCacheAdapter.checkedBookList);
                }
                if (dataList.size() == 0) {
                    fragment_option_noresult.setVisibility(View.VISIBLE);
                } else {
                    fragment_option_noresult.setVisibility(View.GONE);
                }
                // The selection is cleared only after both lists are trimmed, because removeAll
                // reads it.
                myCacheAdapter.checkedBookList.clear();
                myCacheAdapter.notifyDataSetChanged();
                myCacheAdapter.setDelStatus(false);
                dialog.ShowDialog(false);
                llDeleteBtn.setVisibility(View.GONE);
                // Records one analytics event per delete action, not one per item.
                GIOAPI.track("my_download_del_num");
                break;
            case R.id.fragment_novel_cancle://取消操作
                setCancelDelete();
                break;
        }
    }

    //听书下载进度， 下载列表更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAudioBook(AudioBook book) {
        if (book != null) {
            int down_chapters = book.getDown_chapters();
            // A zero chapter count means this audiobook's download was deleted, so it is dropped
            // from both lists.
            if (down_chapters == 0) {//已经删除了
                dataList.remove(book);
                if (audioList != null)
                    audioList.remove(book);
            } else {//需要刷新下载进度
                // The index found in dataList is reused for audioList. This relies on both lists
                // holding the same items in the same order, which initData and the delete path
                // maintain.
                int index = dataList.indexOf(book);
                if (index != -1) {
                    audioList.get(index).setDown_chapters(down_chapters);
                    ((AudioBook) dataList.get(index)).setDown_chapters(down_chapters);
                    // The list is redrawn only while the hosting activity is not finishing.
                    if (myCacheAdapter != null && !activity.isFinishing())
                        myCacheAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setCancelDelete() {
        // Acts only when the adapter is in delete mode: it leaves that mode and hides the delete
        // bar if it is showing.
        if (myCacheAdapter != null && myCacheAdapter.mIsDeletable) {
            myCacheAdapter.setDelStatus(false);
            if (llDeleteBtn.getVisibility() == View.VISIBLE) {
                llDeleteBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initInfo(String info) {
    }

    //漫画下载进度， 下载列表更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComic(Comic comic) {
        // Mirrors refreshAudioBook for Comic events: a zero chapter count removes the comic, and
        // any other count is written at the same index in comicList and dataList.
        if (comic != null) {
            int down_chapters = comic.getDown_chapters();
            if (down_chapters == 0) {//已经删除了
                dataList.remove(comic);
                if (comicList != null)
                    comicList.remove(comic);
            } else {//需要刷新下载进度
                int index = dataList.indexOf(comic);
                if (index != -1) {
                    comicList.get(index).setDown_chapters(down_chapters);
                    ((Comic) dataList.get(index)).setDown_chapters(down_chapters);
                    if (myCacheAdapter != null && !activity.isFinishing())
                        myCacheAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
