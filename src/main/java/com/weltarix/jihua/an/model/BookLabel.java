/*
 * A label with an id and a title that compares by both fields and can be passed through an Android
 * Parcel.
 */
package com.weltarix.jihua.an.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BookLabel implements Parcelable {
    public String id;
    public String title;

    public BookLabel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BookLabel.class != o.getClass()) {
            return false;
        }
        BookLabel bookLabel = (BookLabel) o;
        // Two labels are equal only when both id and title match, and hashCode hashes the same two
        // fields so equal labels give equal hashes.
        return id.equals(bookLabel.id) && title.equals(bookLabel.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then title; the Parcel constructor reads them back in that same order, so
        // changing either side alone would swap the fields.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    protected BookLabel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BookLabel> CREATOR = new Parcelable.Creator<BookLabel>() {
        @Override
        public BookLabel createFromParcel(Parcel source) {
            // Android calls this to rebuild a label from a Parcel, through the protected
            // constructor.
            return new BookLabel(source);
        }

        @Override
        public BookLabel[] newArray(int size) {
            return new BookLabel[size];
        }
    };
}
