/*
 * A Glide bitmap transformation that draws one text string, in the given pixel size and colour,
 * centred on a copy of each loaded image. Its disk cache key, equals and hashCode use the same
 * three values, so Glide treats two instances with identical watermark settings as the same
 * transformation.
 */
package com.pellelin.xianmai.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class TextWatermarkTransformation extends BitmapTransformation {

    private String content;
    private int textSize;
    private int color;
    private static final String ID = "com.pellelin.xianmai.common.BitmapTransformation";
    private static String STRING_CHARSET_NAME = "UTF-8";
    private static Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    public TextWatermarkTransformation(String content,int textSize,int color) {
        this.content = content;
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Copying with the mutable flag gives the Canvas a bitmap it can draw on, and the incoming
        // bitmap is left unchanged.
        Bitmap bitmap = toTransform.copy(toTransform.getConfig(),true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(content,0,content.length(),bounds);
        //居中显示
        int width = (bitmap.getWidth() - bounds.width())/2;
        // drawText takes a baseline, so adding the text height centres the glyphs vertically: a
        // 200x100 image with 80x20 text bounds gives x 60 and baseline 60.
        int height = (bitmap.getHeight() +bounds.height() )/2;
        canvas.drawText(content,width,height,paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The separators keep, say, size 12 with colour 3 apart from size 1 with colour 23 in the
        // key.
        messageDigest.update((textSize + "|" + color + "|" + content).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TextWatermarkTransformation) {
            TextWatermarkTransformation other = (TextWatermarkTransformation) o;
            return textSize == other.textSize && color == other.color
                    && (content == null ? other.content == null : content.equals(other.content));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + (content == null ? 0 : content.hashCode());
        result = 31 * result + textSize;
        result = 31 * result + color;
        return result;
    }
}
