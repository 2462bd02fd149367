/*
 * Records finger strokes and bakes each finished stroke into a white off-screen bitmap, which save
 * writes out as a PNG. While a finger is down the live stroke stays in path and is drawn over the
 * bitmap. When the finger lifts, the stroke is drawn into the bitmap, its bounds are merged into
 * drawnBounds and path is emptied. onSizeChanged must run before any stroke is baked or saved,
 * because it creates the bitmap and its canvas.
 */
package com.example.home.inspection.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签字板：手指划过的笔画画在白底上，save 把它存成 PNG 文件。
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 所有笔画的范围，save 时按它裁掉空白
     */
    private final RectF drawnBounds = new RectF();
    /**
     * Created by onSizeChanged at the view's size; a resize replaces it, so strokes baked before
     * the resize are not carried over.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * Set only on a move, so a tap without movement leaves it false; clear sets it back to false.
     */
    private boolean touched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheBitmap.eraseColor(Color.WHITE);
        cacheCanvas = new Canvas(cacheBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                // Merging on each lift lets save crop to all strokes together, not just the last
                // one.
                drawnBounds.union(bounds);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture at its down event, which is what makes the later move
        // and up events arrive here.
        return true;
    }

    /**
     * 是否已经签过名（画过笔画）
     */
    public boolean getTouched() {
        return touched;
    }

    /**
     * 清空画布
     */
    public void clear() {
        if (cacheBitmap != null) {
            cacheBitmap.eraseColor(Color.WHITE);
        }
        path.reset();
        drawnBounds.setEmpty();
        touched = false;
        invalidate();
    }

    /**
     * 把签名存成 PNG，返回文件路径；clearBlank 时裁到笔画范围外留 blank 像素。
     */
    public String save(boolean clearBlank, int blank) {
        Bitmap bitmap = cacheBitmap;
        if (clearBlank && !drawnBounds.isEmpty()) {
            Rect r = new Rect();
            // Example: bounds (10.2, 20.7, 100.5, 80.1) round out to (10, 20, 101, 81). With blank
            // 16 they grow to (-6, 4, 117, 97), and clipping to a 300×200 bitmap gives (0, 4, 117,
            // 97), a 117×93 crop. A rectangle lying wholly off the bitmap keeps the full image.
            drawnBounds.roundOut(r);
            r.inset(-blank, -blank);
            if (r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                bitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            }
        }
        try {
            // createTempFile picks a new unique name in the app's files directory, so earlier
            // signatures are not overwritten; any IO failure makes save return null.
            File file = File.createTempFile("sign_", ".png", getContext().getFilesDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
