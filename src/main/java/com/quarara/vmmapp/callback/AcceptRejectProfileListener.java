/*
 * Reports acceptance or rejection of a profile, with its id and list position.
 */
package com.quarara.vmmapp.callback;

public interface AcceptRejectProfileListener {

    void onAcceptProfile(String profileId, int position);

    void onRejectProfile(String profileId, int position);
}
