/*
 * Callback for two row actions, each given the tapped view and its position.
 */
package com.example.home.inspection.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onCallClick(View view, int position);

    void onDetailClick(View view, int position);
}
