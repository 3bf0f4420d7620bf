/*
 * Writes BookChapterAuthorSay entities into ObjectBox. The store builds this cursor through the
 * nested Factory, getId reads the chapter_id key via the getter shared from BookChapterAuthorSay_,
 * and put sends all four string fields to the native layer in one call, then stores the returned
 * ID back on the entity.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link Cursor} for {@link BookChapterAuthorSay}.
 * <p>
 * Generated for internal use by ObjectBox. Avoid direct usage.
 */
public final class BookChapterAuthorSayCursor extends Cursor<BookChapterAuthorSay> {
    private final static BookChapterAuthorSay_.BookChapterAuthorSayIdGetter ID_GETTER =
            BookChapterAuthorSay_.__ID_GETTER;
    /**
     * Property IDs are copied from the generated property definitions so put can tag each value
     * with its schema slot.
     */
    private static final int __ID_author_id = BookChapterAuthorSay_.author_id.id;
    private static final int __ID_author_name = BookChapterAuthorSay_.author_name.id;
    private static final int __ID_author_say = BookChapterAuthorSay_.author_say.id;
    private static final int __ID_author_avatar = BookChapterAuthorSay_.author_avatar.id;

    public BookChapterAuthorSayCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookChapterAuthorSay_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookChapterAuthorSay entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(BookChapterAuthorSay entity) {
        String author_id = entity.author_id;
        // A null field is passed with property ID 0, so the native call skips it instead of
        // writing a value.
        int __id1 = author_id != null ? __ID_author_id : 0;
        String author_name = entity.author_name;
        int __id2 = author_name != null ? __ID_author_name : 0;
        String author_say = entity.author_say;
        int __id3 = author_say != null ? __ID_author_say : 0;
        String author_avatar = entity.author_avatar;
        int __id4 = author_avatar != null ? __ID_author_avatar : 0;
        // Four strings fit one collect400000 call, so PUT_FLAG_FIRST with PUT_FLAG_COMPLETE marks
        // it as the only batch for the object; a chapter_id of 0 makes the store assign a new ID,
        // written back here.
        return entity.chapter_id = collect400000(cursor, entity.chapter_id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, author_id, __id2, author_name,  __id3, author_say, __id4, author_avatar);
    }

    @Internal
    static final class Factory implements CursorFactory<BookChapterAuthorSay> {
        @Override
        public Cursor<BookChapterAuthorSay> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookChapterAuthorSayCursor(tx, cursor, boxStore);
        }
    }
}
