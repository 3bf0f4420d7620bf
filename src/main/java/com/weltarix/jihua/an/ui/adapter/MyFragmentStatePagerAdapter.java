/*
 * Builds one search-result fragment per product type code and serves them as pages of a
 * state-saving pager, with tab titles taken from a parallel list. The constructor fills the
 * fragments cache eagerly through initFragment. getItem reads from that cache and, for a missing
 * or null slot, builds the fragment on demand and stores it back. Page count comes from the title
 * list while fragment choice comes from the type list, so both lists are indexed by the same page
 * position. restoreState has an empty body and does not call the base implementation.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentAll;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentAudio;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentBase;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentBook;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentCircle;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentComic;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentPost;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragmentUser;
import com.weltarix.jihua.an.ui.utils.ProductType;

import java.util.ArrayList;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Type codes compared against ProductType typeVal values; entry i gives the type of page i.
     */
    private ArrayList<Integer> productTypes;
    private ArrayList<String> titleStrings;

    /**
     * Fragments by page position, filled in order by initFragment; getItem replaces null slots in
     * place.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MyFragmentStatePagerAdapter(FragmentManager fm, ArrayList<String> titleStrings, ArrayList<Integer> productTypes) {
        super(fm);
        this.titleStrings = titleStrings;
        this.productTypes = productTypes;
        initFragment();
    }

    private void initFragment() {
        // A code matching no ProductType leaves fragment null, which is still added so later
        // indices stay aligned with positions; getItem replaces that null when the page is
        // requested.
        for (int i = 0; i < productTypes.size(); i++) {
            SearchResultFragmentBase fragment = null;
            if (productTypes.get(i).intValue() == ProductType.ALL.typeVal) {
                fragment = SearchResultFragmentAll.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.NOVEL.typeVal) {
                fragment = SearchResultFragmentBook.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.COMIC.typeVal) {
                fragment = SearchResultFragmentComic.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.AUDIO.typeVal) {
                fragment = SearchResultFragmentAudio.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.USER.typeVal) {
                fragment = SearchResultFragmentUser.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.CIRCLE.typeVal) {
                fragment = SearchResultFragmentCircle.newInstance();
            } else if (productTypes.get(i).intValue() == ProductType.ACTIVE.typeVal) {
                fragment = SearchResultFragmentPost.newInstance();
            }
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        // titleStrings and productTypes must be the same length, since getItem indexes
        // productTypes with the positions counted here.
        return titleStrings.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragement = null;
        // Serves the cached instance when the slot exists and holds a fragment.
        if (fragments.size() > position && fragments.get(position) != null) {
            fragement = fragments.get(position);
        } else {
            // Unlike initFragment, an unknown code falls back to the All fragment here, so getItem
            // never returns null.
            if (productTypes.get(position).intValue() == ProductType.ALL.typeVal) {
                fragement = SearchResultFragmentAll.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.NOVEL.typeVal) {
                fragement = SearchResultFragmentBook.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.COMIC.typeVal) {
                fragement = SearchResultFragmentComic.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.AUDIO.typeVal) {
                fragement = SearchResultFragmentAudio.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.USER.typeVal) {
                fragement = SearchResultFragmentUser.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.CIRCLE.typeVal) {
                fragement = SearchResultFragmentCircle.newInstance();
            } else if (productTypes.get(position).intValue() == ProductType.ACTIVE.typeVal) {
                fragement = SearchResultFragmentPost.newInstance();
            } else {
                fragement = SearchResultFragmentAll.newInstance();
            }
            // A null slot is overwritten in place; otherwise the fragment is appended, e.g. with a
            // cache of size 2 and position 2 it lands at index 2.
            if (fragments.size() > position) {
                fragments.set(position, fragement);
            } else {
                fragments.add(fragement);
            }
        }
        return fragement;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleStrings.get(position);
    }

    /**
     * Empty body without calling super, so the base adapter reads back no saved fragment state.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
