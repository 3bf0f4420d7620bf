/*
 * Builds a three-page pager inside the fragment, keeps the selected tab's label enlarged, and
 * sends the search, reading-history and sign-in buttons to activities chosen by the current page.
 * initView creates the adapter that textSelect later loops over, so textSelect relies on initView
 * having run first. The page index (0, 1, 2) is the shared key: onClick maps it to ProductType
 * values, and onPageSelected uses it for tracking. The OPTION constructor argument only decides
 * whether every page is kept alive offscreen.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.TypefaceUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Home page hosting the novel, comic and audio book tabs.
 */
public class Public_main_fragment extends BaseFragment {

	/**
	 * Stays 2 when the no-argument constructor is used; any other value skips the offscreen page
	 * limit in initView.
	 */
	private int OPTION = 2;
	/**
	 * Created in initView; its getCount of 3 pages bounds both loops that style the tab labels.
	 */
	private FragmentPagerItemAdapter adapter;


	@BindView(R.id.fragment_pubic_main_ViewPager)
	ViewPager fragmentPubicMainViewPager;
	@BindView(R.id.fragment_store_XTabLayout)
	SmartTabLayout fragment_store_XTabLayout;
	@BindView(R.id.fragment_store_search_img1)
	ImageView fragment_store_search_img;
	@BindView(R.id.fragment_store_search_readHistory)
	ImageView fragment_store_search_readHistory;


	@BindView(R.id.fragment_store_search_fuli)
	ImageView fragment_store_search_fuli;


	public Public_main_fragment(int OPTION) {
		this.OPTION = OPTION;
	}

	public Public_main_fragment() {

	}

	@Override
	public int initContentView() {
		return R.layout.fragment_public_main;
	}

	@Override
	public void initInfo(String response) {
	}

	/**
	 * Sets the tab at position to 24 and every other tab to 18. Each tab is cast to TextView, so a
	 * tab view of any other type throws here.
	 */
	private void textSelect(int position) {
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tv = (TextView) fragment_store_XTabLayout.getTabAt(i);
			if (i == position) {
				tv.setTextSize(24);
			} else {
				tv.setTextSize(18);
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		ImmersionBar.with(activity)
				.fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
				.statusBarColor(R.color.white) //指定状态栏颜色
				.statusBarDarkFont(true)   //指定状态栏字体颜色
				.init();
		// Only the comic page gets this bundle, with channel_id 1; the other two pages are created
		// without arguments.
		Bundle bundle = new Bundle();
		bundle.putInt("channel_id", 1);
		// The order of the add calls fixes the page indices that onClick maps to ProductType: 0 to
		// NOVEL, 1 to COMIC, 2 to AUDIO.
		adapter = new FragmentPagerItemAdapter(
				getChildFragmentManager(), FragmentPagerItems.with(getContext())
				.add(getString(R.string.noverfragment_xiaoshuo), StoreFragment.class)
				.add(getString(R.string.noverfragment_manhua), DiscoverFragment.class, bundle)
				.add(getString(R.string.listen_listen_book), BookVoiceFragment.class)
				.create());


		fragment_store_XTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 logs no event; every selection, including page 0, still resizes the
				// labels through textSelect.
				if (position == 1) {
					GIOAPI.track("HomePageComicClick");
				}
				//听书
				if (position == 2) {
					GIOAPI.track("HomePageAudioBookClick");
				}
				textSelect(position);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		fragmentPubicMainViewPager.setAdapter(adapter);
		// 将标签栏与 ViewPager 关联
		fragment_store_XTabLayout.setViewPager(fragmentPubicMainViewPager);

		// With 3 pages, a limit of 3 keeps every page alive once it has been created, instead of
		// letting the pager destroy pages far from the current one.
		if (OPTION == 2) {
			fragmentPubicMainViewPager.setOffscreenPageLimit(3);
		}
		//设置字体;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Tab views exist only after setViewPager has built them from the adapter titles, so
			// this loop must stay below that call.
			TextView tv = (TextView) fragment_store_XTabLayout.getTabAt(i);
			tv.setTypeface(TypefaceUtils.getTypeFace(getContext()));
		}
		// The pager does not report the initial page through onPageSelected, so the first label is
		// set to 24 here to match what textSelect would do.
		TextView mTextView = (TextView) fragment_store_XTabLayout.getTabAt(0);
		mTextView.setTextSize(24);
	}

	/**
	 * Changing to a different page fires onPageSelected, so tracking and label sizing follow the
	 * jump.
	 */
	public void jumpTo(int index) {
		fragmentPubicMainViewPager.setCurrentItem(index);
	}

	/**
	 * Each button reads the current page index to choose the PRODUCT value; an index outside 0 to
	 * 2 starts no search and opens the history screen without PRODUCT.
	 */
	@OnClick({R.id.fragment_store_search_img1, R.id.fragment_store_search_fuli, R.id.fragment_store_search_readHistory})
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
			case R.id.fragment_store_search_img1:
				if (fragmentPubicMainViewPager.getCurrentItem() == 0) {
					Intent searchIntent = new Intent(activity, SearchAllActivity.class);
					searchIntent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
					startActivity(searchIntent);
				} else if (fragmentPubicMainViewPager.getCurrentItem() == 1) {
					Intent searchIntent = new Intent(activity, SearchAllActivity.class);
					searchIntent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
					startActivity(searchIntent);
				} else if (fragmentPubicMainViewPager.getCurrentItem() == 2) {
					Intent searchIntent = new Intent(activity, SearchAllActivity.class);
					searchIntent.putExtra("PRODUCT", ProductType.AUDIO.typeVal);
					startActivity(searchIntent);
				}
				break;
			case R.id.fragment_store_search_readHistory:
				// When Gotologin returns false, nothing is tracked and no screen is started.
				if (MainHttpTask.getInstance().Gotologin(activity)) {
					GIOAPI.track("HPageHistoryButtonClick");
					// Opens BaseOptionActivity with OPTION 7 and the reading-history title;
					// PRODUCT is added below from the current page.
					Intent intent = new Intent(activity, BaseOptionActivity.class)
							.putExtra("title", LanguageUtil.getString(activity, R.string.noverfragment_yuedulishi))
							.putExtra("OPTION", 7);
					if (fragmentPubicMainViewPager.getCurrentItem() == 0) {
						intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
					} else if (fragmentPubicMainViewPager.getCurrentItem() == 1) {
						intent.putExtra("PRODUCT", ProductType.COMIC.typeVal);
					} else if (fragmentPubicMainViewPager.getCurrentItem() == 2) {
						intent.putExtra("PRODUCT", ProductType.AUDIO.typeVal);
					}
					startActivity(intent);
				}
				break;
			case R.id.fragment_store_search_fuli:
				if (MainHttpTask.getInstance().Gotologin(activity)) {
					GIOAPI.track("HPageSignedInButtonClick");
					// Loads the /welfare/sign page under URL_HOST in WebViewActivity, after the
					// sign-in button event is tracked.
					startActivity(new Intent(activity, WebViewActivity.class)
							.putExtra("url", UrlConstants.URL_HOST + "/welfare/sign").putExtra("title", "签到"));
				}
				break;
			default:
				break;
		}
	}
}
