/*
 * Makes Glide fetch remote images through an OkHttp client whose connect, read and write timeouts
 * are each 45 seconds. It does this by registering an OkHttp loader for the GlideUrl to
 * InputStream path.
 */
package com.quarara.vmmapp.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ImageLoadingModule extends OkHttpGlideModule {



    /**
     * Nothing is changed here, so Glide keeps its default builder options.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient.Builder builder=new OkHttpClient.Builder();
        builder.readTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(45,TimeUnit.SECONDS);
        builder.connectTimeout(45,TimeUnit.SECONDS);
        OkHttpClient okHttpClient=builder.build();

        glide.register(GlideUrl.class,InputStream.class,new OkHttpUrlLoader.Factory(okHttpClient));

    }


}
