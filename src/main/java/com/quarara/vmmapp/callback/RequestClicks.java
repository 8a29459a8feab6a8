/*
 * Groups four click actions: send interest, request contact, favourite and request photo.
 */
package com.quarara.vmmapp.callback;

public interface RequestClicks {

    void onSendInterestClick();

    void onRequestContactClick();

    void onFavouriteClick();

    void onRequestPhotoClick();
}
