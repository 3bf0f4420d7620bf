/*
 * Stores one volume of a book as an ObjectBox entity and moves it between Android components as a
 * Parcelable. volume_id is the key and is assignable, so the caller's value is the one stored.
 * book_id is indexed for lookups by book. The Parcel constructor and writeToParcel must handle the
 * five fields in the same order and with the same types.
 */
package com.weltarix.jihua.an.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class BookChapterVolume implements Parcelable {
    public static final Creator<BookChapterVolume> CREATOR = new Creator<BookChapterVolume>() {
        @Override
        public BookChapterVolume createFromParcel(Parcel in) {
            return new BookChapterVolume(in);
        }

        @Override
        public BookChapterVolume[] newArray(int size) {
            return new BookChapterVolume[size];
        }
    };
    @Id(assignable = true)
    public long volume_id;
    @Index
    public long book_id;
    public int volume_order;
    public String volume_name;
    public int first_chapter_id;

    /** ObjectBox builds the entities it reads with this (entity flag 1 in MyObjectBox). */
    public BookChapterVolume() {
    }

    /**
     * Reads long, long, int, string, int. Any new field must be added at the same position in
     * writeToParcel, or every later field is read from the wrong bytes.
     */
    protected BookChapterVolume(Parcel in) {
        volume_id = in.readLong();
        book_id = in.readLong();
        volume_order = in.readInt();
        volume_name = in.readString();
        first_chapter_id = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(volume_id);
        dest.writeLong(book_id);
        dest.writeInt(volume_order);
        dest.writeString(volume_name);
        dest.writeInt(first_chapter_id);
    }
}
