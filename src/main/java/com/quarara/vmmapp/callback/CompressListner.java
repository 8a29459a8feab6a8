/*
 * Signals when image compression starts, then passes on the compressed image string.
 */
package com.quarara.vmmapp.callback;

public interface CompressListner {
    void onStart();

    void onCompress(String image);
}
