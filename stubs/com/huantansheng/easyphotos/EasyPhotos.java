// Stand-in for com.huantansheng.easyphotos.EasyPhotos (easyphotos, not served here).
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry to the photo album. The stand-in album is EasyPhotosActivity: the image files of the app's
 * pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)); it has no camera, puzzle or clean menu.
 */
public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
