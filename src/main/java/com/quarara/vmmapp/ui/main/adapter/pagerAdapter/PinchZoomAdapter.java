/*
 * Pages through a list of photos, building for each page a PinchPhotoFragment from that photo's
 * URL and the shared base URL. The page count follows the list's size at the moment the pager
 * asks, since the list is kept by reference.
 */
package com.quarara.vmmapp.ui.main.adapter.pagerAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.ui.main.fragment.PinchPhotoFragment;

import java.util.ArrayList;

public class PinchZoomAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PhotoModel> imagesList;
    private String imageBaseUrl;

    public PinchZoomAdapter(FragmentManager fm,
                            ArrayList<PhotoModel> images, String imageBaseUrl) {

        super(fm);

        this.imagesList = images;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public Fragment getItem(int position) {
        return PinchPhotoFragment.newInstance(imagesList.get(position).getUrl(), imageBaseUrl);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }
}
