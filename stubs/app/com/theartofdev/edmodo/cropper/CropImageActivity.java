/*
 * Crops at once with no screen for moving the crop window, unlike the library's crop activity;
 * failures return RESULT_CANCELED, not the library's error result code.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's crop screen: it cuts the largest centred part of the picked
 * image that has the asked aspect ratio, writes it to the cache folder and hands its Uri back.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int aspectX = Math.max(1, intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1));
        int aspectY = Math.max(1, intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                source = BitmapFactory.decodeStream(in);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(out)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
