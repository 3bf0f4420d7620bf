/*
 * Writes AudioChapter objects into ObjectBox and reads their ids, using property ids taken from
 * AudioChapter_. put hands the entity's fields to the native cursor in four collect calls. The
 * first call is flagged PUT_FLAG_FIRST and the last is flagged PUT_FLAG_COMPLETE. Only the last
 * call returns the stored id, which is copied back into chapter_id. The nested Factory is what
 * AudioChapter_ exposes so the store can build this cursor for a transaction.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AudioChapterCursor extends Cursor<AudioChapter> {
    /**
     * Reads chapter_id from an entity; it is shared with AudioChapter_, so both report the same
     * key.
     */
    private final static AudioChapter_.AudioChapterIdGetter ID_GETTER = AudioChapter_.__ID_GETTER;

    /**
     * Each constant caches the property id from AudioChapter_, the number the native side uses to
     * identify the column. These must stay in step with the Property definitions there.
     */
    private final static int __ID_audio_id = AudioChapter_.audio_id.id;
    private final static int __ID_chapter_title = AudioChapter_.chapter_title.id;
    private final static int __ID_content = AudioChapter_.content.id;
    private final static int __ID_token = AudioChapter_.token.id;
    private final static int __ID_display_label = AudioChapter_.display_label.id;
    private final static int __ID_tag_str = AudioChapter_.tag_str.id;
    private final static int __ID_tag_color = AudioChapter_.tag_color.id;
   private final static int __ID_time_long = AudioChapter_.time_long.id;
   private final static int __ID_update_time = AudioChapter_.update_time.id;
   private final static int __ID_is_vip = AudioChapter_.is_vip.id;
   private final static int __ID_can_read = AudioChapter_.can_read.id;
   private final static int __ID_chapter_price = AudioChapter_.chapter_price.id;
   private final static int __ID_vip_price = AudioChapter_.vip_price.id;
   private final static int __ID_original_price = AudioChapter_.original_price.id;
   private final static int __ID_is_preview = AudioChapter_.is_preview.id;
   private final static int __ID_display_order = AudioChapter_.display_order.id;
   private final static int __ID_last_chapter = AudioChapter_.last_chapter.id;
   private final static int __ID_next_chapter = AudioChapter_.next_chapter.id;
   private final static int __ID_views = AudioChapter_.views.id;
   private final static int __ID_is_read = AudioChapter_.is_read.id;
   private final static int __ID_ISDown = AudioChapter_.ISDown.id;


    public AudioChapterCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AudioChapter_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AudioChapter entity) {
        return ID_GETTER.getId(entity);
    }

    /** Puts the given entity in the box using the given cursor.
     *
     * <p>
     * Fills id property: {@link AudioChapter#chapter_id}
     *.
     */
    @Override
    public final long put(AudioChapter entity) {
        // A null string is sent with property id 0, which makes the collect call skip that slot.
        // Null titles, content, tokens and labels are therefore not written as values.
        int __id11 = entity.chapter_title!= null ? __ID_chapter_title : 0;
        String chapter_title = entity.chapter_title;
        int __id12 = entity.content!= null ? __ID_content : 0;
        String content = entity.content;
        int __id13 = entity.token!= null ? __ID_token : 0;
        String token = entity.token;
        int __id14 = entity.display_label!= null ? __ID_display_label : 0;
        String display_label = entity.display_label;

        // Opens the put with PUT_FLAG_FIRST and sends the four string columns. The later calls add
        // to the same pending record until PUT_FLAG_COMPLETE is passed.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id11, chapter_title, __id12, content, __id13, token, __id14, display_label);

        int __id15 = entity.tag_str!= null ? __ID_tag_str : 0;
        String tag_str = entity.tag_str;
        int __id16 = entity.tag_color!= null ? __ID_tag_color : 0;
        String tag_color = entity.tag_color;
        // Sends the two tag strings plus six numeric columns, and fills the unused string and
        // value slots with 0 and null so they are ignored. A new field must be given a free slot
        // in one of these calls or it is not written.
        collect313311(this.cursor, 0, 0,
                __id15, tag_str, __id16, tag_color, 0, null, 0, null,
                __ID_audio_id, entity.audio_id,__ID_time_long, entity.time_long,
                __ID_update_time, entity.update_time, __ID_is_vip, entity.is_vip, __ID_can_read, entity.can_read,
                __ID_chapter_price, entity.chapter_price, 0, 0, 0, 0);
        collect313311(this.cursor, 0, 0,
                0,null,0,null,0,null,0,null,
                __ID_vip_price, entity.vip_price, __ID_original_price, entity.original_price,
                __ID_is_preview, entity.is_preview, __ID_display_order, entity.display_order,
                __ID_last_chapter, entity.last_chapter, __ID_next_chapter, entity.next_chapter,
                0, 0, 0, 0);
        // Final call: passes the current chapter_id as the key with PUT_FLAG_COMPLETE, finishing
        // the record. The id it returns is stored back on the entity so callers see the key
        // actually used.
        entity.chapter_id = collect004000(this.cursor, entity.chapter_id, PUT_FLAG_COMPLETE,
                __ID_views, entity.views, __ID_is_read, entity.is_read, __ID_ISDown, entity.ISDown,
                0, 0);
        return entity.chapter_id;
    }

    @Internal
    static final class Factory implements CursorFactory<AudioChapter> {
        @Override
        public Cursor<AudioChapter> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AudioChapterCursor(tx, cursor, boxStore);
        }
    }
}
