/*
 * Backs the local shelf grid with an in-memory list of LocalBook. addBookFromFile both saves to
 * ObjectBox and appends to the list, while deleteBook and clearData change only the list in
 * memory. getBooks returns the live list itself. setBooks swaps the list without any notify call,
 * so the caller must refresh the grid afterwards. The row listeners read mClickCallback when a row
 * is tapped, so a callback set after binding still receives the clicks.
 */
package com.weltarix.jihua.an.ui.localshell.localapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the local shelf's books. A tap and a long press go to the ClickCallback; adding files
 * stores them as LocalBook records.
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {

    public interface ClickCallback {
        void onClick(LocalBook localBook);

        void onLongClick(LocalBook localBook);
    }

    private final Activity mActivity;
    private List<LocalBook> mBooks;
    private ClickCallback mClickCallback;

    public BookListAdapter(Activity activity, List<LocalBook> books) {
        mActivity = activity;
        // A null list becomes an empty one, so getItemCount, contains and add never meet null.
        mBooks = books != null ? books : new ArrayList<LocalBook>();
    }

    public void setOnClickCallback(ClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    public List<LocalBook> getBooks() {
        return mBooks;
    }

    public void setBooks(List<LocalBook> books) {
        mBooks = books != null ? books : new ArrayList<LocalBook>();
    }

    /**
     * Adds each file not yet on the shelf (same path) as a LocalBook named after the file without
     * its extension, saves it and shows it.
     */
    public void addBookFromFile(Activity activity, List<File> files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            LocalBook book = new LocalBook(bookName(file), file.getAbsolutePath());
            // Duplicates are found with contains, which relies on LocalBook's equals. A book
            // already on the shelf is neither saved again nor added twice.
            if (mBooks.contains(book)) {
                continue;
            }
            ObjectBoxUtils.addData(book, LocalBook.class);
            mBooks.add(book);
        }
        // A single full refresh follows the whole batch, even when every file was skipped.
        notifyDataSetChanged();
    }

    public void deleteBook(LocalBook book) {
        // The position is looked up first so RecyclerView can animate just that removal. A book
        // that is not in the list changes nothing; nothing is removed from storage here.
        int index = mBooks.indexOf(book);
        if (index >= 0) {
            mBooks.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clearData() {
        mBooks.clear();
        notifyDataSetChanged();
    }

    private static String bookName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The dot must come after the first character. So "novel.txt" gives "novel", "a.b.txt"
        // gives "a.b", and ".notes" stays whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_local_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The book is captured for this binding, so a recycled view's listeners always refer to
        // the book bound last.
        final LocalBook book = mBooks.get(position);
        holder.name.setText(book.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickCallback != null) {
                    mClickCallback.onClick(book);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickCallback != null) {
                    mClickCallback.onLongClick(book);
                }
                // Returning true consumes the long press, so releasing the finger does not also
                // fire the tap.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBooks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_local_book_cover);
            name = itemView.findViewById(R.id.item_local_book_name);
        }
    }
}
