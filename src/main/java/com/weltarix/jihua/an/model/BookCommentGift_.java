/*
 * Describes the BookCommentGift entity to the ObjectBox store: its name, entity id 12, five
 * properties, which property is the key, how to read that key from an object and which cursor
 * factory writes objects. The store reads all of this through the EntityInfo getters at the
 * bottom, which hand back the same static constants declared here. A schema change therefore has
 * to touch both the constants and the getters so they keep agreeing.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BookCommentGift_ implements EntityInfo<BookCommentGift> {

public static final String __DB_NAME = "BookCommentGift";

public static final int __ENTITY_ID = 12;

public static final String __ENTITY_NAME = "BookCommentGift";

public static final Class<BookCommentGift> __ENTITY_CLASS = BookCommentGift.class;

public static final CursorFactory<BookCommentGift> __CURSOR_FACTORY = new BookCommentGiftCursor.Factory();

@Internal
static final BookCommentGiftIdGetter __ID_GETTER = new BookCommentGiftIdGetter();

/**
 * __INSTANCE has to be declared before the Property fields, because Java runs static initializers
 * top to bottom and each Property is built with this instance; placed below them, they would
 * receive null.
 */
public static final BookCommentGift_ __INSTANCE = new BookCommentGift_();

/**
 * The trailing true and "book_id" mark this as the id property with its database name; its
 * property id is 1, while 0 is its position in __ALL_PROPERTIES.
 */
public static final Property<BookCommentGift> book_id = new Property<>(BookCommentGift_.__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

public static final Property<BookCommentGift> commentText = new Property<>(BookCommentGift_.__INSTANCE, 1, 2, String.class, "commentText");

public static final Property<BookCommentGift> commentNum = new Property<>(BookCommentGift_.__INSTANCE, 2, 3, String.class, "commentNum");

public static final Property<BookCommentGift> giftText = new Property<>(BookCommentGift_.__INSTANCE, 3, 4, String.class, "giftText");

public static final Property<BookCommentGift> giftNum = new Property<>(BookCommentGift_.__INSTANCE, 4, 5, String.class, "giftNum");

@SuppressWarnings("unchecked")
public static final Property<BookCommentGift>[] __ALL_PROPERTIES = new Property[]{
        book_id,
        commentText,
        commentNum,
        giftText,
        giftNum
};

public static final Property<BookCommentGift> __ID_PROPERTY = book_id;

@Internal
static final class BookCommentGiftIdGetter implements IdGetter<BookCommentGift> {
    @Override
    public long getId(BookCommentGift object) {
        // Reads the public field directly, so the key is whatever book_id holds at the moment the
        // store asks.
        return object.book_id;
    }
}

@Override
public Property<BookCommentGift>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<BookCommentGift> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<BookCommentGift> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<BookCommentGift> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return "BookCommentGift";
}

@Override
public Class<BookCommentGift> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    // The literal 12 must stay equal to __ENTITY_ID, since both describe the same entity.
    return 12;
}

@Override
public String getEntityName() {
    return "BookCommentGift";
}

}
