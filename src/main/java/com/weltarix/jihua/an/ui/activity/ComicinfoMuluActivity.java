/*
 * Shows a comic's chapter catalog in a vertical list and lets the reader flip its order, jump to
 * the top or bottom, or jump to the chapter being read. initViews reads the comic name, comic id,
 * current chapter id, a fromInfo flag and the Comic from the launching intent. It then asks
 * ComicinfoMuluFragment.GetCOMIC_catalog for the chapters, and the callback fills comicChapters
 * and only then creates catalogAdapter. getEvent handles the three bound buttons using shared
 * state: isScrolledUp, kept current by the scroll listener, and reverseOrder, which both the
 * toggle and the load callback read so the order matches the label whichever happens first. The
 * lifecycle overrides wrap each super call in ActivityInfo trace calls.
 */
package com.weltarix.jihua.an.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.ui.adapter.ComicChapterCatalogAdapter;
import com.weltarix.jihua.an.ui.fragment.ComicinfoMuluFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public class ComicinfoMuluActivity extends BaseActivity {

    /**
     * Loading-more and pull-to-refresh are turned off in initViews, so this list only ever shows
     * the chapters from the single catalog load.
     */
    @BindView(R.id.fragment_comicinfo_mulu_list)
    SCRecyclerView fragment_comicinfo_mulu_list;//目录列表
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragment_comicinfo_mulu_xu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragment_comicinfo_mulu_xu_img;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragmentComicinfoMuluLayout;//设置正序 倒序 按钮
    @BindView(R.id.fragment_comicinfo_mulu_dangqian)
    LinearLayout fragmentComicinfoMuluDangqian;//到当前阅读按钮
    @BindView(R.id.fragment_comicinfo_mulu_zhiding_img)
    ImageView fragment_comicinfo_mulu_zhiding_img;//顶底图片
    @BindView(R.id.fragment_comicinfo_mulu_zhiding_text)
    TextView fragment_comicinfo_mulu_zhiding_text;//顶底文本显示
    @BindView(R.id.fragment_comicinfo_mulu_zhiding)
    LinearLayout fragmentComicinfoMuluZhiding;
    @BindView(R.id.fragment_comicinfo_mulu_dangqian_layout)
    RelativeLayout fragmentComicinfoMuluDangqianLayout;
    /**
     * False means the chapters keep the order the catalog call returned; each tap on
     * fragmentComicinfoMuluLayout flips it, and the load callback reverses new chapters when it is
     * already true.
     */
    boolean reverseOrder;//正反序

    /**
     * 传递过来的漫画
     */
    private Comic baseComic;

    /**
     * 当前漫画的章节目录
     */
    List<ComicChapter> comicChapters;

    /**
     * Stays null until the load callback receives at least one chapter, which is why every use in
     * getEvent is null-checked.
     */
    ComicChapterCatalogAdapter catalogAdapter;//正序倒序 刷新
    /**
     * Zero when the intent carries no currentChapter_id; handed to the adapter, which is later
     * asked for the current row.
     */
    long currentChapterId; //当前的章节id
    int savedPosition;
    /**
     * Rewritten on every scroll event from the sign of dy; false at start, so before any scroll
     * the top/bottom button heads for the bottom.
     */
    boolean isScrolledUp;//是否向上滑动
    /**
     * Read from the intent's fromInfo extra and passed unchanged to the adapter.
     */
    private boolean fromInfo = false;

    /**
     * Touches the bound view fields at once, so it must run after binding; the scroll listener is
     * attached outside the load callback, so it is in place even if no chapters arrive.
     */
    private void initViews() {
        fragmentComicinfoMuluLayout.setVisibility(View.VISIBLE);  //设置成VISIBLE
        // VdsAgent is told of the visibility change made just above.
        VdsAgent.onSetViewVisibility(fragmentComicinfoMuluLayout, View.VISIBLE);
        setupRecyclerView(fragment_comicinfo_mulu_list, LinearLayoutManager.VERTICAL, 0);
        fragment_comicinfo_mulu_list.setLoadingMoreEnabled(false);//无加载
        fragment_comicinfo_mulu_list.setPullRefreshEnabled(false);


        // Created before the load so the order toggle and the bottom jump always have a list to
        // act on, even an empty one.
        comicChapters = new ArrayList<>();
        String comic_name = intent.getStringExtra("comicname");
        titleText.setText(comic_name);
        // Missing extras read as 0 or false.
        currentChapterId = intent.getLongExtra("currentChapter_id", 0L);
        long comic_id = intent.getLongExtra("comic_id", 0L);
        fromInfo = intent.getBooleanExtra("fromInfo", false);
        baseComic = (Comic) intent.getSerializableExtra("baseComic");
        // The callback appends to comicChapters rather than replacing it, then builds the adapter
        // from the whole list.
        ComicinfoMuluFragment.GetCOMIC_catalog(context, true, comic_id, new ComicinfoMuluFragment.GetCOMIC_catalogList() {
            @Override
            public void GetCOMIC_catalogList(List<ComicChapter> list) {
                comicChapters.addAll(list);
                // Example: if the reader tapped the toggle before loading ended, reverseOrder is
                // true and that earlier reverse acted on an empty list, so the loaded chapters are
                // reversed here to match the label already shown.
                if (reverseOrder) {
                    Collections.reverse(comicChapters);
                }
                MyToast.Log("comicChapterCatalogs", comicChapters.size() + "");
                // With no chapters no adapter is set, so the list stays blank and the
                // jump-to-current button does nothing.
                if (!comicChapters.isEmpty()) {
                    catalogAdapter = new ComicChapterCatalogAdapter(comicChapters, context, baseComic, currentChapterId,fromInfo);
                    fragment_comicinfo_mulu_list.setAdapter(catalogAdapter);

                }
            }
        });


        fragment_comicinfo_mulu_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Negative dy means the content moved toward its start, so the button offers a
                    // jump to the top; zero or positive dy offers the bottom.
                    if (dy < 0) {
                        isScrolledUp = true;
                        fragment_comicinfo_mulu_zhiding_img.setImageResource(R.mipmap.comicdetail_gototop);
                        fragment_comicinfo_mulu_zhiding_text.setText(LanguageUtil.getString(context, R.string.fragment_comic_info_daoding));
                    } else {
                        isScrolledUp = false;
                        fragment_comicinfo_mulu_zhiding_img.setImageResource(R.mipmap.comicdetail_gotobottom);
                        fragment_comicinfo_mulu_zhiding_text.setText(LanguageUtil.getString(context, R.string.fragment_comic_info_daodi));
                    }
                }
            }
        });
    }

    /**
     * One handler for the three buttons, told apart by view id; ComicinfoMuluActivity_ViewBinding
     * routes each click here.
     */
    @OnClick({R.id.fragment_comicinfo_mulu_dangqian, R.id.fragment_comicinfo_mulu_zhiding, R.id.fragment_comicinfo_mulu_layout})
    public void getEvent(View v) {

        int id = v.getId();
        if (id == R.id.fragment_comicinfo_mulu_dangqian) {
            // Skips the jump before chapters have loaded or when the catalog came back empty.
            if (catalogAdapter != null) {
                fragment_comicinfo_mulu_list.scrollToPosition(catalogAdapter.getCurrentPosition());//到达当前阅读
            }
        } else if (id == R.id.fragment_comicinfo_mulu_zhiding) {
            // Follows the last scroll direction, so the jump goes the way the button's icon and
            // label currently point.
            if (isScrolledUp) {
                fragment_comicinfo_mulu_list.scrollToPosition(0); //滑动到头部
            } else {
                fragment_comicinfo_mulu_list.scrollToPosition(comicChapters.size()); //滑动到底部
            }
        } else if (id == R.id.fragment_comicinfo_mulu_layout) {

            // Label and icon are set from the new value, then the chapters are reversed in place
            // and the adapter, which was handed this same list object, is told to redraw; two taps
            // restore the first order.
            reverseOrder = !reverseOrder;//取反
            if (!reverseOrder) {
                fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(context,R.string.fragment_comic_info_zhengxu));//设置为正序
                fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.positive_order);
            } else {
                fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(context,R.string.fragment_comic_info_daoxu));
                fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.reverse_order);

            }
            //正序倒序切换
            Collections.reverse(comicChapters);
            if (catalogAdapter != null) {
                catalogAdapter.notifyDataSetChanged();//刷新 数据
            }
        }
    }

    /**
     * Marks the screen as having a toolbar and returns the layout that holds the views bound by
     * ComicinfoMuluActivity_ViewBinding.
     */
    @Override
    public int initContentView() {
        hasToolbar = true;
        return R.layout.activity_comicinfo_mulu;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(ComicinfoMuluActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(ComicinfoMuluActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(ComicinfoMuluActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(ComicinfoMuluActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(ComicinfoMuluActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(ComicinfoMuluActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
