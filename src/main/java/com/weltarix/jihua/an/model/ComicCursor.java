/*
 * Writes a Comic into the ObjectBox store within a transaction, splitting its fields across four
 * native collect calls that run in a fixed order. The first call carries PUT_FLAG_FIRST, and the
 * last carries PUT_FLAG_COMPLETE together with the key. That last call returns the stored id,
 * which put writes back into comic_id. Property ids come from Comic_, and the nested Factory is
 * what Comic_ hands the store to build this cursor.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Comic".
 */
public final class ComicCursor extends Cursor<Comic> {
    private final static Comic_.ComicIdGetter ID_GETTER = Comic_.__ID_GETTER;


    /**
     * Model ids are cached from Comic_ once, when the class loads. They are ids, not ordinals, so
     * __ID_download_time is 19 even though download_time is the property at ordinal 15.
     */
    private final static int __ID_name = Comic_.name.id;
    private final static int __ID_vertical_cover = Comic_.vertical_cover.id;
    private final static int __ID_total_chapters = Comic_.total_chapters.id;
    private final static int __ID_new_chapter = Comic_.new_chapter.id;
    private final static int __ID_description = Comic_.description.id;
    private final static int __ID_is_collect = Comic_.is_collect.id;
    private final static int __ID_author = Comic_.author.id;
    private final static int __ID_current_chapter_id = Comic_.current_chapter_id.id;
    private final static int __ID_is_read = Comic_.is_read.id;
    private final static int __ID_current_display_order = Comic_.current_display_order.id;
    private final static int __ID_current_chapter_name = Comic_.current_chapter_name.id;
    private final static int __ID_Chapter_text = Comic_.Chapter_text.id;
    private final static int __ID_last_chapter_time = Comic_.last_chapter_time.id;
    private final static int __ID_down_chapters = Comic_.down_chapters.id;
    private final static int __ID_download_time = Comic_.download_time.id;
    private final static int __ID_BookselfPosition = Comic_.BookselfPosition.id;
    private final static int __ID_token = Comic_.token.id;
    private final static int __ID_is_new = Comic_.is_new.id;

    public ComicCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Comic_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Comic entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills the ID property (if there is any).
     *
     * @return The entities ID (which is newly assigned on first put for new entities).
     */
    @Override
    public final long put(Comic entity) {
        String name = entity.name;
        // A slot whose id is 0 is skipped by collect, so a null string leaves the property
        // unwritten instead of storing a value.
        int __id1 = name != null ? __ID_name : 0;
        String vertical_cover = entity.vertical_cover;
        int __id2 = vertical_cover != null ? __ID_vertical_cover : 0;
        String description = entity.description;
        int __id3 = description != null ? __ID_description : 0;
        String author = entity.author;
        int __id4 = author != null ? __ID_author : 0;

        // Opens the put with PUT_FLAG_FIRST and four string slots. The key is 0 here because only
        // the completing call carries it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id2, vertical_cover, __id3, description, __id4, author);

        String current_chapter_name = entity.current_chapter_name;
        int __id5 = current_chapter_name != null ? __ID_current_chapter_name : 0;
        String Chapter_text = entity.Chapter_text;
        int __id6 = Chapter_text != null ? __ID_Chapter_text : 0;
        String last_chapter_time = entity.last_chapter_time;
        int __id7 = last_chapter_time != null ? __ID_last_chapter_time : 0;
        String token = entity.token;
        int __id8 = token != null ? __ID_token : 0;

        collect400000(cursor, 0, 0,
                __id5, current_chapter_name, __id6, Chapter_text, __id7, last_chapter_time, __id8, token);
        // Slots here are three strings and a byte array (all unused, id 0), then three longs,
        // three ints, a float and a double (the last two unused). total_chapters is an int passed
        // into the third long slot, which widens it without loss.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_current_chapter_id, entity.current_chapter_id,
                __ID_download_time, entity.download_time,
                __ID_total_chapters, entity.total_chapters,
                __ID_new_chapter, entity.new_chapter,
                __ID_is_collect, entity.is_collect,
                __ID_is_read, entity.is_read,
                0, 0,
                0, 0);
        // Four long slots take int fields widened to long. The key is comic_id: with 0 the store
        // assigns a new id, otherwise the row with that id is written. PUT_FLAG_COMPLETE ends the
        // put.
        long __assignedId = collect004000(cursor, entity.comic_id, PUT_FLAG_COMPLETE,
                __ID_current_display_order, entity.current_display_order,
                __ID_down_chapters, entity.down_chapters,
                __ID_BookselfPosition, entity.BookselfPosition,
                __ID_is_new, entity.is_new);
        // The returned id is written back into comic_id, so a later put of the same object targets
        // the same row instead of creating a new one.
        entity.comic_id = __assignedId;

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Comic> {
        @Override
        public Cursor<Comic> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ComicCursor(tx, cursor, boxStore);
        }
    }
}
