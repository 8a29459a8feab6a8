/*
 * Wraps an image view with a progress bar and a retry panel, and loads pictures into it from a url
 * with Glide. loadImage sets the bitmap as received, while setCircularImage center-crops it and
 * shows it as a circular drawable. Both show the progress bar while loading. On failure both
 * reveal the retry views, and tapping the retry image reloads the same url through the same
 * method. The image height is set from Utils at construction and can be changed with
 * setHeightToWidth or setHeightToHalfWidth. mTarget holds the last loadImage target so the next
 * call can cancel it.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

public class ProfilePhotoLoader extends RelativeLayout {

    private Context mContext;
    public ImageView mProfileImageView;
    private RelativeLayout mMainLayout;
    private ProgressBar mProgressBar;
    private TextView mRetryLabel;
    private ImageView mIvRetry;
    private RelativeLayout mRetryLayout;
    /**
     * Only loadImage sets this field. The target used by setCircularImage is bound to the image
     * view instead.
     */
    private SimpleTarget<Bitmap> mTarget;

    public ProfilePhotoLoader(Context context) {
        super(context);
        initViews(context);
    }

    public ProfilePhotoLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProfilePhotoLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_profile_image, this, true);
        mMainLayout = (RelativeLayout) view.findViewById(R.id.mainPhotoLoaderLayout);
        mProfileImageView = (ImageView) view.findViewById(R.id.ivProfilePhoto);
        ViewGroup.LayoutParams imglayoutParams = mProfileImageView.getLayoutParams();
        // Only the height is set here. The width stays as the layout XML declares it.
        imglayoutParams.height = Utils.getUtils().getHeight(mContext);
        mProfileImageView.setLayoutParams(imglayoutParams);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBarProfileLoader);
        // Progress and every retry view start hidden. They appear only once a load begins or
        // fails.
        mProgressBar.setVisibility(GONE);
        mRetryLayout = (RelativeLayout) view.findViewById(R.id.rRetryLayout);
        mRetryLayout.setVisibility(GONE);
        mIvRetry = (ImageView) view.findViewById(R.id.ivRetry);
        mIvRetry.setVisibility(GONE);
        mRetryLabel = (TextView) view.findViewById(R.id.txtRetry);
        mRetryLabel.setVisibility(GONE);
    }

    public void setHeightToWidth() {
        ViewGroup.LayoutParams imglayoutParams = mProfileImageView.getLayoutParams();
        imglayoutParams.height = Utils.getUtils().getHeightPendingAdapter(mContext);
        mProfileImageView.setLayoutParams(imglayoutParams);
    }

    public void setHeightToHalfWidth() {
        ViewGroup.LayoutParams imglayoutParams = mProfileImageView.getLayoutParams();
        imglayoutParams.height = Utils.getUtils().getSuccessStoryHeight(mContext);
        mProfileImageView.setLayoutParams(imglayoutParams);
        // FIT_XY stretches the bitmap to fill both dimensions without keeping its aspect ratio.
        mProfileImageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void loadImage(final String url) {
        // An empty url does nothing, so the current image and status views stay as they are.
        if (!Utils.getUtils().isEmpty(url)) {
            Logger.d("url", "" + url);
            mProgressBar.setVisibility(VISIBLE);
            mRetryLayout.setVisibility(GONE);
            mIvRetry.setVisibility(GONE);
            mRetryLabel.setVisibility(GONE);
            // The old image is removed and any Glide request bound to the view is cancelled, so a
            // pending setCircularImage load cannot replace this one; nor can an earlier loadImage,
            // whose target is kept and cleared.
            mProfileImageView.setImageDrawable(null);
            Glide.clear(mProfileImageView);
            if (mTarget != null) {
                Glide.clear(mTarget);
            }
            // A SimpleTarget is not tied to the view, so Glide does not cancel it when the view
            // gets a new request. Keeping it in mTarget lets the next call clear it.
            mTarget = Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Logger.d("onResourceReady", "called");
                    mProgressBar.setVisibility(GONE);
                    mRetryLayout.setVisibility(GONE);
                    mIvRetry.setVisibility(GONE);
                    mRetryLabel.setVisibility(GONE);
                    // This hides the progress bar and all retry views, undoing a failure shown by
                    // an earlier attempt.
                    mProfileImageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    Logger.d("onLoadFailed", "called");
                    mProgressBar.setVisibility(GONE);
                    mRetryLayout.setVisibility(VISIBLE);
                    mIvRetry.setVisibility(VISIBLE);
                    mRetryLabel.setVisibility(VISIBLE);
                    // A new listener is set on each failure, capturing this url. A tap therefore
                    // retries the url that failed, and the retry views are hidden again as the new
                    // load starts.
                    mIvRetry.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadImage(url);
                        }
                    });
                }
            });
        }
    }

    public void setCircularImage(final String url) {
        if (!Utils.getUtils().isEmpty(url)) {
            mProgressBar.setVisibility(VISIBLE);
            // Only the retry panel is hidden here. The retry image and label keep whatever
            // visibility they had before.
            mRetryLayout.setVisibility(GONE);
            mProfileImageView.setImageDrawable(null);
            // BitmapImageViewTarget is bound to the image view, so a later Glide load into the
            // same view cancels this one. loadImage relies on this when it clears the view.
            Glide.with(mContext).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(mProfileImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    mProgressBar.setVisibility(GONE);
                    mRetryLayout.setVisibility(GONE);
                    mRetryLabel.setVisibility(GONE);
                    // Center-cropping first fills the view's box. setCircular then clips the
                    // drawable to a circle whose diameter is the bitmap's shorter side.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    mProfileImageView.setImageDrawable(circularBitmapDrawable);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // On failure the retry view is offered, as in loadImage; a tap requests the
                    // same url again.
                    mProgressBar.setVisibility(GONE);
                    mRetryLayout.setVisibility(VISIBLE);
                    mIvRetry.setVisibility(VISIBLE);
                    mRetryLabel.setVisibility(VISIBLE);
                    mIvRetry.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setCircularImage(url);
                        }
                    });
                }
            });

        }
    }

    /**
     * Returns the same view as the public mProfileImageView field.
     */
    public ImageView getProfileImage() {
        return mProfileImageView;
    }
}
