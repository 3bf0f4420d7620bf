/*
 * ObjectBox entity for one text file on the local shelf, holding a name, the file path and an
 * isLike flag, where 0 means not liked. Two books with the same non-null path are equal and hash
 * alike, so list lookups match them by path.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class LocalBook {
    @Id
    public long book_id;
    public String name;
    @Index
    public String Local_path;
    public int isLike;

    public LocalBook() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LocalBook && Local_path != null) {
            return Local_path.equals(((LocalBook) obj).Local_path);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return Local_path != null ? Local_path.hashCode() : super.hashCode();
    }

    public LocalBook(String name, String local_path) {
        this.Local_path = local_path;
        this.name = name;
    }
}
