/*
 * Two string callbacks for an implementer: respond receives data, and actionSelected receives an
 * input.
 */
package com.quarara.vmmapp.ccavenue.activity;

public interface Communicator {

    public void respond(String data);

    void actionSelected(String input);

}
