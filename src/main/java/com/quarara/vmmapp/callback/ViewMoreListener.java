/*
 * Groups four click actions: search, partner preference and two view-more actions.
 */
package com.quarara.vmmapp.callback;

public interface ViewMoreListener {

    void onSearchClick();

    void onPartnerPreferenceClick();

    void onPendingViewMoreClick();

    void onMatchingViewMoreClick();
}
