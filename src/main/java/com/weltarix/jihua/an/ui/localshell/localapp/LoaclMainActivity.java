/*
 * Shows the local bookshelf as a three-column grid of stored LocalBook records, with a side drawer
 * and a toolbar menu. The shelf list is read through ObjectBoxUtils when the views are built and
 * again in onRestart. After that, mAdapter holds the displayed copy, and deletes and like toggles
 * are written to the store and applied to the adapter. After the first load, a reload, a delete or
 * a delete-all, main_recycler_null is shown when there are no books and hidden otherwise. Tapping
 * a book stores a Book with one BookChapter pointing at its file and hands the Book to
 * ChapterManager. Lifecycle overrides wrap each super call in ActivityInfo trace calls.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.navigation.NavigationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.ui.activity.AboutUsActivity;
import com.weltarix.jihua.an.ui.activity.FeedBackActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.localshell.filesearcher.FileSearcher;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class LoaclMainActivity extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply under this code relaunches the
     * activity.
     */
    private static final int RESTART_REQUEST = 123;

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigationView;
    RecyclerView bookRecyclerView;
    /**
     * Set to this in onCreate before initializeView; the listeners and onKeyDown use it as their
     * Context.
     */
    Activity activity;
    private Toast mToast;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long firstTime = 0;
    /**
     * Holds the list shown in the grid. It is assigned near the end of initializeView, so only
     * code that runs after that, such as clicks, menu items and onRestart, may use it.
     */
    private BookListAdapter mAdapter;
    private LinearLayout main_recycler_null;


    /**
     * Must run after setContentView, because every view here is looked up in the inflated layout.
     * Builds the drawer and toolbar, loads the shelf, and wires the click handling for the
     * placeholder and for the books.
     */
    private void initializeView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_Layout);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        navigationView = findViewById(R.id.navigation_view);
        setSupportActionBar(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerToggle.syncState();
        drawerLayout.addDrawerListener(drawerToggle);

        navigationView.setItemIconTintList(null);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Items are matched by their displayed title text, not by id. Renaming a title in
                // the menu resource stops its case from matching, and titles that match no case do
                // nothing.
                String title = menuItem.getTitle().toString();
                switch (title) {
                    case "我的喜欢":
                        startActivity(new Intent(activity, LocalLikeActivity.class));
                        break;
                    case "关于我们":
                        startActivity(new Intent(activity, AboutUsActivity.class));
                        break;
                    case "好评支持":
                        SettingActivity.support(LoaclMainActivity.this);
                        break;
                    case "清理缓存":
                        MyToast.ToastSuccess(LoaclMainActivity.this, "清理成功");
                        break;
                }
                return true;
            }
        });

        bookRecyclerView = findViewById(R.id.main_recycler_view);
        main_recycler_null = findViewById(R.id.main_recycler_null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        bookRecyclerView.setLayoutManager(layoutManager);
        // A null result is treated like an empty shelf, so the adapter always gets a list.
        List<LocalBook> bookList = ObjectBoxUtils.getLocalBookShelfData();
        if (bookList == null)
            bookList = new ArrayList<>();
        if (bookList.isEmpty()) {
            main_recycler_null.setVisibility(View.VISIBLE);
            // Each setVisibility is followed by a VdsAgent call with the same value; keep the two
            // together when changing visibility.
            VdsAgent.onSetViewVisibility(main_recycler_null, View.VISIBLE);
        } else {
            main_recycler_null.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(main_recycler_null, View.GONE);
        }
        main_recycler_null.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, LoaclMainActivity.class);
                VdsAgent.onClick(this, view);
                // Same search as the toolbar search item: only files with the txt extension, with
                // the size limits 10240 and -1 passed on. The chosen files are handed to the
                // adapter.
                new FileSearcher(LoaclMainActivity.this)
                        .withExtension("txt")
                        .withSizeLimit(10240L, -1)
                        .search(new FileSearcher.FileSearcherCallback() {
                            @Override
                            public void onSelect(List<File> list) {
                                // mAdapter is assigned later in initializeView, but this callback
                                // runs only after a click, and by then it is set.
                                mAdapter.addBookFromFile(LoaclMainActivity.this, list);                            }
                        });
                MethodInfo.onClickEventEnd();
            }
        });
        mAdapter = new BookListAdapter(this, bookList);
        mAdapter.setOnClickCallback(new BookListAdapter.ClickCallback() {
            @Override
            public void onClick(LocalBook localBook) {
                // Each tap creates and stores a new Book and a new BookChapter; nothing here looks
                // up records made by an earlier tap on the same file.
                Book book = new Book();
                book.setCurrent_chapter_id(0L);
                ObjectBoxUtils.addData(book, Book.class);
                BookChapter bookChapter = new BookChapter();
                bookChapter.chapter_id = book.book_id;
                bookChapter.setChapter_id(0L);
                bookChapter.setChapter_title("第一章");
                bookChapter.setIs_vip(0);
                bookChapter.setIs_preview(0);
                bookChapter.setDisplay_order(0);
                bookChapter.setChapteritem_begin(0L);
                // book.book_id is read only after the Book has gone through
                // ObjectBoxUtils.addData, so the chapter takes whatever id that step left on the
                // book.
                bookChapter.setBook_id(book.book_id);
                // The whole file forms one chapter: begin value 0, titled as the first chapter,
                // and next and last chapter both 0.
                bookChapter.setChapter_path(localBook.Local_path);
                bookChapter.next_chapter = 0;
                bookChapter.last_chapter = 0;
                ObjectBoxUtils.addData(bookChapter, BookChapter.class);
                ChapterManager.getInstance(activity).openBook(book);
            }

            @Override
            public void onLongClick(final LocalBook localBook) {
                // The item list depends on isLike: 0 offers delete and like, and any other value
                // offers delete and unlike.
                AlertDialog.Builder builder = new AlertDialog.Builder(LoaclMainActivity.this);
                builder.setTitle("请选择进行的操作");
                if (localBook.isLike == 0) {
                    builder.setItems(new String[]{"删除", "喜欢"}, new DialogInterface.OnClickListener() {
                        @Override
                        @com.growingio.android.sdk.instrumentation.Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            // Index 0 is the delete item and index 1 the like or unlike item, in
                            // the order of the array above.
                            if (i == 0) {
                                // The record is removed from the store first, then from the
                                // adapter, and the placeholder is recomputed from what the adapter
                                // still holds.
                                ObjectBoxUtils.deleteData(localBook, LocalBook.class);
                                mAdapter.deleteBook(localBook);
                                if (mAdapter.getBooks().isEmpty()) {
                                    main_recycler_null.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(main_recycler_null, View.VISIBLE);
                                } else {
                                    main_recycler_null.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(main_recycler_null, View.GONE);
                                }
                            } else {
                                // The flag is written back through ObjectBoxUtils.addData, and the
                                // whole grid is redrawn because the changed position is not
                                // tracked here.
                                localBook.isLike = 1;
                                ObjectBoxUtils.addData(localBook, LocalBook.class);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    builder.setItems(new String[]{"删除", "取消喜欢"}, new DialogInterface.OnClickListener() {
                        @Override
                        @com.growingio.android.sdk.instrumentation.Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            if (i == 0) {
                                ObjectBoxUtils.deleteData(localBook, LocalBook.class);
                                mAdapter.deleteBook(localBook);
                                if (mAdapter.getBooks().isEmpty()) {
                                    main_recycler_null.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(main_recycler_null, View.VISIBLE);
                                } else {
                                    main_recycler_null.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(main_recycler_null, View.GONE);
                                }
                            } else {
                                // Every nonzero isLike reaches this branch, and choosing unlike
                                // resets it to 0.
                                localBook.isLike = 0;
                                ObjectBoxUtils.addData(localBook, LocalBook.class);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                builder.show();
            }
        });
        bookRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 展示删除全部
     */
    private void showDeleteAllDialog() {
        // Asks for confirmation before removing every book; the negative button has no listener,
        // so cancel only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppDialogTheme);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // The store delete reads mAdapter.getBooks(), so it has to run before
                // mAdapter.clearData().
                ObjectBoxUtils.deletALLeData(mAdapter.getBooks(), LocalBook.class);
                mAdapter.clearData();
                MyToast.ToastSuccess(activity, "已删除");
                if (mAdapter.getBooks().isEmpty()) {
                    main_recycler_null.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(main_recycler_null, View.VISIBLE);
                } else {
                    main_recycler_null.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(main_recycler_null, View.GONE);
                }
            }
        });
        dialog.setMessage("确认删除全部书籍？");
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply under RESTART_REQUEST acts here: it starts a new instance of this
        // activity and finishes the current one, so the screen is rebuilt from scratch.
        if (requestCode == RESTART_REQUEST && resultCode == RESULT_OK) {
            startActivity(new Intent(this, LoaclMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(LoaclMainActivity.class.getName());
        super.onCreate(savedInstanceState);
        // Set before initializeView, so the listeners it installs already have a Context in
        // activity.
        this.activity = this;
        setContentView(R.layout.activity_localmain);
        initializeView();
        ActivityInfo.endTraceActivity(LoaclMainActivity.class.getName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-down events are intercepted; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Pressing back twice within one second exits. For example, with firstTime at 5000, a
            // press at 5600 gives 600, which is not over 1000, so the activity finishes. A press
            // at 6200 instead gives 1200, so the hint shows again and firstTime becomes 6200.
            if (currentTime - firstTime > 1000) {
                Toast toast = Toast.makeText(activity, "再按一次退出", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                firstTime = currentTime;
            } else {
                finish();
            }
            // Consuming the event stops the default back handling from also closing the activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @com.growingio.android.sdk.instrumentation.Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodInfo.onOptionsItemSelectedEnter(item, LoaclMainActivity.class.getName());
        VdsAgent.onOptionsItemSelected(this, item);
        // Stays true for every item, unknown ids included, so the menu event is always reported as
        // handled.
        boolean returnValue = true;
        switch (item.getItemId()) {
            case R.id.main_menu_search:
                new FileSearcher(LoaclMainActivity.this)
                        .withExtension("txt")
                        .withSizeLimit(10240L, -1)
                        .search(new FileSearcher.FileSearcherCallback() {
                            @Override
                            public void onSelect(List<File> list) {
                                mAdapter.addBookFromFile(LoaclMainActivity.this, list);
                            }
                        });
                break;
            case R.id.main_menu_feedback:
                Intent intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.main_menu_delete_all:
                // With an empty shelf no dialog opens, and an error toast says that no books have
                // been added yet.
                if (mAdapter.getBooks().size() > 0) {
                    showDeleteAllDialog();
                } else {
                    MyToast.ToastError(LoaclMainActivity.this, "还没有添加书籍哦");
                }
                break;

            default:
                break;
        }
        VdsAgent.handleClickResult(new Boolean(returnValue));
        MethodInfo.onOptionsItemSelectedEnd();
        return returnValue;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced again once the activity has restored its state, so the toolbar indicator matches
        // whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    protected void onRestart() {
        ActivityInfo.onReStartTrace(LoaclMainActivity.class.getName());
        super.onRestart();

        // On each return from the stopped state, the adapter's list is replaced with the stored
        // shelf, so the grid shows what is stored now rather than the list loaded earlier. A null
        // result counts as empty.
        List<LocalBook> list = ObjectBoxUtils.getLocalBookShelfData();
        if (list == null)
            list = new ArrayList<>();
        mAdapter.setBooks(list);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getBooks().size() == 0) {
            main_recycler_null.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(main_recycler_null, View.VISIBLE);
        } else {
            main_recycler_null.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(main_recycler_null, View.GONE);
        }
        ActivityInfo.endReStartTrace(LoaclMainActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(LoaclMainActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(LoaclMainActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(LoaclMainActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(LoaclMainActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(LoaclMainActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(LoaclMainActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(LoaclMainActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle overrides, the trace call here runs only after super.onStop
        // and is given no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
