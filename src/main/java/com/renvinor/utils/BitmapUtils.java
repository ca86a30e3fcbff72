/*
 * Converts between Android bitmaps and the engine's bitmaps, through PNG bytes: the engine keeps
 * no pixels on the Java side.
 */
package com.renvinor.utils;

import android.graphics.BitmapFactory;

import com.renvinor.graphics.Bitmap;
import com.renvinor.wrappedcommons.UnsignedCharVector;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

  /**
   * Compresses the Android bitmap to PNG and copies the bytes one by one into the engine's byte
   * vector, so the engine receives encoded PNG rather than raw pixels.
   */
  public static Bitmap CreateBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    androidBitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
    byte[] bytes = png.toByteArray();
    UnsignedCharVector data = new UnsignedCharVector();
    data.reserve(bytes.length);
    for (byte b : bytes) {
      // Masks to 0..255 because Java bytes are signed: byte -1 becomes 255.
      data.add((short) (b & 0xff));
    }
    return new Bitmap(data, false);
  }

  public static android.graphics.Bitmap CreateAndroidBitmapFromBitmap(Bitmap bitmap) {
    UnsignedCharVector data = bitmap.compressToPng();
    byte[] bytes = new byte[(int) data.size()];
    for (int i = 0; i < bytes.length; i++) {
      // Narrowing back to byte restores the signed form, so 255 becomes -1; decodeByteArray gives
      // null if the bytes do not decode.
      bytes[i] = (byte) data.get(i);
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }

}
