package com.weltarix.jihua.an.model;

public class FeaturedItem {
    /**
     * Holds a single OptionItem, not a collection, despite the name list.
     */
    public OptionItem list;
}
