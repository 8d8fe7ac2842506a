package com.bluetooth.activity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources to bitmaps, whole or scaled to a requested size.
 */
public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes at the largest power-of-two reduction that still covers width x height, then scales
     * the result to exactly that size.
     */
    public static Bitmap decodeSampledBitmap(Context context, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sampleSize = 1;
        // The sample size doubles while the halved image still covers both sizes. For 1000x800 to
        // 200x200 it stops at 4: 250x200, where 8 would give 125x100.
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resId, options);
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        // createScaledBitmap can return the same bitmap when no scaling is needed; recycling it
        // then would spoil the result.
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }
}
