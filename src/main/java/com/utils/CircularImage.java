/*
 * Image view that paints its drawable as a circle, with an optional coloured ring and drop shadow
 * behind it. The constructor reads the ring and shadow settings from styled attributes into
 * borderPaint. onDraw scales the drawable to a square of the smaller view side, then fills a
 * circle through a BitmapShader on imagePaint after drawing the ring underneath. imageSize is
 * rewritten on every draw, and onMeasure reads it only in its default branch.
 */
package com.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selnozo.pusoy.R;

import app.base.ThemeAttrs;

public class CircularImage extends AppCompatImageView {

    /**
     * Side of the square the drawable is scaled to; onDraw sets it to the smaller of width and
     * height.
     */
    public int imageSize;
    public int borderWidth;
    public final Paint borderPaint;
    public final Paint imagePaint;

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.circularImageViewStyle);
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIds, R.attr.circularImageViewStyle, 0);

            // Attribute 0 enables the ring and defaults to on. The width comes from attribute 2,
            // defaulting to 4 dp rounded (density 2.0 gives 8 px), and the colour comes from
            // attribute 1, defaulting to white.
            if (a.getBoolean(0, true)) {
                int defaultBorderSize = (int) (4 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                setBorderWidth(a.getDimensionPixelOffset(2, defaultBorderSize));
                setBorderColor(a.getColor(1, Color.WHITE));
            }

            // Attribute 3 turns on the shadow; the view moves to a software layer so the paint's
            // shadow layer is rendered.
            if (a.getBoolean(3, false)) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
                borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
            }
            a.recycle();
        } catch (OutOfMemoryError e) {
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is rendered once into a new
     * ARGB_8888 bitmap of its intrinsic size, so one without an intrinsic size makes createBitmap
     * throw, and onDraw then draws nothing.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                width = 0;
                break;

            case MeasureSpec.AT_MOST:
                width = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            default:
                width = imageSize;
        }
        // Measure Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = 0;
                break;
            case MeasureSpec.AT_MOST:
                height = heightSize;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            default:
                height = imageSize;
        }
        // UNSPECIFIED gives 0 and the other modes take the spec size; the height always gets 2
        // extra pixels.
        setMeasuredDimension(width, height + 2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            try {
                Bitmap bitmap = drawableToBitmap(getDrawable());
                if (bitmap == null) return;

                BitmapShader shader = null;
                try {
                    imageSize = getWidth();
                    if (getHeight() < imageSize) {
                        imageSize = getHeight();
                    }
                    // Scaling to imageSize by imageSize stretches non-square drawables, and CLAMP
                    // repeats edge pixels outside the bitmap.
                    shader = new BitmapShader(Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                Paint paint = this.imagePaint;
                try {
                    paint.setShader(shader);

                    // Both values are the same half of the side left after removing the ring.
                    // Example: imageSize 100 and borderWidth 4 give 46, so the center is 50, the
                    // ring radius 46 and the image radius 42, leaving a 4 px ring visible.
                    int borderWidthHalf = (imageSize - (borderWidth * 2)) / 2;
                    int borderWidthHalfDouble = ((imageSize - (borderWidth * 2)) >> 1) ;

                    canvas.drawCircle((float) (borderWidth + borderWidthHalf), (float) (borderWidth + borderWidthHalf), (float) (borderWidthHalfDouble + borderWidth - 4.0f), borderPaint);

                    canvas.drawCircle((float) (borderWidth + borderWidthHalf), (float) (borderWidth + borderWidthHalf), (float) (((imageSize - (borderWidth * 2)) >> 1) - 4), paint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError error) {
            }
        } catch (Exception e2) {

        }
    }

    public void setBorderColor(int borderColor) {
        if (borderPaint != null)
            borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * Stores the width in pixels for the next draw and requests both a layout pass and a redraw.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }
}
