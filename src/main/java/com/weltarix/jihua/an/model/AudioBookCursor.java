/*
 * Writes AudioBook entities into an ObjectBox store. The static ID constants copy each property's
 * id from AudioBook_. put spreads the entity's fields over four collect calls on the native
 * cursor: two for the eight strings and two for the numeric fields, the last of which carries the
 * key and returns the stored ID. Factory lets AudioBook_ hand out new cursors for a transaction.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor class for an entity.
 */
public final class AudioBookCursor extends Cursor<AudioBook> {

  private final static AudioBook_.AudioBookIdGetter ID_GETTER = AudioBook_.__ID_GETTER;

  /**
   * Each constant is a property id from AudioBook_, for example 2 for name and 20 for
   * download_time; put passes these to mark which slot holds which field.
   */
  private final static int __ID_name = AudioBook_.name.id;
  private final static int __ID_is_collect = AudioBook_.is_collect.id;
  private final static int __ID_cover = AudioBook_.cover.id;
  private final static int __ID_author = AudioBook_.author.id;
  private final static int __ID_new_chapter = AudioBook_.new_chapter.id;
  private final static int __ID_allPercent = AudioBook_.allPercent.id;
  private final static int __ID_total_chapter = AudioBook_.total_chapter.id;
  private final static int __ID_current_chapter_id = AudioBook_.current_chapter_id.id;
  private final static int __ID_is_read = AudioBook_.is_read.id;
  private final static int __ID_current_chapter_displayOrder = AudioBook_.current_chapter_displayOrder.id;
  private final static int __ID_Chapter_text = AudioBook_.Chapter_text.id;
  private final static int __ID_description = AudioBook_.description.id;
  private final static int __ID_BookselfPosition = AudioBook_.BookselfPosition.id;
  private final static int __ID_language = AudioBook_.language.id;
  private final static int __ID_token = AudioBook_.token.id;
  private final static int __ID_is_new = AudioBook_.is_new.id;
  private final static int __ID_to_audio_id = AudioBook_.to_audio_id.id;
  private final static int __ID_down_chapters = AudioBook_.down_chapters.id;
  private final static int __ID_download_time = AudioBook_.download_time.id;

  @Internal
  static final class Factory implements CursorFactory<AudioBook> {
    @Override
    public Cursor<AudioBook> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new AudioBookCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public AudioBookCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AudioBook_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AudioBook entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an entity into the box.
   * <p>
   * Returns the ID of the entity in any case and stores it in {@code audio_id}.
   */
  @Override
  public final long put(AudioBook entity) {
    String name = entity.name;
    // A null string gets property id 0, which marks its slot as empty so the value is left out of
    // this write, just like the fixed 0, null pairs further down.
    int nameId = name != null ? __ID_name : 0;
    String cover = entity.cover;
    int coverId = cover != null ? __ID_cover : 0;
    String author = entity.author;
    int authorId = author != null ? __ID_author : 0;
    String allPercent = entity.allPercent;
    int allPercentId = allPercent != null ? __ID_allPercent : 0;
    // Flag 1 opens a multi-call put, the middle calls pass 0, and the last call passes 2 to finish
    // it, so these calls must stay in this order.
    collect400000(cursor, 0, 1, nameId, name, coverId, cover, authorId, author, allPercentId, allPercent);
    String Chapter_text = entity.Chapter_text;
    int chapterTextId = Chapter_text != null ? __ID_Chapter_text : 0;
    String description = entity.description;
    int descriptionId = description != null ? __ID_description : 0;
    String language = entity.language;
    int languageId = language != null ? __ID_language : 0;
    String token = entity.token;
    int tokenId = token != null ? __ID_token : 0;
    collect400000(cursor, 0, 0, chapterTextId, Chapter_text, descriptionId, description, languageId, language, tokenId, token);
    // Its three long slots take current_chapter_id, to_audio_id and download_time, and its three
    // int slots take is_collect, new_chapter and total_chapter; the leading object slots and the
    // float and double slots are unused.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_current_chapter_id, entity.current_chapter_id, __ID_to_audio_id, entity.to_audio_id, __ID_download_time, entity.download_time, __ID_is_collect, entity.is_collect, __ID_new_chapter, entity.new_chapter, __ID_total_chapter, entity.total_chapter, 0, 0.0F, 0, 0.0);
    long audioId = entity.audio_id;
    // is_read, current_chapter_displayOrder and BookselfPosition are ints widened into the long
    // slots, while is_new and down_chapters fill two int slots. An audio_id of 0 makes ObjectBox
    // assign a new ID. Across all four calls, 8 strings plus 6 long-slot and 5 int-slot values
    // cover the 19 non-ID properties.
    long __insertedId = collect313311(cursor, audioId, 2, 0, null, 0, null, 0, null, 0, null, __ID_is_read, entity.is_read, __ID_current_chapter_displayOrder, entity.current_chapter_displayOrder, __ID_BookselfPosition, entity.BookselfPosition, __ID_is_new, entity.is_new, __ID_down_chapters, entity.down_chapters, 0, 0, 0, 0, 0, 0);
    entity.audio_id = __insertedId;
    return __insertedId;
  }
}
