/*
 * Lists finished or free books for one channel a page at a time and opens a book's details on tap.
 * initView restores channel_id and type, sizes a cell from the screen width, and sets up the
 * adapter and the load-more listener. initData then posts currentPage to the endpoint chosen by
 * type. The reply passes through initWaterfall and CommonData, which append the books, notify the
 * adapter and advance currentPage for the next load-more.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.StroreBookcLableUpdate;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.adapter.OptionRecyclerViewAdapterUpdate;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateFragment extends BaseFragment {
    /**
     * type selects the endpoint: BOOK_FINISH requests /book/finish and BOOK_FREE requests
     * /book/free.
     */
    public static final int BOOK_FINISH = 1;
    public static final int BOOK_FREE = 2;

    @BindView(R.id.public_recycleview)
    public SCRecyclerView fragment_update_book_listview;
    LinearLayout headLayout;
    LinearLayout wanjieLayout;

    LayoutInflater inflater;

    List<BaseBookComic> bookList;

    OptionRecyclerViewAdapterUpdate bookAdapter;

    /**
     * Count of books already inserted, used as the start position of the next insert.
     */
    int itemCount;

    public int WIDTH;

    public int HEIGHT;

    public int WIDTHH;
    private int type = BOOK_FINISH;

    int totalPage;

    /**
     * Sent as the channel_id request parameter; the constructor fills it from its sex argument.
     */
    private String channel_id;

    /**
     * The sex argument is sent as channel_id. Both values are kept in the arguments, which
     * initView reads back when the system recreates the fragment with the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public UpdateFragment(String sex, int type) {
        this.channel_id = sex;
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", sex);
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public UpdateFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.public_recycleview;
    }

    @Override
    public void initInfo(String json) {

    }

    /**
     * 0 until the first onLoadMore and 1 from then on, so the first load never calls
     * loadMoreComplete and every later load does.
     */
    int loadingMore3 = 0;

    @Override
    public void initData() {
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("channel_id", channel_id);
        readerParams.putExtraParams("page_num", currentPage + "");
        String url = "";
        String json = readerParams.generateParamsJson();
        if (type == BOOK_FREE) {
            url = "/book/free";
        } else if (type == BOOK_FINISH) {
            url = "/book/finish";
        }
        HttpUtils.getInstance(activity).sendRequestRequestParams(url, json, false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String message) {
                // On failure currentPage is left unchanged, so the next load-more asks for the
                // same page again.
                if (loadingMore3 == 1) {
                    fragment_update_book_listview.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                initWaterfall(response);
                if (loadingMore3 == 1) {
                    fragment_update_book_listview.loadMoreComplete();
                }
            }
        });
    }


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // channel_id is null only when the empty constructor was used, and only then are
        // channel_id and type read back from the arguments.
        if (channel_id == null && arguments != null) {
            channel_id = arguments.getString("channel_id");
            type = arguments.getInt("type", type);
        }
        inflater = LayoutInflater.from(activity);
        bookList = new ArrayList<>();

        headLayout = (LinearLayout) inflater.inflate(R.layout.fragment_update_book_head, null, false);
        wanjieLayout = headLayout.findViewById(R.id.fragment_wanjie_layout);

        WIDTHH = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // Example: on a 1080 px screen where 50 dp is 150 px, WIDTH = (1080 - 150) / 4 = 232, and
        // HEIGHT = (int) (232 * 4 / 3) = 309.
        WIDTH = (WIDTHH - ImageUtil.dp2px(activity, 50f)) / 4;
        HEIGHT = (int) (WIDTH * 4f / 3);

        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        fragment_update_book_listview.setLayoutManager(layoutManager);
        bookAdapter = new OptionRecyclerViewAdapterUpdate(activity, bookList, itemClickListener5);
        fragment_update_book_listview.setAdapter(bookAdapter);
        // Pull-to-refresh is off and onRefresh does nothing; only load-more fetches data.
        fragment_update_book_listview.setPullRefreshEnabled(false);
        fragment_update_book_listview.setLoadingListener(new SCRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadingMore3 = 1;
                initData();
            }
        });
    }

    Gson gson2 = new Gson();
    /**
     * Next page to request; it starts at 1 and CommonData moves it forward.
     */
    int currentPage = 1;

    public void initWaterfall(String json) {
        StroreBookcLableUpdate bookUpdate = gson2.fromJson(json, StroreBookcLableUpdate.class);
        // An empty page returns without a toast and without changing currentPage.
        if (bookUpdate.list.size() == 0) {
            return;
        }
        CommonData(bookUpdate);
    }

    private void CommonData(StroreBookcLableUpdate bookUpdate) {
        totalPage = bookUpdate.total_page;
        int size = bookUpdate.list.size();
        // If the page to load is past the last page, an error toast shows and nothing is appended.
        // Example: totalPage 3 and currentPage 4.
        if (currentPage > totalPage || size == 0) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
            return;
        }
        MyToast.Log("optionBeenList44", currentPage + "   " + bookList.size());
        bookList.addAll(bookUpdate.list);
        int positionStart = itemCount;
        // offset by the list's header rows
        bookAdapter.notifyItemRangeInserted(positionStart + 2, size);
        itemCount += size;
        MyToast.Log("optionBeenList55", currentPage + "   " + bookList.size());
        // The next page is the reply's current_page plus one, so the server's page number takes
        // precedence over the local count; current_page 2 leads to a request for page 3.
        currentPage = bookUpdate.current_page;
        currentPage++;
    }

    /**
     * Opens BookInfoActivity for the tapped book, passing its book_id.
     */
    OptionRecyclerViewAdapterUpdate.OnItemClick itemClickListener5 = new OptionRecyclerViewAdapterUpdate.OnItemClick() {
        @Override
        public void OnItemClick(int position, BaseBookComic bookItem) {
            Intent intent = new Intent(activity, BookInfoActivity.class);
            intent.putExtra("book_id", bookItem.getBook_id());
            activity.startActivity(intent);
        }
    };
}
