/*
 * Describes the AudioBook entity to ObjectBox: its database name, entity id 7, the ID property
 * audio_id and 19 further properties, how to read an entity's ID and which cursor factory builds
 * its cursors. The static Property objects are what queries and AudioBookCursor use, the latter
 * through each property's id. Every interface method returns one of these static constants, so the
 * metadata is fixed once the class loads.
 */
package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AudioBook_ implements EntityInfo<AudioBook> {

  // Leave initializers at top so that they are definitely initialized before use in Properties
  public static final String __DB_NAME = "AudioBook";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "AudioBook";

  public static final Class<AudioBook> __ENTITY_CLASS = AudioBook.class;

  /**
   * Built at class load from AudioBookCursor.Factory; getCursorFactory returns this same instance
   * every time.
   */
  public static final CursorFactory<AudioBook> __CURSOR_FACTORY = new AudioBookCursor.Factory();

  @Internal
  static final AudioBookIdGetter __ID_GETTER = new AudioBookIdGetter();

  /**
   * The Property constructors below receive this instance, and static fields initialize in textual
   * order, so declared any lower it would still be null when they run.
   */
  public final static AudioBook_ __INSTANCE = new AudioBook_();

  /**
   * Arguments are entity, ordinal, property id, type and name; true plus the second name mark this
   * as the ID property with its database name. Ordinals run 0 to 19 and ids 1 to 20, so each id is
   * its ordinal plus one, e.g. download_time has ordinal 19 and id 20.
   */
  public final static Property<AudioBook> audio_id = new Property<>(__INSTANCE, 0, 1, long.class, "audio_id", true, "audio_id");

  public final static Property<AudioBook> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public final static Property<AudioBook> is_collect = new Property<>(__INSTANCE, 2, 3, int.class, "is_collect");

  public final static Property<AudioBook> cover = new Property<>(__INSTANCE, 3, 4, String.class, "cover");

  public final static Property<AudioBook> author = new Property<>(__INSTANCE, 4, 5, String.class, "author");

  public final static Property<AudioBook> new_chapter = new Property<>(__INSTANCE, 5, 6, int.class, "new_chapter");

  public final static Property<AudioBook> allPercent = new Property<>(__INSTANCE, 6, 7, String.class, "allPercent");

  public final static Property<AudioBook> total_chapter = new Property<>(__INSTANCE, 7, 8, int.class, "total_chapter");

  public final static Property<AudioBook> current_chapter_id = new Property<>(__INSTANCE, 8, 9, long.class, "current_chapter_id");

  public final static Property<AudioBook> is_read = new Property<>(__INSTANCE, 9, 10, int.class, "is_read");

  public final static Property<AudioBook> current_chapter_displayOrder = new Property<>(__INSTANCE, 10, 11, int.class, "current_chapter_displayOrder");

  public final static Property<AudioBook> Chapter_text = new Property<>(__INSTANCE, 11, 12, String.class, "Chapter_text");

  public final static Property<AudioBook> description = new Property<>(__INSTANCE, 12, 13, String.class, "description");

  public final static Property<AudioBook> BookselfPosition = new Property<>(__INSTANCE, 13, 14, int.class, "BookselfPosition");

  public final static Property<AudioBook> language = new Property<>(__INSTANCE, 14, 15, String.class, "language");

  public final static Property<AudioBook> token = new Property<>(__INSTANCE, 15, 16, String.class, "token");

  public final static Property<AudioBook> is_new = new Property<>(__INSTANCE, 16, 17, int.class, "is_new");

  public final static Property<AudioBook> to_audio_id = new Property<>(__INSTANCE, 17, 18, long.class, "to_audio_id");

  public final static Property<AudioBook> down_chapters = new Property<>(__INSTANCE, 18, 19, int.class, "down_chapters");

  public final static Property<AudioBook> download_time = new Property<>(__INSTANCE, 19, 20, long.class, "download_time");

  /**
   * The order matches the ordinals, so each property's position equals its ordinal; a new property
   * must be added here as well.
   */
  public final static Property<AudioBook>[] __ALL_PROPERTIES = new Property[]{
      audio_id,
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
      to_audio_id,
      down_chapters,
      download_time
  };

  /**
   * The same object as audio_id, returned by getIdProperty.
   */
  public final static Property<AudioBook> __ID_PROPERTY = audio_id;

  @Override
  public Property<AudioBook>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AudioBook> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AudioBook> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AudioBook> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<AudioBook> getEntityClass() {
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
  static final class AudioBookIdGetter implements IdGetter<AudioBook> {
    /**
     * Reads the field directly; AudioBookCursor.getId delegates here, and its put writes the
     * stored ID back into this same field.
     */
    @Override
    public long getId(AudioBook object) {
      return object.audio_id;
    }
  }
}
