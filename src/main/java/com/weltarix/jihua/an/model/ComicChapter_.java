/*
 * Describes the ComicChapter entity to the ObjectBox store: its names, entity id, 22 property
 * descriptors, which one is the key, and where cursors and ids come from. The static fields are
 * built once when the class loads and are returned as they are by the EntityInfo getters. Queries
 * name columns through fields such as ComicChapter_.comic_id, and the id getter reads chapter_id
 * straight from the object.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ComicChapter_ implements EntityInfo<ComicChapter> {

public final static Class<ComicChapter> __ENTITY_CLASS = ComicChapter.class;
public final static String __DB_NAME = "ComicChapter";
/**
 * Entity id 2 identifies this type in the store model, distinct from the 4 that Comic_ uses.
 */
public final static int __ENTITY_ID = 2;
public final static String __ENTITY_NAME = "ComicChapter";
/**
 * Hands out cursors for chapters; the store reaches it through getCursorFactory.
 */
public final static CursorFactory<ComicChapter> __CURSOR_FACTORY = new ComicChapterCursor.Factory();
@Internal
final static ComicChapterIdGetter __ID_GETTER = new ComicChapterIdGetter();

/**
 * __INSTANCE is declared before the Property fields because each one passes it to its constructor;
 * static initializers run in text order, so moving it below them would hand them null.
 */
public final static ComicChapter_ __INSTANCE = new ComicChapter_();

/**
 * Each Property takes the owner, its ordinal in __ALL_PROPERTIES, its model id, Java type and
 * name. Only chapter_id adds true and a db name, which marks it as the key. Here every id is the
 * ordinal plus one, e.g. comic_id is ordinal 1, id 2.
 */
public final static Property<ComicChapter> chapter_id = new Property<>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");
public final static Property<ComicChapter> comic_id = new Property<>(__INSTANCE, 1, 2, long.class, "comic_id");
public final static Property<ComicChapter> chapter_title = new Property<>(__INSTANCE, 2, 3, String.class, "chapter_title");
public final static Property<ComicChapter> subtitle = new Property<>(__INSTANCE, 3, 4, String.class, "subtitle");
public final static Property<ComicChapter> small_cover = new Property<>(__INSTANCE, 4, 5, String.class, "small_cover");
public final static Property<ComicChapter> display_order = new Property<>(__INSTANCE, 5, 6, int.class, "display_order");
public final static Property<ComicChapter> is_vip = new Property<>(__INSTANCE, 6, 7, int.class, "is_vip");
public final static Property<ComicChapter> is_preview = new Property<>(__INSTANCE, 7, 8, int.class, "is_preview");
public final static Property<ComicChapter> updated_at = new Property<>(__INSTANCE, 8, 9, String.class, "updated_at");
public final static Property<ComicChapter> last_chapter = new Property<>(__INSTANCE, 9, 10, long.class, "last_chapter");
public final static Property<ComicChapter> next_chapter = new Property<>(__INSTANCE, 10, 11, long.class, "next_chapter");
public final static Property<ComicChapter> display_label = new Property<>(__INSTANCE, 11, 12, String.class, "display_label");
public final static Property<ComicChapter> ComicChapterPath = new Property<>(__INSTANCE, 12, 13, String.class, "ComicChapterPath");
public final static Property<ComicChapter> IsRead = new Property<>(__INSTANCE, 13, 14, boolean.class, "IsRead");
public final static Property<ComicChapter> ImagesText = new Property<>(__INSTANCE, 14, 15, String.class, "ImagesText");
public final static Property<ComicChapter> current_read_img_order = new Property<>(__INSTANCE, 15, 16, int.class, "current_read_img_order");
public final static Property<ComicChapter> current_read_img_image_id = new Property<>(__INSTANCE, 16, 17, String.class, "current_read_img_image_id");
public final static Property<ComicChapter> ISDown = new Property<>(__INSTANCE, 17, 18, int.class, "ISDown");
public final static Property<ComicChapter> can_read = new Property<>(__INSTANCE, 18, 19, int.class, "can_read");
public final static Property<ComicChapter> type = new Property<>(__INSTANCE, 19, 20, int.class, "type");
public final static Property<ComicChapter> realPosition = new Property<>(__INSTANCE, 20, 21, int.class, "realPosition");
public final static Property<ComicChapter> token = new Property<>(__INSTANCE, 21, 22, String.class, "token");

/**
 * The entries keep the order of the ordinals, so a property's ordinal is its index: chapter_id
 * sits at 0 and token at 21.
 */
@SuppressWarnings("unchecked")
public final static Property<ComicChapter>[] __ALL_PROPERTIES = new Property[]{
        chapter_id,
        comic_id,
        chapter_title,
        subtitle,
        small_cover,
        display_order,
        is_vip,
        is_preview,
        updated_at,
        last_chapter,
        next_chapter,
        display_label,
        ComicChapterPath,
        IsRead,
        ImagesText,
        current_read_img_order,
        current_read_img_image_id,
        ISDown,
        can_read,
        type,
        realPosition,
        token
};

/**
 * The key property, matching the field that ComicChapterIdGetter reads below.
 */
public final static Property<ComicChapter> __ID_PROPERTY = chapter_id;

@Override
public Class<ComicChapter> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<ComicChapter>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<ComicChapter> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<ComicChapter> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<ComicChapter> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class ComicChapterIdGetter implements IdGetter<ComicChapter> {
    @Override
    public long getId(ComicChapter object) {
        return object.chapter_id;
    }
}

}
