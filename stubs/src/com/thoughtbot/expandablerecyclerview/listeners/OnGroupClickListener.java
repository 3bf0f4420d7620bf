// Stand-in for thoughtbot expandable-recycler-view (OnGroupClickListener), which no registry
// serves.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /**
     * @param flatPos the flat position of the clicked group row
     * @return true if the group is expanded after the click, false if collapsed
     */
    boolean onGroupClick(int flatPos);
}
