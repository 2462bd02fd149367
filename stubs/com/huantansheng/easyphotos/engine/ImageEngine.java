// Stand-in for the image-engine interface of com.huantansheng:easyphotos (not served here).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture into an ImageView; the app's GlideEngine implements it.
 */
public interface ImageEngine {

    void loadPhoto(Context context, String uri, ImageView imageView);
}
