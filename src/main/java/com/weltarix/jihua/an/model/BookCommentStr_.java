/*
 * Describes the BookCommentStr entity to the ObjectBox store: its name, entity id 11, the two
 * properties book_id and commentStr, and book_id as the key. BookCommentStrCursor takes its ID
 * getter and the commentStr property id from here when it writes an object. The EntityInfo getters
 * return these same constants, so the literals in them must track the fields above.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookCommentStr_ implements EntityInfo<BookCommentStr> {

public static final String __DB_NAME = "BookCommentStr";

public static final int __ENTITY_ID = 11;

public static final String __ENTITY_NAME = "BookCommentStr";

public static final Class<BookCommentStr> __ENTITY_CLASS = BookCommentStr.class;

public static final CursorFactory<BookCommentStr> __CURSOR_FACTORY = new BookCommentStrCursor.Factory();

@Internal
static final BookCommentStrIdGetter __ID_GETTER = new BookCommentStrIdGetter();

/**
 * Must come before the Property fields, since each is constructed with this instance and statics
 * initialize in order.
 */
public static final BookCommentStr_ __INSTANCE = new BookCommentStr_();

public static final Property<BookCommentStr> book_id = new Property<>(BookCommentStr_.__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

/**
 * Property id 2 is the value BookCommentStrCursor caches as __ID_commentStr and sends with the
 * text on every put.
 */
public static final Property<BookCommentStr> commentStr = new Property<>(BookCommentStr_.__INSTANCE, 1, 2, String.class, "commentStr");

@SuppressWarnings("unchecked")
public static final Property<BookCommentStr>[] __ALL_PROPERTIES = new Property[]{
        book_id,
        commentStr
};

public static final Property<BookCommentStr> __ID_PROPERTY = book_id;

@Internal
static final class BookCommentStrIdGetter implements IdGetter<BookCommentStr> {
    @Override
    public long getId(BookCommentStr object) {
        // Unlike the other getters, this one goes through getBook_id, so whatever that accessor
        // returns becomes the key used by the cursor.
        return object.getBook_id();
    }
}

@Override
public Property<BookCommentStr>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<BookCommentStr> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<BookCommentStr> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<BookCommentStr> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return "BookCommentStr";
}

@Override
public Class<BookCommentStr> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    // The literal 11 has to match __ENTITY_ID.
    return 11;
}

@Override
public String getEntityName() {
    return "BookCommentStr";
}

}
