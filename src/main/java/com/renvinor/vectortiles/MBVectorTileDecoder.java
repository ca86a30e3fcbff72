/*
 * Wraps a native decoder built from a style set, so callers can pick a named style, set typed
 * style parameters and read the background color and zoom range. Each call passes this object's
 * pointer and the object itself to a static native entry in MBVectorTileDecoderModuleJNI. One
 * instance holds two pointers to the same native object: its own, and an upcast one kept by
 * VectorTileDecoder. Both sides share the inherited ownership flag. delete() frees the native
 * object once, whether it runs directly or from finalize(), and then clears both pointers.
 */
package com.renvinor.vectortiles;

import com.renvinor.graphics.Color;

public class MBVectorTileDecoder extends VectorTileDecoder {
  /**
   * Pointer used by this subclass; the base class keeps the upcast pointer separately. It is 0
   * after delete().
   */
  private long swigCPtr;
  
  public MBVectorTileDecoder(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by MBVectorTileDecoder_SWIGSmartPtrUpcast, so
    // inherited methods such as notifyDecoderChanged reach the same native object.
    super(MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MBVectorTileDecoder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and after the first call the zero check turns later calls into no-ops here, for
   * example an explicit delete() followed by the finalizer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the shared flag before super.delete() means the base class only zeroes its own
        // pointer and does not free the native object a second time.
        swigCMemOwn = false;
        MBVectorTileDecoderModuleJNI.delete_MBVectorTileDecoder(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public MBVectorTileDecoder(MBVectorTileStyleSet styleSet) {
    // The style set goes over both as a pointer and as an object; getCPtr turns a null styleSet
    // into pointer 0. The new wrapper owns the decoder it creates.
    this(MBVectorTileDecoderModuleJNI.new_MBVectorTileDecoder__SWIG_0(MBVectorTileStyleSet.getCPtr(styleSet), styleSet), true);
  }

  public MBVectorTileDecoder(MBVectorTileStyleSet styleSet, String styleName) {
    this(MBVectorTileDecoderModuleJNI.new_MBVectorTileDecoder__SWIG_1(MBVectorTileStyleSet.getCPtr(styleSet), styleSet, styleName), true);
  }

  public String getCurrentStyleName() {
    return MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_getCurrentStyleName(swigCPtr, this);
  }

  public void setCurrentStyle(String styleName) {
    MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_setCurrentStyle(swigCPtr, this, styleName);
  }

  /**
   * The Java argument type picks the native entry: setStyleParameter("p", 5) widens the int to
   * long and reaches SWIG_1, 5.0 reaches SWIG_2, and true reaches SWIG_0.
   */
  public void setStyleParameter(String param, boolean value) {
    MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_setStyleParameter__SWIG_0(swigCPtr, this, param, value);
  }

  public void setStyleParameter(String param, long value) {
    MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_setStyleParameter__SWIG_1(swigCPtr, this, param, value);
  }

  public void setStyleParameter(String param, double value) {
    MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_setStyleParameter__SWIG_2(swigCPtr, this, param, value);
  }

  public void setStyleParameter(String param, String value) {
    MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_setStyleParameter__SWIG_3(swigCPtr, this, param, value);
  }

  public Color getBackgroundColor() {
    // Overrides the base method, using this class's own native entry and pointer; the returned
    // pointer becomes a new Color, with true passed as its ownership flag.
    return new Color(MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_getBackgroundColor(swigCPtr, this), true);
  }

  public int getMinZoom() {
    return MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_getMinZoom(swigCPtr, this);
  }

  public int getMaxZoom() {
    return MBVectorTileDecoderModuleJNI.MBVectorTileDecoder_getMaxZoom(swigCPtr, this);
  }

}
