/*
 * Passes a selected date on to the implementer as a string.
 */
package com.quarara.vmmapp.callback;

public interface OnDateSelect {
    public void onDateSelect(String date);
}
