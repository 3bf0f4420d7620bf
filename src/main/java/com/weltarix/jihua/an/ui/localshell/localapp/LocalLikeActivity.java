/*
 * Shows the locally stored books whose isLike flag is 1 in a three-column grid, with a placeholder
 * view whenever none remain. onCreate sets the layout and then initializeView reads the store
 * once, filters the result into likedBooks and builds the adapter from it, so later removals go
 * through the adapter. Tapping a book stores a new Book and a single chapter that points at the
 * book's local file path, then opens that Book in the reader; a long press offers either deleting
 * the book or unliking it. Each lifecycle override brackets its super call with tracing hooks.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class LocalLikeActivity extends AppCompatActivity {

    RecyclerView likeRecyclerView;
    private BookListAdapter mAdapter;
    /**
     * Placeholder shown when the list is empty; tapping it leaves the screen, the same as the
     * toolbar's back arrow.
     */
    private LinearLayout like_recycler_null;
    /**
     * Set to this in onCreate and used later by the tap callback to open the reader.
     */
    Activity activity;
    /**
     * Filled once in initializeView; only books whose isLike equals exactly 1 are added to it.
     */
    List<LocalBook> likedBooks = new ArrayList<>();

    private void initializeView() {
        Toolbar pf_toolbar = findViewById(R.id.like_toolbar);
        pf_toolbar.setNavigationIcon(R.mipmap.back_holo_dark_no_trim_no_padding);
        pf_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                // Enter and end bracket the click for the tracing hooks, so onBackPressed runs
                // inside the traced span.
                MethodInfo.onClickEventEnter(v, LocalLikeActivity.class);
                VdsAgent.onClick(this, v);
                onBackPressed();
                MethodInfo.onClickEventEnd();
            }
        });



        //无记录时的
        like_recycler_null = findViewById(R.id.like_recycler_null);
        like_recycler_null.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LocalLikeActivity.class);
                VdsAgent.onClick(this, v);
                onBackPressed();
                MethodInfo.onClickEventEnd();
            }
        });




        likeRecyclerView = findViewById(R.id.like_recycler_view);
        // Three books per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        likeRecyclerView.setLayoutManager(manager);
        // The store is read only here; onRestart does not read it again and only redraws the list
        // already held.
        List<LocalBook> books = ObjectBoxUtils.getLocalBookShelfData();

        //让likedBooks列表中只有isLike==1的
        if (books != null) {
            //便利books
            for (LocalBook book : books) {
                //如果isLike==1
                if (book.isLike == 1) {
                    //将本地数据加入ArrayList<>();
                    likedBooks.add(book);
                }
            }
        }

        //判断likedBooks
        if (likedBooks.isEmpty()) {
            // Example: stored flags 1, 0, 1 give two liked books and hide the placeholder, while a
            // null result or no book flagged 1 leaves the list empty and shows it.
            like_recycler_null.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(like_recycler_null, View.VISIBLE);
        } else {
            like_recycler_null.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(like_recycler_null, View.GONE);
        }


        // After this, emptiness checks go through mAdapter.getBooks() rather than likedBooks.
        mAdapter = new BookListAdapter(this, likedBooks);
        mAdapter.setOnClickCallback(new BookListAdapter.ClickCallback() {
            @Override
            public void onClick(LocalBook book) {


                // Every tap builds and stores another Book object with current chapter 0, even for
                // a local book that was opened before.
                Book book2 = new Book();
                book2.setCurrent_chapter_id(0);
                //存入书籍内容
                ObjectBoxUtils.addData(book2, Book.class);
                //创建章节内容
                BookChapter bookChapter = new BookChapter();
                // book2 is stored before the chapter is built, so the chapter's book link uses
                // whatever book_id book2 holds after that store call.
                bookChapter.chapter_id = book2.book_id;
                bookChapter.setChapter_id(0);
                bookChapter.setChapter_title("第一章");
                bookChapter.setIs_vip(0);
                bookChapter.setIs_preview(0);
                bookChapter.setDisplay_order(0);
                bookChapter.setChapteritem_begin(0);
                bookChapter.setBook_id(book2.book_id);
                //设置章节的文件路径
                bookChapter.setChapter_path(book.Local_path);

                // The chapter's text is located by the local file path set just above, and next
                // and last are both 0, so it has no neighbouring chapters.
                bookChapter.next_chapter = 0;
                bookChapter.last_chapter = 0;
                //存到数据库
                ObjectBoxUtils.addData(bookChapter, BookChapter.class);

                // Both the book and its chapter are stored before openBook is called.
                ChapterManager.getInstance(activity).openBook(book2);
            }

            @Override
            public void onLongClick(LocalBook book) {
                //添加一个弹窗，给予用户两个选择1、删除这本书，2、取消喜欢这本书
                AlertDialog.Builder builder = new AlertDialog.Builder(LocalLikeActivity.this);
                builder.setTitle("请选择进行的操作");
                // The order of the items matters: the handler treats index 0 as delete and any
                // other index as unlike.
                final String[] actions = {"删除", "取消喜欢"};
                builder.setItems(actions, new DialogInterface.OnClickListener() {
                    @Override
                    @com.growingio.android.sdk.instrumentation.Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);

                        if (which == 0) {
                            //删除此书
                            ObjectBoxUtils.deleteData(book, LocalBook.class);
                            // The book leaves both the store and the adapter, and then the
                            // placeholder is set from what the adapter still holds.
                            mAdapter.deleteBook(book);
                            //判断recyclerData，是否为空
                            if (mAdapter.getBooks().isEmpty()) {
                                //为空，显示空白提示
                                like_recycler_null.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(like_recycler_null, View.VISIBLE);
                            } else {
                                //不为空，隐藏空白提示
                                like_recycler_null.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(like_recycler_null, View.GONE);
                            }
                        } else {

                            //已经是isLike=1了,将其isLike设置为0
                            book.isLike = 0;
                            // When unliking, the book leaves this list but is passed back to
                            // addData with isLike 0 rather than deleted; because a removal only
                            // shrinks the list, only the empty case needs handling.
                            mAdapter.deleteBook(book);
                            ObjectBoxUtils.addData(book, LocalBook.class);
                            if (mAdapter.getBooks().isEmpty()) {
                                //为空，显示空白提示
                                like_recycler_null.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(like_recycler_null, View.VISIBLE);
                            }
                        }
                    }
                });
                builder.show();
            }
        });
        likeRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(LocalLikeActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Assigned before initializeView, so the field is set by the time any tap reaches the
        // callback.
        activity = this;
        setContentView(R.layout.activity_local_like);
        initializeView();
        ActivityInfo.endTraceActivity(LocalLikeActivity.class.getName());
    }

    @Override
    protected void onRestart() {
        ActivityInfo.onReStartTrace(LocalLikeActivity.class.getName());
        super.onRestart();
        // Redraws the adapter's current list without reloading it, then shows or hides the
        // placeholder based on its size.
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getBooks().size() == 0) {
            //为空，显示空白提示
            like_recycler_null.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(like_recycler_null, View.VISIBLE);
        } else {
            //不为空，隐藏空白提示
            like_recycler_null.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(like_recycler_null, View.GONE);
        }
        ActivityInfo.endReStartTrace(LocalLikeActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Here, as in onStop, the trace call comes after the super call instead of around it.
        ActivityInfo.finishActivity(LocalLikeActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(LocalLikeActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(LocalLikeActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(LocalLikeActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(LocalLikeActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(LocalLikeActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(LocalLikeActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
