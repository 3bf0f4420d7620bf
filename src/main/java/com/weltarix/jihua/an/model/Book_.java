/*
 * Describes the Book entity to the ObjectBox store: name "Book", entity id 3, twenty-one
 * properties with book_id as key, the ID getter and the BookCursor factory. BookCursor reads each
 * property id from these Property constants, so changing an id here changes which field a stored
 * value lands in. The EntityInfo getters return these same constants and literals, which must stay
 * in step.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Book_ implements EntityInfo<Book> {

public static final String __DB_NAME = "Book";

public static final int __ENTITY_ID = 3;

public static final String __ENTITY_NAME = "Book";

public static final Class<Book> __ENTITY_CLASS = Book.class;

/**
 * The store creates a BookCursor through this factory for a transaction, and that cursor's put
 * packs a Book's fields.
 */
public static final CursorFactory<Book> __CURSOR_FACTORY = new BookCursor.Factory();

@Internal
static final BookIdGetter __ID_GETTER = new BookIdGetter();

/**
 * Declared ahead of every Property, since each Property constructor receives __INSTANCE and Java
 * initializes statics top to bottom; moved lower, the properties would get null.
 */
public static final Book_ __INSTANCE = new Book_();

/**
 * book_id has ordinal 0 and property id 1; the true and "book_id" mark it as the id property.
 * Later properties follow id = ordinal + 1, for example download_time at ordinal 20 has id 21.
 */
public static final Property<Book> book_id = new Property<>(Book_.__INSTANCE, 0, 1, long.class, "book_id", true, "book_id");

public static final Property<Book> name = new Property<>(Book_.__INSTANCE, 1, 2, String.class, "name");

public static final Property<Book> is_collect = new Property<>(Book_.__INSTANCE, 2, 3, int.class, "is_collect");

public static final Property<Book> cover = new Property<>(Book_.__INSTANCE, 3, 4, String.class, "cover");

public static final Property<Book> author = new Property<>(Book_.__INSTANCE, 4, 5, String.class, "author");

public static final Property<Book> new_chapter = new Property<>(Book_.__INSTANCE, 5, 6, int.class, "new_chapter");

public static final Property<Book> allPercent = new Property<>(Book_.__INSTANCE, 6, 7, String.class, "allPercent");

public static final Property<Book> total_chapter = new Property<>(Book_.__INSTANCE, 7, 8, int.class, "total_chapter");

public static final Property<Book> current_chapter_id = new Property<>(Book_.__INSTANCE, 8, 9, long.class, "current_chapter_id");

public static final Property<Book> is_read = new Property<>(Book_.__INSTANCE, 9, 10, int.class, "is_read");

public static final Property<Book> current_chapter_displayOrder = new Property<>(Book_.__INSTANCE, 10, 11, int.class, "current_chapter_displayOrder");

public static final Property<Book> Chapter_text = new Property<>(Book_.__INSTANCE, 11, 12, String.class, "Chapter_text");

public static final Property<Book> description = new Property<>(Book_.__INSTANCE, 12, 13, String.class, "description");

public static final Property<Book> BookselfPosition = new Property<>(Book_.__INSTANCE, 13, 14, int.class, "BookselfPosition");

public static final Property<Book> language = new Property<>(Book_.__INSTANCE, 14, 15, String.class, "language");

public static final Property<Book> token = new Property<>(Book_.__INSTANCE, 15, 16, String.class, "token");

public static final Property<Book> is_new = new Property<>(Book_.__INSTANCE, 16, 17, int.class, "is_new");

public static final Property<Book> to_book_id = new Property<>(Book_.__INSTANCE, 17, 18, long.class, "to_book_id");

public static final Property<Book> commentStr = new Property<>(Book_.__INSTANCE, 18, 19, String.class, "commentStr");

public static final Property<Book> down_chapters = new Property<>(Book_.__INSTANCE, 19, 20, int.class, "down_chapters");

public static final Property<Book> download_time = new Property<>(Book_.__INSTANCE, 20, 21, long.class, "download_time");

/**
 * Must appear after all the Property fields: placed earlier, the array would be built from fields
 * not yet assigned and hold nulls. Its order follows the ordinals 0 through 20.
 */
@SuppressWarnings("unchecked")
public static final Property<Book>[] __ALL_PROPERTIES = new Property[]{
        book_id,
        name,
        is_collect,
        cover,
        author,
        new_chapter,
        allPercent,
        total_chapter,
        current_chapter_id,
        is_read,
        current_chapter_displayOrder,
        Chapter_text,
        description,
        BookselfPosition,
        language,
        token,
        is_new,
        to_book_id,
        commentStr,
        down_chapters,
        download_time
};

/**
 * book_id is both the key declared here and the field BookIdGetter returns.
 */
public static final Property<Book> __ID_PROPERTY = book_id;

@Internal
static final class BookIdGetter implements IdGetter<Book> {
    @Override
    public long getId(Book object) {
        return object.book_id;
    }
}

@Override
public Property<Book>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<Book> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<Book> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<Book> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return "Book";
}

@Override
public Class<Book> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    // The literal 3 has to match __ENTITY_ID.
    return 3;
}

@Override
public String getEntityName() {
    return "Book";
}

}
