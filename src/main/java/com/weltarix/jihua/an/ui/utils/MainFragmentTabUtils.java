/*
 * Drives the main screen's bottom tab bar: it listens to the RadioGroup, maps each checked button
 * id to a page index from 0 to 4, and jumps the CustomScrollViewPager to that page without
 * animation. Each switch also sets up the status bar through ImmersionBar, records a GIOAPI
 * tab-click event for most tabs, and calls back into MainActivity to size its animation view and
 * start or stop its toast timer. The constructor must run first: it builds the pager adapter over
 * the shared fragment list, registers itself as the group's listener, and expects the list's first
 * element to be a Public_main_fragment.
 */
package com.weltarix.jihua.an.ui.utils;

import android.app.Activity;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.StatusBarUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.fragment.Public_main_fragment;
import com.weltarix.jihua.an.ui.fragment.WelfareFragment;
import com.weltarix.jihua.an.ui.view.CustomScrollViewPager;

import java.util.List;

public class MainFragmentTabUtils implements RadioGroup.OnCheckedChangeListener {
    Activity activity;
    MainActivity mainActivity;
    Public_main_fragment publicMainFragment;
    private FragmentManager fragmentManager;
    public int currentTabIndex;
    private List<Fragment> fragments;

    CustomScrollViewPager viewPager;
    MyFragmentPagerAdapter pagerAdapter;

    /**
     * Index of the tab treated as current by the guards in onCheckedChanged and by the hide in
     * showTab. It starts at 6, outside the 0 to 4 range the tab ids map to, so no tab index equals
     * it at first.
     */
    private int possition;

    public MainFragmentTabUtils(Activity activity, int currentTabIndex, MainActivity mainActivity,
                                List<Fragment> fragmentList, CustomScrollViewPager viewPager, RadioGroup mRadioGroup) {
        this.mainActivity = mainActivity;
        this.activity = activity;
        fragmentList.size();
        possition = 6;
        fragmentManager = this.mainActivity.getSupportFragmentManager();
        this.fragments = fragmentList;
        // 主frag
        this.publicMainFragment = (Public_main_fragment) fragments.get(0);
        // ////////////----ViewPager滑动加载不同fragment---------////////////////////////////
        this.viewPager = viewPager;
        mRadioGroup.setOnCheckedChangeListener(this);
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Off-screen pages are kept on each side of the current page. With five tabs at indexes 0
        // to 4, no page is more than 4 away, so every page stays attached after it is created and
        // switching tabs does not rebuild it.
        int cacheNum = 5;
        viewPager.setOffscreenPageLimit(cacheNum);
    }

    private void IntentFragment(int page) {
        // Passing false jumps straight to the page, so going from tab 0 to tab 4 does not animate
        // past pages 1 to 3.
        viewPager.setCurrentItem(page, false);
        // Only some pages are WelfareFragment, so the flag marking a click-driven visit is set
        // after a type check.
        if (fragments.get(page) instanceof WelfareFragment){
            ((WelfareFragment)fragments.get(page)).setUserClickFlag(true);
        }
        int statusBarHeight = 0;
        // Pages 0, 1 and 2 pass the real status bar height to initAnimationView. Pages 3 and 4
        // pass 0, and these are the same tabs for which onCheckedChanged sets
        // fitsSystemWindows(false) with a transparent status bar.
        if (page == 0 || page == 1 || page == 2) {
            statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mainActivity);
        }
        mainActivity.initAnimationView(statusBarHeight);

        // Page 2 stores the preference flag, hides the animation view and starts the toast timer.
        // Any other page stops the timer, so on this path the timer runs only while page 2 is
        // shown.
        if (page == 2) {
            PrefUtil.putBoolean("isClickedCommunity", true);
            mainActivity.hideAnimationView();
            mainActivity.startToastCountDownTimer();
        } else {
            mainActivity.stopToastCountDownTimer();
        }
    }

    /**
     * 开启一个Fragment事务
     */
    private FragmentTransaction obtainFragmentTransaction() {
        return fragmentManager.beginTransaction();
    }

    private void showTab(int idx) {
        // The previous tab is hidden and the new one shown in two separate transactions. Both use
        // commitAllowingStateLoss, so a commit made after the activity saved its state does not
        // throw.
        obtainFragmentTransaction().hide(fragments.get(possition)).commitAllowingStateLoss();
        FragmentTransaction ft = obtainFragmentTransaction();
        Fragment fragment = fragments.get(idx);
        FragmentTransaction shownTransaction = ft.show(fragment);
        // VdsAgent receives both the transaction and the result of show before the commit.
        VdsAgent.onFragmentShow(ft, fragment, shownTransaction);
        shownTransaction.commitAllowingStateLoss();
        // Dark status bar text is set for every index except 1.
        if (idx != 1) {
            StatusBarUtil.setStatusTextColor(true, mainActivity);

        }
        // Storing the index here is what lets the next call hide this fragment.
        possition = idx;


    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The event goes to VdsAgent before any tab switch happens.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        switch (checkedId) {
            // Each case returns early when possition already holds that tab's index. The order
            // differs by tab: tab 0 configures ImmersionBar after switching pages, while the
            // others configure it before.
            case R.id.activity_main_Bookstore:
                if (possition != 0) {
                    IntentFragment(0);
                    GIOAPI.track("TabClickSum", "BottomTab", "HomePage");
                    com.gyf.immersionbar.ImmersionBar.with(activity).fitsSystemWindows(true)
                            .statusBarColor(R.color.white).statusBarDarkFont(true).init();
                }
                break;
            case R.id.activity_main_Bookshelf:
                if (possition != 1) {
                    com.gyf.immersionbar.ImmersionBar.with(activity).fitsSystemWindows(true)
                            .statusBarColor(R.color.white).statusBarDarkFont(true).init();
                    IntentFragment(1);
                    GIOAPI.track("TabClickSum", "BottomTab", "BookTable");
                }
                break;
            case R.id.activity_main_BookCommunity:
                if (possition != 2) {
                    com.gyf.immersionbar.ImmersionBar.with(activity).fitsSystemWindows(true)
                            .statusBarColor(R.color.white).statusBarDarkFont(true).init();
                    IntentFragment(2);
                }
                break;
            // The discovery button maps to page 3 but is tracked under the "Welfare" label.
            case R.id.activity_main_discovery:
                if (possition != 3) {
                    com.gyf.immersionbar.ImmersionBar.with(activity).fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent).statusBarDarkFont(true)
                            .init();
                    IntentFragment(3);
                    GIOAPI.track("TabClickSum", "BottomTab", "Welfare");
                }
                break;
            case R.id.activity_main_mine:
                if (possition != 4) {
                    GIOAPI.track("TabClickSum", "BottomTab", "MyMenu");
                    com.gyf.immersionbar.ImmersionBar.with(activity).fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent).statusBarDarkFont(true)
                            .init();
                    IntentFragment(4);
                }
                break;

            // Ids that match no tab button are ignored.
            default:
                break;
        }
    }
}
