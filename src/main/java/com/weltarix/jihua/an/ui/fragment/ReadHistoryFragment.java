/*
 * Shows one page-loaded list of the user's reading history for the product type passed as the
 * PRODUCT argument: novels, comics or audio books. initData posts a page request to that type's
 * endpoint, and initInfo parses the ReadHistory reply into optionBeenList, which the adapter
 * shares. The adapter reports row actions through positionCallback with a type code: 0 opens a
 * detail screen, 1 resumes at the record's chapter after writing a local ObjectBox record, and 2
 * removes the row after confirmation. The inherited requestType is set before every request (0 for
 * a list, 2 for a delete), so initInfo reacts only to list replies.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.BaseReadHistory;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ReadHistory;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.adapter.ReadHistoryBookAdapter;
import com.weltarix.jihua.an.ui.dialog.GetDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史
 */
@Instrumented
public class ReadHistoryFragment extends BaseFragment {
    @BindView(R.id.fragment_readhistory_readhistory)
    SCRecyclerView mFragmentReadhistoryReadhistory;
    @BindView(R.id.fragment_Bookshelf_text)
    TextView mFragmentBookshelfText;
    @BindView(R.id.fragment_Bookshelf_go_shelf)
    Button mFragmentBookshelfGoShelf;
    @BindView(R.id.fragment_readhistory_pop)
    LinearLayout mFragmentReadhistoryPop;
    /**
     * Product type read from the arguments in onCreate; it stays 0 when the fragment was created
     * without an arguments bundle. It selects the endpoint, the reply branch and the click
     * handling throughout.
     */
    private int PRODUCT;
    /**
     * Created in initView over optionBeenList; every later change to that list must be followed by
     * a notify call on this adapter for the rows to redraw.
     */
    ReadHistoryBookAdapter bookAdapter;
    /**
     * Running total of rows received: a first-page reply resets it to that page's size, and each
     * later page adds its size.
     */
    int loadedCount;

    /**
     * Stores the product type in the fragment arguments under the key that onCreate reads back.
     * Fragment arguments are restored when Android re-creates the fragment, so the value outlives
     * configuration changes.
     */
    public static ReadHistoryFragment newInstance(int product) {
        Bundle args = new Bundle();
        args.putInt("PRODUCT", product);
        ReadHistoryFragment fragment = new ReadHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request code shared by every startActivityForResult call here: the comic and audio detail
     * screens and the comic reader.
     */
    int requestCode=889;

    @Override
    public int initContentView() {
        return R.layout.fragment_readhistory;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            PRODUCT = bundle.getInt("PRODUCT");
        }
    }

    /**
     * The one list instance handed to the adapter. It is changed in place, and must not be
     * replaced, or the adapter keeps drawing the old list.
     */
    private List<BaseReadHistory> optionBeenList;

    @Override
    public void initView() {
        setupRecyclerView(mFragmentReadhistoryReadhistory, LinearLayoutManager.VERTICAL, 0);
        optionBeenList = new ArrayList<>();
        // This is only the first visibility. After each successful list response, initInfo sets it
        // again from the list contents.
        if (UserUtils.isLogin(activity)) {
            mFragmentReadhistoryReadhistory.setVisibility(View.VISIBLE);
            mFragmentReadhistoryPop.setVisibility(View.GONE);
        } else {
            mFragmentReadhistoryReadhistory.setVisibility(View.GONE);
            mFragmentReadhistoryPop.setVisibility(View.VISIBLE);
        }
        // positionCallback is a field initializer, so it is already assigned when initView runs,
        // even though it is declared further down the class.
        bookAdapter = new ReadHistoryBookAdapter(activity, optionBeenList, positionCallback, PRODUCT);
        mFragmentReadhistoryReadhistory.setAdapter(bookAdapter);
    }

    /**
     * 删除阅读记录
     */

    public void delad(String log_id,int PRODUCT) {
        requestType = 2;
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            params = new ReaderParams(activity);
            params.putExtraParams("log_id", log_id);
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/user/del-read-log",
                    paramsJson, true, responseListener);
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            params = new ReaderParams(activity);
            params.putExtraParams("log_id", log_id);
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/user/del-comic-read-log",
                    paramsJson, true, responseListener);
        }else if (PRODUCT == ProductType.AUDIO.typeVal) {
            params = new ReaderParams(activity);
            params.putExtraParams("log_id", log_id);
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/audio/del-read-log",
                    paramsJson, true, responseListener);
        }
    }

    @Override
    public void initData() {
        // Marks the coming reply as a list page; initInfo only parses replies while requestType is
        // 0. The inherited page value picks the page, and page 1 means a full reload.
        requestType = 0;
        params = new ReaderParams(activity);
        // A fresh ReaderParams is built on every call, so no page_num from an earlier request is
        // carried over.
        if (PRODUCT == ProductType.NOVEL.typeVal) {
            params.putExtraParams("page_num", page + "");
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/user/read-log",
                    paramsJson, true, responseListener);
        } else if (PRODUCT == ProductType.COMIC.typeVal) {
            params.putExtraParams("page_num", page + "");
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/user/comic-read-log",
                    paramsJson, true, responseListener);
        }else if (PRODUCT == ProductType.AUDIO.typeVal) {
            params.putExtraParams("page_num", page + "");
            String paramsJson = params.generateParamsJson();
            httpUtils.sendRequestRequestParams("/audio/read-log",
                    paramsJson, true, responseListener);
        }
    }

    @Override
    public void initInfo(String result) {
        // Any exception or Error here, including a reply without a list, is logged. The list and
        // the visibility then stay as they were.
        try {
            if (requestType == 0) {
                if (PRODUCT == ProductType.NOVEL.typeVal) {
                    ReadHistory history = gson.fromJson(result, ReadHistory.class);
                    int total_page = history.total_page;
                    int loadItems = history.list.size();
                    // A page beyond total_page, or an empty page, leaves the list untouched. For
                    // example, page 3 with total_page 2, or a page with 0 items, changes nothing
                    // before the visibility check below.
                    if (page <= total_page && loadItems != 0) {
                        // Page 1 replaces all rows, so a reload drops records that were deleted
                        // elsewhere. Later pages append.
                        if (page == 1) {
                            optionBeenList.clear();
                            optionBeenList.addAll(history.list);
                            loadedCount = loadItems;
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            //第一个参数：RecyclerView中 插入数据的位置;
                            //第二个参数插入的数据总数
                            optionBeenList.addAll(history.list);
                            // The insert position is the list size before this page plus one for the
                            // refresh header. For example, with 10 rows in the list and 10 new ones,
                            // it notifies from position 11 for 10 items, and loadedCount grows by 10.
                            bookAdapter.notifyItemRangeInserted(optionBeenList.size() - loadItems + 1, loadItems);
                            loadedCount = loadedCount + loadItems;
                        }
                    }
                }else if (PRODUCT == ProductType.COMIC.typeVal) {
                    ReadHistory history = gson.fromJson(result, ReadHistory.class);
                    int total_page = history.total_page;
                    int loadItems = history.list.size();
                    if (page <= total_page && loadItems != 0) {
                        if (page == 1) {
                            optionBeenList.clear();
                            optionBeenList.addAll(history.list);
                            loadedCount = loadItems;
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            //第一个参数：RecyclerView中 插入数据的位置;
                            //第二个参数插入的数据总数
                            MyToast.Log("optionBeenList44",page+"   "+optionBeenList.size());
                            optionBeenList.addAll(history.list);
                            bookAdapter.notifyItemRangeInserted(optionBeenList.size() - loadItems + 1, loadItems);
                            loadedCount = loadedCount + loadItems;
                        }
                    }
                }else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    // The audio branch parses the same ReadHistory shape as the other two types;
                    // only the endpoint in initData differs.
                    ReadHistory history = gson.fromJson(result, ReadHistory.class);
                    int total_page = history.total_page;
                    int loadItems = history.list.size();
                    if (page <= total_page && loadItems != 0) {
                        if (page == 1) {
                            optionBeenList.clear();
                            optionBeenList.addAll(history.list);
                            loadedCount = loadItems;
                            bookAdapter.notifyDataSetChanged();
                        } else {
                            //第一个参数：RecyclerView中 插入数据的位置;
                            //第二个参数插入的数据总数
                            optionBeenList.addAll(history.list);
                            bookAdapter.notifyItemRangeInserted(optionBeenList.size() - loadItems + 1, loadItems);
                            loadedCount = loadedCount + loadItems;
                        }
                    }
                }
                // Chooses between the list and the empty panel from the list itself, not from the
                // login check made in initView.
                if (!optionBeenList.isEmpty()){
                    mFragmentReadhistoryReadhistory.setVisibility(View.VISIBLE);
                    mFragmentReadhistoryPop.setVisibility(View.GONE);
                }else {
                    mFragmentReadhistoryReadhistory.setVisibility(View.GONE);
                    mFragmentReadhistoryPop.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception | Error exception) {
            MyToast.Log("ReadHistoryFragment", String.valueOf(exception));
        }
    }

    /**
     * Receives every row action from the adapter. type is 0 for a tap, 1 for resume reading and 2
     * for delete. position is the row's index in optionBeenList and is used for removal. The
     * PRODUCT passed in shadows the field.
     */
    GetPosition positionCallback = new GetPosition() {
        @Override
        public void getPosition(int type, BaseReadHistory optionBean, int position, int PRODUCT) {
            if (type == 0) {
                //点击
                if (PRODUCT == ProductType.NOVEL.typeVal) {
                    // Novels open their detail screen with plain startActivity. Comics and audio
                    // books below use startActivityForResult with requestCode.
                    Intent intent = new Intent(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", optionBean.getbook_id());
                    activity.startActivity(intent);
                } else if (PRODUCT == ProductType.COMIC.typeVal) {
                    Intent intent=new Intent(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id",optionBean.getComic_id());
                    startActivityForResult(intent,requestCode);
                } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    Intent intent=new Intent(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id",optionBean.audio_id);
                    startActivityForResult(intent,requestCode);
                }
            } else if (type == 1) {
                //进入阅读//阅读小说漫画需要在首页阅读历史id当current_chapter_id进入阅读
                if (PRODUCT == ProductType.NOVEL.typeVal) {

                    // A novel that is already stored gets the history chapter set on the loaded
                    // object, which goes straight to ChapterManager. A novel that is not stored is
                    // first built from the history row and saved with addData, then opened the
                    // same way.
                    Book book=ObjectBoxUtils.getBook(optionBean.getbook_id());
                    if (book!=null){
                        book.setCurrent_chapter_id(optionBean.chapter_id);
                        ChapterManager.getInstance(activity).openBook(book);
                    }else {
                        //非收藏书籍也需要先添加到数据库后在进入阅读
                        book = new Book();
                        book.setbook_id(optionBean.getbook_id());
                        book.setName(optionBean.getName());
                        book.setCover(optionBean.getCover());
                        book.setCurrent_chapter_id(optionBean.chapter_id);
                        book.setDescription(optionBean.getDescription());
                        ObjectBoxUtils.addData(book,Book.class);
                        ChapterManager.getInstance(activity).openBook(book);
                    }
                } else if (PRODUCT == ProductType.COMIC.typeVal) {
                    // The comic is always rebuilt from the history row. Only the
                    // downloaded-chapter data is copied from a stored copy. The result is written
                    // with addData before ComicLookActivity receives it, with FORM_READHISTORY set
                    // to true.
                    Comic baseComic = new Comic();
                    baseComic.setComic_id(optionBean.comic_id);
                    baseComic.setCurrent_chapter_id(optionBean.chapter_id);
                    baseComic.setCurrent_display_order(optionBean.chapter_index);//当前章节序数
                    baseComic.setTotal_chapters(optionBean.total_chapters);
                    baseComic.setName(optionBean.name);
                    baseComic.setDescription(optionBean.description);


                    Comic comic=ObjectBoxUtils.getComic(optionBean.comic_id);//获取本地保存的漫画
                    if (comic!=null){//如果非空就保留缓存章节数据
                        baseComic.setDown_chapters(comic.getDown_chapters());
                    }
                    ObjectBoxUtils.addData(baseComic, Comic.class);

                    Intent intent=new Intent(activity, ComicLookActivity.class);
                    intent.putExtra("baseComic",baseComic);
                    intent.putExtra("FORM_READHISTORY",true);
                    startActivityForResult(intent,requestCode);
                } else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    // A stored audio book keeps its other fields and gets only the new chapter. An
                    // unknown one is built from the history row. Either way it is marked read and
                    // saved before the catalog screen opens with autoPlay true.
                    AudioBook book=  ObjectBoxUtils.getAudioBook(optionBean.audio_id);//获取上次观看的
                    if (book!=null){//如果非空更新数据库数据
                        book.setCurrent_chapter_id(optionBean.chapter_id);
                    }else {
                        book=new AudioBook();
                        book.setAudio_id(optionBean.audio_id);
                        book.setName(optionBean.getName());
                        book.setCover(optionBean.getCover());
                        book.setCurrent_chapter_id(optionBean.chapter_id);
                        book.setDescription(optionBean.getDescription());
                    }
                    book.setIs_read(1);//标记为已阅读
                    Intent intent=new Intent(getContext(), AudioBookCatalogActivity.class);
                    intent.putExtra("audio_id", book.audio_id);//前往书籍最后听的章节
                    intent.putExtra("autoPlay", true);
                    intent.putExtra("audio_book", book);//前往书籍最后听的章节
                    ObjectBoxUtils.addData(book, AudioBook.class);
                    startActivity(intent);
                }
            } else if (type == 2) {
                //删除记录
                if (PRODUCT == ProductType.NOVEL.typeVal) {
                    // After the user confirms, only rows with ad_type 0 send a server delete.
                    // Every confirmed row is removed from the local list at once, without waiting
                    // for the delete reply. Once the last row is gone, the empty panel replaces
                    // the list.
                    GetDialog.IsOperation(activity, LanguageUtil.getString(activity, R.string.readhistoryfragment_qurenshanchu),
                            "", new GetDialog.IsOperationInterface() {
                                @Override
                                public void isOperation() {
                                    if (optionBean.ad_type == 0) {
                                        delad(optionBean.log_id,PRODUCT);
                                    }
                                    // Uses the position captured when the row was tapped, so it
                                    // relies on the list not having changed while the dialog was
                                    // open.
                                    optionBeenList.remove(position);
                                    bookAdapter.notifyDataSetChanged();
                                    if (optionBeenList.isEmpty()) {
                                        mFragmentReadhistoryReadhistory.setVisibility(View.GONE);
                                        mFragmentReadhistoryPop.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                } else if (PRODUCT == ProductType.COMIC.typeVal) {
                    GetDialog.IsOperation(activity,  LanguageUtil.getString(activity, R.string.readhistoryfragment_qurenshanchu),
                            "", new GetDialog.IsOperationInterface() {
                                @Override
                                public void isOperation() {
                                    if (optionBean.ad_type == 0) {
                                        delad(optionBean.log_id,PRODUCT);
                                    }
                                    optionBeenList.remove(position);
                                    bookAdapter.notifyDataSetChanged();
                                    // Same empty-list check as the novel branch; size() <= 0 and
                                    // isEmpty() agree for a List.
                                    if (optionBeenList.size() <= 0) {
                                        mFragmentReadhistoryReadhistory.setVisibility(View.GONE);
                                        mFragmentReadhistoryPop.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }else if (PRODUCT == ProductType.AUDIO.typeVal) {
                    GetDialog.IsOperation(activity,  LanguageUtil.getString(activity, R.string.readhistoryfragment_qurenshanchu),
                            "", new GetDialog.IsOperationInterface() {
                                @Override
                                public void isOperation() {
                                    if (optionBean.ad_type == 0) {
                                        delad(optionBean.log_id,PRODUCT);
                                    }
                                    optionBeenList.remove(position);
                                    bookAdapter.notifyDataSetChanged();
                                    if (optionBeenList.size() <= 0) {
                                        mFragmentReadhistoryReadhistory.setVisibility(View.GONE);
                                        mFragmentReadhistoryPop.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }
            }
        }
    };


    /**
     * Contract between ReadHistoryBookAdapter and this fragment. The adapter supplies the action
     * type, the record, its list position and the product type it was built with.
     */
    public interface GetPosition {
        void getPosition(int type,BaseReadHistory optionBean,int position, int PRODUCT);
    }
}
