// Stand-in for com.huantansheng.easyphotos.callback.SelectCallback (easyphotos, not served here).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Receives the pictures picked in the album (not called when the album is left without a pick).
 */
public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
