/*
 * Shows a book's chapter catalog as volume groups in a RecyclerView and lets the reader jump to a
 * chapter. initView resolves the book from the intent or the chapter manager and sets up the list
 * and the order toggle. initData then requests the catalog, and initInfo parses the reply in
 * handleData into chapterGroups and mItemList, stores chapters and volumes, and builds the
 * adapter. mItemList, chapterGroups, mAdapter and the ascending flag are shared by the order
 * toggle, the chapter click handler and the RefreshBookInfo subscriber, which keep list and groups
 * in the same order. vnotifyDataSetChanged redraws and scrolls to the saved display order.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefashPageFactoryChapter;
import com.weltarix.jihua.an.eventbus.RefreshBookInfo;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterCatalog;
import com.weltarix.jihua.an.model.BookChapterGroup;
import com.weltarix.jihua.an.model.BookChapterVolume;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.BookChapterExtAdapter;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 章节目录列表
 */
@Instrumented
public class BookCatalogActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout public_sns_topbar_right_other;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView public_sns_topbar_right_img;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;
    @BindView(R.id.public_recycleview)
    RecyclerView publicRecycleview;
    @BindView(R.id.public_sns_topbar_img_tv)
    TextView public_sns_topbar_img_tv;

    /**
     * Id of the shown book; copied from book in initView, sent as book_id in the catalog request
     * and stamped on every stored volume.
     */
    public long mBookId;
    //章节展示记录
    private int mDisplayOrder;
    //章节集合
    public List<BookChapter> mItemList;
    //章节适配器
    public BookChapterExtAdapter mAdapter;
    /**
     * Chapter id the adapter highlights; seeded from the book and handed to each new adapter in
     * handleData, so a reload keeps the highlight.
     */
    long currentChapterId;
    //是否为正序
    boolean ascending = true;
    /**
     * Book whose catalog is shown; the click handler writes the chosen chapter into it and stores
     * it, and handleData writes the reply's MD5 into it.
     */
    Book book;
    /**
     * Set from the intent extra "pageFactory"; when true a chapter tap posts an event instead of
     * opening the book through ChapterManager. It is read from the intent only when a book was
     * found.
     */
    boolean fromPageFactory;
    /**
     * Volume groups built by handleData; the adapter is built on this same list, so reversing or
     * clearing it changes what the adapter shows.
     */
    List<BookChapterGroup> chapterGroups;


    @Override
    public int initContentView()
    {
        // Top bar flags and layout for BaseActivity; initView later sets the title view to the
        // book name.
        showTopBar = true;
        showBackButton = true;
        titleResId = R.string.bookinfo_mulu;
        return R.layout.public_publicbar_recyclview_ext;
    }

    @Override
    public void initData()
    {
        // Requests the catalog for mBookId, so initView must have set it first, otherwise the
        // request carries "0". The reply is handled via responseListener.
        params = new ReaderParams(context);
        params.putExtraParams("book_id", mBookId + "");
        httpUtils = HttpUtils.getInstance(context);
        httpUtils.sendRequestRequestParams("/chapter/catalog", params
                .generateParamsJson(), false, responseListener);

    }

    @Override
    public void initInfo(String json)
    {
        // Parsing comes first so vnotifyDataSetChanged sees the new adapter and list size when it
        // picks the scroll position.
        handleData(json);
        vnotifyDataSetChanged();
    }

    private void handleData(String json)
    {
        // The MD5 of the raw reply is stored on the book as chapter_text, even when the reply
        // holds no chapters.
        String MD5Str = UserUtils.MD5(json);
        book.setChapter_text(MD5Str);
        List<BookChapter> tempChapters = new ArrayList<>();
        // Uses the plain Gson call or the instrumentation wrapper depending on the runtime type of
        // gson; both yield a BookChapterCatalog.
        BookChapterCatalog bookChapterCatalog = (BookChapterCatalog) (!(gson instanceof Gson)
                ? gson.fromJson(json, BookChapterCatalog.class)
                : GsonInstrumentation.fromJson(gson, json, BookChapterCatalog.class));
        List<BookChapter> bookChapters = bookChapterCatalog.chapter_list;
        // With no chapters nothing below runs: groups, list, adapter and stored data keep their
        // previous state.
        if (bookChapters != null && !bookChapters.isEmpty()) {
            chapterGroups.clear();
            bookChapters = bookChapterCatalog.chapter_list;
            // index_volume holds the volume_order of the last non-zero chapter, so a change starts
            // a new group. Example: orders 1,1,2 give [vol 1: c1, c2] and [vol 2: c3]; orders 0,1
            // give an unnamed group with c0 and a group for vol 1.
            int index_volume = 0;
            tempChapters.addAll(bookChapters);
            List<BookChapterVolume> volumeList = bookChapterCatalog.volume_list;
            List<BookChapter> tempBookChapters = new ArrayList<>();
            for (BookChapter tempBookChapter : bookChapters) {
                //0表示卷数为0
                if (tempBookChapter.volume_order == 0) {
                    // Each chapter with volume_order 0 gets its own group with an empty name.
                    // index_volume is not touched here, so orders 1,0,1 put the third chapter back
                    // into the first volume's group.
                    List<BookChapter> chapters = new ArrayList<>();
                    chapters.add(tempBookChapter);
                    chapterGroups.add(new BookChapterGroup("", chapters));
                } else {
                    if (tempBookChapter.volume_order != index_volume) {//卷
                        String volume_name = "";
                        // Takes the name of the last volume whose volume_order matches; with no
                        // match the group name stays empty. It also sets book_id on every volume
                        // it scans.
                        for (BookChapterVolume bookChapterVolume : volumeList) {
                            bookChapterVolume.book_id = mBookId;
                            if (bookChapterVolume.volume_order == tempBookChapter
                                    .volume_order) {
                                volume_name = bookChapterVolume.volume_name;
                            }
                        }
                        // A fresh list per volume; the group keeps this reference, so chapters
                        // added to tempBookChapters afterwards land in that group.
                        tempBookChapters = new ArrayList<>();
                        chapterGroups.add(new BookChapterGroup(volume_name,
                                tempBookChapters));
                    }
                    tempBookChapters.add(tempBookChapter);
                    index_volume = tempBookChapter.volume_order;
                }
            }
            // A new adapter is built on every load with chapters, so adapter state such as
            // expanded groups starts over and current_chapter_id is copied in again.
            mAdapter = new BookChapterExtAdapter(context,
                    chapterGroups, chapterClickListener);
            mAdapter.current_chapter_id = currentChapterId;
            publicRecycleview.setAdapter(mAdapter);
            // Toggles each group once, last index first, so every group flips its expanded state
            // right after the adapter is attached.
            for (int i = chapterGroups.size() - 1; i >= 0; i--) {
                mAdapter.toggleGroup(i);
            }

            // Carries reading position and read flag from the previously loaded chapters onto the
            // new ones, matched with indexOf and so by BookChapter.equals; chapters not found keep
            // the server values. The old list then goes to ObjectBoxUtils.deletALLeData before it
            // is replaced.
            if (!mItemList.isEmpty()) {
                //沿用已有章节的阅读进度
                for (BookChapter tempChapter : tempChapters) {
                    int index = mItemList.indexOf(tempChapter);
                    if (index != -1) {
                        BookChapter bookChapter = mItemList.get(index);
                        tempChapter.setChapteritem_begin(bookChapter.getChapteritem_begin());
                        tempChapter.setIs_read(bookChapter.getIs_read());
                    }
                }
                ObjectBoxUtils.deletALLeData(mItemList, BookChapter.class);
            }
            // mItemList is cleared and refilled, not reassigned, and holds the server order until
            // the optional reversal below.
            mItemList.clear();
            mItemList.addAll(tempChapters);
            ObjectBoxUtils.addBookList(mItemList, BookChapter.class);
            // A reload while the list is shown in reverse keeps the order the label shows.
            if (!ascending) {
                // Reverses the items in each group, then the flat list and the group list, the
                // same steps the order toggle takes.
                for (BookChapterGroup chapterGroup : chapterGroups) {
                    Collections.reverse(chapterGroup.getItems());
                }
                Collections.reverse(mItemList);
                Collections.reverse(chapterGroups);
            }
            // Stamps book_id on every volume before storing; the name lookup above is the only
            // other place it is set, and it runs only for chapters that start a non-zero volume.
            for (BookChapterVolume bookChapterVolume : volumeList) {
                bookChapterVolume.book_id = mBookId;
            }
            // Stored volumes are replaced only when the reply lists some.
            if (!volumeList.isEmpty()) {
                ObjectBoxUtils.deletALLeData(volumeList, BookChapterVolume.class);
                ObjectBoxUtils.addBookVolumeList(volumeList, BookChapterVolume.class);
            }
        }
    }

    @Override
    public void errorInfo(String info)
    {
        // After an error the list is redrawn and scrolled with whatever data it already holds.
        super.errorInfo(info);
        vnotifyDataSetChanged();
    }

    @Override
    public void initView()
    {
        // Turns off change animations, so notifyDataSetChanged after a highlight change or order
        // toggle does not animate changed rows.
        RecyclerView.ItemAnimator animator = publicRecycleview.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        publicRecycleview.setLayoutManager(layoutManager);

        // Both lists must exist before vnotifyDataSetChanged, handleData or the toggle run, since
        // they use them without null checks.
        mItemList = new ArrayList<>();
        chapterGroups = new ArrayList<>();

        //        设置排序按钮图标大小
        ViewGroup.LayoutParams layoutParams = public_sns_topbar_right_img.getLayoutParams();
        // 25 dp in pixels, e.g. 75 px at density 3.
        layoutParams.width = ImageUtil.dp2px(context, 25);
        layoutParams.height = ImageUtil.dp2px(context, 25);
        public_sns_topbar_right_img.setLayoutParams(layoutParams);

        public_sns_topbar_right_img.setOnClickListener(orderToggleListener);
        public_sns_topbar_img_tv.setOnClickListener(orderToggleListener);
        public_sns_topbar_right_other.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(public_sns_topbar_right_other, View.VISIBLE);
        public_sns_topbar_img_tv.setText(getString(R.string.fragment_comic_info_zhengxu));
        public_sns_topbar_img_tv.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(public_sns_topbar_img_tv, View.VISIBLE);
        public_sns_topbar_right_img.setImageResource(R.drawable.catalog_order);

        // The book comes from the "book" extra, else from ChapterManager.baseBook; if both are
        // null, mBookId stays 0 and title, highlight, display order and fromPageFactory keep their
        // defaults.
        book = (Book) intent.getSerializableExtra("book");
        if (book == null) {
            book = ChapterManager.getInstance(context).baseBook;
        }
        if (book != null) {
            mBookId = book.book_id;
            public_sns_topbar_title.setText(book.name);
            mDisplayOrder = book.getCurrent_chapter_displayOrder();
            currentChapterId = book.getCurrent_chapter_id();
            fromPageFactory = intent.getBooleanExtra("pageFactory", false);
        }

        // Offline, the list is refreshed once right away; at this point the adapter is null and
        // mItemList is empty, so the call neither redraws nor scrolls.
        if (!InternetUtils.internet(context)) {
            vnotifyDataSetChanged();
        }
    }


    /**
     * Flips the catalog order; it does nothing until a load has filled mItemList, which is also
     * when mAdapter gets built.
     */
    View.OnClickListener orderToggleListener = new View.OnClickListener() {
        @Override
        @com.growingio.android.sdk.instrumentation.Instrumented
        public void onClick(View v)
        {
            MethodInfo.onClickEventEnter(v, BookCatalogActivity.class);
            VdsAgent.onClick(this, v);
            if (!mItemList.isEmpty()) {
                // Collapsed groups are expanded first, then each group's items reversed; after the
                // loop the flat list and the group order are reversed too. Example: [A: 1, 2][B:
                // 3] becomes [B: 3][A: 2, 1].
                for (int i = chapterGroups.size() - 1; i >= 0; i--) {
                    if (!mAdapter.isGroupExpanded(i)) {//为false的情况即为收缩时自动展开
                        mAdapter.toggleGroup(i);
                    }
                    Collections.reverse(chapterGroups.get(i).getItems());
                }

                Collections.reverse(mItemList);
                Collections.reverse(chapterGroups);
                mAdapter.notifyDataSetChanged();

                // ascending flips only after the data is reversed; handleData reads it to apply
                // the same order on reload, and the icon and label follow it.
                ascending = !ascending;
                public_sns_topbar_right_img.setImageResource(ascending ? R.drawable.catalog_order : R.drawable.catalog_inorder);
                public_sns_topbar_img_tv.setText(getString(ascending ? R
                        .string.fragment_comic_info_zhengxu : R.string.fragment_comic_info_daoxu));

            }
            MethodInfo.onClickEventEnd();
        }
    };

    /**
     * Handles taps on chapters from the adapter; long presses do nothing.
     */
    SCOnItemClickListener<BookChapter> chapterClickListener =
            new SCOnItemClickListener<BookChapter>() {
                @Override
                public void OnItemLongClickListener(int position, int chapterOrder,
                                                    BookChapter bookChapter)
                {
                }

                @Override
                public void OnItemClickListener(int position, int chapterOrder,
                                                BookChapter bookChapter)
                {
                    // audit_result "2" blocks the chapter: the tap is tracked and the locked
                    // message shown instead.
                    if ("2".equals(bookChapter.getAudit_result())) {//章节未审核通过不让点击并弹出toast提示
                        GIOAPI.track("BookRefuseToast");
                        MyToast.Toast(BookCatalogActivity.this, getResources().getString(R.string.book_catalog_lock_info));
                    } else {
                        // Records the tapped chapter's display order and id on the book and stores
                        // the book before opening.
                        book.current_chapter_displayOrder = chapterOrder;
                        book.setCurrent_chapter_id(bookChapter.getChapter_id());
                        ObjectBoxUtils.addData(book, Book.class);
                        // Launched from the reader, the chapter is posted as an event; otherwise
                        // ChapterManager opens the book with the whole mItemList, in whatever
                        // order it is currently shown.
                        if (!fromPageFactory) {
                            ChapterManager.getInstance(context).openBook(book, mItemList
                            );
                        } else {
                            MyToast.Log("LOCAL_BOOKID-0", "" + bookChapter.getChapter_id());
                            EventBus.getDefault().post(new RefashPageFactoryChapter
                                    (bookChapter, context));
                        }
                        // Moves the highlight and scroll target to the tapped chapter; the redraw
                        // and scroll follow after a 1500 ms delay.
                        mAdapter.current_chapter_id = bookChapter.getChapter_id();
                        mDisplayOrder = chapterOrder;
                        MyToast.setDelayedHandle(1500, new MyToast
                                .DelayedHandle() {
                            @Override
                            public void handle()
                            {
                                vnotifyDataSetChanged();
                            }
                        });
                    }

                }
            };

    /**
     * Redraws if an adapter exists, then, when mDisplayOrder is below the chapter count, puts
     * adapter position mDisplayOrder + 1 at the top; display order 4 with 20 chapters scrolls to
     * position 5, while 20 or more does not scroll.
     */
    public void vnotifyDataSetChanged()
    {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mDisplayOrder < mItemList.size()) {
            ((LinearLayoutManager) publicRecycleview
                    .getLayoutManager()).scrollToPositionWithOffset(mDisplayOrder + 1, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The adapter exists only after a catalog with chapters has loaded; before that no adapter
        // state is saved.
        if (mAdapter != null) {
            // Save our own state now
            mAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NotNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Adapter state is restored only if a catalog has already loaded when the system restores
        // state.
        if (mAdapter != null) {
            mAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Runs on the main thread; only events for this book with isSave set change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBookInfo refreshBookInfo)
    {
        if (book.book_id == refreshBookInfo.book.book_id) {
            MyToast.Log("http17", ChapterManager.getInstance(context).mCurrentChapter.chapter_title);
            if (refreshBookInfo.isSave) {
                if (refreshBookInfo.book != null) {
                    // Copies the manager's current chapter into the display order, the adapter
                    // highlight, the book and currentChapterId, so the adapter built by the next
                    // handleData keeps it.
                    mDisplayOrder = ChapterManager.getInstance(context).mCurrentChapter.display_order;

                    mAdapter.current_chapter_id = ChapterManager.getInstance(context).mCurrentChapter
                            .chapter_id;
                    book.current_chapter_displayOrder = mDisplayOrder;
                    currentChapterId = book.current_chapter_id = mAdapter.current_chapter_id;
                }
                // Adopts the manager's chapter list when it is non-empty, so handleData carries
                // reading progress over from it.
                List<BookChapter> bookChapters = ChapterManager.getInstance(context)
                        .mChapterList;
                if (bookChapters != null && !bookChapters.isEmpty()) {
                    mItemList.clear();
                    mItemList.addAll(bookChapters);
                }
                // Reloads the catalog with the updated state.
                initData();
            }
        }

    }

    @Override
    public void finish()
    {
        super.finish();
        // Reports the finish after super.finish() returns.
        ActivityInfo.finishActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The trace calls bracket super.onCreate, so the recorded span covers the base class
        // setup; the other lifecycle callbacks below follow the same pattern.
        ActivityInfo.startTraceActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity"
        );
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onPause()
    {
        ActivityInfo.pauseActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
        super.onPause();
        ActivityInfo.endPauseActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onRestart()
    {
        ActivityInfo.onReStartTrace("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
        super.onRestart();
        ActivityInfo.endReStartTrace("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onResume()
    {
        ActivityInfo.resumeActivity("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
        super.onResume();
        ActivityInfo.endResumeTrace("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onStart()
    {
        ActivityInfo.onStartTrace("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
        super.onStart();
        ActivityInfo.endStartTrace("com.weltarix.jihua.an.ui.activity.BookCatalogActivity");
    }

    @Override
    public void onStop()
    {
        // Unlike the other callbacks, stop is reported once, after super.onStop.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
