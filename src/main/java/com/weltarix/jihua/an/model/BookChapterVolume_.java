/*
 * Describes the BookChapterVolume entity to ObjectBox: its names, entity id, class, cursor
 * factory, id getter and one Property per stored field. BookChapterVolumeCursor reads the property
 * ids from here when its class loads. Queries use the same Property objects. Every EntityInfo
 * method below simply returns one of these static fields.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookChapterVolume_ implements EntityInfo<BookChapterVolume> {
    public static final String __DB_NAME = "BookChapterVolume";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "BookChapterVolume";
    public static final Class<BookChapterVolume> __ENTITY_CLASS = BookChapterVolume.class;
    /**
     * The factory through which ObjectBox creates a BookChapterVolumeCursor for each transaction.
     */
    public static final CursorFactory<BookChapterVolume> __CURSOR_FACTORY = new BookChapterVolumeCursor.Factory();
    @Internal
    static final BookChapterVolume_.BookChapterVolumeIdGetter __ID_GETTER = new BookChapterVolume_.BookChapterVolumeIdGetter();
    /**
     * Must be initialized before the Property fields below, which pass it to their constructors.
     * Java runs static initializers in text order, so moving it down would hand them null.
     */
    public static final BookChapterVolume_ __INSTANCE = new BookChapterVolume_();
    /**
     * Arguments are position in __ALL_PROPERTIES, stored property id, Java type and name. The
     * extra true and name mark volume_id as the id property. Here position and id always differ by
     * one, from 0/1 up to 4/5.
     */
    public static final Property<BookChapterVolume> volume_id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "volume_id", true, "volume_id");
    public static final Property<BookChapterVolume> book_id = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "book_id");
    public static final Property<BookChapterVolume> volume_order = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "volume_order");
    public static final Property<BookChapterVolume> volume_name = new Property<>(__INSTANCE, 3, 4, String.class, "volume_name");
    public static final Property<BookChapterVolume> first_chapter_id = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "first_chapter_id");
    public static final Property<BookChapterVolume>[] __ALL_PROPERTIES;
    public static final Property<BookChapterVolume> __ID_PROPERTY;

    static {
        // Filled in the static block after every Property exists; the array order matches the
        // position argument given to each Property.
        __ALL_PROPERTIES = new Property[]{volume_id, book_id, volume_order, volume_name, first_chapter_id};
        __ID_PROPERTY = volume_id;
    }

    @Override
    public Property<BookChapterVolume>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BookChapterVolume> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<BookChapterVolume> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<BookChapterVolume> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BookChapterVolume> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class BookChapterVolumeIdGetter implements IdGetter<BookChapterVolume> {
        @Override
        public long getId(BookChapterVolume object) {
            // Reads the key straight from the field; BookChapterVolumeCursor.getId goes through
            // this getter.
            return object.volume_id;
        }
    }
}
