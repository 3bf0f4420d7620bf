// Stand-in for Luban (top.zibin.luban.OnCompressListener), which no registry serves.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Compression is about to start. */
    void onStart();

    /** The compressed file, or the source file when it needed no compression. */
    void onSuccess(File file);

    void onError(Throwable e);
}
