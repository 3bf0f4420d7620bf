/*
 * Parent of the search result fragments; its search() does nothing and each subclass overrides it.
 */
package com.weltarix.jihua.an.ui.fragment;

import com.weltarix.jihua.an.base.BaseFragment;

public abstract class SearchResultFragmentBase extends BaseFragment {

    public void search(String url, String keyWord){
    }
}
