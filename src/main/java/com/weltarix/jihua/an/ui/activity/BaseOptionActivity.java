package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.fragment.BaseBookStoareBannerBottomListDateFragment;
import com.weltarix.jihua.an.ui.fragment.FenleiPaihangFragment;
import com.weltarix.jihua.an.ui.fragment.RankIndexFragment;
import com.weltarix.jihua.an.ui.fragment.ReadHistoryFragment;
import com.weltarix.jihua.an.ui.fragment.UpdateFragment;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic list screen. Extras: OPTION picks the page, PRODUCT the product type (novel when absent),
 * title the bar text; recommend_id (OPTION 9), rank_type (OPTION 103, and the category for 102),
 * cat (OPTION 2/102) and SEX (channel id) narrow the list.
 * OPTION: 0 free, 1 finished, 2 categories (novel index unless cat is given), 102 category list,
 * 3/10 ranking index, 103 one ranking, 4 monthly zone, 5 monthly catalogue, 7 reading history,
 * 9 recommend list, 100 finished novels, 101 free novels.
 */
@Instrumented
public class BaseOptionActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout public_sns_topbar_back;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout public_sns_topbar_layout;
    @BindView(R.id.public_sns_topbar_back_layout)
    RelativeLayout public_sns_topbar_back_layout;
    @BindView(R.id.top_channel_layout)
    View top_channel_layout;
    @BindView(R.id.public_selection_XTabLayout)
    SmartTabLayout public_selection_XTabLayout;
    @BindView(R.id.activity_baseoption_viewpage)
    ViewPager activity_baseoption_viewpage;
    @BindView(R.id.public_sns_topbar_title)
    TextView public_sns_topbar_title;

    int OPTION;
    int PRODUCT;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public int initContentView() {
        // the public title bar of BaseActivity holds the bound public_sns_topbar_* views
        showTitleBar = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        OPTION = intent.getIntExtra("OPTION", 0);
        PRODUCT = intent.getIntExtra("PRODUCT", ProductType.NOVEL.typeVal);
        String title = intent.getStringExtra("title");
        if (title != null) {
            public_sns_topbar_title.setText(title);
        }
        int sex = intent.getIntExtra("SEX", defaultChannel(PRODUCT));
        String cat = intent.getStringExtra("cat");
        String rankType = intent.getStringExtra("rank_type");

        switch (OPTION) {
            case 7:
                if (intent.hasExtra("PRODUCT")) {
                    addPage(null, ReadHistoryFragment.newInstance(PRODUCT));
                } else {
                    // No product given: one history tab per product
                    addPage(LanguageUtil.getString(this, R.string.noverfragment_xiaoshuo), ReadHistoryFragment.newInstance(ProductType.NOVEL.typeVal));
                    addPage(LanguageUtil.getString(this, R.string.noverfragment_manhua), ReadHistoryFragment.newInstance(ProductType.COMIC.typeVal));
                    addPage(LanguageUtil.getString(this, R.string.listen_listen_book), ReadHistoryFragment.newInstance(ProductType.AUDIO.typeVal));
                }
                break;
            case 2:
                if (cat == null && PRODUCT == ProductType.NOVEL.typeVal) {
                    // category index; a category opens OPTION 102
                    addPage(null, new FenleiPaihangFragment(2, sex));
                } else {
                    addPage(null, BaseBookStoareBannerBottomListDateFragment.newInstance(PRODUCT, OPTION, sex, cat));
                }
                break;
            case 102:
                // FenleiPaihangFragment passes the category under rank_type
                addPage(null, BaseBookStoareBannerBottomListDateFragment.newInstance(PRODUCT, OPTION, sex, cat != null ? cat : rankType));
                break;
            case 3:
            case 10:
                addPage(null, RankIndexFragment.newInstance(PRODUCT, OPTION, sex));
                break;
            case 103:
                addPage(null, BaseBookStoareBannerBottomListDateFragment.newInstance(PRODUCT, OPTION, rankType, sex));
                break;
            case 9:
                // the recommend list sets its own title from the first page; the arguments add the channel
                BaseBookStoareBannerBottomListDateFragment recommend = new BaseBookStoareBannerBottomListDateFragment(PRODUCT, OPTION, intent.getStringExtra("recommend_id"), public_sns_topbar_title);
                Bundle args = new Bundle();
                args.putInt("PRODUCT", PRODUCT);
                args.putInt("OPTION", OPTION);
                args.putInt("SEX", sex);
                recommend.setArguments(args);
                addPage(null, recommend);
                break;
            case 100:
                addPage(null, new UpdateFragment(String.valueOf(sex), UpdateFragment.BOOK_FINISH));
                break;
            case 101:
                addPage(null, new UpdateFragment(String.valueOf(sex), UpdateFragment.BOOK_FREE));
                break;
            default:
                // 0 free, 1 finished, 4 monthly zone, 5 monthly catalogue
                addPage(null, BaseBookStoareBannerBottomListDateFragment.newInstance(PRODUCT, OPTION, sex));
                break;
        }

        activity_baseoption_viewpage.setOffscreenPageLimit(fragments.size());
        activity_baseoption_viewpage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        if (fragments.size() > 1) {
            top_channel_layout.setVisibility(View.VISIBLE);
            public_selection_XTabLayout.setViewPager(activity_baseoption_viewpage);
            public_selection_XTabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    textSelect(position);
                }
            });
            int start = 0;
            if (intent.hasExtra("PRODUCT")) {
                start = PRODUCT == ProductType.COMIC.typeVal ? 1 : PRODUCT == ProductType.AUDIO.typeVal ? 2 : 0;
            }
            activity_baseoption_viewpage.setCurrentItem(start);
            textSelect(start);
        } else {
            top_channel_layout.setVisibility(View.GONE);
        }
    }

    private void addPage(String title, Fragment fragment) {
        titles.add(title == null ? "" : title);
        fragments.add(fragment);
    }

    /**
     * The channel the store page of this product uses (novel store 2, comic store 1).
     */
    private static int defaultChannel(int product) {
        if (product == ProductType.NOVEL.typeVal) {
            return 2;
        } else if (product == ProductType.COMIC.typeVal) {
            return 1;
        }
        return 0;
    }

    private void textSelect(int position) {
        for (int i = 0; i < fragments.size(); i++) {
            View tab = public_selection_XTabLayout.getTabAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick(R.id.public_sns_topbar_back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(BaseOptionActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(BaseOptionActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(BaseOptionActivity.class.getName());
    }
}
