/*
 * Writes BookChapter entities into an ObjectBox store. The property ids are read once from the
 * BookChapter_ metadata when the class loads. put() then streams the entity's fields to the native
 * cursor in four collect calls that together make one object write. The first call carries flag 1
 * to open the write, and the last call carries the real chapter_id and flag 2 to complete it. The
 * id returned by that last call is stored back in chapter_id. The nested Factory lets ObjectBox
 * build this cursor for a transaction.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookChapterCursor extends Cursor<BookChapter> {
    private static final BookChapter_.BookChapterIdGetter ID_GETTER = BookChapter_.__ID_GETTER;
    /**
     * Each constant is the stored property id, not the field's position in
     * BookChapter_.__ALL_PROPERTIES. For example, token is at position 15 in that list but carries
     * id 14, so put() must address fields through these values.
     */
    private static final int __ID_chapter_title = BookChapter_.chapter_title.id;
    private static final int __ID_is_vip = BookChapter_.is_vip.id;
    private static final int __ID_display_order = BookChapter_.display_order.id;
    private static final int __ID_is_preview = BookChapter_.is_preview.id;
    private static final int __ID_is_read = BookChapter_.is_read.id;
    private static final int __ID_update_time = BookChapter_.update_time.id;
    private static final int __ID_next_chapter = BookChapter_.next_chapter.id;
    private static final int __ID_last_chapter = BookChapter_.last_chapter.id;
    private static final int __ID_book_id = BookChapter_.book_id.id;
    private static final int __ID_chapteritem_begin = BookChapter_.chapteritem_begin.id;
    private static final int __ID_chapter_path = BookChapter_.chapter_path.id;
    private static final int __ID_chapter_price = BookChapter_.chapter_price.id;
    private static final int __ID_original_price = BookChapter_.original_price.id;
    private static final int __ID_vip_price = BookChapter_.vip_price.id;
    private static final int __ID_token = BookChapter_.token.id;
    private static final int __ID_can_read = BookChapter_.can_read.id;
    private static final int __ID_audit_result = BookChapter_.audit_result.id;
    private static final int __ID_volume_order = BookChapter_.volume_order.id;
    private static final int __ID_chapterLength = BookChapter_.chapterLength.id;

    public BookChapterCursor(Transaction transaction, long rawCursor, BoxStore boxStore) {
        super(transaction, rawCursor, BookChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BookChapter entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BookChapter entity) {
        String chapter_title = entity.chapter_title;
        // A null string is sent with property id 0, which makes the native side skip that slot, so
        // no value is written for the field. The same pattern is repeated for each string below.
        int __id1 = chapter_title != null ? __ID_chapter_title : 0;
        String update_time = entity.update_time;
        int __id3 = update_time != null ? __ID_update_time : 0;
        String chapter_path = entity.chapter_path;
        int __id6 = chapter_path != null ? __ID_chapter_path : 0;
        String token = entity.token;
        int __id10 = token != null ? __ID_token : 0;

        // First call: id 0L with flag 1 opens the object write and carries the title, update time,
        // path and token strings.
        collect400000(this.cursor, 0L, 1, __id1, chapter_title, __id3, update_time, __id6, chapter_path, __id10, token);
        String audit_result = entity.audit_result;
        int __id11 = audit_result != null ? __ID_audit_result : 0;
        // Middle call with flag 0. audit_result fills the only used string slot. The other string
        // pairs and the byte-array pair are (0, null), and the float and double pairs are zeroed.
        // That leaves the three long slots (next_chapter, last_chapter, book_id) and the three int
        // slots (is_vip, display_order, is_preview) to carry data.
        collect313311(this.cursor, 0L, 0, __id11, audit_result, 0, null, 0, null, 0, null, __ID_next_chapter, entity.next_chapter, __ID_last_chapter, entity.last_chapter, __ID_book_id, entity.book_id, __ID_is_vip, entity.is_vip, __ID_display_order, entity.display_order, __ID_is_preview, entity.is_preview, 0, 0.0F, 0, 0.0);
        // collect004000 has four long slots only, so the int fields is_read and chapter_price are
        // widened to long here.
        collect004000(this.cursor, 0L, 0, __ID_chapteritem_begin, entity.chapteritem_begin, __ID_chapterLength, entity.chapterLength, __ID_is_read, entity.is_read, __ID_chapter_price, entity.chapter_price);
        // The last call passes the entity's current chapter_id with flag 2 to complete the write.
        // The id the store returns is assigned back, so the in-memory entity matches the stored
        // row. The open and complete flags must stay on the first and last calls.
        return entity.chapter_id = collect004000(this.cursor, entity.chapter_id, 2, __ID_original_price, entity.original_price, __ID_vip_price, entity.vip_price, __ID_can_read, entity.can_read, __ID_volume_order, entity.volume_order);
    }

    @Internal
    static final class Factory implements CursorFactory<BookChapter> {
        @Override
        public Cursor<BookChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookChapterCursor(tx, cursor, boxStore);
        }
    }
}
