/*
 * Loads a book's chapter catalog and chapter text, keeps both in local storage through
 * ObjectBoxUtils, and launches ReadActivity on the chosen chapter. One shared instance holds the
 * open book, its id, the current chapter and id, and the chapter and volume lists. A static
 * Activity and Gson are set on each getInstance call and also used by the static helpers. Opening
 * reads the catalog from storage, or else fetches it and parses it on a worker thread. The chapter
 * is then resolved by id, its text is made present on disk by notfindChapter (downloading it when
 * missing), and openBook(Book, BookChapter, Activity) starts the reader.
 */
package com.weltarix.jihua.an.ui.read.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralvovio.library.utils.GlideUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.StopAutoReadEvent;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.BookChapterAuthorSay;
import com.weltarix.jihua.an.model.BookChapterCatalog;
import com.weltarix.jihua.an.model.BookChapterVolume;
import com.weltarix.jihua.an.model.BookCommentGift;
import com.weltarix.jihua.an.model.ChapterCoda;
import com.weltarix.jihua.an.model.ChapterContent;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.util.BookUtil;
import com.weltarix.jihua.an.ui.read.util.PageFactory;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class ChapterManager {
    public static final String TAG = "ChapterManager";


    /**
     * Catalog of the open book in the order the store or server gave it; each load replaces it
     * whole, and id lookups fall back to its first entry.
     */
    public List<BookChapter> mChapterList = new ArrayList<>();
    public List<BookChapterVolume> mVolumeList = new ArrayList<>();  // 卷列表
    public long mBookId;
    /**
     * Id of the chapter to open; 0 is treated by the id lookups as "no choice" and resolves to the
     * first chapter.
     */
    public long chapter_id;
    public BookChapter mCurrentChapter;
    /**
     * Static and overwritten by every getInstance call, so dialogs, toasts, network checks and
     * requests in the static helpers all use whichever Activity called last.
     */
    public static Activity mContext;
    private static Gson gson;
    /**
     * Lazily created shared instance; its fields outlive a single book, so every open path
     * overwrites book id, chapter id and the lists before use.
     */
    public static ChapterManager mReadingManager;
    public Book baseBook;
    WaitDialog waitDialog;

    /**
     * Fetches the catalog for bookId and saves its chapters and volumes to storage without
     * touching this manager's lists. A missing or empty chapter list returns without calling the
     * listener, so the caller gets neither success nor fail in that case.
     */
    public static void downChapter(Activity activity, long bookId, final DownChapter listener) {
        ReaderParams reader = new ReaderParams(activity);
        reader.putExtraParams("book_id", bookId);
        String getBookCataUrl = reader.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/chapter/catalog", getBookCataUrl, false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                listener.fail();
            }
            @Override
            public void onResponse(String response) {
                final BookChapterCatalog bookChapterCatalog = HttpUtils.getGson().fromJson(response, BookChapterCatalog.class);
                if (bookChapterCatalog.chapter_list == null || bookChapterCatalog.chapter_list.isEmpty()) {
                    return;
                }
                ObjectBoxUtils.addBookList(bookChapterCatalog.chapter_list, BookChapter.class);

                if(bookChapterCatalog.volume_list!=null&&!bookChapterCatalog.volume_list.isEmpty()){
                    for (BookChapterVolume item : bookChapterCatalog.volume_list) {
                        // Each volume is stamped with the requested book id before saving, so
                        // stored volumes carry the book they belong to.
                        item.book_id=bookId;
                    }
                    ObjectBoxUtils.addBookVolumeList(bookChapterCatalog.volume_list, BookChapterVolume.class);
                }

                listener.success();
            }
        });
    }

    /**
     * Parses a catalog response and saves its chapters, reporting success after saving and fail
     * when the chapter list is empty.
     */
    private static void handledownChapter(String content, DownChapter listener) {
        List<BookChapter> list = HttpUtils.getGson().fromJson(content, BookChapterCatalog.class).chapter_list;
        if (!list.isEmpty()) {
            ObjectBoxUtils.addBookList(list, BookChapter.class);
            listener.success();
        } else {
            listener.fail();
        }
    }

    /**
     * Rebinds the static context and Gson on every call before returning the shared instance; the
     * constructor ignores its argument, so the first Activity is not kept by the instance itself.
     */
    public static ChapterManager getInstance(Activity activity) {
        mContext = activity;
        gson = HttpUtils.getGson();
        if (mReadingManager == null)
            mReadingManager = new ChapterManager(activity);
        return mReadingManager;
    }

    public ChapterManager(Context mContext) {
        super();
    }


    /**
     * Opens a book from its saved state: shows the wait dialog, takes book_id and
     * current_chapter_id, keeps the book for later launches, then loads the catalog. A null book
     * is ignored and no dialog appears.
     */
    public void openBook(Book book) {
        if (book == null) {
            return;
        }
        showWaitDialog(true);
        mBookId = book.book_id;
        chapter_id = book.current_chapter_id;

        this.baseBook = book;
        loadChapterList();
    }

    public void setCurrentChapter(BookChapter chapter) {
        mCurrentChapter = chapter;
    }

    public BookChapter getCurrentChapter() {
        return mCurrentChapter;
    }

    /**
     * A new dialog is made only when none is showing, so repeated show calls don't stack dialogs;
     * hiding before any dialog exists does nothing.
     */
    public void showWaitDialog(boolean isshow) {
        if (isshow) {
            if (waitDialog == null || !waitDialog.isShowing()) {
                waitDialog = null;
                waitDialog = new WaitDialog(mContext, 1).ShowDialog(true);
            }
        } else {
            if (waitDialog == null) return;
            waitDialog.ShowDialog(false);
        }
    }

    /**
     * Prefers stored data: saved volumes and chapters for mBookId replace the in-memory lists and
     * the current chapter opens at once. Only with no stored chapters is the network needed;
     * offline it shows an error toast and calls ReadActivity.handleAnimation instead of fetching.
     * Stored volumes replace the list only when there are some.
     */
    public void loadChapterList() {
        List<BookChapterVolume> bookChapterVolume = ObjectBoxUtils.getBookChapterVolumeData(mBookId);
        if (!bookChapterVolume.isEmpty()) {
            mVolumeList.clear();
            mVolumeList.addAll(bookChapterVolume);
        }

        List<BookChapter> list = ObjectBoxUtils.getBookChapterData(mBookId);
        if (!list.isEmpty()) {
            mChapterList.clear();
            mChapterList.addAll(list);
            openCurrentChapter(false);
            return;
        }
        if (!InternetUtils.internet(mContext)) {
            MyToast.ToastError(mContext, LanguageUtil.getString(mContext, R.string.check_network));
            ReadActivity.handleAnimation();
            return;
        }
        httpDdata();

    }

    /**
     * Resolves chapteriD against the catalog (0 or an unknown id gives the first chapter), makes
     * sure its text is on disk, then launches the reader. With isFirst the saved position is reset
     * to 0 so reading starts at the chapter's top.
     */
    public void openChapter(long chapteriD, boolean isFirst) {
        getChapter(chapteriD, new QuerychapterItemInterface() {
            @Override
            public void success(BookChapter chapterInfo) {
                mCurrentChapter = chapterInfo;
                chapter_id = mCurrentChapter.chapter_id;
                notfindChapter(mCurrentChapter, mBookId, chapter_id, new ChapterDownload() {
                    @Override
                    public void finish() {
                        if (isFirst) {
                            mCurrentChapter.setChapteritem_begin(0);
                        }
                        openBook(baseBook, mCurrentChapter, mContext);
                    }
                });
            }

            @Override
            public void fail() {
                showWaitDialog(false);
                MyToast.ToastError(mContext, LanguageUtil.getString(mContext, R.string.read_chapterfail));
                ReadActivity.handleAnimation();
            }
        });

    }

    /**
     * Fast path that checks the chapter at chapterIndex before scanning by id. itemId 0 reports
     * success(null) and a negative index reports fail; an index past the end, an id mismatch or
     * any exception falls back to the search by id. Example: index 3 with id 105 returns
     * mChapterList.get(3) when its id is 105, otherwise the chapter with id 105, or the first
     * chapter if none has it.
     */
    public void getChapter(int chapterIndex, long itemId, QuerychapterItemInterface querychapterInterface) {
        if (itemId == 0) {
            querychapterInterface.success(null);
            return;
        }
        try {
            if (mChapterList == null) {
                return;
            }
            if (chapterIndex < 0) {
                querychapterInterface.fail();
                return;
            }
            if (chapterIndex >= mChapterList.size()) {
                getChapter(itemId, querychapterInterface);
                return;
            }
            BookChapter chapterInfo = mChapterList.get(chapterIndex);
            if (chapterInfo.getChapter_id() == itemId) {
                querychapterInterface.success(chapterInfo);
                return;
            }
            getChapter(itemId, querychapterInterface);
        } catch (Exception e) {

            getChapter(itemId, querychapterInterface);
        }
    }

    /**
     * Receives the BookUtil opened on the requested chapter's text file.
     */
    public interface ResultCallBack {
        void callBack(BookUtil result);
    }

    /**
     * Form PageFactory turns chapters with: resolves the chapter as above, makes sure its text is
     * on disk (downloading it if needed) and hands back a BookUtil opened on it.
     */
    public void getChapter(int chapterIndex, long itemId, final ResultCallBack resultCallBack) {
        getChapter(chapterIndex, itemId, new QuerychapterItemInterface() {
            @Override
            public void success(final BookChapter chapterInfo) {
                // A null chapter, which comes from itemId 0, ends here, so resultCallBack is not
                // called for it.
                if (chapterInfo == null) {
                    return;
                }
                notfindChapter(chapterInfo, mBookId, chapterInfo.getChapter_id(), new ChapterDownload() {
                    @Override
                    public void finish() {
                        BookUtil bookUtil = new BookUtil();
                        // An IOException while opening is only printed; the callback still
                        // receives the BookUtil.
                        try {
                            bookUtil.openBook(mContext, chapterInfo, baseBook != null ? baseBook.getName() : "", mBookId, chapterInfo.getChapter_id());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        resultCallBack.callBack(bookUtil);
                    }
                });
            }

            @Override
            public void fail() {
                // Only a toast is shown; resultCallBack is not called on failure.
                MyToast.ToastError(mContext, LanguageUtil.getString(mContext, R.string.read_chapterfail));
            }
        });
    }

    /**
     * Returns chapterInfo itself when its id already matches, skipping the scan; otherwise
     * searches mChapterList and falls back to the first chapter. With a null list nothing is
     * reported.
     */
    public void getChapter(BookChapter chapterInfo, long chapterID, QuerychapterItemInterface querychapterInterface) {
        if (chapterInfo != null) {
            if (chapterInfo.getChapter_id() == chapterID) {
                querychapterInterface.success(chapterInfo);
                return;
            }
        }

        if (mChapterList != null) {
            for (BookChapter chapter : mChapterList) {
                if (chapter.getChapter_id() == chapterID) {
                    querychapterInterface.success(chapter);
                    return;
                }
            }
            querychapterInterface.success(this.mChapterList.get(0));
        }
    }

    /**
     * Linear search by id; an id of 0 or one not in the catalog resolves to the first chapter, so
     * with a non-empty list success is reported for any id and fail is never called here.
     */
    public void getChapter(long itemId, QuerychapterItemInterface querychapterInterface) {
        if (itemId == 0) {
            querychapterInterface.success(mChapterList.get(0));
            return;
        }
        if (mChapterList == null) {
            return;
        }
        for (BookChapter chapter : mChapterList) {
            if (chapter.getChapter_id() == itemId) {
                querychapterInterface.success(chapter);
                return;
            }
        }
        querychapterInterface.success(mChapterList.get(0));
    }

    /**
     * Applies a fetched catalog only when its MD5 differs from the digest kept in the book's
     * chapter_text field, so an unchanged catalog skips reparsing and resaving. On change,
     * chapters already loaded pass their reading position and read flag to the new entries, the
     * old entries are deleted from storage, and the new list replaces them and is saved.
     */
    private void handleData(String content) {
        String md5 = UserUtils.MD5(content);
        if (this.baseBook.getChapter_text() == null || !this.baseBook.getChapter_text().equals(md5)) {
            this.baseBook.setChapter_text(md5);

            final BookChapterCatalog bookChapterCatalog = gson.fromJson(content, BookChapterCatalog.class);
            if (bookChapterCatalog.chapter_list != null && !bookChapterCatalog.chapter_list.isEmpty()) {
                List<BookChapter> list = bookChapterCatalog.chapter_list;
                if (mChapterList != null && !mChapterList.isEmpty()) {
                    // keep the reading position and read state of chapters already known
                    for (BookChapter info : list) {

                        // indexOf pairs each new entry with a loaded one through
                        // BookChapter.equals.
                        int position = mChapterList.indexOf(info);
                        if (position != -1) {
                            BookChapter chapterInfo = mChapterList.get(position);
                            info.setChapteritem_begin(chapterInfo.getChapteritem_begin());
                            info.setIs_read(chapterInfo.getIs_read());
                        }
                    }
                    ObjectBoxUtils.deletALLeData(mChapterList, BookChapter.class);
                }
                mChapterList.clear();
                mChapterList.addAll(list);

                ObjectBoxUtils.addBookList(mChapterList, BookChapter.class);
            }
        }

        if (mChapterList == null & mChapterList.isEmpty()) {
            ReadActivity.handleAnimation();
        } else {
            openChapter();
        }
    }


    /**
     * Runs on the worker thread started by httpDdata: parses the catalog, clears and refills both
     * in-memory lists, stamps volumes with mBookId and saves chapters and volumes. An empty
     * chapter list leaves both lists empty and leads to handleAnimation; otherwise opening is
     * posted to the UI thread.
     */
    private void handleDatanew(String content) {

        final BookChapterCatalog bookChapterCatalog = gson.fromJson(content, BookChapterCatalog.class);
        mChapterList.clear();
        mVolumeList.clear();
        if (bookChapterCatalog.chapter_list == null || bookChapterCatalog.chapter_list.isEmpty()) {
        } else {
            mChapterList.addAll(bookChapterCatalog.chapter_list);
            if (bookChapterCatalog.volume_list != null) {
                mVolumeList.addAll(bookChapterCatalog.volume_list);
            }

            for (BookChapterVolume item : mVolumeList) {
                item.book_id=mBookId;
            }

            ObjectBoxUtils.addBookList(mChapterList, BookChapter.class);
            ObjectBoxUtils.addBookVolumeList(mVolumeList, BookChapterVolume.class);
        }

        if (mChapterList == null || mChapterList.isEmpty()) {
            ReadActivity.handleAnimation();
        } else {
            openChapter();
        }
    }

    /**
     * Moves back to the UI thread because the catalog was handled on a worker thread, while
     * opening shows dialogs and starts an Activity.
     */
    private void openChapter() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openCurrentChapter(false);
            }
        });
    }


    /**
     * Opens chapter_id from the loaded catalog, falling back to the first chapter for 0 or unknown
     * ids, and writes the resolved id back so it matches the chapter shown. With isfirst the saved
     * position is cleared to start at the top.
     */
    public void openCurrentChapter(boolean isfirst) {
        getChapter(chapter_id, new QuerychapterItemInterface() {
            @Override
            public void success(BookChapter chapterInfo) {
                mCurrentChapter = chapterInfo;
                chapter_id = mCurrentChapter.chapter_id;
                notfindChapter(mCurrentChapter, mBookId, chapter_id, new ChapterDownload() {
                    @Override
                    public void finish() {
                        if (isfirst) {
                            mCurrentChapter.setChapteritem_begin(0);
                        }
                        openBook(baseBook, mCurrentChapter, mContext);
                    }

                });
            }

            @Override
            public void fail() {
                showWaitDialog(false);
                MyToast.ToastError(mContext, LanguageUtil.getString(mContext, R.string.read_chapterfail));
                ReadActivity.handleAnimation();
            }
        });
    }


    /**
     * Switches to a chapter picked elsewhere: once its text is on disk, the chapter is handed to
     * pageFanctiory.openBook and the calling Activity is finished. Either argument may be null and
     * is then skipped.
     */
    public void openCurrentChapter(Activity activity, BookChapter chapter, PageFactory pageFanctiory) {
        mCurrentChapter = chapter;
        chapter_id = mCurrentChapter.chapter_id;

        MyToast.Log("LOCAL_BOOKID-2", "" + chapter_id);
        notfindChapter(mCurrentChapter, mBookId, chapter_id, new ChapterDownload() {
            @Override
            public void finish() {
                if (pageFanctiory != null) {
                    pageFanctiory.openBook(0, mCurrentChapter, null);
                }
                if (activity != null) {
                    activity.finish();
                }
            }

        });
    }

    /**
     * Makes sure the chapter's text exists as a file, records its path and then calls
     * chapterDownload.finish. A null chapter returns without finish. Offline with no cached file,
     * the dialog closes, a toast is shown, StopAutoReadEvent is posted and finish is not called.
     */
    public static void notfindChapter(BookChapter currentChapter, long mBookId, long chapter_id, ChapterDownload chapterDownload) {
        if (currentChapter == null) {
            return;
        }
        // A local book's chapter (the offline shell) has no server update time: its file is the text.
        if (currentChapter.getUpdate_time() == null && currentChapter.getChapter_path() != null
                && FileManager.isExist(currentChapter.getChapter_path())) {
            chapterDownload.finish();
            return;
        }


        // Server chapters are cached under the SD root at
        // Reader/book/bookId/chapterId/is_preview/update_time.txt, so a new update time or preview
        // state maps to a new file and forces a fresh download. Example: book 12, chapter 345,
        // is_preview 1 and update time T give Reader/book/12/345/1/T.txt.
        String chapter_path = FileManager.getSDCardRoot().concat("Reader/book/")
                .concat(mBookId + "/").concat(chapter_id + "/").concat(currentChapter.getIs_preview() + "/")
                .concat(currentChapter.getUpdate_time()).concat(".txt");


        boolean fileExists = FileManager.isExist(chapter_path);
        MyToast.Log("LOCAL_BOOKID-5", chapter_path + " " + fileExists);
        if (!fileExists) {
            if (!InternetUtils.internet(mContext)) {
                getInstance(mContext).showWaitDialog(false);
                MyToast.Toast(mContext, mContext.getString(R.string.mine_cache_chapter_no_cache));
                EventBus.getDefault().post(new StopAutoReadEvent());
                return;
            } else {


                getChapter_text(mBookId, chapter_id, new GetChapter_text() {
                    @Override
                    public void getChapter_text(ChapterContent chapterContent) {

                        // The path is rebuilt from the response's preview flag and update time,
                        // which may differ from the catalog's, so the file lands where the next
                        // lookup for that version looks.
                        currentChapter.setIs_preview(chapterContent.getIs_preview());
                        currentChapter.setUpdate_time(chapterContent.getUpdate_time());
                        String chapter_path = FileManager.getSDCardRoot().concat("Reader/book/")
                                .concat(mBookId + "/").concat(chapter_id + "/").concat(currentChapter.getIs_preview() + "/")
                                .concat(chapterContent.getUpdate_time()).concat(".txt");
                        // The content is written as bytes from getBytes, so the platform default
                        // charset decides the file encoding.
                        FileManager.createFile(chapter_path, chapterContent.getContent().getBytes());
                        currentChapter.setChapter_path(chapter_path);
                        ObjectBoxUtils.addData(currentChapter, BookChapter.class);

                        currentChapter.setChapter_title(chapterContent.getChapter_title());
                        chapterDownload.finish();
                    }
                });
            }
        } else {
            // With the file already cached, the record is resaved only when its stored path
            // differs, avoiding a write on every open.
            if (currentChapter.getChapter_path() == null || !currentChapter.getChapter_path().equals(chapter_path)) {
                currentChapter.setChapter_path(chapter_path);
                ObjectBoxUtils.addData(currentChapter, BookChapter.class);
            }
            chapterDownload.finish();
        }
    }


    public interface ChapterDownload {
        void finish();
    }

    public interface GetChapter_text {
        void getChapter_text(ChapterContent chapterContent);
    }

    /**
     * Opens a book with a catalog the caller supplies instead of loading one, and starts the
     * current chapter at position 0.
     */
    public void openBook(Book book, List<BookChapter> mList) {
        showWaitDialog(true);
        baseBook = book;
        mBookId = baseBook.book_id;
        chapter_id = baseBook.current_chapter_id;

        if (mChapterList != null) {
            mChapterList.clear();
        }
        mChapterList.addAll(mList);
        openCurrentChapter(true);
    }

    public interface QuerychapterItemInterface {
        void success(BookChapter chapterInfo);

        void fail();

    }

    /**
     * Last step of each open path: hides the wait dialog, prefetches chapter codas for the chapter
     * and both neighbours, and starts ReadActivity with the book and chapter as extras. From a
     * ReadActivity only NEW_TASK is set; from elsewhere CLEAR_TOP is added, so an existing
     * ReadActivity in the task comes forward with activities above it closed. Returns true in
     * every case.
     */
    public boolean openBook(Book baseBook, BookChapter chapter, Activity activity) {
        showWaitDialog(false);
        if (chapter != null) {
            preLoadAuthorSay(activity, baseBook.book_id, chapter.getChapter_id());
            // A neighbour id of 0 means none, and preLoadAuthorSay returns early for it.
            long nxt = chapter.getnext_chapter(), pre = chapter.getLast_chapter();
            preLoadAuthorSay(activity, baseBook.book_id, nxt);
            preLoadAuthorSay(activity, baseBook.book_id, pre);
        }

        Intent intent = new Intent(activity, ReadActivity.class);
        intent.putExtra("EXTRA_BOOK", baseBook);
        intent.putExtra("Chapter", (Serializable) chapter);
        if (activity instanceof ReadActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);

        return true;
    }


    /**
     * Requests one chapter's text and passes the parsed ChapterContent to the callback. On error
     * the dialog closes and a toast is shown, and the callback is not called, so notfindChapter's
     * finish does not run. Relies on mContext and gson from getInstance.
     */
    public static void getChapter_text(long bookid, long
            chapter_id, final GetChapter_text getChapterText) {
        final ReaderParams reader = new ReaderParams(mContext);
        reader.putExtraParams("book_id", bookid);
        reader.putExtraParams("chapter_id", chapter_id);
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/text", reader.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                getInstance(mContext).showWaitDialog(false);
                MyToast.ToastError(mContext, LanguageUtil.getString(mContext, R.string.read_chapterfail));
            }

            @Override
            public void onResponse(String response) {
                final ChapterContent chapterContent = gson.fromJson(response, ChapterContent.class);
                chapterContent.setContent(chapterContent.getContent());
                getChapterText.getChapter_text(getChapterContent(chapterContent));
            }
        });
    }

    /**
     * Returns its argument unchanged.
     */
    public static ChapterContent getChapterContent(ChapterContent chapterContent) {
        return chapterContent;
    }

    /**
     * Fetches the catalog for mBookId; the response goes to a new Thread for parsing and saving,
     * and handleDatanew posts the opening back to the UI thread. An error only calls
     * ReadActivity.handleAnimation.
     */
    private void httpDdata() {
        ReaderParams reader = new ReaderParams(mContext);
        reader.putExtraParams("book_id", mBookId);
        String getBookCataUrl = reader.generateParamsJson();
        HttpUtils.getInstance(mContext).sendRequestRequestParams("/chapter/catalog", getBookCataUrl, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(final String response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handleDatanew(response);
                    }
                }).start();
            }

            @Override
            public void onErrorResponse(String error) {
                ReadActivity.handleAnimation();
            }
        });
    }

    public interface DownChapter {

        void success();

        void fail();
    }

    /**
     * A last chapter id of 0 marks the first chapter; with no current chapter there is no previous
     * one either.
     */
    public boolean hasPreChapter() {
        if (mCurrentChapter == null)
            return false;
        return mCurrentChapter.getlast_chapter() != 0;
    }

    /**
     * A next chapter id of 0 marks the last chapter; with no current chapter there is no next one
     * either.
     */
    public boolean hasNextChapter() {
        if (mCurrentChapter == null)
            return false;

        return mCurrentChapter.getnext_chapter() != 0;
    }

    /**
     * Fetches a chapter's coda and stores what it holds: an author note when a saying is present,
     * with the avatar preloaded into Glide's cache, and the comment and gift button texts and
     * counts. Errors are ignored, and chapterId 0 sends no request.
     */
    public void preLoadAuthorSay(Activity activity, long bookId, long chapterId) {
        if (chapterId == 0) {
            return;
        }
        ReaderParams reader = new ReaderParams(activity);
        reader.putExtraParams("book_id", bookId);
        reader.putExtraParams("chapter_id", chapterId);
        String getCodaUrl = reader.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams("/chapter/coda", getCodaUrl, false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {

            }

            @Override
            public void onResponse(String response) {
                ChapterCoda chapterCoda = HttpUtils.getGson().fromJson(response, ChapterCoda.class);
                ChapterCoda.TextDTO textDTO = chapterCoda.getText();

                if (textDTO != null && !TextUtils.isEmpty(textDTO.getSaying())) {
                    BookChapterAuthorSay info = new BookChapterAuthorSay();
                    info.setChapter_id(chapterId);
                    info.setAuthor_id(textDTO.getAuthor_id());
                    info.setAuthor_name(textDTO.getAuthor_name());
                    info.setAuthor_say(textDTO.getSaying());
                    info.setAuthor_avatar(textDTO.getAvatar());
                    ObjectBoxUtils.addData(info, BookChapterAuthorSay.class);

                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.hold_user_avatar).error(R.mipmap.hold_user_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .circleCrop();
                    // The avatar preload is skipped once the Activity is destroyed, since
                    // Glide.with rejects a destroyed Activity; the author note is already saved by
                    // then.
                    if (GlideUtil.isDestroy(activity)) return;
                    Glide.with(activity)
                            .load(textDTO.getAvatar())
                            .error(R.mipmap.hold_user_avatar)
                            .apply(options).preload();
                }
                ChapterCoda.ButtonDTO ButtonDTO = chapterCoda.getButton();
                ChapterCoda.GiftButtonDTO giftButtonDTO = chapterCoda.getGift_button();
                // Comment and gift data are saved only when a comment button exists; a gift button
                // on its own is dropped, and without one the gift fields stay unset.
                if (ButtonDTO != null) {
                    String commentNum = chapterCoda.getButton().getComment_num();
                    String commentText = chapterCoda.getButton().getText();

                    BookCommentGift bookCommentGift = new BookCommentGift();
                    // The record carries only the book id, not the chapter id.
                    bookCommentGift.setBook_id(bookId);
                    bookCommentGift.setCommentText(commentText);
                    bookCommentGift.setCommentNum(commentNum);

                    String giftText;
                    String giftNum;
                    if (giftButtonDTO != null) {
                        giftText = chapterCoda.getGift_button().getText();
                        giftNum = chapterCoda.getGift_button().getGift_num();
                        bookCommentGift.setGiftText(giftText);
                        bookCommentGift.setGiftNum(giftNum);
                    }
                    ObjectBoxUtils.addData(bookCommentGift, BookCommentGift.class);
                }
            }
        });

    }

}
