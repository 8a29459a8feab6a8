/*
 * Hands an email address on to the forgot-password handler.
 */
package com.quarara.vmmapp.callback;

public interface ForogotPasswordListener {

    void onForgotPassword(String email);
}
