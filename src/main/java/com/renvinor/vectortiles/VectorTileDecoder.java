/*
 * Base wrapper for a native vector tile decoder that exposes background color, zoom range and a
 * change notification. Subclasses such as MBVectorTileDecoder pass an upcast pointer into its
 * constructor and share the protected ownership flag. As a result, the subclass delete() frees the
 * object and this class's delete() only clears its pointer.
 */
package com.renvinor.vectortiles;

import com.renvinor.graphics.Color;

/**
 * Vector tile decoder base class.
 */
public class VectorTileDecoder {
  /**
   * Base pointer; in a subclass it differs from the subclass's own pointer and is cleared by
   * super.delete().
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public VectorTileDecoder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorTileDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means the object was already released or never set, so repeated calls from
    // delete() and finalize() do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VectorTileDecoderModuleJNI.delete_VectorTileDecoder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the background color of the decoder.
   * @return Color of the background.
   */
  public Color getBackgroundColor() {
    // The native entry returns a pointer that becomes a new Color, with true passed as its
    // ownership flag.
    return new Color(VectorTileDecoderModuleJNI.VectorTileDecoder_getBackgroundColor(swigCPtr, this), true);
  }

  /**
   * Returns the minimum zoom level supported by the decoded datasource.
   * @return Minimum zoom level of the map data.
   */
  public int getMinZoom() {
    return VectorTileDecoderModuleJNI.VectorTileDecoder_getMinZoom(swigCPtr, this);
  }

  /**
   * Returns the maximum zoom level supported by the decoded datasource.
   * @return Maximum zoom level of the map data.
   */
  public int getMaxZoom() {
    return VectorTileDecoderModuleJNI.VectorTileDecoder_getMaxZoom(swigCPtr, this);
  }

  public void notifyDecoderChanged() {
    // Goes to native code through the base pointer; subclasses inherit it unchanged.
    VectorTileDecoderModuleJNI.VectorTileDecoder_notifyDecoderChanged(swigCPtr, this);
  }

}
