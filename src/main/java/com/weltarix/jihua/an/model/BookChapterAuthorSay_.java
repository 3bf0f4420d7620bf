/*
 * Describes the BookChapterAuthorSay entity to ObjectBox. A singleton instance exposes its names,
 * entity ID, five properties, the ID property and the factory that creates cursors. The cursor
 * reads its property IDs and ID getter from these static fields, so each property's numbering must
 * stay in step with the stored schema.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BookChapterAuthorSay". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BookChapterAuthorSay_ implements EntityInfo<BookChapterAuthorSay> {

    public static final String __DB_NAME = "BookChapterAuthorSay";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "BookChapterAuthorSay";
    public static final Class<BookChapterAuthorSay> __ENTITY_CLASS = BookChapterAuthorSay.class;
    public static final CursorFactory<BookChapterAuthorSay> __CURSOR_FACTORY = new BookChapterAuthorSayCursor.Factory();
    @Internal
    static final BookChapterAuthorSayIdGetter __ID_GETTER = new BookChapterAuthorSayIdGetter();
    /**
     * __INSTANCE has to be created before the Property fields below, because each Property is
     * built with it as its owner and static initializers run in text order.
     */
    public static final BookChapterAuthorSay_ __INSTANCE = new BookChapterAuthorSay_();
    /**
     * Arguments are ordinal, property ID, Java type, field name, an ID flag and DB name;
     * chapter_id is the only property flagged as the ID.
     */
    public static final Property<BookChapterAuthorSay> chapter_id = new Property<>(__INSTANCE, 0, 1, long.class, "chapter_id", true, "chapter_id");
    public static final Property<BookChapterAuthorSay> author_id = new Property<>(__INSTANCE, 1, 2, String.class, "author_id");
    public static final Property<BookChapterAuthorSay> author_name = new Property<>(__INSTANCE, 2, 3, String.class, "author_name");
    public static final Property<BookChapterAuthorSay> author_say = new Property<>(__INSTANCE, 3, 4, String.class, "author_say");
    public static final Property<BookChapterAuthorSay> author_avatar = new Property<>(__INSTANCE, 4, 5, String.class, "author_avatar");

    /**
     * Listed in ordinal order, matching the first constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BookChapterAuthorSay>[] __ALL_PROPERTIES = new Property[]{
            chapter_id,
            author_id,
            author_name,
            author_say,
            author_avatar
    };

    /**
     * The key is chapter_id rather than a separate id field, so the store holds at most one record
     * per chapter ID.
     */
    public static final Property<BookChapterAuthorSay> __ID_PROPERTY = chapter_id;

    @Internal
    static final class BookChapterAuthorSayIdGetter implements IdGetter<BookChapterAuthorSay> {
        @Override
        public long getId(BookChapterAuthorSay object) {
            return object.chapter_id;
        }
    }

    @Override
    public Property<BookChapterAuthorSay>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BookChapterAuthorSay> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BookChapterAuthorSay> getEntityClass() {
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
    public IdGetter<BookChapterAuthorSay> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BookChapterAuthorSay> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
