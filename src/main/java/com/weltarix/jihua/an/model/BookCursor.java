/*
 * Writes a Book into the store by splitting its twenty non-id fields over four native collect
 * calls, because each call offers only a fixed number of string, long and int slots. The first
 * call opens the put with PUT_FLAG_FIRST, the middle ones add values, and only the last passes the
 * key with PUT_FLAG_COMPLETE and receives the stored id. Property ids come from Book_ and are read
 * once into the static constants. The order of the calls matters: values sent before the opening
 * call or after the completing one would not belong to this put.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BookCursor extends Cursor<Book> {

    private final static Book_.BookIdGetter ID_GETTER = Book_.__ID_GETTER;

    /**
     * Each constant is the property id from Book_, not its ordinal; the cursor sends these ids to
     * say which field a value belongs to.
     */
    private final static int __ID_name = Book_.name.id;
    private final static int __ID_is_collect = Book_.is_collect.id;
    private final static int __ID_cover = Book_.cover.id;
    private final static int __ID_author = Book_.author.id;
    private final static int __ID_new_chapter = Book_.new_chapter.id;
    private final static int __ID_allPercent = Book_.allPercent.id;
    private final static int __ID_total_chapter = Book_.total_chapter.id;
    private final static int __ID_current_chapter_id = Book_.current_chapter_id.id;
    private final static int __ID_is_read = Book_.is_read.id;
    private final static int __ID_current_chapter_displayOrder = Book_.current_chapter_displayOrder.id;
    private final static int __ID_Chapter_text = Book_.Chapter_text.id;
    private final static int __ID_description = Book_.description.id;
    private final static int __ID_BookselfPosition = Book_.BookselfPosition.id;
    private final static int __ID_language = Book_.language.id;
    private final static int __ID_token = Book_.token.id;
    private final static int __ID_is_new = Book_.is_new.id;
    private final static int __ID_to_book_id = Book_.to_book_id.id;
    private final static int __ID_commentStr = Book_.commentStr.id;
    private final static int __ID_down_chapters = Book_.down_chapters.id;
    private final static int __ID_download_time = Book_.download_time.id;

    public BookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Book_.__INSTANCE, boxStore);
    }

    public final long getId(Book entity) {
        return ID_GETTER.getId(entity);
    }

    public final long put(Book entity) {
        String name = entity.name;
        // A null string gets property id 0, so the store skips it instead of storing a value; the
        // same pattern repeats for every string below.
        int __id1 = name != null ? __ID_name : 0;
        String cover = entity.cover;
        int __id4 = cover != null ? __ID_cover : 0;
        String author = entity.author;
        int __id5 = author != null ? __ID_author : 0;
        String allPercent = entity.allPercent;
        int __id7 = allPercent != null ? __ID_allPercent : 0;

        // collect400000 carries four strings; the key is 0 here because the id is only passed on
        // the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id4, cover, __id5, author, __id7, allPercent);

        String Chapter_text = entity.Chapter_text;
        int __id12 = Chapter_text != null ? __ID_Chapter_text : 0;
        String description = entity.description;
        int __id13 = description != null ? __ID_description : 0;
        String language = entity.language;
        int __id15 = language != null ? __ID_language : 0;
        String token = entity.token;
        int __id16 = token != null ? __ID_token : 0;

        // Flag 0 marks a middle call that adds values to the open put without starting or
        // finishing it.
        collect400000(cursor, 0, 0,
                __id12, Chapter_text, __id13, description, __id15, language, __id16, token);

        String commentStr = entity.commentStr;
        int __id19 = commentStr != null ? __ID_commentStr : 0;

        // Sends the last string, commentStr, plus three long fields and three int fields; the
        // byte-array, float and double slots have id 0 and are left unwritten.
        collect313311(cursor, 0, 0,
                __id19, commentStr, 0, null, 0, null, 0, null,
                __ID_current_chapter_id, entity.current_chapter_id,
                __ID_to_book_id, entity.to_book_id,
                __ID_download_time, entity.download_time,
                __ID_is_collect, entity.is_collect,
                __ID_new_chapter, entity.new_chapter,
                __ID_total_chapter, entity.total_chapter,
                0, 0.0f, 0, 0);

        // The int fields is_read, current_chapter_displayOrder and BookselfPosition ride in the
        // long slots here, widened by Java, while is_new and down_chapters use int slots; after
        // this call every non-id field has been sent once.
        long __assignedId = collect313311(cursor, entity.book_id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_is_read, entity.is_read,
                __ID_current_chapter_displayOrder, entity.current_chapter_displayOrder,
                __ID_BookselfPosition, entity.BookselfPosition,
                __ID_is_new, entity.is_new,
                __ID_down_chapters, entity.down_chapters,
                0, 0,
                0, 0.0f, 0, 0);
        // Storing the returned id in book_id makes a second put of the same Book update that row.
        entity.book_id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Book> {
        @Override
        public Cursor<Book> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BookCursor(tx, cursor, boxStore);
        }
    }
}
