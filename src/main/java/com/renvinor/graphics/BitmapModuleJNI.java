/*
 * Declares the native entry points used by Bitmap and ColorFormat. Each bitmap method takes the
 * native address as a long plus the Java wrapper, which keeps that wrapper reachable for the whole
 * call. Nothing here loads the native library, so it must already be loaded before the first call,
 * or the JVM throws UnsatisfiedLinkError.
 */
package com.renvinor.graphics;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class BitmapModuleJNI {
  public final static native void delete_Bitmap(long jarg1);
  public final static native long new_Bitmap__SWIG_0(String jarg1, boolean jarg2);
  public final static native long new_Bitmap__SWIG_1(long jarg1, UnsignedCharVector jarg1_, boolean jarg2);
  public final static native long Bitmap_getWidth(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_getHeight(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_getOrigWidth(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_getOrigHeight(long jarg1, Bitmap jarg1_);
  public final static native int Bitmap_getColorFormat(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_getBytesPerPixel(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_compressToPng(long jarg1, Bitmap jarg1_);
  public final static native long Bitmap_compressToInternal(long jarg1, Bitmap jarg1_);
  public final static native void Bitmap_resize(long jarg1, Bitmap jarg1_, long jarg2, long jarg3, boolean jarg4);
  /**
   * These getters are read only while ColorFormat initializes its constants, so the format values
   * come from native code rather than from Java literals.
   */
  public final static native int COLOR_FORMAT_UNSUPPORTED_get();
  public final static native int COLOR_FORMAT_GRAYSCALE_get();
  public final static native int COLOR_FORMAT_GRAYSCALE_ALPHA_get();
  public final static native int COLOR_FORMAT_RGB_get();
  public final static native int COLOR_FORMAT_RGBA_get();
  public final static native int COLOR_FORMAT_BGRA_get();
  public final static native int COLOR_FORMAT_RGBA_4444_get();
  public final static native int COLOR_FORMAT_RGB_565_get();
}
