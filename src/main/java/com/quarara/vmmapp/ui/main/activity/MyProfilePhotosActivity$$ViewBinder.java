/*
 * Binds the profile photos screen's views and one string to the activity, and wires its delete and
 * set-profile buttons. bind gets Resources from the context of source so the constructor can
 * resolve my_photos along with the view lookups. The returned Unbinder keeps both button views, so
 * unbind can null the view fields and detach their listeners, once only.
 */
package com.quarara.vmmapp.ui.main.activity;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarara.vmmapp.R;
import com.viewpagerindicator.CirclePageIndicator;

public class MyProfilePhotosActivity$$ViewBinder<T extends com.quarara.vmmapp.ui.main.activity.MyProfilePhotosActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Resources are read here because the constructor fills the string field at the same time
        // as the views.
        Resources res = finder.getContext(source).getResources();
        return new InnerUnbinder<>(target, finder, source, res);
    }

    protected static class InnerUnbinder<T extends com.quarara.vmmapp.ui.main.activity.MyProfilePhotosActivity> implements Unbinder {
        protected T target;

        /**
         * These two references exist only so unbind can remove the buttons' click listeners.
         */
        private View btnDeleteView;
        private View btnSetProfilePicView;

        protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
            this.target = target;

            View view;
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.pageIndicator = finder.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", CirclePageIndicator.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.profileViewPager, "field 'viewPager'", ViewPager.class);
            target.tvProfilePhotoMsg = finder.findRequiredViewAsType(source, R.id.tvNoProfilePhotoMsg, "field 'tvProfilePhotoMsg'", TextView.class);
            // The view is fetched as a plain View so it can be cast into tvDelete and also receive
            // the listener that calls onDelete; a missing id or wrong type fails with the quoted
            // description.
            view = finder.findRequiredView(source, R.id.btnDelete, "field 'tvDelete' and method 'onDelete'");
            target.tvDelete = (TextView) finder.castView(view, R.id.btnDelete, "field 'tvDelete'");
            btnDeleteView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View finder) {
                    target.onDelete();
                }
            });
            view = finder.findRequiredView(source, R.id.btnSetProfilePic, "field 'tvSetProfilePic' and method 'onSetProfilePic'");
            target.tvSetProfilePic = (TextView) finder.castView(view, R.id.btnSetProfilePic, "field 'tvSetProfilePic'");
            btnSetProfilePicView = view;
            // This button is debounced like the delete button, so a double tap calls
            // onSetProfilePic once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View finder) {
                    target.onSetProfilePic();
                }
            });

            // The string stays on the target after unbind, which clears only view fields.
            target.myPhotos = res.getString(R.string.my_photos);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.pageIndicator = null;
            target.viewPager = null;
            target.tvProfilePhotoMsg = null;
            target.tvDelete = null;
            target.tvSetProfilePic = null;

            btnDeleteView.setOnClickListener(null);
            btnDeleteView = null;
            btnSetProfilePicView.setOnClickListener(null);
            btnSetProfilePicView = null;

            this.target = null;
        }
    }
}
