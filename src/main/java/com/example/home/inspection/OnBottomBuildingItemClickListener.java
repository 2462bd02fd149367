/*
 * Callback receiving the tapped view, its position and the SpaceDto item.
 */
package com.example.home.inspection;

import android.view.View;

import com.wi.share.xiang.yuan.entity.SpaceDto;

public interface OnBottomBuildingItemClickListener {

    void onItemClick(View view, int position, SpaceDto item);
}
