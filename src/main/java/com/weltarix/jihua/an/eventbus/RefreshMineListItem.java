/*
 * Holds an optional mCutUri string, which is null when the object is built without arguments.
 */
package com.weltarix.jihua.an.eventbus;

public class RefreshMineListItem {

    public RefreshMineListItem(String cutUri) {
        mCutUri = cutUri;
    }


    public String mCutUri;

    public RefreshMineListItem() {
    }
}
