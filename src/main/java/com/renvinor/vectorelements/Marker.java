/*
 * Wraps a native marker that extends Billboard and can be built from another billboard, a geometry
 * or a position, each time together with a MarkerStyle. Calls go through MarkerModuleJNI, using
 * swigCPtr and the wrapper. The wrapper owns any object made by its public constructors, and
 * delete frees it once before passing on to Billboard.delete.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.geometry.Geometry;
import com.renvinor.styles.MarkerStyle;

/**
 * Marker billboard element, used together with {@link MarkerStyle}.
 */
public class Marker extends Billboard {
  private long swigCPtr;

  public Marker(long cPtr, boolean cMemoryOwn) {
    // Billboard stores the upcast pointer, and swigCPtr stays the Marker pointer that the style
    // calls need.
    super(MarkerModuleJNI.Marker_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Marker obj) {
    // A null marker is passed to native code as 0, as in each constructor that takes a base
    // billboard.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native marker. Resetting swigCPtr to 0 means any later
      // call hands 0 to native code.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MarkerModuleJNI.delete_Marker(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Marker(Billboard baseBillboard, MarkerStyle style) {
    this(MarkerModuleJNI.new_Marker__SWIG_0(Billboard.getCPtr(baseBillboard), baseBillboard, MarkerStyle.getCPtr(style), style), true);
  }

  public Marker(Geometry geometry, MarkerStyle style) {
    this(MarkerModuleJNI.new_Marker__SWIG_1(Geometry.getCPtr(geometry), geometry, MarkerStyle.getCPtr(style), style), true);
  }

  public Marker(MapPos pos, MarkerStyle style) {
    this(MarkerModuleJNI.new_Marker__SWIG_2(MapPos.getCPtr(pos), pos, MarkerStyle.getCPtr(style), style), true);
  }

  /**
   * Returns current style of the marker.
   * @return Current style of the marker.
   */
  public MarkerStyle getStyle() {
    long cPtr = MarkerModuleJNI.Marker_getStyle(swigCPtr, this);
    // A pointer of 0 gives null; otherwise the new MarkerStyle wrapper owns what it receives.
    return (cPtr == 0) ? null : new MarkerStyle(cPtr, true);
  }

  /**
   * Sets new style of the marker.
   * @param style The new style of the marker.
   */
  public void setStyle(MarkerStyle style) {
    MarkerModuleJNI.Marker_setStyle(swigCPtr, this, MarkerStyle.getCPtr(style), style);
  }

}
