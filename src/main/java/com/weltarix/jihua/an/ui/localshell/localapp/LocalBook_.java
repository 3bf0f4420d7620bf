/*
 * Describes the LocalBook entity to ObjectBox: its entity id and names, its four properties, which
 * one is the id, how to read an id and how to create a cursor. The interface methods only return
 * these static fields, and LocalBookCursor reads its property ids from here when it writes a
 * record.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalBook". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalBook_ implements EntityInfo<LocalBook> {

    public static final String __DB_NAME = "LocalBook";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "LocalBook";

    public static final Class<LocalBook> __ENTITY_CLASS = LocalBook.class;

    public static final CursorFactory<LocalBook> __CURSOR_FACTORY = new LocalBookCursor.Factory();
    @Internal
    static final LocalBookIdGetter __ID_GETTER = new LocalBookIdGetter();
    /**
     * __INSTANCE sits above the Property fields, which take it as their first argument. Static
     * fields initialize from top to bottom, so moving it below them would hand them null.
     */
    public final static LocalBook_ __INSTANCE = new LocalBook_();

    /**
     * The arguments are ordinal, property id, type and name, followed for the id property by an id
     * flag and a db name. Ordinals 0 to 3 follow the order of __ALL_PROPERTIES, and the property
     * id is what LocalBookCursor sends. For example, Local_path has ordinal 1 and id 2.
     */
    public final static Property<LocalBook> book_id = new Property<>(__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

    public final static Property<LocalBook> Local_path = new Property<>(__INSTANCE, 1, 2, String.class, "Local_path");

    public final static Property<LocalBook> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<LocalBook> isLike = new Property<>(__INSTANCE, 3, 4, int.class, "isLike");

    @SuppressWarnings("unchecked")
    public final static Property<LocalBook>[] __ALL_PROPERTIES = new Property[]{
            book_id,
            Local_path,
            name,
            isLike
    };
    public final static Property<LocalBook> __ID_PROPERTY = book_id;

    @Override
    public Property<LocalBook>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalBook> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocalBook> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalBook> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LocalBook> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class LocalBookIdGetter implements IdGetter<LocalBook> {
        @Override
        public long getId(LocalBook object) {
            return object.book_id;
        }
    }

}
