/*
 * Reports a recycler item click with the clicked View and its position.
 */
package com.quarara.vmmapp.callback;

import android.view.View;

public interface onRecyclerItemClickListener {

    void onItemClick(View view , int position);
}
