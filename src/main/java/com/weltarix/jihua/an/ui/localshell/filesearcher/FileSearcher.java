/*
 * Searches shared storage for files and lets the user pick some of them. withExtension and
 * withSizeLimit set the filter before search is called. search shows a cancellable progress dialog
 * and walks the storage root on a new thread. It then posts the sorted result back to the main
 * thread, where showResult builds a multi-choice dialog. mCancelled is written by the dialog's
 * cancel listener on the main thread and read by the worker, which is why it is volatile. A cancel
 * stops the walk between folders and drops the result.
 */
package com.weltarix.jihua.an.ui.localshell.filesearcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds files on the device's shared storage by extension and size, then lets the user pick which
 * ones to use from a checklist. The walk runs on a background thread; the dialogs and the callback
 * run on the main thread. The callback is not called when nothing is found or nothing is picked.
 */
public class FileSearcher {

    public interface FileSearcherCallback {
        void onSelect(List<File> files);
    }

    private final Activity mActivity;
    private final Set<String> mExtensions = new HashSet<>();
    /**
     * Any negative value turns the bound off; matches checks for less than zero, not for -1
     * exactly.
     */
    private long mMinSize = -1;
    private long mMaxSize = -1;
    private volatile boolean mCancelled;

    public FileSearcher(Activity activity) {
        mActivity = activity;
    }

    /**
     * Adds an extension to look for, without the dot, case-insensitive. With none every file
     * matches.
     */
    public FileSearcher withExtension(String extension) {
        if (extension != null) {
            // A leading dot is dropped and the rest is lowercased, so ".TXT" and "txt" are both
            // stored as "txt".
            String ext = extension.startsWith(".") ? extension.substring(1) : extension;
            mExtensions.add(ext.toLowerCase(Locale.ROOT));
        }
        return this;
    }

    /**
     * Size bounds in bytes, inclusive; -1 means no bound.
     */
    public FileSearcher withSizeLimit(long minSize, long maxSize) {
        mMinSize = minSize;
        mMaxSize = maxSize;
        return this;
    }

    public void search(final FileSearcherCallback callback) {
        final File root = Environment.getExternalStorageDirectory();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Reset at the start of each search, so a searcher that was cancelled before can search
        // again.
        mCancelled = false;
        final AlertDialog progress = new AlertDialog.Builder(mActivity)
                .setMessage("正在搜索文件…")
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mCancelled = true;
                    }
                })
                .create();
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> found = walk(root);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After a cancel the dialog is already gone; checking first avoids
                        // dismissing it twice.
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // A cancelled search, or one that ends after the activity is finishing,
                        // shows nothing, so no dialog is opened on a closing window.
                        if (mCancelled || mActivity.isFinishing()) {
                            return;
                        }
                        showResult(found, callback);
                    }
                });
            }
        }, "FileSearcher").start();
    }

    /**
     * Depth-first walk that skips hidden folders and the apps' private Android folder.
     */
    private List<File> walk(File root) {
        List<File> found = new ArrayList<>();
        if (root == null || !root.isDirectory()) {
            return found;
        }
        Deque<File> folders = new ArrayDeque<>();
        // Folders are pushed onto and popped from the same end of the deque, so the walk goes
        // depth-first.
        folders.push(root);
        // Cancellation is checked once per folder, so the folder being listed is finished before
        // the walk stops.
        while (!folders.isEmpty() && !mCancelled) {
            File[] children = folders.pop().listFiles();
            // listFiles returns null for folders that cannot be read; those folders are skipped
            // and the walk goes on.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // Hidden files and hidden folders are both skipped, so nothing inside a dot-folder
                // is searched.
                if (child.getName().startsWith(".")) {
                    continue;
                }
                if (child.isDirectory()) {
                    // Only the Android folder directly under the root is skipped; a folder named
                    // Android deeper down is still searched.
                    if (!(child.getParentFile() != null && child.getParentFile().equals(root) && "Android".equals(child.getName()))) {
                        folders.push(child);
                    }
                } else if (matches(child)) {
                    found.add(child);
                }
            }
        }
        // Sorting by file name ignoring case gives the checklist alphabetical order. Only names
        // are compared, so files with the same name in different folders end up next to each
        // other.
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return found;
    }

    private boolean matches(File file) {
        if (!mExtensions.isEmpty()) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Only the text after the last dot counts, so "a.tar.txt" matches "txt". A name with
            // no dot never matches once any extension is set.
            if (dot < 0 || !mExtensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        long size = file.length();
        // Both bounds are inclusive. For example, with bounds 1024 and -1, a 1024-byte file
        // matches and a 1023-byte file does not.
        return (mMinSize < 0 || size >= mMinSize) && (mMaxSize < 0 || size <= mMaxSize);
    }

    private void showResult(final List<File> found, final FileSearcherCallback callback) {
        if (found.isEmpty()) {
            Toast.makeText(mActivity, "没有找到文件", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[found.size()];
        // Every entry starts unchecked, and the listener keeps this array in step with the dialog,
        // since the array is what the positive button reads.
        final boolean[] checked = new boolean[found.size()];
        for (int i = 0; i < found.size(); i++) {
            names[i] = found.get(i).getName();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("选择要导入的文件")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("导入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<File> selected = new ArrayList<>();
                        for (int i = 0; i < found.size(); i++) {
                            if (checked[i]) {
                                selected.add(found.get(i));
                            }
                        }
                        // When nothing is ticked, or no callback was given, the positive button
                        // only closes the dialog.
                        if (!selected.isEmpty() && callback != null) {
                            callback.onSelect(selected);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
