/*
 * Receives the tapped row's view and its layout position from BaseRecyclerAdapter.
 */
package com.wi.share.common.ui.adapter;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
