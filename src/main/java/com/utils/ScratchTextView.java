package com.utils;

import app.tasks.RevealTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.selnozo.pusoy.R;

import app.state.OnRevealListener;

// Define a custom view class `ScratchTextView` that extends `AppCompatTextView`
public class ScratchTextView extends AppCompatTextView {

    public Paint strokePaint; // Paint for stroke effects (used to scratch)
    public Paint gradientPaint; // Paint for creating the gradient background
    public Canvas scratchCanvas; // Canvas where the scratching effect is drawn

    // Bitmap that acts as a "mask" or "card" over the text
    public Bitmap scratchBitmap;
    public BitmapDrawable scratchDrawable; // Drawable version of the mask for easier rendering
    public Path cursorPath = new Path(); // Path that follows the user's touch position for the cursor

    public Path strokePath; // Path representing the area that's being scratched
    public float touchX, touchY; // Coordinates of the current touch event

    // Listener for reveal progress updates
    public OnRevealListener revealListener;
    public float revealRatio; // The fraction of the area that has been revealed
    public Paint bitmapPaint; // Paint used for drawing bitmaps (e.g., the card)
    public int taskCount = 0; // Counter for how many reveal tasks are running

    // Constructor to initialize the view
    public ScratchTextView(Context context, AttributeSet attributes) {
        super(context, attributes);

        // Initialize the `strokePaint`, which is used for the scratching strokes
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true); // Smooth the edges of drawing
        strokePaint.setDither(true); // Improve the image quality of drawing
        strokePaint.setColor(Color.RED); // Set color for the stroke (not visible as it's "erased")
        strokePaint.setStyle(Paint.Style.STROKE); // Use stroke style for drawing lines
        strokePaint.setStrokeJoin(Paint.Join.BEVEL); // Style for joining stroke lines
        strokePaint.setStrokeCap(Paint.Cap.ROUND); // Rounded caps for the stroke ends
        // CLEAR makes strokes erase scratchBitmap pixels to transparent, exposing the text drawn
        // underneath by super.onDraw.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)); // Clear effect when drawing
        // Gives a 6 x 12 = 72 px stroke.
        setStrokeWidth(6); // Set the stroke width (multiplied by 12 in setStrokeWidth)

        // Initialize the `gradientPaint`, used for drawing the gradient background
        gradientPaint = new Paint();

        strokePath = new Path(); // Path to track which areas have been scratched
        bitmapPaint = new Paint(Paint.DITHER_FLAG); // Paint for rendering the bitmap (card)

        // Load the scratch card image from resources and convert it into a drawable
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scratchcard);
        scratchDrawable = new BitmapDrawable(getResources(), bitmap);
    }

    // Method to set the width of the stroke used for scratching
    public void setStrokeWidth(int width) {
        // The argument is scaled by 12, e.g. 6 gives 72 px.
        strokePaint.setStrokeWidth(width * 12.0f); // Scale to the stroke width
    }

    // Method to set the listener that will be called when the reveal threshold is reached
    public void setRevealListener(OnRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    // Method to get the current color of the stroke paint
    public int getColor() {
        return strokePaint.getColor();
    }

    // This method gets the bounds of the text on the screen
    private int[] getTextBounds() {
        // Get padding values around the view
        int pLeft = getPaddingLeft();
        // Returns {left, top, right, bottom} of the text area in view coordinates.
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();

        // Get the dimensions of the view
        int textWidth = getWidth();
        int textHeight = getHeight();

        // Calculate the center of the view
        int pCenterX = textWidth / 2;
        int pCenterY = textHeight / 2;

        // Get the paint object that contains the style information for the text
        Paint tPaint = getPaint();

        // Get the text content from the view
        String txt = getText().toString();

        // Get the length of the text (number of characters)
        int txtLen = txt.length();

        // Create a rectangle to hold the bounds of the text
        Rect textBound = new Rect();

        // Get the text bounds from the paint object; this calculates the size required for the text
        tPaint.getTextBounds(txt, 0, txtLen, textBound);

        // Create a bounds array that will hold the width and height of the text
        int[] bounds = new int[2];

        // Calculate the total width of the text using the left side of the bound and width of the bound
        bounds[0] = textBound.width() + textBound.left;

        // Calculate the total height of the text using the bottom of the bound and height of the bound
        bounds[1] = textBound.height() + textBound.bottom;

        // Retrieve the width and height from the bounds array
        textWidth = bounds[0];
        // Worked example: bound width 300 with left 2 gives 302, and height 20 with bottom 5 gives
        // 25. With 2 lines, height becomes 50 and width 151. getLineCount() is 0 before layout,
        // and the division by it then throws ArithmeticException.
        textHeight = bounds[1];

        // Get the number of lines in the text view
        int lineCount = getLineCount();

        // Calculate the total height considering multiple lines of text
        textHeight = textHeight * lineCount;

        // Calculate the average width of the text considering multiple lines
        textWidth = textWidth / lineCount;

        // Check if the calculated height exceeds the view height
        if (textHeight > getHeight()) {
            // Adjust the text height to fit within the view, taking padding into account
            textHeight = getHeight() - (pBottom + pTop);
        } else {
            // Otherwise keep the text height
            textHeight = (int) (textHeight * 1.0f);
        }

        // Check if the calculated width exceeds the view width
        if (textWidth > getWidth()) {
            // Adjust the text width to fit within the view, taking padding into account
            textWidth = getWidth() - (pLeft + pRight);
        } else {
            // Otherwise keep the text width
            textWidth = (int) (textWidth * 1.0f);
        }

        // Start with the view's starting x-coordinate
        int x = pLeft;

        // Get the gravity of the view (how the text is aligned horizontally)
        int gravity = getGravity();

        // Check if the gravity is not aligned to the left
        if ((gravity & Gravity.LEFT) != Gravity.LEFT) {
            // If the gravity is not left, check if it's aligned to the right
            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                // If aligned to the right, position the text starting from the right edge
                x = getWidth() - pRight - textWidth;
            }
            // If the gravity is not right, check if it's center aligned
            else if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
                // If centered horizontally, adjust the x-coordinate to center the text
                x = pCenterX - (textWidth / 2);
            } else {
                // LEFT (3) and RIGHT (5) both contain the CENTER_HORIZONTAL bit (1), so center is
                // tested last. This branch runs only with no horizontal gravity, and padding is
                // not applied.
                x = 0;
            }
        }
// Start with the view's starting y-coordinate
        int y = 0;

// Check if the gravity is aligned to the top
        if ((gravity & Gravity.TOP) == Gravity.TOP) {
            // TOP (0x30) and BOTTOM (0x50) both contain the CENTER_VERTICAL bit (0x10), so they
            // must be tested before the center case.
            y = pTop;
        }

        // Check if the gravity is aligned to the bottom
        else if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            y = getHeight() - pBottom - textHeight;
        }

        // Check if the gravity is centered vertically
        else if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
            y = pCenterY - (textHeight / 2);
        } else {
            // Reached only with no vertical gravity bits; padding is not applied.
            y = 0;
        }

        // Return the bounds of the text for further use (e.g., drawing, calculations)
        return new int[]{x, y, x + textWidth, y + textHeight};

    }

    // This method is called to update the scratch effect
    public final void updateScratch() {
        // Draw the path of where the finger has scratched on the canvas
        strokePath.lineTo(touchX, touchY);
        // Erases permanently from the mask. scratchCanvas exists only after onSizeChanged.
        scratchCanvas.drawPath(strokePath, strokePaint);

        // Reset cursor path for further scratch updates
        cursorPath.reset();
        // Restarting the path at the last point lets the next segment continue the stroke without
        // redrawing erased segments.
        strokePath.reset();
        strokePath.moveTo(touchX, touchY); // Prepare for the next scratch

        // Check if 90% of the area has been revealed
        boolean isRevealed = revealRatio >= 0.9f;

        // If not fully revealed and a listener is set, start the reveal task
        if (!isRevealed && revealListener != null) {
            // Get the bounds of the text to be revealed
            int[] bounds = getTextBounds();
            // E.g. bounds {20, 10, 170, 60} give width 150 and height 50.
            int x = bounds[0];
            int y = bounds[1];
            int width = bounds[2] - x;  // Calculate width
            int height = bounds[3] - y; // Calculate height

            // Run the reveal task if fewer than 2 tasks are running
            if (taskCount <= 1) {
                // At most two tasks run at once; RevealTask decrements taskCount when it
                // reports. Checks stop once revealRatio reaches 0.9.
                taskCount++; // Increment task count
                new RevealTask(this).execute(x, y, width, height);
            }
        }
    }

    // This method is called whenever the user interacts with the screen (e.g., touch events)
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Get the current touch coordinates
        float x = event.getX();
        float y = event.getY();

        // getAction() keeps pointer-index bits, so secondary-pointer events land in default and
        // are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // When the finger touches the screen
                strokePath.reset();  // Reset the path for the new scratch
                strokePath.moveTo(x, y); // Start the scratch from this point
                touchX = x;
                touchY = y;
                break;

            case MotionEvent.ACTION_MOVE: // When the finger moves on the screen
                // Calculate the distance the finger has moved since the last touch point
                float dx = Math.abs(x - touchX);
                float dy = Math.abs(y - touchY);

                // Only update if the move is significant enough
                if (dx >= 4.0f || dy >= 4.0f) {
                    strokePath.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
                    touchX = x;
                    touchY = y;
                    updateScratch();  // Perform the scratching update
                }
                cursorPath.reset();  // Reset the cursor path
                cursorPath.addCircle(touchX, touchY, 30, Path.Direction.CW);  // Draw the cursor path
                break;

            case MotionEvent.ACTION_UP: // When the finger is lifted from the screen
                // Closes the stroke at the last recorded point and rechecks the reveal.
                updateScratch();  // Update the scratch effect
                break;

            default: // Other actions are consumed without redrawing
                // Returns without invalidate(), so no redraw follows.
                return true;
        }

        invalidate();  // Request to redraw the view
        return true;  // Return true to indicate the event was handled
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // Text is drawn first; the mask on top hides it except where strokes cleared pixels.
        super.onDraw(canvas);

        // Draw the current scratchBitmap on the canvas
        canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);

        // Draw the current path on the canvas (to visually represent the scratch)
        canvas.drawPath(strokePath, strokePaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change allocates a new mask and covers the text again, discarding scratch
        // progress. A width or height of 0 gets a mask of at least 1 pixel.
        super.onSizeChanged(w, h, oldw, oldh);
        // Create a new bitmap for scratching effects that matches the view size
        scratchBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        // Create a canvas for the scratchBitmap
        scratchCanvas = new Canvas(scratchBitmap);

        // Define the rectangle for the bitmap drawable
        Rect r = new Rect(0, 0, scratchBitmap.getWidth(), scratchBitmap.getHeight());
        scratchDrawable.setBounds(r);

        // Retrieve start and end colors for the gradient from resources
        int[] gradientColors = {
                ContextCompat.getColor(getContext(), R.color.scratch_start_gradient),
                ContextCompat.getColor(getContext(), R.color.scratch_end_gradient)
        };

        // Create a linear gradient paint for the background
        gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
                gradientColors[0], gradientColors[1], Shader.TileMode.MIRROR));

        // Fill the scratchCanvas with the gradient
        scratchCanvas.drawRect(r, gradientPaint);
        // Draw the scratchDrawable (initial state of the image) onto the scratchCanvas
        scratchDrawable.draw(scratchCanvas);
    }
}
