/*
 * Scales and fades each ViewPager page by its distance from the centre, capped at one page width.
 */
package com.quarara.vmmapp.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is centred. For example, -0.5 gives scale 0.925 and alpha 0.75, and anything
        // a page or more away stays at 0.85 and 0.5.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
