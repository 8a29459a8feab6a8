/*
 * Tells the implementer which answer was chosen, yes or no.
 */
package com.quarara.vmmapp.callback;

public interface AlertListener {

    void onYesPressed();

    void onNoPressed();
}
