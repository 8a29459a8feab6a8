/*
 * Reports the chosen bottom menu item by its resource id.
 */
package com.quarara.vmmapp.callback;

public interface OnBottomMenuSelect {

    public void onMenuSelect(int resourceId);
}
