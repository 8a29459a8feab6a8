/*
 * Reports the position of the chosen option to the implementer.
 */
package com.quarara.vmmapp.callback;

public interface OnOptionSelect {
    public void onSelect(int position);
}
