/*
 * Creates one ProfilePhotoLoader view per page, adds it to the pager and starts loading
 * imageBaseUrl + "/" + the photo's url. The view itself is the page's key object, so
 * isViewFromObject compares by identity and destroyItem simply removes it.
 */
package com.quarara.vmmapp.ui.main.adapter.pagerAdapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import com.quarara.vmmapp.widget.ProfilePhotoLoader;

import java.util.ArrayList;

/**
 * One page per photo of the user's album, loaded from the image base URL and the photo's name.
 */
public class ProfilePhotoAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<PhotoModel> photoModels;
    private String imageBaseUrl;

    public ProfilePhotoAdapter(Context context, ArrayList<PhotoModel> photoModels, String imageBaseUrl) {
        this.mContext = context;
        this.photoModels = photoModels;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProfilePhotoLoader photoLoader = new ProfilePhotoLoader(mContext);
        // Added before loading, because the pager expects instantiateItem to place the page in the
        // container.
        container.addView(photoLoader);
        photoLoader.loadImage(imageBaseUrl + "/" + photoModels.get(position).getUrl());
        return photoLoader;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // photoModels must be non-null; the page count is its size.
        return photoModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
