/*
 * Shows the user's shelf for one product type (novels, comics or audio books) as a list under a
 * recommendation banner header, and keeps it in step with local storage and the server. initView
 * picks the request path and cache key for the type, then fills the list from ObjectBoxUtils.
 * initData fetches the server shelf, and updateData merges it with the stored reading state and
 * saves it. EventBus events add, remove or update items while the screen is live, a tapped item
 * moves to the front two seconds after it opens, and a delete mode removes the checked items.
 * objectList feeds the adapter and is kept holding the same items, in the same order, as the typed
 * list for the product.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.eventbus.CloseAnimation;
import com.weltarix.jihua.an.eventbus.RefreshBookInfo;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.model.Announce;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ShelfAudioBookBeen;
import com.weltarix.jihua.an.model.ShelfBookBeen;
import com.weltarix.jihua.an.model.ShelfComicBeen;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.AnnounceActivity;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.adapter.ShelfAdapter;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.LinearLayoutManager;

@Instrumented
public class ShelfFragment extends BaseFragment {
    @BindView(R.id.head)
    LinearLayout head;
    @BindView(R.id.fragment_store_search_img1)
    ImageView fragment_store_search_img;
    @BindView(R.id.fragment_store_search_readHistory)
    ImageView fragment_store_search_readHistory;
    @BindView(R.id.fragment_store_search_fuli)
    ImageView fragment_store_search_fuli;
    @BindView(R.id.fragment_store_manorwoman)
    View fragment_store_manorwoman;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_novel_allchoose)
    TextView fragmentNovelAllchoose;
    @BindView(R.id.fragment_novel_cancle)
    TextView fragmentNovelCancle;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelfBookDeleteBtn;
    @BindView(R.id.shelf_Book_delete_del)
    TextView shelfBookDeleteDel;
    /**
     * Backing list shared with ShelfAdapter; it is assigned only in initView and changed in place
     * afterwards, so notifyDataSetChanged always sees the current items.
     */
    private List<Object> objectList;

    /**
     * Only the typed list matching PRODUCT is created in initView; the other two stay null.
     */
    private List<Book> bookList;
    private List<Comic> comicList;
    private List<AudioBook> audioList;
    /**
     * Recommendations from server replies, appended on each update and not cleared; the delete
     * path checks that it is non-empty before putting the banner header back.
     */
    public List<Object> bannList;
    /**
     * Compared against ProductType typeVal values; a constructor may set it, but a 'product'
     * argument replaces it in initView.
     */
    private int PRODUCT;
    private ShelfAdapter shelfAdapter;
    private View viewHead;
    private ViewHolder viewHolder;
    /**
     * Adapter position of the latest item click, read later by moveToTopHandler when its delayed
     * message arrives.
     */
    int clickedPosition;
    /**
     * Time of the last accepted RefreshShelf event, used for the 200 ms debounce.
     */
    long lastRefreshTime;
    private int top_heigth;
    /**
     * Cache key for MainHttpTask results, chosen per product in initView.
     */
    private String product;

    public ShelfFragment(int productType) {
        this.PRODUCT = productType;
    }

    /**
     * With this constructor PRODUCT stays 0 unless initView reads a 'product' argument.
     */
    public ShelfFragment() {
    }

    public ShelfFragment(int productType, int top_heigth) {
        this.PRODUCT = productType;
        this.top_heigth = top_heigth;
    }

    /**
     * Hides ChapterManager's wait dialog when a CloseAnimation event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CloseAnimation closeAnimation) {
        ChapterManager.getInstance(getActivity()).showWaitDialog(false);
    }

    /**
     * Applies a RefreshShelf event for this fragment's product. With no payload it fetches the
     * whole shelf again; otherwise it adds a batch, adds one item or removes one item in memory,
     * and stores the new front order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelf refreshShelf) {
        if (refreshShelf.getPRODUCT() != PRODUCT) return;
        long currentTimeMillis = System.currentTimeMillis();
        // Events within 200 ms of the last accepted one are dropped: after one at t=1000, one at
        // t=1150 is ignored and one at t=1250 passes, because only accepted events move
        // lastRefreshTime.
        if (currentTimeMillis - lastRefreshTime < 200) return;
        lastRefreshTime = currentTimeMillis;
        // A full reload goes through updateData, the same as the first load, and notifies the
        // adapter there.
        if (refreshShelf.refreshBookSelf == null && refreshShelf.refreshComicShelf == null && refreshShelf.refreshAudioShelf == null) {
            MainHttpTask.getInstance().httpSend(activity, tag, product, new MainHttpTask.GetHttpData() {
                @Override
                public void getHttpData(String result) {
                    updateData(result);
                }
            });
        } else {
            // Only the payload for this product is read, so that payload must be non-null here
            // even though the others may be null.
            if (refreshShelf.getPRODUCT() == ProductType.COMIC.typeVal) {
                if (refreshShelf.refreshComicShelf.baseComics != null) {
                    // A batch goes to the front of both lists in its given order, keeping them
                    // parallel.
                    objectList.addAll(0, refreshShelf.refreshComicShelf.baseComics);
                    comicList.addAll(0, refreshShelf.refreshComicShelf.baseComics);
                    Comic comic = comicList.get(0);
                    // The new front item is stored with position 10000 and the one after it with
                    // 1; the catch below covers a list with one item, where index 1 does not
                    // exist.
                    comic.setBookselfPosition(10000);
                    ObjectBoxUtils.addData(comic, Comic.class);
                    try {
                        Comic nextComic = comicList.get(1);
                        nextComic.setBookselfPosition(1);
                        ObjectBoxUtils.addData(nextComic, Comic.class);
                    } catch (Exception e) {
                    }
                } else {

                    // ADD of -1 removes the comic from both lists by equals; any other value puts
                    // it at the front unless it is already there.
                    if (refreshShelf.refreshComicShelf.ADD == -1) {
                        if (comicList != null && comicList.contains(refreshShelf.refreshComicShelf.baseComic)) {
                            comicList.remove(refreshShelf.refreshComicShelf.baseComic);
                        }
                        if (objectList != null && objectList.contains(refreshShelf.refreshComicShelf.baseComic)) {
                            objectList.remove(refreshShelf.refreshComicShelf.baseComic);
                        }
                    } else {

                        if (objectList != null && !objectList.contains(refreshShelf.refreshComicShelf.baseComic)) {
                            objectList.add(0, refreshShelf.refreshComicShelf.baseComic);
                        }

                        if (comicList != null && !comicList.contains(refreshShelf.refreshComicShelf.baseComic)) {
                            comicList.add(0, refreshShelf.refreshComicShelf.baseComic);
                        }
                        // Even when the comic was already present and did not move, the current
                        // front item and the one after it have their positions rewritten and
                        // saved.
                        Comic comic = comicList.get(0);
                        comic.setBookselfPosition(10000);
                        ObjectBoxUtils.addData(comic, Comic.class);
                        try {
                            Comic nextComic = comicList.get(1);
                            nextComic.setBookselfPosition(1);
                            ObjectBoxUtils.addData(nextComic, Comic.class);
                        } catch (Exception e) {
                        }
                    }
                }
            } else if (refreshShelf.getPRODUCT() == ProductType.NOVEL.typeVal) {

                // Same front insertion and position saving as the comic batch, applied to
                // bookList.
                if (refreshShelf.refreshBookSelf.Books != null) {
                    objectList.addAll(0, refreshShelf.refreshBookSelf.Books);
                    bookList.addAll(0, refreshShelf.refreshBookSelf.Books);
                    Book item = bookList.get(0);
                    item.setBookselfPosition(10000);
                    ObjectBoxUtils.addData(item, Book.class);
                    try {
                        Book nextItem = bookList.get(1);
                        nextItem.setBookselfPosition(1);
                        ObjectBoxUtils.addData(nextItem, Book.class);
                    } catch (Exception e) {
                    }
                } else {
                    if (refreshShelf.refreshBookSelf.ADD == -1) {
                        // count ends as the index of the matching book in bookList, which is also
                        // its index in objectList because both keep the same order; breaking right
                        // after remove stops the for-each iterator from advancing over the changed
                        // list.
                        int count = 0;
                        for (Book book : bookList) {
                            if (book.book_id == refreshShelf.refreshBookSelf.Book.book_id) {
                                bookList.remove(book);
                                break;
                            }
                            count++;
                        }
                        objectList.remove(count);
                    } else {
                        // A book is added once only; contains uses Book's equals, while the
                        // removal above matches on book_id.
                        if (!bookList.contains(refreshShelf.refreshBookSelf.Book)) {
                            objectList.add(0, refreshShelf.refreshBookSelf.Book);
                            bookList.add(0, refreshShelf.refreshBookSelf.Book);
                        }
                        Book item = bookList.get(0);
                        item.setBookselfPosition(10000);
                        ObjectBoxUtils.addData(item, Book.class);
                        try {
                            Book nextItem = bookList.get(1);
                            nextItem.setBookselfPosition(1);
                            ObjectBoxUtils.addData(nextItem, Book.class);
                        } catch (Exception e) {
                        }
                    }
                }
            } else if (refreshShelf.getPRODUCT() == ProductType.AUDIO.typeVal) {
                // Audio batches follow the same front insertion and position saving as comics and
                // novels.
                if (refreshShelf.refreshAudioShelf.audioBooks != null) {
                    objectList.addAll(0, refreshShelf.refreshAudioShelf.audioBooks);
                    audioList.addAll(0, refreshShelf.refreshAudioShelf.audioBooks);
                    AudioBook audioBook = audioList.get(0);
                    audioBook.setBookselfPosition(10000);
                    ObjectBoxUtils.addData(audioBook, AudioBook.class);
                    try {
                        AudioBook nextItem = audioList.get(1);
                        nextItem.setBookselfPosition(1);
                        ObjectBoxUtils.addData(nextItem, AudioBook.class);
                    } catch (Exception e) {
                    }
                } else {
                    // Same index-based removal as for books, matched by audio_id; the index from
                    // audioList is reused on objectList.
                    if (refreshShelf.refreshAudioShelf.ADD == -1) {
                        int count = 0;
                        for (AudioBook book : audioList) {
                            if (book.audio_id == refreshShelf.refreshAudioShelf.audioBook.audio_id) {
                                audioList.remove(book);
                                break;
                            }
                            count++;
                        }
                        objectList.remove(count);
                    } else {
                        // The single audio book goes to the front of both lists only if audioList
                        // does not already contain it.
                        if (!audioList.contains(refreshShelf.refreshAudioShelf.audioBook)) {
                            objectList.add(0, refreshShelf.refreshAudioShelf.audioBook);
                            audioList.add(0, refreshShelf.refreshAudioShelf.audioBook);
                        }
                        AudioBook audioBook = audioList.get(0);
                        audioBook.setBookselfPosition(10000);
                        ObjectBoxUtils.addData(audioBook, AudioBook.class);
                        try {
                            AudioBook nextItem = audioList.get(1);
                            nextItem.setBookselfPosition(1);
                            ObjectBoxUtils.addData(nextItem, AudioBook.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // One notify covers every payload branch above.
            shelfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs 2000 ms after an item at a non-zero position is opened and moves that item to the
     * front, both in memory and in storage. It reads clickedPosition when the message arrives, so
     * a click in between changes which item moves.
     */
    @SuppressLint("HandlerLeak")
    Handler moveToTopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PRODUCT == ProductType.NOVEL.typeVal) {
                // The moved item is stored with position 10000 and the previous front item with 0.
                Book item = bookList.get(clickedPosition);
                item.setBookselfPosition(10000);
                ObjectBoxUtils.addData(item, Book.class);

                Book fistItem = bookList.get(0);
                fistItem.setBookselfPosition(0);
                ObjectBoxUtils.addData(fistItem, Book.class);

                // Inserting at 0 shifts every later entry up by one, hence the remove at
                // clickedPosition + 1: with clickedPosition 3 the item goes to index 0 and its old
                // entry, now at 4, is removed.
                bookList.add(0, item);
                bookList.remove(clickedPosition + 1);
                objectList.add(0, item);
                objectList.remove(clickedPosition + 1);
            } else if (PRODUCT == ProductType.COMIC.typeVal) {
                Comic item = comicList.get(clickedPosition);
                item.setBookselfPosition(10000);
                ObjectBoxUtils.addData(item, Comic.class);

                Comic fistItem = comicList.get(0);
                fistItem.setBookselfPosition(0);
                ObjectBoxUtils.addData(fistItem, Comic.class);

                comicList.add(0, item);
                comicList.remove(clickedPosition + 1);
                objectList.add(0, item);
                objectList.remove(clickedPosition + 1);
            } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                AudioBook item = audioList.get(clickedPosition);
                item.setBookselfPosition(10000);
                ObjectBoxUtils.addData(item, AudioBook.class);

                AudioBook fistItem = audioList.get(0);
                fistItem.setBookselfPosition(0);
                ObjectBoxUtils.addData(fistItem, AudioBook.class);

                audioList.add(0, item);
                audioList.remove(clickedPosition + 1);
                objectList.add(0, item);
                objectList.remove(clickedPosition + 1);
            }

            shelfAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Does nothing for a logged-out user; otherwise it sets requestType to -2 and joins the ids of
     * the current typed list, each preceded by a comma, for example ',12,34'.
     */
    private void addHttpBookShelf(int preposition) {
        boolean login = UserUtils.isLogin(activity);
        if (!login) return;
        StringBuilder collectsId = new StringBuilder();

        requestType = -2;

        if (PRODUCT == ProductType.NOVEL.typeVal) {
            for (Book item : bookList) {
                collectsId.append(",").append(item.book_id);
            }
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            for (Comic item : comicList) {
                collectsId.append(",").append(item.comic_id);
            }
        } else if (PRODUCT == ProductType.AUDIO.typeVal) {
            for (AudioBook item : audioList) {
                collectsId.append(",").append(item.audio_id);
            }
        }

        collectsId.toString().substring(1);
    }


    /**
     * action picks what happens. -1 enters delete mode: the delete bar shows and the banner header
     * is removed. 1 opens the item. 2 posts ToStore for this product.
     */
    SCOnItemClickListener itemClickListener4 = new SCOnItemClickListener() {
        @Override
        public void OnItemClickListener(int action, int position, Object obj) {
            // The position is recorded for every action, so the move-to-top handler uses the
            // latest click.
            clickedPosition = position;
            switch (action) {
                case -1:
                    shelfBookDeleteBtn.setVisibility(View.VISIBLE);
                    // The banner header stays out of the list while deleting; cancelling or
                    // finishing a delete puts it back.
                    publicRecycleview.removeHeaderView(viewHead);
                    break;
                case 1:
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        // Novels open through ChapterManager, comics in ComicLookActivity, and
                        // audio books in their catalog with autoPlay set.
                        ChapterManager.getInstance(activity).openBook((Book) obj);
                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        Intent intent = new Intent(activity, ComicLookActivity.class);
                        intent.putExtra("baseComic", (Comic) obj);
                        startActivity(intent);
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        Intent intent = new Intent(activity, AudioBookCatalogActivity.class);
                        AudioBook audioBook = ((AudioBook) obj);
                        intent.putExtra("audio_id", audioBook.audio_id);
                        intent.putExtra("audio_book", audioBook);
                        intent.putExtra("autoPlay", true);
                        startActivity(intent);
                    }
                    // The front item needs no move; any other item moves to the front 2000 ms
                    // later through moveToTopHandler.
                    if (position != 0) {
                        moveToTopHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                    break;
                case 2:
                    // Posts ToStore carrying this fragment's product type.
                    EventBus.getDefault().post(new ToStore(PRODUCT));
                    break;
                default:
            }

        }

        @Override
        public void OnItemLongClickListener(int action, int position, Object obj) {
        }
    };


    @Override
    public int initContentView() {
        eventBusRegistered = true;
        return R.layout.fragment_shelf;
    }

    @Override
    public void initData() {
        // When requestType is 0, the result comes through getResultString under the product key
        // and requestType becomes 1. Later calls then use the direct request on tag.
        if (requestType == 0) {
            MainHttpTask.getInstance().getResultString(activity, product, new MainHttpTask.GetHttpData() {
                @Override
                public void getHttpData(String result) {
                    requestType = 1;
                    responseListener.onResponse(result);
                }
            });
        } else {

            // params and httpUtils are kept in fields, and the delete path reuses this httpUtils
            // for its removal request.
            params = new ReaderParams(activity);
            httpUtils = HttpUtils.getInstance(activity);
            httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), false, responseListener);
        }
    }

    /**
     * Server replies go through updateData, the same parsing a payload-free RefreshShelf uses.
     */
    @Override
    public void initInfo(String result) {
        updateData(result);
    }


    @Override
    public void initView() {
        // A 'product' argument overrides whatever value a constructor gave.
        Bundle arguments = getArguments();
        if (arguments != null) {
            PRODUCT = arguments.getInt("product");
        }

        bannList = new ArrayList<>();
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 1);
        publicRecycleview.setLoadingMoreEnabled(false);
        publicRecycleview.setPullRefreshEnabled(true);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The banner header is inflated once and bound through ViewHolder; updateData removes it
        // from the list when a reply has no recommendations.
        viewHead = inflater.inflate(R.layout.item_shelf_head, null);
        viewHolder = new ViewHolder(viewHead);
        publicRecycleview.addHeaderView(viewHead);
        objectList = new ArrayList<>();
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            bookList = new ArrayList<>();
            product = "ShelfBook";
            // tag is the request path of this product's shelf list, and product is the key
            // MainHttpTask caches its reply under.
            tag = "/user/book-collect";
            // The stored shelf is loaded and sorted by the item type's natural ordering, so the
            // list shows before any server reply.
            bookList.addAll(ObjectBoxUtils.getBookShelfData());
            Collections.sort(bookList);
            objectList.addAll(bookList);
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            tag = "/fav/index";
            comicList = new ArrayList<>();
            product = "ShelfComic";
            comicList.addAll(ObjectBoxUtils.getComicShelfData());
            Collections.sort(comicList);
            objectList.addAll(comicList);
        } else if (PRODUCT == ProductType.AUDIO.typeVal) {
            tag = "/audio-fav/index";
            audioList = new ArrayList<>();
            product = "ShelfAudio";
            audioList.addAll(ObjectBoxUtils.getAudioShelfData());
            Collections.sort(audioList);
            objectList.addAll(audioList);
        }

        // The adapter shares objectList and receives the delete and select-all views and the click
        // listener.
        shelfAdapter = new ShelfAdapter(activity, objectList, PRODUCT, shelfBookDeleteDel, itemClickListener4, fragmentNovelAllchoose);

        shelfAdapter.setHasStableIds(true);
        publicRecycleview.setAdapter(shelfAdapter);
        // Bottom padding of 16 dp with clipToPadding off lets the last item scroll past the
        // padding instead of being cut by it.
        publicRecycleview.setPadding(0, 0, 0, ImageUtil.dp2px(16));
        publicRecycleview.setClipToPadding(false);
    }

    /**
     * Parses a server shelf reply for this product and refreshes the header from its
     * recommendations. It then replaces the lists with the server items, after copying the locally
     * stored reading state onto them, and posts RefreshBookInfo.
     */
    private void updateData(String result) {
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            ShelfBookBeen shelfBookBeen = gson.fromJson(result, ShelfBookBeen.class);

            // Without recommendations the header view is taken off the list.
            if (shelfBookBeen.recommend != null && !shelfBookBeen.recommend.isEmpty()) {
                initBannerAnnounce(shelfBookBeen.announce, shelfBookBeen.recommend);
                bannList.addAll(shelfBookBeen.recommend);
            } else {
                publicRecycleview.removeHeaderView(viewHead);
            }
            // For novels a null list leaves the shelf and adapter untouched, while an empty one
            // clears the shelf; the comic branch treats null the same as empty.
            if (shelfBookBeen.list != null) {
                if (!shelfBookBeen.list.isEmpty()) {
                    for (Book book : shelfBookBeen.list) {
                        // Each server item is marked collected, and any stored copy with the same
                        // id supplies the current chapter, read flag and download fields before
                        // the whole list is saved.
                        book.is_collect = 1;
                        Book obtainBook = ObjectBoxUtils.getBook(book.getbook_id());
                        if (obtainBook != null) {
                            book.current_chapter_id = obtainBook.current_chapter_id;
                            book.is_read = obtainBook.is_read;
                            book.down_chapters = obtainBook.down_chapters;
                            book.download_time = obtainBook.download_time;
                        }
                    }
                    ObjectBoxUtils.addListBook(shelfBookBeen.list, Book.class);
                    // bookList now refers to the parsed list itself, while objectList stays the
                    // same instance and is refilled with its items.
                    bookList = shelfBookBeen.list;
                    objectList.clear();
                    objectList.addAll(bookList);
                } else {
                    objectList.clear();
                    bookList.clear();
                }
                shelfAdapter.notifyDataSetChanged();
            }
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            ShelfComicBeen shelfComicBeen = gson.fromJson(result, ShelfComicBeen.class);
            if (shelfComicBeen.recommend_list != null && !shelfComicBeen.recommend_list.isEmpty()) {
                bannList.addAll(shelfComicBeen.recommend_list);
                initBannerAnnounce(shelfComicBeen.announcement, shelfComicBeen.recommend_list);
            } else {
                publicRecycleview.removeHeaderView(viewHead);
            }
            // A null or empty comic list clears both lists, and the adapter is notified either
            // way.
            if (shelfComicBeen.list != null && !shelfComicBeen.list.isEmpty()) {
                for (Comic comic : shelfComicBeen.list) {
                    comic.is_collect = 1;
                    Comic obtainComic = ObjectBoxUtils.getComic(comic.getComic_id());
                    if (obtainComic != null) {
                        comic.current_chapter_id = obtainComic.current_chapter_id;
                        comic.is_read = obtainComic.is_read;
                        comic.down_chapters = obtainComic.down_chapters;
                        comic.download_time = obtainComic.download_time;
                    }
                }
                ObjectBoxUtils.addListComic(shelfComicBeen.list, Comic.class);
                comicList = shelfComicBeen.list;
                objectList.clear();
                objectList.addAll(comicList);
            } else {
                objectList.clear();
                comicList.clear();
            }

            shelfAdapter.notifyDataSetChanged();

        } else if (PRODUCT == ProductType.AUDIO.typeVal) {
            ShelfAudioBookBeen shelfAudioBookBeen = gson.fromJson(result, ShelfAudioBookBeen.class);

            if (shelfAudioBookBeen.recommend_list != null && !shelfAudioBookBeen.recommend_list.isEmpty()) {
                initBannerAnnounce(shelfAudioBookBeen.announce, shelfAudioBookBeen.recommend_list);
                bannList.addAll(shelfAudioBookBeen.recommend_list);
            } else {
                publicRecycleview.removeHeaderView(viewHead);
            }
            // Audio follows the novel rule: a null list changes nothing, and only an empty one
            // clears the shelf.
            if (shelfAudioBookBeen.list != null) {
                if (!shelfAudioBookBeen.list.isEmpty()) {
                    for (AudioBook audioBook : shelfAudioBookBeen.list) {
                        audioBook.is_collect = 1;
                        AudioBook obtain = ObjectBoxUtils.getAudioBook(audioBook.getAudio_id());
                        if (obtain != null) {
                            audioBook.current_chapter_id = obtain.current_chapter_id;
                            audioBook.is_read = obtain.is_read;
                            audioBook.down_chapters = obtain.down_chapters;
                            audioBook.download_time = obtain.download_time;
                        }
                    }
                    ObjectBoxUtils.addListAudioBook(shelfAudioBookBeen.list, AudioBook.class);
                    audioList = shelfAudioBookBeen.list;
                    objectList.clear();
                    objectList.addAll(audioList);
                } else {
                    objectList.clear();
                    audioList.clear();
                }

                shelfAdapter.notifyDataSetChanged();
            }
        }
        // Posted after every parse, whatever the product or the content of the reply.
        EventBus.getDefault().post(new RefreshBookInfo());
    }


    /**
     * Fills the header: the first announcement becomes a tappable line and the first
     * recommendation becomes the banner. Returns early when the fragment is detached or its
     * activity is finishing.
     */
    private void initBannerAnnounce(List<Announce> announces, List<BaseBookComic> books) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        // The first announcement shows above the banner and opens in full in AnnounceActivity.
        TextView announce = viewHead.findViewById(R.id.shelf_announce);
        if (announces != null && !announces.isEmpty()) {
            Announce first = announces.get(0);
            announce.setVisibility(View.VISIBLE);
            announce.setText(first.title);
            announce.setOnClickListener(v -> startActivity(new Intent(activity, AnnounceActivity.class)
                    .putExtra("title", first.title).putExtra("content", first.content)));
        } else {
            announce.setVisibility(View.GONE);
        }
        // The banner hides when there is nothing to show or the activity is gone; otherwise only
        // books.get(0) is displayed.
        if (books == null || books.isEmpty() || activity == null || activity.isFinishing()) {
            viewHolder.fragmentShelfBannerLayout.setVisibility(View.GONE);
        } else {
            viewHolder.fragmentShelfBannerLayout.setVisibility(View.VISIBLE);
            viewHolder.fragmentShelfBannerLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(8), getResources().getColor(R.color.color_F7F7F9)));
            viewHolder.recommend.setBackground(MyShape.setMyshape(0, ImageUtil.dp2px(8), 0, ImageUtil.dp2px(8), getResources().getColor(R.color.color_FF71A5)));

            MyGlide.GlideImageNoSize(activity, books.get(0).cover, viewHolder.item_BookShelfBannerHolderView_img);

            viewHolder.item_BookShelfBannerHolderView_des.setText(books.get(0).getDescription());
            viewHolder.item_BookShelfBannerHolderView_title.setText(books.get(0).getName());
            // The click opens the info page for the product type and passes the id field that
            // matches it, such as comic_id for comics.
            viewHolder.fragmentShelfBannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        intent.setClass(activity, BookInfoActivity.class);
                        intent.putExtra("book_id", books.get(0).book_id);
                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        intent.setClass(activity, ComicInfoActivity.class);
                        intent.putExtra("comic_id", books.get(0).comic_id);
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        intent.setClass(activity, AudioBookInfoActivity.class);
                        intent.putExtra("audio_id", books.get(0).audio_id);
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles the header buttons and the buttons of the delete-mode bar.
     */
    @OnClick({R.id.fragment_novel_allchoose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancle,
            R.id.fragment_store_search_fuli, R.id.fragment_store_search_readHistory, R.id.fragment_store_search_img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_allchoose://全选不删除
                shelfAdapter.selectAll();
                break;
            case R.id.fragment_novel_cancle://取消删除
                setCancleDelete();
                break;
            case R.id.fragment_store_search_img1://搜
                Intent i = new Intent(activity, SearchAllActivity.class);
                i.putExtra("PRODUCT", PRODUCT);
                startActivity(i);

                break;
            case R.id.fragment_store_search_readHistory://历
                startActivity(new Intent(activity, BaseOptionActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.noverfragment_yuedulishi)).putExtra("OPTION", 7));

                break;
            case R.id.fragment_store_search_fuli://签到
                // Returns without opening the sign-in page when Gotologin gives false.
                if (!MainHttpTask.getInstance().Gotologin(activity)) return;
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/welfare/sign").putExtra("title", "签到"));
                break;
            case R.id.shelf_Book_delete_del://删除书籍
                // Items are removed from the shelf locally first (lists and store), whether or not
                // the user is logged in. The server is told only when logged in, and the request has no
                // response listener.
                WaitDialog waitDialog = new WaitDialog(activity, 0).ShowDialog(true);

                // Ids are gathered with a leading comma that is cut off later: items 12 and 34
                // give ',12,34', which is sent as '12,34'.
                StringBuilder collectsId = new StringBuilder();


                // Each item also leaves the local shelf, so it doesn't come back with it.
                for (Object item : shelfAdapter.checkedBookList) {
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        Book book = (Book) item;
                        collectsId.append(",").append(book.getbook_id());
                        book.is_collect = 0;
                        ObjectBoxUtils.addData(book, Book.class);
                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        Comic comic = (Comic) item;
                        collectsId.append(",").append(comic.getComic_id());
                        comic.is_collect = 0;
                        ObjectBoxUtils.addData(comic, Comic.class);
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        AudioBook audioBook = (AudioBook) item;
                        collectsId.append(",").append(audioBook.getAudio_id());
                        audioBook.is_collect = 0;
                        ObjectBoxUtils.addData(audioBook, AudioBook.class);
                    }
                }

                // removeAll drops the checked items from the adapter list and from the typed list
                // by equals; the checked list is then emptied so the next delete starts with
                // nothing checked.
                objectList.removeAll(shelfAdapter.checkedBookList);
                if (PRODUCT == ProductType.NOVEL.typeVal) {
                    bookList.removeAll(shelfAdapter.checkedBookList);
                } else if (PRODUCT == ProductType.COMIC.typeVal) {
                    comicList.removeAll(shelfAdapter.checkedBookList);
                } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    audioList.removeAll(shelfAdapter.checkedBookList);
                }
                shelfAdapter.checkedBookList.clear();
                shelfAdapter.notifyDataSetChanged();
                if (UserUtils.isLogin(activity)) {
                    // requestType is set to -1 for this removal request.
                    requestType = -1;
                    params = new ReaderParams(activity);
                    String ids = collectsId.toString().substring(1);
                    // Each product sends the joined ids under its own parameter name to its own
                    // removal path.
                    if (PRODUCT == ProductType.NOVEL.typeVal) {
                        params.putExtraParams("book_id", ids);
                        httpUtils.sendRequestRequestParams("/user/collect-del", params.generateParamsJson(), false, null);
                    } else if (PRODUCT == ProductType.COMIC.typeVal) {
                        params.putExtraParams("comic_id", ids);
                        httpUtils.sendRequestRequestParams("/fav/del", params.generateParamsJson(), false, null);
                    } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                        params.putExtraParams("audio_id", ids);
                        httpUtils.sendRequestRequestParams("/audio-fav/del", params.generateParamsJson(), false, null);
                    }

                }

                // Delete mode ends on the adapter, the wait dialog closes and the delete bar
                // hides.
                shelfAdapter.setDelStatus(false);
                waitDialog.ShowDialog(false);
                shelfBookDeleteBtn.setVisibility(View.GONE);

                // If no header view exists, a new one is inflated before it is added back.
                if (viewHead == null) {
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    viewHead = inflater.inflate(R.layout.item_shelf_head, null);
                }
                // The header is re-added only after at least one recommendation has arrived, which
                // matches updateData removing it when none came.
                if (!bannList.isEmpty() && bannList.size() > 0) {
                    publicRecycleview.addHeaderView(viewHead);
                }
                break;
        }
    }

    /**
     * Updates the current chapter of the matching item in place. The break inside each loop ends
     * the search on a match, and the notify below then runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent refreshShelfCurrent) {
        // Events for another product are ignored, and items are matched by id rather than by
        // equals.
        if (refreshShelfCurrent.PRODUCT != this.PRODUCT) return;
        if (this.PRODUCT == ProductType.NOVEL.typeVal) {
            for (Book book : bookList) {
                if (refreshShelfCurrent.book.book_id == book.book_id) {
                    book.setCurrent_chapter_id(refreshShelfCurrent.book.current_chapter_id);
                    book.current_chapter_displayOrder = refreshShelfCurrent.book.current_chapter_displayOrder;
                    break;
                }
            }

            // The adapter is notified only if it exists, whether or not a matching item was found.
            if (shelfAdapter != null) {
                shelfAdapter.notifyDataSetChanged();
                MyToast.Log("shelfAdapter", "1111111111");
            }
        } else if (this.PRODUCT == ProductType.COMIC.typeVal) {
            for (Comic comic : comicList) {
                if (refreshShelfCurrent.comic.comic_id == comic.comic_id) {
                    comic.setCurrent_chapter_id(refreshShelfCurrent.comic.current_chapter_id);
                    comic.setCurrent_display_order(refreshShelfCurrent.comic.current_display_order);
                    break;
                }
            }

            if (shelfAdapter != null) {
                shelfAdapter.notifyDataSetChanged();
            }
        } else if (this.PRODUCT == ProductType.AUDIO.typeVal) {
            for (AudioBook book : audioList) {
                if (refreshShelfCurrent.audioBook.audio_id == book.audio_id) {
                    book.setCurrent_chapter_id(refreshShelfCurrent.audioBook.current_chapter_id);
                    book.current_chapter_displayOrder = refreshShelfCurrent.audioBook.current_chapter_displayOrder;
                    break;
                }
            }

            if (shelfAdapter != null) {
                shelfAdapter.notifyDataSetChanged();
                MyToast.Log("shelfAdapter", "1111111111");
            }
        }

    }


    /**
     * Acts only while the adapter is in delete mode: it ends that mode, hides the delete bar and
     * adds the banner header back, whether or not any recommendations exist.
     */
    public void setCancleDelete() {
        if (shelfAdapter != null && shelfAdapter.mIsDeletable) {
            shelfAdapter.setDelStatus(false);        //非编辑状态
            if (shelfBookDeleteBtn.getVisibility() == View.VISIBLE)
                shelfBookDeleteBtn.setVisibility(View.GONE);
            if (viewHead == null) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                viewHead = inflater.inflate(R.layout.item_shelf_head, null);
            }
            publicRecycleview.addHeaderView(viewHead);

        }
    }

    /**
     * Holds the banner widgets of the shelf header; its constructor has ButterKnife fill the
     * fields by id from the inflated header view.
     */
    static class ViewHolder {
        @BindView(R.id.item_BookShelfBannerHolderView_img)
        ImageView item_BookShelfBannerHolderView_img;
        @BindView(R.id.item_BookShelfBannerHolderView_title)
        TextView item_BookShelfBannerHolderView_title;
        @BindView(R.id.item_BookShelfBannerHolderView_des)
        TextView item_BookShelfBannerHolderView_des;
        @BindView(R.id.recommend)
        TextView recommend;
        @BindView(R.id.shelffragment_banner)
        RelativeLayout fragmentShelfBannerLayout;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
