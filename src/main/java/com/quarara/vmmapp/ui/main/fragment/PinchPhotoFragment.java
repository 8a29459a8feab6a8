/*
 * Shows one remote photo in a plain ImageView that a pinch scales. The URL is rebuilt from two
 * arguments, base then "/" then name, and Glide loads it. Touches go to a ScaleGestureDetector
 * whose listener multiplies the view's current scale by each step of the gesture.
 */
package com.quarara.vmmapp.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One photo of another member's album, which a two-finger pinch zooms between one and four times
 * its size.
 */
public class PinchPhotoFragment extends Fragment {

    private static final String URL_KEY = "url";
    private static final String BASE_URL_KEY = "baseUrl";

    public static PinchPhotoFragment newInstance(String url, String imageBaseUrl) {
        PinchPhotoFragment fragment = new PinchPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(BASE_URL_KEY, imageBaseUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ImageView imageView = new ImageView(getActivity());
        Glide.with(this).load(getArguments().getString(BASE_URL_KEY) + "/" + getArguments().getString(URL_KEY)).into(imageView);
        final ScaleGestureDetector detector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps to the range 1 to 4. At scale 3.5, a step factor of 1.5 gives 5.25, which
                // is held at 4. At scale 1.2, a factor of 0.5 gives 0.6, which is held at 1.
                float scale = Math.max(1f, Math.min(4f, imageView.getScaleX() * detector.getScaleFactor()));
                imageView.setScaleX(scale);
                // Y copies X, so the photo keeps its proportions.
                imageView.setScaleY(scale);
                return true;
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the view goes to the detector, and its result decides whether the
                // touch counts as handled.
                return detector.onTouchEvent(event);
            }
        });
        return imageView;
    }
}
