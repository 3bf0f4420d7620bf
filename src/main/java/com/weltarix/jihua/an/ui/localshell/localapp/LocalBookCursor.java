/*
 * ObjectBox cursor for LocalBook that turns an entity into a stored record, using the property ids
 * from LocalBook_. Factory lets LocalBook_ create one of these cursors for a given transaction.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LocalBookCursor extends Cursor<LocalBook> {
    private static final LocalBook_.LocalBookIdGetter ID_GETTER = LocalBook_.__ID_GETTER;

    private static final int __ID_Local_path = LocalBook_.Local_path.id;
    private static final int __ID_name = LocalBook_.name.id;
    private static final int __ID_isLike = LocalBook_.isLike.id;


    @Internal
    static final class Factory implements CursorFactory<LocalBook> {
        @Override
        public Cursor<LocalBook> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalBookCursor(tx, cursor, boxStore);
        }
    }

    public LocalBookCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalBook_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalBook entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocalBook entity) {
        String Local_path = entity.Local_path;
        // A null string is sent with property id 0, so that property is left out of the record.
        int __id1 = Local_path != null ? __ID_Local_path : 0;
        String name = entity.name;
        int __id2 = name != null ? __ID_name : 0;

        long __key = collect313311(cursor, entity.book_id, 3, __id1, Local_path,__id2,name,0,null,0,null,__ID_isLike,entity.isLike,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
        // The key returned by the store is written back into book_id. An entity put with id 0
        // therefore gets its new id, and later puts update the same record.
        entity.book_id = __key;
        return __key;
    }
}
