package com.quarara.vmmapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.quarara.vmmapp.callback.CompressListner;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Scales the picked image down to at most MAX_SIDE pixels on its longer side and writes it as a
 * JPEG to the Compress folder, off the main thread; the listener gets the new file's path. An
 * image that cannot be read is handed on unchanged.
 */
public class ImageCompression extends AsyncTask<String, Void, String> {

    private static final int MAX_SIDE = 1024;
    private final Context context;
    private final CompressListner compressListner;
    private final String userId;

    public ImageCompression(Context context, CompressListner compressListner, String userId) {
        this.context = context;
        this.compressListner = compressListner;
        this.userId = userId;
    }

    @Override
    protected void onPreExecute() {
        compressListner.onStart();
    }

    @Override
    protected String doInBackground(String... paths) {
        String path = paths[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decoding at a power-of-two fraction keeps memory low; the exact size comes after.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        String compressed = Utils.getUtils().getCompressFile(context, userId);
        try (OutputStream out = new FileOutputStream(compressed)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
        return compressed;
    }

    @Override
    protected void onPostExecute(String imagePath) {
        compressListner.onCompress(imagePath);
    }
}
