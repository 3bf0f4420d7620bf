/*
 * Shows the chapters of one book as a paged list and lets the user add, edit or delete chapters.
 * initView reads the book id and title from the launching intent and attaches the shared chapter
 * list to its adapter. Each onResume resets to page 1 and calls initData, which posts the book id
 * and page number to "/creation/chapter-list". initInfo parses a chapter-list response into that
 * same list and toggles the empty-state view. Adding and editing open ChapterWebViewActivity on an
 * edit URL; deleting asks for confirmation first, then posts to "/creation/delete-chapter" and
 * reloads page 1 on success.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BookChapterList;
import com.weltarix.jihua.an.model.BookChapterListItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.WorkChapterListAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BookCatalogListActivity extends BaseActivity implements WorkChapterListAdapter.ItemClickListener {
    @BindView(R.id.sc_book_catalog_list)
    SCRecyclerView scBookCatalogList;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    /**
     * Taken from the "book_id" intent extra; 0 means the extra was missing, and both loading and
     * deleting then stop before sending anything.
     */
    private long book_id;
    /**
     * The adapter holds this same list object, so it is only changed in place (clear, addAll) and
     * followed by notifyDataSetChanged, never reassigned after initView.
     */
    private List<BookChapterListItem> list;
    private WorkChapterListAdapter workChapterListAdapter;

    @Override
    public int initContentView() {
        showBackButton = true;
        // This is only the initial title; initView replaces it with the book title when one was
        // passed in.
        titleResId = R.string.app_name;
        return R.layout.activity_book_catalog_list;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(context);
        // With no book id no request is made, so the list keeps whatever it already shows.
        if (book_id == 0) {
            return;
        }
        params.putExtraParams("book_id", book_id);
        // The page number is sent as a string; onResume and a successful delete both set it back
        // to 1 before calling here.
        params.putExtraParams("page_num", pageNum + "");
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(context).sendRequestRequestParams("/creation/chapter-list", paramsJson, true,
                responseListener);
    }

    @Override
    public void initInfo(String response) {
        // Page 1 is a fresh load, so earlier rows are dropped; any later page is appended to what
        // is already shown.
        if (pageNum == 1) {
            list.clear();
        }
        // When gson is a Gson instance, parsing goes through GsonInstrumentation.fromJson;
        // otherwise fromJson is called on it directly.
        BookChapterList bookChapterList = (BookChapterList) (!(gson instanceof Gson)
                ? gson.fromJson(response, BookChapterList.class)
                : GsonInstrumentation.fromJson(gson, response, BookChapterList.class));
        if (bookChapterList != null) {
            if (bookChapterList.getList() != null) {
                // Rows are appended only when the requested page is within total_page, e.g.
                // pageNum 3 with total_page 2 adds nothing; an empty page also adds nothing.
                if (pageNum <= bookChapterList.total_page) {
                    if (bookChapterList.getList().size() == 0) { //加载完毕
                    } else {
                        list.addAll(bookChapterList.getList());
                    }
                }
            }
        }
        // This runs even when parsing gave null, so a failed page-1 load leaves the list cleared
        // and the empty-state view shown.
        workChapterListAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            ll_no_result.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(ll_no_result, View.VISIBLE);
        } else {
            ll_no_result.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_no_result, View.GONE);
        }
    }

    @Override
    public void initView() {
        setupRecycler(scBookCatalogList, 1, 1);
        // The list must exist before the adapter is built on it, and initInfo and the click
        // handlers rely on both being created here.
        list = new ArrayList<>();
        workChapterListAdapter = new WorkChapterListAdapter(list, this);
        workChapterListAdapter.setItemClickListener(this);
        scBookCatalogList.setAdapter(workChapterListAdapter);
        // getLongExtra returns 0 when the extra is absent, which initData and deleteChapter treat
        // as "no book".
        book_id = intent.getLongExtra("book_id", 0);
        String book_title = intent.getStringExtra("book_title");
        if (!TextUtils.isEmpty(book_title)) {
            tvTitle.setText(book_title);
        }
    }

    @OnClick({R.id.btn_new_chapter})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_new_chapter:
                Intent intent = new Intent(context, ChapterWebViewActivity.class);
                intent.putExtra("title", getString(R.string.work_add_chapter));
                // A new chapter URL carries only the book id, e.g. book_id 42 gives URL_HOST +
                // "/edit/book-chapter?book_id=42"; editing adds the chapter id.
                intent.putExtra("url", UrlConstants.URL_HOST + "/edit/book-chapter?book_id=" + book_id);
                startActivity(intent);
                GIOAPI.track("chapter_this_chapter_number");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(String chapterId) {
        Intent intent = new Intent(context, ChapterWebViewActivity.class);
        // The chapter id is appended to the query string exactly as the adapter passed it.
        intent.putExtra("url", UrlConstants.URL_HOST + "/edit/book-chapter?book_id=" + book_id + "&chapter_id=" + chapterId);
        intent.putExtra("title", getString(R.string.work_edit_chapter));
        startActivity(intent);
        GIOAPI.track("chapter_add_butten_number");
    }

    @Override
    public void onItemClickDelete(final String chapterId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View inflate;
        // When the inflater is a LayoutInflater, inflation goes through XMLParseInstrumentation;
        // otherwise it calls inflate directly.
        if (!(inflater instanceof LayoutInflater)) {
            inflate = inflater.inflate(R.layout.dialog_delete_chapter_layout, null);
        } else {
            inflate = XMLParseInstrumentation.inflate(inflater, R.layout.dialog_delete_chapter_layout, null);
        }
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView so the window already exists; the inflated
        // layout then replaces the AlertDialog's default content and the window styling applies to
        // it.
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setContentView(inflate);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // A transparent background and 45dp of padding on the left and right leave the custom
        // layout floating in the centre.
        dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45), 0, ImageUtil.dp2px(45), 0);
        View left = inflate.findViewById(R.id.left);
        View right = inflate.findViewById(R.id.right);
        // The left button cancels: it records the event and closes the dialog without touching the
        // chapter.
        left.setOnClickListener(new View.OnClickListener() {
            @com.growingio.android.sdk.instrumentation.Instrumented
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookCatalogListActivity.class);
                VdsAgent.onClick(this, v);
                GIOAPI.track("chapter_delete_cancel_number");
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        // The right button confirms: it deletes the captured chapterId for the current book_id and
        // closes the dialog whatever the request's outcome.
        right.setOnClickListener(new View.OnClickListener() {
            @com.growingio.android.sdk.instrumentation.Instrumented
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BookCatalogListActivity.class);
                VdsAgent.onClick(this, v);
                deleteChapter(book_id, chapterId);
                GIOAPI.track("chapter_delete_sure_number");
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void deleteChapter(long book_id, String chapter_id) {
        ReaderParams params = new ReaderParams(context);
        // A missing book id or an empty chapter id sends no request and shows no toast.
        if (book_id == 0 || TextUtils.isEmpty(chapter_id)) {
            return;
        }
        params.putExtraParams("book_id", book_id);
        params.putExtraParams("chapter_id", chapter_id + "");
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(context).sendRequestRequestParams("/creation/delete-chapter", paramsJson, true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        MyToast.ToastSuccess(context, getResources().getString(R.string.delete_success));
                        // Resetting to page 1 before reloading makes initInfo clear the list, so
                        // the deleted chapter disappears instead of pages being appended again.
                        pageNum = 1;
                        initData();
                    }

                    @Override
                    public void onErrorResponse(String response) {
                        // A failure shows the delete_fail text through the same ToastSuccess call;
                        // nothing is reloaded.
                        MyToast.ToastSuccess(context, getResources().getString(R.string.delete_fail));
                    }
                });

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(BookCatalogListActivity.class.getName());
        super.onResume();
        // Reloading on every resume makes chapters added or edited in ChapterWebViewActivity
        // appear when the user comes back.
        pageNum = 1;
        initData();
        ActivityInfo.endResumeTrace(BookCatalogListActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(BookCatalogListActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in ActivityInfo start and end trace calls
        // keyed by this class name.
        ActivityInfo.startTraceActivity(BookCatalogListActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(BookCatalogListActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(BookCatalogListActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(BookCatalogListActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(BookCatalogListActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(BookCatalogListActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(BookCatalogListActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(BookCatalogListActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike the other overrides, the stop trace runs after super and passes no class name.
        ActivityInfo.stopActivity();
    }
}
