/*
 * Asks the implementer to place a call to the given number.
 */
package com.quarara.vmmapp.callback;

public interface ContactCallback {
    public void makeCall(String number);
}
