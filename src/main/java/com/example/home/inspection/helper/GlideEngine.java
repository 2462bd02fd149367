/*
 * Gives EasyPhotos one shared ImageEngine that hands every image load to Glide. It passes the URI
 * string as is and binds the request to the given context.
 */
package com.example.home.inspection.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 用 Glide 加载图片（相册和页面共用一个实例）。
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadPhoto(Context context, String uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
