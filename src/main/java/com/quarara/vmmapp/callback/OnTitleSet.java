/*
 * Passes a string value on to be set as a title.
 */
package com.quarara.vmmapp.callback;

public interface OnTitleSet {
    public void onTitleSet(String value);
}
