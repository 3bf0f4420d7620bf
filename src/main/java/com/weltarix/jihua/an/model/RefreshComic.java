/*
 * Carries either a comic list, one comic with an int, or a flag; each constructor fills only its
 * own fields.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class RefreshComic {
    public List<Comic> baseComics;
    public Comic baseComic;
    /**
     * Stays -1 unless the comic-and-int constructor sets it.
     */
    public int ADD = -1;
    public boolean flag;

    public RefreshComic(List<Comic> baseComics) {
        this.baseComics = baseComics;
    }

    public RefreshComic(Comic comic, int add) {
        this.baseComic = comic;
        this.ADD = add;
    }

    public RefreshComic(boolean flag) {
        this.flag = flag;
    }
}
