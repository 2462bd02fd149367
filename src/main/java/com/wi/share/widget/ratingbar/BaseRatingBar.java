/*
 * Builds one ImageView per star inside a horizontal LinearLayout and paints each from two
 * drawables, which default to grey and amber circles. State lives in numStars, rating and
 * stepSize. build() recreates the children and show() repaints them, so setNumStars calls build()
 * and each drawable setter calls show(). Every rating change, from a tap or from setRating, goes
 * through change(), which rounds to the step, clamps to 0..numStars, repaints and then notifies
 * the listener.
 */
package com.wi.share.widget.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * A row of numStars stars; the first rating of them are filled. Tapping a star, while the bar is
 * enabled, rates that many (in steps of stepSize) and tells the listener.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private boolean scrollable = true;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        emptyDrawable = dot(Color.LTGRAY);
        filledDrawable = dot(Color.rgb(0xFF, 0xB4, 0x00));
        build();
    }

    private Drawable dot(int color) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        // Converts 20 dp to pixels, so a screen with density 2.0 gets 40-pixel dots.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        d.setIntrinsicWidth(size);
        d.setIntrinsicHeight(size);
        d.getPaint().setColor(color);
        return d;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            // A per-iteration final copy of i + 1, so the listener of the third star rates 3
            // rather than whatever i ends at.
            final int stars = i + 1;
            ImageView star = new ImageView(getContext());
            star.setPadding(4, 4, 4, 4);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the view is disabled or not scrollable, but setRating
                    // still changes the value.
                    if (isEnabled() && scrollable) {
                        change(stars, true);
                    }
                }
            });
            addView(star);
        }
        show();
    }

    /**
     * Star i is filled when i < rating, so a rating of 2.5 fills stars 0, 1 and 2: a partial star
     * shows as full.
     */
    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < rating ? filledDrawable : emptyDrawable);
        }
    }

    private void change(float newRating, boolean fromUser) {
        // Rounds to the nearest multiple of stepSize. With stepSize 0.5, 2.3 gives round(4.6) = 5,
        // times 0.5 = 2.5. With stepSize 1, a tap on star 3 stays 3.
        float steps = Math.round(newRating / stepSize) * stepSize;
        // Clamps to 0..numStars, so setRating(7) on five stars gives 5 and a negative value gives
        // 0.
        rating = Math.max(0, Math.min(numStars, steps));
        show();
        // Runs for taps and for setRating alike, even when the value did not change; fromUser
        // tells the two apart.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(0, numStars);
        build();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    public void setStepSize(float stepSize) {
        // Only later changes use the new step; the current rating is not rounded again.
        this.stepSize = stepSize;
    }

    /**
     * False keeps the rating from being changed by touch.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), res);
        show();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawable = ContextCompat.getDrawable(getContext(), res);
        show();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }
}
