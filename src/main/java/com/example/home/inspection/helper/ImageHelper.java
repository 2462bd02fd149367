/*
 * Compresses a picture for upload and maps a compressed file back to the album Photo it came from.
 */
package com.example.home.inspection.helper;

import android.content.Context;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.List;

import uama.com.image.compress.ImageCompressFactory;

/**
 * 上传前的图片处理。
 */
public class ImageHelper {

    /**
     * 把 path 的图片压缩到压缩缓存目录，返回压缩后的文件（上传后用 ImageCompressFactory.clearCacheFiles 清掉）。
     */
    public static File getNewFile(Context context, String path) {
        return ImageCompressFactory.compress(context, path);
    }

    /**
     * photos 中压缩成 path 的那张（压缩后文件同名），没有时返回 null。
     */
    public static Photo photoOf(List<Photo> photos, String path) {
        // Matching is by file name only, because compression keeps the name; with duplicate names
        // the first photo wins.
        String name = new File(path).getName();
        for (Photo photo : photos) {
            if (new File(photo.path).getName().equals(name)) {
                return photo;
            }
        }
        return null;
    }
}
