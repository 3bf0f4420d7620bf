// Stand-in for the GrowingIO SDK helper CollectionsUtil, which no registry serves.
package com.growingio.android.sdk.utils;

import java.util.Collection;

public class CollectionsUtil {

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
