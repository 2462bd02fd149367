// Stand-in for com.huantansheng.easyphotos.builder.AlbumBuilder (easyphotos, not served here).
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

/**
 * Album options, then start: opens EasyPhotosActivity for a result through a headless fragment,
 * which hands the picked paths to the callback as Photos.
 */
public class AlbumBuilder {

    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Most pictures that may be picked.
     */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * For camera pictures; the stand-in album has no camera.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        // The flag is ignored here, while the library uses it to show or hide its puzzle menu.
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        // The flag is ignored here, while the library uses it to show or hide its clean menu.
        return this;
    }

    public void start(SelectCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        fragment.count = count;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "EasyPhotos").commitNow();
    }

    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x4c;
        SelectCallback callback;
        int count;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(getActivity(), EasyPhotosActivity.class)
                        .putExtra(EasyPhotosActivity.EXTRA_COUNT, count), REQUEST);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST && resultCode == Activity.RESULT_OK && data != null && callback != null) {
                ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotosActivity.RESULT_PATHS);
                ArrayList<Photo> photos = new ArrayList<>();
                for (String path : paths) {
                    photos.add(new Photo(path));
                }
                // isOriginal is always false here, while the library passes whether the user
                // ticked its original-picture option.
                callback.onResult(photos, paths, false);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
