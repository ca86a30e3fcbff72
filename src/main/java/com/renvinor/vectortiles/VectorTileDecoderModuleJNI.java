/*
 * Declares the static native entries used by VectorTileDecoder. Each instance entry takes the base
 * pointer and the wrapper, and delete_VectorTileDecoder frees a decoder pointer.
 */
package com.renvinor.vectortiles;

public class VectorTileDecoderModuleJNI {
  public final static native long VectorTileDecoder_getBackgroundColor(long jarg1, VectorTileDecoder jarg1_);
  public final static native int VectorTileDecoder_getMinZoom(long jarg1, VectorTileDecoder jarg1_);
  public final static native int VectorTileDecoder_getMaxZoom(long jarg1, VectorTileDecoder jarg1_);
  public final static native void VectorTileDecoder_notifyDecoderChanged(long jarg1, VectorTileDecoder jarg1_);
  public final static native void delete_VectorTileDecoder(long jarg1);
}
