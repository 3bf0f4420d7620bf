/*
 * Lets the user choose one book category from a three-column grid and hands the choice back to the
 * calling screen. initView reads a preselected id and name from the intent, marks it in the
 * adapter and spaces the grid cells. initData posts to "/book/category" and fills the shared list
 * with the categories of the first group in the reply. Tapping an item stores its id and name; the
 * complete button returns them with RESULT_OK and closes only once an id is set, while the back
 * button just closes.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.model.BookFenlei;
import com.weltarix.jihua.an.model.FenleIItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.BookClassAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BookClassActivity extends BaseActivity implements BookClassAdapter.ItemClickListener {
    @BindView(R.id.sc_book_class)
    SCRecyclerView scBookClass;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Shared with the adapter and only changed in place, followed by notifyDataSetChanged.
     */
    private List<FenleIItem.Categories> list;
    private BookClassAdapter bookClassAdapter;
    /**
     * The current selection, seeded from the intent and replaced on each item tap; the complete
     * button acts only while class_id is non-empty.
     */
    private String class_id;
    private String class_name;

    @Override
    public int initContentView() {
        // The base back button is hidden; the layout's titlebar_back view, handled in onClick, is
        // used to leave instead.
        showBackButton = false;
        titleResId = R.string.work_create_class_title;
        return R.layout.activity_book_class;
    }

    @Override
    public void initData() {
        ReaderParams params = new ReaderParams(context);
        // The category request always sends channel_id "2".
        params.putExtraParams("channel_id", "2");
        String paramsJson = params.generateParamsJson();
        HttpUtils.getInstance(context).sendRequestRequestParams("/book/category", paramsJson, true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        BookFenlei bookFenlei = (BookFenlei) (!(gson instanceof Gson)
                                ? gson.fromJson(response, BookFenlei.class)
                                : GsonInstrumentation.fromJson(gson, response, BookFenlei.class));
                        if (bookFenlei != null) {
                            List<FenleIItem> category_list = bookFenlei.category_list;
                            if (category_list != null && !category_list.isEmpty()) {
                                // Only the first category group is used; if the reply has no
                                // groups or that group is null, the list keeps its current
                                // contents.
                                FenleIItem bookFenleItem = category_list.get(0);
                                if (bookFenleItem != null) {
                                    list.clear();
                                    list.addAll(bookFenleItem.categories);
                                    bookClassAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    }

                    // Errors are ignored, so after a failed first load the grid stays empty.
                    @Override
                    public void onErrorResponse(String response) {
                    }
                });
    }

    /**
     * Left empty because this screen parses its reply in the listener created in initData.
     */
    @Override
    public void initInfo(String response) {

    }

    @Override
    public void initView() {
        setupRecycler(scBookClass, 1, 3);
        scBookClass.addItemDecoration(new RecyclerView.ItemDecoration() {
            @SuppressLint("ResourceType")
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions are shifted by one before taking the column, e.g. positions 1, 2, 3, 4
                // give columns 0, 1, 2, 0; position 0 gives -1 in Java, so no branch matches and
                // only top and bottom are set.
                int column = (parent.getChildLayoutPosition(view) - 1) % 3;
                int spacing = ImageUtil.dp2px(14.0F);
                int spacing2 = ImageUtil.dp2px(16.0F);
                // The left column sits flush left with 16dp on its right, the middle gets 8dp each
                // side and the right column sits flush right with 16dp on its left; every cell
                // gets 14dp above and below.
                if (column == 0) {
                    outRect.left = 0;
                    outRect.right = spacing2;
                } else if (column == 1) {
                    outRect.left = ImageUtil.dp2px(8.0F);
                    outRect.right = ImageUtil.dp2px(8.0F);
                } else if (column == 2) {
                    outRect.left = spacing2;
                    outRect.right = 0;
                }
                outRect.top = spacing;
                outRect.bottom = spacing;
            }
        });
        // The whole category list arrives in one request, so pull-to-refresh and load-more are
        // turned off.
        scBookClass.setPullRefreshEnabled(false);
        scBookClass.setLoadingMoreEnabled(false);
        list = new ArrayList<>();
        bookClassAdapter = new BookClassAdapter(list, this);
        bookClassAdapter.setItemClickListener(this);
        class_id = intent.getStringExtra("selectClassId");
        class_name = intent.getStringExtra("selectClassName");
        // The adapter learns the preselected id before it is attached, so the first draw can show
        // that selection.
        bookClassAdapter.setSelectClassId(class_id);
        scBookClass.setAdapter(bookClassAdapter);
        // A preselection colours the complete button the same way a tap in onItemClick does.
        if (!TextUtils.isEmpty(class_id)) {
            tvComplete.setTextColor(getResources().getColor(R.color.color_FF71A5));
        }
    }

    @OnClick({R.id.titlebar_back, R.id.tv_complete})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.tv_complete:
                // Without a selection, e.g. opened with no "selectClassId" and nothing tapped,
                // this tap does nothing.
                if (!TextUtils.isEmpty(class_id)) {
                    Intent intent = new Intent();
                    // The result uses the keys "class_id" and "class_name", not the
                    // "selectClassId" and "selectClassName" keys read on entry.
                    intent.putExtra("class_id", class_id);
                    intent.putExtra("class_name", class_name);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(String classId, String className) {
        // The choice is only stored here; it reaches the caller when the complete button is
        // pressed.
        class_id = classId;
        class_name = className;
        tvComplete.setTextColor(getResources().getColor(R.color.color_FF71A5));
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(BookClassActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in ActivityInfo start and end trace calls
        // keyed by this class name.
        ActivityInfo.startTraceActivity(BookClassActivity.class.getName());
        super.onCreate(bundle);
        ActivityInfo.endTraceActivity(BookClassActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(BookClassActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(BookClassActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(BookClassActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(BookClassActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(BookClassActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(BookClassActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(BookClassActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(BookClassActivity.class.getName());
    }

    @Override
    public void onStop() {
        // The stop trace runs after super and passes no class name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
