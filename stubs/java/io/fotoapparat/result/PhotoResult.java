// Stand-in for Fotoapparat's photo result: with no camera the picture is a blank white 640x480 image.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.result.transformer.ResolutionTransformer;

public class PhotoResult {
    public PendingResult<BitmapPhoto> toBitmap(ResolutionTransformer transformer) {
        Resolution size = transformer.transform(new Resolution(640, 480));
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return new PendingResult<>(new BitmapPhoto(bitmap, 0));
    }
}
