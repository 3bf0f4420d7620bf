/*
 * Feeds a ViewPager a caller-supplied list of fragments, one page per list entry, with an optional
 * parallel list of tab titles. Page count and page lookup read the fragment list directly, and
 * titles fall back to the base adapter when no title list was given.
 */
package com.weltarix.jihua.an.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> listfragment;
    private List<String> stringList;


    public MyFragmentPagerAdapter(FragmentManager fm,   List<Fragment> listfragment) {
        super(fm);
        this.listfragment = listfragment;
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The two-argument constructor leaves stringList null, which takes this fallback; a
        // non-empty title list needs an entry for every page position.
        if (stringList == null || stringList.isEmpty()) {
            return super.getPageTitle(position);
        }
        return stringList.get(position);
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment, List<String> stringList) {
        super(fm);
        this.stringList = stringList;
        this.listfragment = listfragment;
    }
}
