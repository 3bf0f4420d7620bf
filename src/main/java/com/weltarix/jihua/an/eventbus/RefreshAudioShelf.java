/*
 * Holds one of three payloads, depending on the constructor used: a list of AudioBook, a single
 * AudioBook with an int ADD code, or a boolean flag. Fields the chosen constructor skips keep
 * their defaults.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.AudioBook;

import java.util.List;

public class RefreshAudioShelf {

    public List<AudioBook> audioBooks;

    public RefreshAudioShelf(List<AudioBook> audioBooks) {
        this.audioBooks = audioBooks;
    }

    public AudioBook audioBook;
    public boolean flag;
    /**
     * No constructor sets isSave, so it stays false until some code assigns it directly.
     */
    public boolean isSave;
    /**
     * Stays -1 unless the single-AudioBook constructor supplies another value, so -1 marks
     * instances built by the other constructors.
     */
    public int ADD=-1;

    @Override
    public String toString() {
        return "RefreshComicShelf{" +
                "baseComics=" + audioBooks +
                ", baseComic=" + audioBook +
                ", flag=" + flag +
                ", ADD=" + ADD +
                '}';
    }

    public RefreshAudioShelf(AudioBook audioBook, int add) {
        this.audioBook = audioBook;
        ADD = add;
    }

    public RefreshAudioShelf(boolean flag) {
        this.flag = flag;
    }
}
