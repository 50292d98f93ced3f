/*
 * Small working replacement for Luban (not served by any registry): callbacks of one
 * compression, onSuccess/onError on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
