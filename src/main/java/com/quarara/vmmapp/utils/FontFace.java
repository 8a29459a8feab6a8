/*
 * Loads the app's three Fira Sans typefaces from assets once and hands them out through a shared
 * instance. Every screen then reuses the same Typeface objects instead of reading the font files
 * again.
 */
package com.quarara.vmmapp.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 *  font face is used to manage whole application  font.whole application use same font
 */

public class FontFace {

    public static FontFace fontFace;
    public static Typeface faceLight;
    public static Typeface faceSemiBold;
    public static Typeface faceBold;
    public Context mContext;

    /**
     * Only the first call uses the context, under the class lock; later calls return the same
     * instance and the fonts loaded then.
     */
    public static FontFace  getFontFace(Context mContext){
        synchronized (FontFace.class){
            if(fontFace==null){
                fontFace=new FontFace();
                faceLight=Typeface.createFromAsset(mContext.getResources().getAssets(),"firasans_regular.otf");
                faceSemiBold=Typeface.createFromAsset(mContext.getResources().getAssets(),"firasans_medium.otf");
                faceBold=Typeface.createFromAsset(mContext.getResources().getAssets(),"firasans_bold.otf");

            }
            return fontFace;
        }
    }
    public Typeface getFaceBold() {
        return faceBold;
    }

    public Typeface getFaceLight() {
        return faceLight;
    }

    public Typeface getFaceSemiBold() {
        return faceSemiBold;
    }
}
