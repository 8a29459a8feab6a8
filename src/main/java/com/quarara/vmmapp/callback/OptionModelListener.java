/*
 * Passes the chosen OptionModel back to the implementer.
 */
package com.quarara.vmmapp.callback;

import com.quarara.vmmapp.model.OptionModel;

public interface OptionModelListener {
    public void onOptionSelect(OptionModel model);
}
