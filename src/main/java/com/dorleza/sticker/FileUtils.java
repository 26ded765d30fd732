package com.dorleza.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;

/**
 * File name helpers and the image decoding used when pictures are turned into stickers.
 */
public class FileUtils {

    public static String removeSpace(String text) {
        // Only plain spaces are removed; tabs and other whitespace stay.
        return text.replace(" ", "");
    }

    /** "cat.png" gives "cat"; a name without a dot is returned as it is. */
    public static String getFileNameWithoutExtension(String fileName) {
        // The last dot counts, so "a.b.png" gives "a.b".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    /**
     * Decodes the image at a reduced sample size and returns a bitmap of exactly width x height:
     * the image scaled to fit, centred on transparency. Returns null when the file is no image.
     */
    public static Bitmap decodeSampledBitmapFromFile(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers the target: 2000x1000 for
        // 500x500 gives 2 (1000x500), since 4 would give 500x250.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(file.getPath(), options);
        if (source == null) {
            return null;
        }
        // The smaller ratio fits the whole image: 1000x500 into 512x512 scales by 0.512 to
        // 512x256, with top 128.
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        float left = (width - source.getWidth() * scale) / 2;
        float top = (height - source.getHeight() * scale) / 2;
        // ARGB_8888 keeps the margins around the image transparent.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, null,
                new RectF(left, top, left + source.getWidth() * scale, top + source.getHeight() * scale),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        // The source is not needed once it is drawn into the result.
        source.recycle();
        return result;
    }
}
