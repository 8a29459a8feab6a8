/*
 * Hands back the list of OptionModel items picked in a multiple selection.
 */
package com.quarara.vmmapp.callback;

import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public interface MultipleSelectListener {

    void onMultipleSelect(ArrayList<OptionModel> selectedOption);
}
