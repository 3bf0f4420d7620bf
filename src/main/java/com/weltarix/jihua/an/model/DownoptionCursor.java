/*
 * DownoptionCursor is the ObjectBox cursor that writes Downoption entities into a store and reads
 * back their ids. Property ids are looked up once from the Downoption_ metadata and cached in
 * static finals. put sends an entity in four collect calls: two carry the string properties and
 * two carry the numeric and boolean ones. The last call carries entity.id and returns the id the
 * store uses, which is written back into the entity. The nested Factory creates a cursor for a
 * given transaction.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Downoption}. Used for reading/writing of entities. Also
 * provides {@link #getId} and {@link #put} overrides with IDs directly.
 */
public final class DownoptionCursor extends Cursor<Downoption> {
  /**
   * Delegates id reads to the Downoption_ metadata, so getId returns the same id that put writes
   * back into the entity.
   */
  private final static Downoption_.DownoptionIdGetter ID_GETTER = Downoption_.__ID_GETTER;

  private final static int __ID_label = Downoption_.label.id;
  private final static int __ID_tag = Downoption_.tag.id;
  private final static int __ID_s_chapter = Downoption_.s_chapter.id;
  private final static int __ID_down_num = Downoption_.down_num.id;
  private final static int __ID_down_cunrrent_num = Downoption_.down_cunrrent_num.id;
  private final static int __ID_file_name = Downoption_.file_name.id;
  private final static int __ID_isdown = Downoption_.isdown.id;
  private final static int __ID_book_id = Downoption_.book_id.id;
  private final static int __ID_cover = Downoption_.cover.id;
  private final static int __ID_bookname = Downoption_.bookname.id;
  private final static int __ID_description = Downoption_.description.id;
  private final static int __ID_downoption_size = Downoption_.downoption_size.id;
  private final static int __ID_downoption_date = Downoption_.downoption_date.id;
  private final static int __ID_start_order = Downoption_.start_order.id;
  private final static int __ID_end_order = Downoption_.end_order.id;
  private final static int __ID_showHead = Downoption_.showHead.id;

  /**
   * Passes the Downoption_ entity metadata to the base Cursor, which ties this cursor to that
   * entity type inside the given transaction.
   */
  @SuppressWarnings("unchecked")
  public DownoptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Downoption_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Downoption entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(Downoption entity) {
    // Each null string is paired with property id 0 instead of its real id, so the collect call
    // does not write it.
    String label = entity.label;
    int __id7 = label != null ? __ID_label : 0;
    String tag = entity.tag;
    int __id8 = tag != null ? __ID_tag : 0;
    String file_name = entity.file_name;
    int __id9 = file_name != null ? __ID_file_name : 0;
    String cover = entity.cover;
    int __id10 = cover != null ? __ID_cover : 0;
    String bookname = entity.bookname;
    int __id11 = bookname != null ? __ID_bookname : 0;
    String description = entity.description;
    int __id12 = description != null ? __ID_description : 0;
    String downoption_size = entity.downoption_size;
    int __id13 = downoption_size != null ? __ID_downoption_size : 0;
    String downoption_date = entity.downoption_date;
    int __id14 = downoption_date != null ? __ID_downoption_date : 0;

    // The flag 1 on this first call starts a new put; the middle calls pass 0, and the final call
    // passes 2 to complete it, so these calls must keep this order.
    collect400000(cursor, 0, 1,
            __id7, label, __id8, tag, __id9, file_name, __id10, cover);
    collect400000(cursor, 0, 0,
            __id11, bookname, __id12, description, __id13, downoption_size, __id14, downoption_date);
    // These long slots take the four int-like properties in one batch, each paired with its cached
    // property id.
    collect004000(cursor, 0, 0,
            __ID_s_chapter, entity.s_chapter, __ID_book_id, entity.book_id, __ID_down_num, entity.down_num, __ID_down_cunrrent_num, entity.down_cunrrent_num);
    // Booleans go into numeric slots as 1 or 0; passing entity.id with the completing flag 2
    // stores the object, and an id of 0 makes the store assign a new one.
    long __id = collect004000(cursor, entity.id, 2,
            __ID_start_order, entity.start_order, __ID_end_order, entity.end_order, __ID_isdown, entity.isdown ? 1 : 0, __ID_showHead, entity.showHead ? 1 : 0);
    // Writes the returned id into the entity, so a second put of the same object updates it rather
    // than inserting a copy.
    entity.id = __id;
    return __id;
  }

  /**
   * ObjectBox calls this factory to get a DownoptionCursor for a transaction and native cursor
   * handle.
   */
  @Internal
  static final class Factory implements CursorFactory<Downoption> {
    @Override
    public Cursor<Downoption> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DownoptionCursor(tx, cursor, boxStore);
    }
  }
}
