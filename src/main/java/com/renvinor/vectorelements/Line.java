/*
 * Wraps a native line element so that Java code can create it, read it and change its shape and
 * style. Every method hands swigCPtr and the wrapper itself to a static native call in
 * LineModuleJNI. The public constructors create a new native object that this wrapper owns.
 * delete, called directly or from finalize, frees that object at most once and then lets
 * VectorElement release its own pointer.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.LineGeometry;
import com.renvinor.styles.LineStyle;
import com.renvinor.wrappedcommons.MapPosVector;

public class Line extends VectorElement {
  private long swigCPtr;

  public Line(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer returned by Line_SWIGSmartPtrUpcast, while swigCPtr
    // keeps the original pointer that every Line call uses.
    super(LineModuleJNI.Line_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Line obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is cleared before delete_Line runs, so a later finalize after an explicit
      // delete never frees the object a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LineModuleJNI.delete_Line(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Line(LineGeometry geometry, LineStyle style) {
    this(LineModuleJNI.new_Line__SWIG_0(LineGeometry.getCPtr(geometry), geometry, LineStyle.getCPtr(style), style), true);
  }

  public Line(MapPosVector poses, LineStyle style) {
    this(LineModuleJNI.new_Line__SWIG_1(MapPosVector.getCPtr(poses), poses, LineStyle.getCPtr(style), style), true);
  }

  public LineGeometry getGeometry() {
    long cPtr = LineModuleJNI.Line_getGeometry(swigCPtr, this);
    // A returned 0 becomes null; any other pointer gets a new wrapper that owns it.
    return (cPtr == 0) ? null : new LineGeometry(cPtr, true);
  }

  public void setGeometry(LineGeometry geometry) {
    LineModuleJNI.Line_setGeometry(swigCPtr, this, LineGeometry.getCPtr(geometry), geometry);
  }

  public void setPoses(MapPosVector poses) {
    LineModuleJNI.Line_setPoses(swigCPtr, this, MapPosVector.getCPtr(poses), poses);
  }

  public LineStyle getStyle() {
    long cPtr = LineModuleJNI.Line_getStyle(swigCPtr, this);
    return (cPtr == 0) ? null : new LineStyle(cPtr, true);
  }

  public void setStyle(LineStyle style) {
    LineModuleJNI.Line_setStyle(swigCPtr, this, LineStyle.getCPtr(style), style);
  }

}
