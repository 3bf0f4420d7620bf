/*
 * Writes a BookCommentStr into the store in a single native call. The cursor gets the key through
 * the ID getter of BookCommentStr_, sends the comment text under its property id, and writes the
 * id the store returns back into the object.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookCommentStrCursor extends Cursor<BookCommentStr> {

    private final static BookCommentStr_.BookCommentStrIdGetter ID_GETTER = BookCommentStr_.__ID_GETTER;

    private final static int __ID_commentStr = BookCommentStr_.commentStr.id;

    public BookCommentStrCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookCommentStr_.__INSTANCE, boxStore);
    }

    public final long getId(BookCommentStr entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(BookCommentStr entity) {
        String commentStr = entity.getCommentStr();
        // A null string is sent with property id 0, which makes the store skip that slot rather
        // than write a value.
        int __id1 = commentStr != null ? __ID_commentStr : 0;

        // FIRST and COMPLETE together make this one call the whole put; the current book_id is
        // passed as the key, and every other slot carries id 0 so it is ignored.
        long __assignedId = collect313311(cursor, entity.getBook_id(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, commentStr, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates that stored
        // row.
        entity.setBook_id(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BookCommentStr> {
        @Override
        public Cursor<BookCommentStr> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookCommentStrCursor(tx, cursor, boxStore);
        }
    }
}
