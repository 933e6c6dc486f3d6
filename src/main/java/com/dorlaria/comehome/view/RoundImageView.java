/*
 * Draws its image clipped to a rectangle with rounded corners, 8 dp by default; subclasses pass
 * another radius.
 */
package com.dorlaria.comehome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 8);
    }

    protected RoundImageView(Context context, AttributeSet attrs, int radiusDp) {
        super(context, attrs);
        // Converted from dp to pixels: at density 3, 8 dp becomes a 24 px radius.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Rebuilt on each draw from the current size, so the clip follows any resize.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
