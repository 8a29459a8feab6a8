/*
 * Shows a bottom sheet with camera and gallery entries. A tap on either reports
 * Constants.OPTION_TAKE_PHOTO or OPTION_PICK_FROM_GALLERY to the registered OnBottomMenuSelect and
 * closes the sheet.
 */
package com.quarara.vmmapp.ui.main.fragment.bottomsheets;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.OnBottomMenuSelect;
import com.quarara.vmmapp.utils.Constants;

/**
 * The choice of where a photo comes from: 0 for the camera, 1 for the gallery.
 */
public class BottomSheetBaseFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set by the caller after creation and not kept in arguments, so a sheet the system recreates
     * has no listener and taps only dismiss it.
     */
    private OnBottomMenuSelect onBottomMenuSelect;

    public void setOnBottomMenuSelect(OnBottomMenuSelect onBottomMenuSelect) {
        this.onBottomMenuSelect = onBottomMenuSelect;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        view.findViewById(R.id.tvCamera).setOnClickListener(this);
        view.findViewById(R.id.tvGallery).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (onBottomMenuSelect != null) {
            // Any view other than tvCamera counts as the gallery; only the two entries are given
            // this listener.
            onBottomMenuSelect.onMenuSelect(v.getId() == R.id.tvCamera ? Constants.OPTION_TAKE_PHOTO : Constants.OPTION_PICK_FROM_GALLERY);
        }
        // Dismisses even when there is no listener, so the sheet never stays open after a tap.
        dismiss();
    }
}
