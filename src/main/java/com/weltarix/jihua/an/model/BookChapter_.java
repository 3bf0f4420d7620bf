/*
 * Describes the BookChapter entity to ObjectBox: its names, entity id, class, cursor factory, id
 * getter and one Property per stored field. BookChapterCursor copies the property ids from here
 * when its class loads and passes them to the native writes. Queries use the same Property
 * objects. chapter_id is the id property, and the id getter reads only that field. Each EntityInfo
 * method returns one of the static fields set up here.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookChapter_ implements EntityInfo<BookChapter> {
    public static final String __DB_NAME = "BookChapter";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "BookChapter";
    public static final Class<BookChapter> __ENTITY_CLASS = BookChapter.class;
    /**
     * ObjectBox calls this factory to get a BookChapterCursor for a transaction.
     */
    public static final CursorFactory<BookChapter> __CURSOR_FACTORY = new BookChapterCursor.Factory();
    @Internal
    static final BookChapter_.BookChapterIdGetter __ID_GETTER = new BookChapter_.BookChapterIdGetter();
    /**
     * Declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static initializers run in text order, so moving this below them would give
     * them null.
     */
    public static final BookChapter_ __INSTANCE = new BookChapter_();

    /**
     * Arguments are position in __ALL_PROPERTIES, stored property id, Java type and name. The
     * trailing true and name mark chapter_id as the id property.
     */
    public static final Property<BookChapter> chapter_id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "chapter_id", true, "chapter_id");
    public static final Property<BookChapter> chapter_title = new Property<>(__INSTANCE, 1, 2, String.class, "chapter_title");
    public static final Property<BookChapter> is_vip = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "is_vip");
    public static final Property<BookChapter> display_order = new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "display_order");
    public static final Property<BookChapter> is_preview = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "is_preview");
    public static final Property<BookChapter> is_read = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "is_read");
    public static final Property<BookChapter> update_time = new Property<>(__INSTANCE, 6, 7, String.class, "update_time");
    public static final Property<BookChapter> next_chapter = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "next_chapter");
    public static final Property<BookChapter> last_chapter = new Property<>(__INSTANCE, 8, 9, Long.TYPE, "last_chapter");
    public static final Property<BookChapter> book_id = new Property<>(__INSTANCE, 9, 10, Long.TYPE, "book_id");
    public static final Property<BookChapter> chapteritem_begin = new Property<>(__INSTANCE, 10, 11, Long.TYPE, "chapteritem_begin");
    public static final Property<BookChapter> chapter_path = new Property<>(__INSTANCE, 11, 12, String.class, "chapter_path");
    public static final Property<BookChapter> chapter_price = new Property<>(__INSTANCE, 12, 13, Integer.TYPE, "chapter_price");
    /**
     * Position and id diverge from here on. original_price is at position 13 with id 15, vip_price
     * is at 14 with id 16, and token is at 15 with id 14. Code that writes a field must use its
     * .id. Treating position 13 as an id would address chapter_price instead of original_price.
     */
    public static final Property<BookChapter> original_price = new Property<>(__INSTANCE, 13, 15, Integer.TYPE, "original_price");
    public static final Property<BookChapter> vip_price = new Property<>(__INSTANCE, 14, 16, Integer.TYPE, "vip_price");
    public static final Property<BookChapter> token = new Property<>(__INSTANCE, 15, 14, String.class, "token");
    public static final Property<BookChapter> can_read = new Property<>(__INSTANCE, 16, 17, Integer.TYPE, "can_read");
    public static final Property<BookChapter> audit_result = new Property<>(__INSTANCE, 17, 18, String.class, "audit_result");
    public static final Property<BookChapter> volume_order = new Property<>(__INSTANCE, 18, 19, Integer.TYPE, "volume_order");
    /**
     * Position 19, id 20: ids run from 1 to 20 with no gaps, only reordered around token.
     */
    public static final Property<BookChapter> chapterLength = new Property<>(__INSTANCE, 19, 20, Long.TYPE, "chapterLength");

    public static final Property<BookChapter>[] __ALL_PROPERTIES;
    public static final Property<BookChapter> __ID_PROPERTY;

    static {
        // Lists all 20 properties in position order 0 to 19, so the array index equals each
        // Property's position argument, not its id.
        __ALL_PROPERTIES = new Property[]{
            chapter_id, chapter_title, is_vip,
            display_order, is_preview,
            is_read, update_time, next_chapter,
            last_chapter, book_id, chapteritem_begin,
            chapter_path, chapter_price, original_price,
            vip_price, token, can_read, audit_result,
            volume_order, chapterLength
        };
        // Set in the same static block, after the array, so both point at fully built properties.
        __ID_PROPERTY = chapter_id;
    }

    @Override
    public Property<BookChapter>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BookChapter> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<BookChapter> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<BookChapter> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<BookChapter> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the entity id fixed for BookChapter in the store's model.
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class BookChapterIdGetter implements IdGetter<BookChapter> {
        @Override
        public long getId(BookChapter object) {
            // Reads the key straight from the field; BookChapterCursor.getId goes through this
            // getter.
            return object.chapter_id;
        }
    }
}
