/*
 * Wraps a native point element built from a PointGeometry or a single MapPos, together with a
 * PointStyle. Its geometry, position and style can be replaced later. Each call sends swigCPtr and
 * the wrapper to PointModuleJNI. The public constructors create an owned native object, which
 * delete frees once before handing over to VectorElement.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.geometry.PointGeometry;
import com.renvinor.styles.PointStyle;

public class Point extends VectorElement {
  private long swigCPtr;

  public Point(long cPtr, boolean cMemoryOwn) {
    // VectorElement holds the upcast pointer, and swigCPtr keeps the Point pointer for Point
    // calls.
    super(PointModuleJNI.Point_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared first, so a repeated delete or a later finalize does not free the
      // object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PointModuleJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Point(PointGeometry geometry, PointStyle style) {
    this(PointModuleJNI.new_Point__SWIG_0(PointGeometry.getCPtr(geometry), geometry, PointStyle.getCPtr(style), style), true);
  }

  public Point(MapPos pos, PointStyle style) {
    this(PointModuleJNI.new_Point__SWIG_1(MapPos.getCPtr(pos), pos, PointStyle.getCPtr(style), style), true);
  }

  public PointGeometry getGeometry() {
    long cPtr = PointModuleJNI.Point_getGeometry(swigCPtr, this);
    // A result of 0 gives null; otherwise the returned geometry wrapper owns its pointer.
    return (cPtr == 0) ? null : new PointGeometry(cPtr, true);
  }

  public void setGeometry(PointGeometry geometry) {
    PointModuleJNI.Point_setGeometry(swigCPtr, this, PointGeometry.getCPtr(geometry), geometry);
  }

  public void setPos(MapPos pos) {
    PointModuleJNI.Point_setPos(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public PointStyle getStyle() {
    long cPtr = PointModuleJNI.Point_getStyle(swigCPtr, this);
    return (cPtr == 0) ? null : new PointStyle(cPtr, true);
  }

  public void setStyle(PointStyle style) {
    PointModuleJNI.Point_setStyle(swigCPtr, this, PointStyle.getCPtr(style), style);
  }

}
