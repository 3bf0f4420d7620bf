/*
 * Describes the AudioChapter entity to ObjectBox: its names, entity id, one Property per stored
 * field, the id property, the cursor factory and the id getter. AudioChapterCursor reads the
 * property ids from here when writing. The EntityInfo methods at the end simply return these
 * static values. This class and the cursor must change together whenever a field of AudioChapter
 * is added, removed or retyped. AudioChapter's tag field has no Property here because it is
 * transient.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AudioChapter_ implements EntityInfo<AudioChapter> {

    public static final String __DB_NAME = "AudioChapter";

    /**
     * Returned by getEntityId; it identifies this entity in the store model and has to match it.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "AudioChapter";

    public static final Class<AudioChapter> __ENTITY_CLASS = AudioChapter.class;

    /**
     * Created when the class loads; it hands out new AudioChapterCursor instances to the store.
     */
    public static final CursorFactory<AudioChapter> __CURSOR_FACTORY = new AudioChapterCursor.Factory();
    @Internal
    static final AudioChapterIdGetter __ID_GETTER = new AudioChapterIdGetter();

    /**
     * Single shared instance that each Property below and each cursor refer to.
     */
    public final static AudioChapter_ __INSTANCE = new AudioChapter_();

    /**
     * Each Property takes the entity info, its position in __ALL_PROPERTIES, the property id the
     * cursor uses, the Java type and the field name. The positions run 0 to 21 in order while the
     * ids do not, so an id cannot be inferred from its position.
     */
    public final static Property<AudioChapter> audio_id = new Property<>(__INSTANCE, 0, 1, long.class, "audio_id");

    public final static Property<AudioChapter> chapter_id = new Property<>(__INSTANCE, 1, 2, long.class, "chapter_id", true, "chapter_id");

    public final static Property<AudioChapter> chapter_title = new Property<>(__INSTANCE, 2, 3, String.class, "chapter_title");

    public final static Property<AudioChapter> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

    public final static Property<AudioChapter> time_long = new Property<>(__INSTANCE, 4, 5, long.class, "time_long");

    public final static Property<AudioChapter> is_vip = new Property<>(__INSTANCE, 5, 6, int.class, "is_vip");

    public final static Property<AudioChapter> can_read = new Property<>(__INSTANCE, 6, 7, int.class, "can_read");

    public final static Property<AudioChapter> chapter_price = new Property<>(__INSTANCE, 7, 8, int.class, "chapter_price");

    /**
     * vip_price and original_price carry ids 19 and 18 although they sit at positions 8 and 9, so
     * keep each id paired with its field name rather than its position.
     */
    public final static Property<AudioChapter> vip_price = new Property<>(__INSTANCE, 8, 19, int.class, "vip_price");

    public final static Property<AudioChapter> original_price = new Property<>(__INSTANCE, 9, 18, int.class, "original_price");

    public final static Property<AudioChapter> is_preview = new Property<>(__INSTANCE, 10, 9, int.class, "is_preview");

    public final static Property<AudioChapter> update_time = new Property<>(__INSTANCE, 11, 10, long.class, "update_time");

    public final static Property<AudioChapter> display_order = new Property<>(__INSTANCE, 12, 11, int.class, "display_order");

    public final static Property<AudioChapter> last_chapter = new Property<>(__INSTANCE, 13, 12, int.class, "last_chapter");

    public final static Property<AudioChapter> next_chapter = new Property<>(__INSTANCE, 14, 13, int.class, "next_chapter");

    public final static Property<AudioChapter> views = new Property<>(__INSTANCE, 15, 14, int.class, "views");

    public final static Property<AudioChapter> is_read = new Property<>(__INSTANCE, 16, 15, int.class, "is_read");

    public final static Property<AudioChapter> token = new Property<>(__INSTANCE, 17, 16, String.class, "token");

    public final static Property<AudioChapter> display_label = new Property<>(__INSTANCE, 18, 17, String.class, "display_label");

    public final static Property<AudioChapter> ISDown = new Property<>(__INSTANCE, 19, 20, int.class, "ISDown");

    public final static Property<AudioChapter> tag_str = new Property<>(__INSTANCE, 20, 21, String.class, "tag_str");

    public final static Property<AudioChapter> tag_color = new Property<>(__INSTANCE, 21, 22, String.class, "tag_color");

    /**
     * Lists the 22 properties in position order, so the index of each entry equals the position
     * given to its Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AudioChapter>[] __ALL_PROPERTIES = new Property[]{
        audio_id,
        chapter_id,
        chapter_title,
        content,
        time_long,
        is_vip,
        can_read,
        chapter_price,
        vip_price,
        original_price,
        is_preview,
        update_time,
        display_order,
        last_chapter,
        next_chapter,
        views,
        is_read,
        token,
        display_label,
        ISDown,
        tag_str,
        tag_color
    };

    public final static Property<AudioChapter> __ID_PROPERTY = chapter_id;

    @Override
    public Property<AudioChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AudioChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AudioChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<AudioChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AudioChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class AudioChapterIdGetter implements IdGetter<AudioChapter> {
        @Override
        public long getId(AudioChapter entity) {
            return entity.chapter_id;
        }
    }

}
