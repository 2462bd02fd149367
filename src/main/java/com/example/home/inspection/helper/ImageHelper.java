package com.example.home.inspection.helper;

import android.content.Context;

import java.io.File;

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
}
