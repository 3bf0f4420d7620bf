package com.weltarix.jihua.an.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for the Downoption entity: names, property descriptors, cursor factory and id
 * getter, which the store uses to map Downoption objects to records.
 */
public final class Downoption_ implements EntityInfo<Downoption> {
  public static final String __DB_NAME = "Downoption";

  /**
   * Entity id in the ObjectBox model. Changing it separates this class from records already stored
   * under the old id.
   */
  public static final int __ENTITY_ID = 6;

  public static final String __ENTITY_NAME = "Downoption";

  public static final Class<Downoption> __ENTITY_CLASS = Downoption.class;

  public static final CursorFactory<Downoption> __CURSOR_FACTORY = new DownoptionCursor.Factory();

  @Internal
  static final DownoptionIdGetter __ID_GETTER = new DownoptionIdGetter();

  public static final Downoption_ __INSTANCE = new Downoption_();

  /**
   * In each Property, the second argument is the index in __ALL_PROPERTIES and the third is the
   * property id in the model. Here id has index 0 and property id 1, and true marks it as the id
   * property.
   */
  public static final Property<Downoption> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<Downoption> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

  public static final Property<Downoption> tag = new Property<>(__INSTANCE, 2, 3, String.class, "tag");

  public static final Property<Downoption> s_chapter = new Property<>(__INSTANCE, 3, 4, long.class, "s_chapter");

  public static final Property<Downoption> down_num = new Property<>(__INSTANCE, 4, 5, int.class, "down_num");

  public static final Property<Downoption> down_cunrrent_num = new Property<>(__INSTANCE, 5, 6, int.class, "down_cunrrent_num");

  public static final Property<Downoption> file_name = new Property<>(__INSTANCE, 6, 7, String.class, "file_name");

  public static final Property<Downoption> isdown = new Property<>(__INSTANCE, 7, 8, boolean.class, "isdown");

  public static final Property<Downoption> book_id = new Property<>(__INSTANCE, 8, 9, long.class, "book_id");

  public static final Property<Downoption> cover = new Property<>(__INSTANCE, 9, 10, String.class, "cover");

  public static final Property<Downoption> bookname = new Property<>(__INSTANCE, 10, 11, String.class, "bookname");

  public static final Property<Downoption> description = new Property<>(__INSTANCE, 11, 12, String.class, "description");

  public static final Property<Downoption> downoption_size = new Property<>(__INSTANCE, 12, 13, String.class, "downoption_size");

  public static final Property<Downoption> downoption_date = new Property<>(__INSTANCE, 13, 14, String.class, "downoption_date");

  public static final Property<Downoption> start_order = new Property<>(__INSTANCE, 14, 15, int.class, "start_order");

  public static final Property<Downoption> end_order = new Property<>(__INSTANCE, 15, 16, int.class, "end_order");

  public static final Property<Downoption> showHead = new Property<>(__INSTANCE, 16, 17, boolean.class, "showHead");

  /**
   * Order follows each property's index argument, 0 through 16. Adding a property means extending
   * both the index sequence and this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Downoption>[] __ALL_PROPERTIES = new Property[]{
      id,
      label,
      tag,
      s_chapter,
      down_num,
      down_cunrrent_num,
      file_name,
      isdown,
      book_id,
      cover,
      bookname,
      description,
      downoption_size,
      downoption_date,
      start_order,
      end_order,
      showHead
  };

  public static final Property<Downoption> __ID_PROPERTY = id;

  @Override
  public Property<Downoption>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Downoption> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Downoption> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Downoption> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Downoption> getEntityClass() {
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

  @Internal
  static final class DownoptionIdGetter implements IdGetter<Downoption> {
    @Override
    public long getId(Downoption object) {
      // Reads the field directly, so id must stay accessible from this package.
      return object.id;
    }
  }
}
