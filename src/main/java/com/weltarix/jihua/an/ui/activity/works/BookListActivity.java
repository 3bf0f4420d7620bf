/*
 * Lists books fetched page by page from the /creation/book-list endpoint in a recycler view, and
 * shows an empty-state layout when nothing is loaded. initView creates the item list and hands
 * that same list object to WorkListAdapter. initData posts the current pageNum, and initInfo
 * parses a BookList response into the list and refreshes the adapter. Create and update events,
 * delivered on the main thread, reset pageNum to 1 and reload. Taps on the new-works button or on
 * an item open NewBookActivity, and each lifecycle method is wrapped in tracing-agent calls.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.CreateBookSuccess;
import com.weltarix.jihua.an.eventbus.UpdateBookSuccess;
import com.weltarix.jihua.an.model.BookList;
import com.weltarix.jihua.an.model.BookListItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.adapter.WorkListAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.LinearLayoutManager;

@Instrumented
public class BookListActivity extends BaseActivity implements WorkListAdapter.ItemClickListener {
    @BindView(R.id.sc_book_list)
    SCRecyclerView scBookClass;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout rlRight;
    @BindView(R.id.public_sns_topbar_right_tv)
    TextView tvRight;

    private WorkListAdapter workListAdapter;
    /**
     * Created once in initView and shared by reference with the adapter. initInfo changes it in
     * place, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<BookListItem> list;

    /**
     * Resets to the first page before reloading, so initInfo clears the list instead of appending
     * the refreshed page after the old items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CreateBookSuccess(CreateBookSuccess event){
        MyToast.ToastSuccess(this,getResources().getString(R.string.work_create_success),3000L);
        pageNum = 1;
        initData();
    }

    /**
     * Same reload as after a create: toast, back to page 1, then fetch again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateBookSuccess(UpdateBookSuccess event){
        MyToast.ToastSuccess(this,getResources().getString(R.string.work_edit_book_success),3000L);
        pageNum = 1;
        initData();
    }

    @Override
    public int initContentView() {
        showTopBar = true;
        showBack = true;
        titleRes = R.string.work_works_list;
        return R.layout.activity_book_list;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(context);

        // page_num is the only parameter added to the base ones, so pageNum alone decides which
        // page is requested.
        params.putExtraParams("page_num",""+pageNum);
        String json = params.generateParamsJson();

        HttpUtils.getInstance(context).sendRequestRequestParams("/creation/book-list", json, true, callback);
    }

    @Override
    public void initInfo(String json) {
        // When gson is a Gson instance the call goes through the tracing agent's wrapper;
        // otherwise fromJson is called on it directly. Either way the result is a BookList or
        // null.
        BookList bookList = (BookList) (!(gson instanceof Gson) ? gson.fromJson(json, BookList.class)
                : GsonInstrumentation.fromJson(gson, json, BookList.class));

        // Page 1 replaces the list and later pages append to it. The clear happens even when the
        // response is empty or unparseable, so a failed first page ends with the empty view shown.
        if (pageNum == 1){
            list.clear();
        }

        if (bookList != null && null != bookList.getList()) {
            // Appends only pages that lie within total_page and carry items. For example, with
            // total_page 3 and pageNum 4 nothing is added, and the pages already loaded stay.
            if(pageNum <= bookList.total_page && null!=bookList.getList() && bookList.getList().size()!=0){
                list.addAll(bookList.getList());
            }
        }

        // Runs in every case, including when nothing was appended, so a cleared page 1 is drawn at
        // once.
        workListAdapter.notifyDataSetChanged();

        if (list.isEmpty()){
            ll_no_result.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_no_result, View.VISIBLE);
        }else {
            ll_no_result.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_no_result, View.GONE);
        }
    }

    @Override
    public void initView() {
        setupRecyclerView(scBookClass, LinearLayoutManager.VERTICAL, 1);
        list = new ArrayList<>();

        workListAdapter = new WorkListAdapter(list,this);
        workListAdapter.setItemClickListener(this);

        scBookClass.setAdapter(workListAdapter);

        // The top bar's right slot becomes an entry that opens a web page in WebViewActivity with
        // fromPage 1.
        tvRight.setText(R.string.Real_Name_Certification_Entry);
        rlRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlRight, View.VISIBLE);
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                // The enter and end calls bracket the whole click so the tracing agent can time
                // it. The analytics event is sent after startActivity.
                MethodInfo.onClickEventEnter(view, BookListActivity.class);
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(BookListActivity.this, WebViewActivity.class);
                intent.putExtra("fromPage",1);
                intent.putExtra("url","http://api.books.example/verify/index");
                startActivity(intent);
                GIOAPI.track("Real_Name_Certification_EntryClick");
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @OnClick({R.id.btn_new_works})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_new_works://新建作品
                // Opens NewBookActivity with no book_id extra, unlike onItemClick.
                startActivity(new Intent(context,NewBookActivity.class));
                GIOAPI.track("work_add_book_number");
                break;
        }
    }

    @Override
    public void onItemClick(String bookId) {
        Intent intent = new Intent(context,NewBookActivity.class);
        // The tapped item's id is passed on as the book_id extra.
        intent.putExtra("book_id",bookId);
        startActivity(intent);
        GIOAPI.track("work_this_book_number");
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(BookListActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps super with start and end trace calls that name this class,
        // so the agent measures only the inherited work. onStop instead reports once, after super
        // returns.
        ActivityInfo.startTraceActivity(BookListActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(BookListActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(BookListActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(BookListActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(BookListActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(BookListActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(BookListActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(BookListActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(BookListActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(BookListActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
