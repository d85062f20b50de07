// Stand-in for the simple-crop-image library's crop screen: crops the picture at "image-path1" to aspectX:aspectY, centred, and writes it to "image-path".
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops at once to the centred rectangle with no on-screen selection, unlike the library's
 * activity, where the user moves the crop area before saving.
 */
public class CropImage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String outputPath = request.getStringExtra("image-path");
        Bitmap source = BitmapFactory.decodeFile(request.getStringExtra("image-path1"));
        if (source == null || outputPath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = request.getIntExtra("aspectX", 0);
        int aspectY = request.getIntExtra("aspectY", 0);
        int width = source.getWidth();
        int height = source.getHeight();
        // The largest centred rectangle of the requested aspect; without one the whole picture is kept.
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = Math.max(1, height * aspectX / aspectY);
            } else {
                height = Math.max(1, width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", outputPath));
        finish();
    }
}
