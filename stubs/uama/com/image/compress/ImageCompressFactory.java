// Stand-in for uama.com.image.compress.ImageCompressFactory (uama image-compress library, not served here).
package uama.com.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Compresses pictures into its cache folder (cacheDir/image_compress), under their own file name:
 * scaled down by powers of two until the longer side is at most MAX_SIDE, saved as JPEG quality 80
 * (PNG stays PNG). A file that does not decode as a picture is copied as it is.
 */
public class ImageCompressFactory {

    private static final int MAX_SIDE = 1280;

    private static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_compress");
        dir.mkdirs();
        return dir;
    }

    public static File compress(Context context, String path) {
        File source = new File(path);
        boolean png = source.getName().toLowerCase().endsWith(".png");
        File target = new File(cacheDir(context), source.getName());
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            try (OutputStream out = new FileOutputStream(target)) {
                if (bitmap != null) {
                    bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
                } else {
                    try (InputStream in = new FileInputStream(source)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return target;
        } catch (IOException e) {
            return source;
        }
    }

    /**
     * Empties the cache folder.
     */
    public static void clearCacheFiles(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
