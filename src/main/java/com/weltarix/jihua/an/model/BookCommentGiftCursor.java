/*
 * Writes BookCommentGift entities into ObjectBox. put() sends all four string fields in one
 * collect400000 call flagged 3, so the write is opened and completed at once. The call is keyed by
 * the entity's own book_id, and the returned id is stored back in book_id.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookCommentGiftCursor extends Cursor<BookCommentGift> {
    private static final BookCommentGift_.BookCommentGiftIdGetter ID_GETTER = BookCommentGift_.__ID_GETTER;
    private static final int __ID_commentText = BookCommentGift_.commentText.id;
    private static final int __ID_commentNum = BookCommentGift_.commentNum.id;
    private static final int __ID_giftText = BookCommentGift_.giftText.id;
    private static final int __ID_giftNum = BookCommentGift_.giftNum.id;

    public BookCommentGiftCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, BookCommentGift_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookCommentGift entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BookCommentGift entity) {
        String commentText = entity.commentText;
        // A null string is paired with property id 0 so its slot is skipped. The same pattern is
        // repeated for the other three strings.
        int __id1 = commentText != null ? __ID_commentText : 0;
        String commentNum = entity.commentNum;
        int __id2 = commentNum != null ? __ID_commentNum : 0;
        String giftText = entity.giftText;
        int __id3 = giftText != null ? __ID_giftText : 0;
        String giftNum = entity.giftNum;
        int __id4 = giftNum != null ? __ID_giftNum : 0;

        // collect400000 has exactly four string slots, and this entity fills all of them. The
        // entity's book_id is passed as the key and replaced by the id the store returns.
        return entity.book_id = collect400000(this.cursor, entity.book_id, 3, __id1, commentText, __id2, commentNum, __id3, giftText, __id4, giftNum);
    }

    @Internal
    static final class Factory implements CursorFactory<BookCommentGift> {
        @Override
        public Cursor<BookCommentGift> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookCommentGiftCursor(tx, cursor, boxStore);
        }
    }
}
