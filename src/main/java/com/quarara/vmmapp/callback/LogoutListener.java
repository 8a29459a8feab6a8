/*
 * A single callback the implementer runs to carry out a logout.
 */
package com.quarara.vmmapp.callback;

public interface LogoutListener {
    void onLogout();
}
