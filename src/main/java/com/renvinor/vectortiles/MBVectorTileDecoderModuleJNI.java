/*
 * Declares the static native entry points that MBVectorTileDecoder forwards to. Instance entries
 * take the raw pointer first and the Java wrapper second. The constructor entries take the style
 * set's pointer and object and return the new decoder's pointer as a long. The upcast entry turns
 * a decoder pointer into the form VectorTileDecoder stores.
 */
package com.renvinor.vectortiles;

public class MBVectorTileDecoderModuleJNI {
  public final static native long new_MBVectorTileDecoder__SWIG_0(long jarg1, MBVectorTileStyleSet jarg1_);
  public final static native long new_MBVectorTileDecoder__SWIG_1(long jarg1, MBVectorTileStyleSet jarg1_, String jarg2);
  public final static native String MBVectorTileDecoder_getCurrentStyleName(long jarg1, MBVectorTileDecoder jarg1_);
  public final static native void MBVectorTileDecoder_setCurrentStyle(long jarg1, MBVectorTileDecoder jarg1_, String jarg2);
  public final static native void MBVectorTileDecoder_setStyleParameter__SWIG_0(long jarg1, MBVectorTileDecoder jarg1_, String jarg2, boolean jarg3);
  /**
   * The value is a Java long here, matching the long overload of setStyleParameter.
   */
  public final static native void MBVectorTileDecoder_setStyleParameter__SWIG_1(long jarg1, MBVectorTileDecoder jarg1_, String jarg2, long jarg3);
  public final static native void MBVectorTileDecoder_setStyleParameter__SWIG_2(long jarg1, MBVectorTileDecoder jarg1_, String jarg2, double jarg3);
  public final static native void MBVectorTileDecoder_setStyleParameter__SWIG_3(long jarg1, MBVectorTileDecoder jarg1_, String jarg2, String jarg3);
  /**
   * Returns a pointer, not a color value; the caller wraps it in a Color.
   */
  public final static native long MBVectorTileDecoder_getBackgroundColor(long jarg1, MBVectorTileDecoder jarg1_);
  public final static native int MBVectorTileDecoder_getMinZoom(long jarg1, MBVectorTileDecoder jarg1_);
  public final static native int MBVectorTileDecoder_getMaxZoom(long jarg1, MBVectorTileDecoder jarg1_);
  public final static native void delete_MBVectorTileDecoder(long jarg1);
  public final static native long MBVectorTileDecoder_SWIGSmartPtrUpcast(long jarg1);
}
