package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.utils.ScratchTextView;

/**
 * Measures, off the UI thread, which fraction of the text area (x, y, width, height) of a
 * ScratchTextView's cover is scratched clear, then reports it to the view's reveal listener.
 */
public final class RevealTask extends AsyncTask<Integer, Void, Float> {
    public final ScratchTextView view;

    public RevealTask(ScratchTextView view) {
        this.view = view;
    }

    @Override
    protected Float doInBackground(Integer... area) {
        Bitmap cover = view.scratchBitmap;
        int left = Math.max(0, area[0]);
        int top = Math.max(0, area[1]);
        int right = Math.min(cover.getWidth(), area[0] + area[2]);
        int bottom = Math.min(cover.getHeight(), area[1] + area[3]);
        if (right <= left || bottom <= top) {
            return 0f;
        }
        int width = right - left;
        int height = bottom - top;
        int[] pixels = new int[width * height];
        cover.getPixels(pixels, 0, width, left, top, width, height);
        int cleared = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                cleared++;
            }
        }
        return cleared / (float) pixels.length;
    }

    @Override
    protected void onPostExecute(Float ratio) {
        view.revealRatio = ratio;
        view.taskCount--;
        if (view.revealListener != null) {
            view.revealListener.onRevealPercentChanged(view, ratio);
        }
    }
}
