package com.ralvovio.library.utils;

import java.util.Collection;

public class CollectionUtil {

    /**
     * True for null as well as for an empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
