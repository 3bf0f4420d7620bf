/*
 * Writes BookChapterVolume entities into ObjectBox. put() sends every field in a single
 * collect313311 call flagged 3, which opens and completes the write at once. The id that call
 * returns is stored back in volume_id. The nested Factory creates one cursor per transaction
 * handle.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookChapterVolumeCursor extends Cursor<BookChapterVolume> {
    private static final BookChapterVolume_.BookChapterVolumeIdGetter ID_GETTER = BookChapterVolume_.__ID_GETTER;
    private static final int __ID_book_id = BookChapterVolume_.book_id.id;
    private static final int __ID_volume_order = BookChapterVolume_.volume_order.id;
    private static final int __ID_volume_name = BookChapterVolume_.volume_name.id;
    private static final int __ID_first_chapter_id = BookChapterVolume_.first_chapter_id.id;

    public BookChapterVolumeCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, BookChapterVolume_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookChapterVolume entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BookChapterVolume entity) {
        String volume_name = entity.volume_name;
        // A null volume_name gets property id 0, so that string slot is skipped rather than
        // written.
        int __id1 = volume_name != null ? __ID_volume_name : 0;

        // The three long slots carry book_id plus the int fields volume_order and
        // first_chapter_id, widened to long. The int, float and double pairs are all passed with
        // id 0 and stay unused. Because volume_id is assignable, the caller's id is sent and the
        // result is written back.
        return entity.volume_id = collect313311(this.cursor, entity.volume_id, 3, __id1, volume_name, 0, null, 0, null, 0, null, __ID_book_id, entity.book_id, __ID_volume_order, entity.volume_order, __ID_first_chapter_id, entity.first_chapter_id, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
    }

    @Internal
    static final class Factory implements CursorFactory<BookChapterVolume> {
        @Override
        public Cursor<BookChapterVolume> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookChapterVolumeCursor(tx, cursor, boxStore);
        }
    }
}
