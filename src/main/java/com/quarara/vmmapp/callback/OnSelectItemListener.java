/*
 * Reports the position of a selected item, in the same shape as OnOptionSelect.
 */
package com.quarara.vmmapp.callback;

public interface OnSelectItemListener {

    public void onSelect(int position);
}
