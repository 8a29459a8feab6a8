/*
 * Tells the implementer whether swipe scrolling should be on or off.
 */
package com.quarara.vmmapp.callback;

public interface HandleSwipeWithRecyclerViewListener {

    void setSwipeScroll(boolean isScroll);
}
