package com.weltarix.jihua.an.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * {@link ExpandableGroup} for creating a group in an
 * ExpandableRecyclerView.
 */
public class BookChapterGroup extends ExpandableGroup<BookChapter> {

    /**
     * title is shown as the group header, and items become its child rows in the expandable list.
     */
    public BookChapterGroup(String title, List<BookChapter> items) {
        super(title, items);
    }
}
