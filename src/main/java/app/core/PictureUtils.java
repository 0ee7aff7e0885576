package app.core;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureUtils
{
    /**
     * Converts an android.graphics.Picture object to an android.graphics.Bitmap.
     *
     * @param picture Picture object to convert.
     * @return Bitmap containing image of Picture object.
     */
    public static Bitmap pictureToBitmap(final Picture picture)
    {
        // The bitmap takes the picture's own width and height; nothing is scaled or cropped here.
        return Bitmap.createBitmap(picture);
    }
}
