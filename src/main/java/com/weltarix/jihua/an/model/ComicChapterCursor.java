/*
 * ObjectBox cursor that writes ComicChapter entities into the store. The static fields cache each
 * property's id from the ComicChapter_ metadata. put() then streams the entity's values to the
 * native cursor in four batched collect calls and returns the stored id. The nested Factory lets
 * the store build this cursor for each transaction.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ComicChapterCursor extends Cursor<ComicChapter> {
    /**
     * Reads chapter_id, the entity's key, for getId.
     */
    private static final ComicChapter_.ComicChapterIdGetter ID_GETTER = ComicChapter_.__ID_GETTER;
    /**
     * Property ids are taken once from the metadata class, so they always match the property ids
     * in the store's model.
     */
    private static final int __ID_comic_id = ComicChapter_.comic_id.id;
    private static final int __ID_chapter_title = ComicChapter_.chapter_title.id;
    private static final int __ID_subtitle = ComicChapter_.subtitle.id;
    private static final int __ID_small_cover = ComicChapter_.small_cover.id;
    private static final int __ID_display_order = ComicChapter_.display_order.id;
    private static final int __ID_is_vip = ComicChapter_.is_vip.id;
    private static final int __ID_is_preview = ComicChapter_.is_preview.id;
    private static final int __ID_updated_at = ComicChapter_.updated_at.id;
    private static final int __ID_last_chapter = ComicChapter_.last_chapter.id;
    private static final int __ID_next_chapter = ComicChapter_.next_chapter.id;
    private static final int __ID_display_label = ComicChapter_.display_label.id;
    private static final int __ID_ComicChapterPath = ComicChapter_.ComicChapterPath.id;
    private static final int __ID_IsRead = ComicChapter_.IsRead.id;
    private static final int __ID_ImagesText = ComicChapter_.ImagesText.id;
    private static final int __ID_current_read_img_order = ComicChapter_.current_read_img_order.id;
    private static final int __ID_current_read_img_image_id = ComicChapter_.current_read_img_image_id.id;
    private static final int __ID_ISDown = ComicChapter_.ISDown.id;
    private static  final int __ID_can_read = ComicChapter_.can_read.id;
    private static  final int __ID_type = ComicChapter_.type.id;
    private static  final int __ID_realPosition = ComicChapter_.realPosition.id;
    private static  final int __ID_token = ComicChapter_.token.id;

    public ComicChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ComicChapter_.__INSTANCE, boxStore);
    }

    /**
     * Returns the entity's key through the generated getter, without touching the database.
     */
    @Override
    public final long getId(ComicChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The record is split across four calls because each collect signature takes only a fixed
     * number of string slots and numeric slots. Slots that are not needed get id 0 with a null or
     * zero value.
     */
    @Override
    public final long put(ComicChapter entity) {
        String chapter_title = entity.chapter_title;
        // A null string gets property id 0, which makes ObjectBox skip that slot. For example, if
        // subtitle is null, __id3 is 0 and no subtitle is written, so it reads back as null.
        int __id2 = chapter_title != null ? __ID_chapter_title : 0;
        String subtitle = entity.subtitle;
        int __id3 = subtitle != null ? __ID_subtitle : 0;
        String small_cover = entity.small_cover;
        int __id4 = small_cover != null ? __ID_small_cover : 0;
        String updated_at = entity.updated_at;
        int __id5 = updated_at != null ? __ID_updated_at : 0;
        // Flag 1 opens a new record, so this call must come first. The key passed here is 0L
        // because the real key is supplied only in the closing call.
        collect400000(this.cursor, 0L, 1, __id2, chapter_title, __id3, subtitle, __id4, small_cover, __id5, updated_at);
        String display_label = entity.display_label;
        int __id6 = display_label != null ? __ID_display_label : 0;
        String comicChapterPath = entity.ComicChapterPath;
        int __id7 = comicChapterPath != null ? __ID_ComicChapterPath : 0;
        String imagesText = entity.ImagesText;
        int __id8 = imagesText != null ? __ID_ImagesText : 0;
        String current_read_img_image_id = entity.current_read_img_image_id;
        int __id9 = current_read_img_image_id != null ? __ID_current_read_img_image_id : 0;
        // This call sends the next four strings with flag 0, which continues the same record.
        collect400000(this.cursor, 0L, 0, __id6, display_label, __id7, comicChapterPath, __id8, imagesText, __id9, current_read_img_image_id);
        String token = entity.token;
        int __id10 = token != null ? __ID_token : 0;
        // The token fills the one string slot used here. The numeric slots carry comic_id,
        // last_chapter, next_chapter, display_order, is_vip and is_preview, and the float and
        // double slots are unused.
        collect313311(this.cursor, 0L, 0, __id10, token, 0, null, 0, null, 0, null, __ID_comic_id, entity.comic_id, __ID_last_chapter, entity.last_chapter, __ID_next_chapter, entity.next_chapter, __ID_display_order, entity.display_order, __ID_is_vip, entity.is_vip, __ID_is_preview, entity.is_preview, 0, 0.0f, 0, 0.0d);
        // Flag 2 completes the record and passes the entity's own chapter_id as the key. The id
        // the store returns is written back into chapter_id. The boolean IsRead is sent as 1 or 0.
        return entity.chapter_id = collect313311(this.cursor, entity.chapter_id, 2, 0, null, 0, null, 0, null, 0, null, __ID_current_read_img_order, entity.current_read_img_order, __ID_ISDown, entity.ISDown, __ID_can_read, entity.can_read, __ID_type, entity.type, __ID_realPosition, entity.realPosition, __ID_IsRead, entity.IsRead ? 1 : 0, 0, 0.0f, 0, 0.0d);
    }

    /**
     * Used by the store to create a ComicChapterCursor for a given transaction and native cursor
     * handle.
     */
    @Internal
    static final class Factory implements CursorFactory<ComicChapter> {
        @Override
        public Cursor<ComicChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ComicChapterCursor(tx, cursor, boxStore);
        }
    }
}
