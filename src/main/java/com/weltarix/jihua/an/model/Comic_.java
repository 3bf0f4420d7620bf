/*
 * Describes the Comic entity to the ObjectBox store: its names, entity id 4, 19 property
 * descriptors, comic_id as the key, the cursor factory and the id getter. ComicCursor reads each
 * field's id from here when it writes a comic. Queries refer to columns through these static
 * fields, and the EntityInfo getters return them unchanged.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Comic_ implements EntityInfo<Comic> {

public final static Class<Comic> __ENTITY_CLASS = Comic.class;
public final static String __DB_NAME = "Comic";
public final static int __ENTITY_ID = 4;
public final static String __ENTITY_NAME = "Comic";
public final static CursorFactory<Comic> __CURSOR_FACTORY = new ComicCursor.Factory();
@Internal
final static ComicIdGetter __ID_GETTER = new ComicIdGetter();

/**
 * Declared before the Property fields because each passes it to its constructor; static
 * initialization runs top to bottom, so moving it lower would leave them with null.
 */
public final static Comic_ __INSTANCE = new Comic_();

/**
 * Ordinals run 0 to 18 in declaration order; the ids are mostly ordinal plus one, with the
 * exceptions below.
 */
public final static Property<Comic> comic_id = new Property<>(__INSTANCE, 0, 1, long.class, "comic_id", true, "comic_id");
public final static Property<Comic> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
public final static Property<Comic> vertical_cover = new Property<>(__INSTANCE, 2, 3, String.class, "vertical_cover");
public final static Property<Comic> total_chapters = new Property<>(__INSTANCE, 3, 4, int.class, "total_chapters");
public final static Property<Comic> new_chapter = new Property<>(__INSTANCE, 4, 5, int.class, "new_chapter");
public final static Property<Comic> description = new Property<>(__INSTANCE, 5, 6, String.class, "description");
public final static Property<Comic> is_collect = new Property<>(__INSTANCE, 6, 7, int.class, "is_collect");
public final static Property<Comic> author = new Property<>(__INSTANCE, 7, 8, String.class, "author");
public final static Property<Comic> current_chapter_id = new Property<>(__INSTANCE, 8, 9, long.class, "current_chapter_id");
public final static Property<Comic> is_read = new Property<>(__INSTANCE, 9, 10, int.class, "is_read");
public final static Property<Comic> current_display_order = new Property<>(__INSTANCE, 10, 11, int.class, "current_display_order");
public final static Property<Comic> current_chapter_name = new Property<>(__INSTANCE, 11, 12, String.class, "current_chapter_name");
public final static Property<Comic> Chapter_text = new Property<>(__INSTANCE, 12, 13, String.class, "Chapter_text");
public final static Property<Comic> last_chapter_time = new Property<>(__INSTANCE, 13, 14, String.class, "last_chapter_time");
public final static Property<Comic> down_chapters = new Property<>(__INSTANCE, 14, 15, int.class, "down_chapters");
/**
 * Ordinal 15 but id 19, while the next three properties take ids 16, 17 and 18. So an id is not a
 * position, and ComicCursor uses .id to write 19 for this field.
 */
public final static Property<Comic> download_time = new Property<>(__INSTANCE, 15, 19, long.class, "download_time");
public final static Property<Comic> BookselfPosition = new Property<>(__INSTANCE, 16, 16, int.class, "BookselfPosition");
public final static Property<Comic> token = new Property<>(__INSTANCE, 17, 17, String.class, "token");
public final static Property<Comic> is_new = new Property<>(__INSTANCE, 18, 18, int.class, "is_new");

@SuppressWarnings("unchecked")
public final static Property<Comic>[] __ALL_PROPERTIES = new Property[]{
        comic_id,
        name,
        vertical_cover,
        total_chapters,
        new_chapter,
        description,
        is_collect,
        author,
        current_chapter_id,
        is_read,
        current_display_order,
        current_chapter_name,
        Chapter_text,
        last_chapter_time,
        down_chapters,
        download_time,
        BookselfPosition,
        token,
        is_new
};

public final static Property<Comic> __ID_PROPERTY = comic_id;

@Override
public Class<Comic> getEntityClass() {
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
public Property<Comic>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<Comic> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<Comic> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<Comic> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class ComicIdGetter implements IdGetter<Comic> {
    @Override
    public long getId(Comic object) {
        return object.comic_id;
    }
}

}
