/*
 * Event payload that carries either a list of comics or one comic with an int code; toString
 * prints all three fields, with null for whichever group the constructor did not fill.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.Comic;

import java.util.List;

public class RefreshComicShelf {

    public List<Comic> baseComics;

    /**
     * Each constructor fills one group of fields. ADD stays -1 (removal) unless given.
     */
    public RefreshComicShelf(List<Comic> baseComics) {
        this.baseComics = baseComics;
    }

    /**
     * Set only by the single-comic constructor; stays null when the list constructor is used.
     */
    public Comic baseComic;
    public int ADD = -1;

    public RefreshComicShelf(Comic baseComic, int add) {
        this.baseComic = baseComic;
        ADD = add;
    }

    @Override
    public String toString() {
        return "RefreshComicShelf{" +
                "baseComics=" + baseComics +
                ", baseComic=" + baseComic +
                ", ADD=" + ADD +
                '}';
    }
}
