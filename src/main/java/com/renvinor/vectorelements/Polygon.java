/*
 * Wraps a native polygon element with a PolygonStyle. It can be built from a PolygonGeometry, from
 * an outer ring of positions, or from a ring plus a MapPosVectorVector of holes. The setters
 * mirror those forms, and setPoses has one overload without holes and one with them. Each call
 * passes swigCPtr and the wrapper to PolygonModuleJNI. delete frees the owned native polygon once
 * before VectorElement releases its own pointer.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.PolygonGeometry;
import com.renvinor.styles.PolygonStyle;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class Polygon extends VectorElement {
  private long swigCPtr;

  public Polygon(long cPtr, boolean cMemoryOwn) {
    // The base class is given the upcast pointer, and swigCPtr keeps the Polygon pointer.
    super(PolygonModuleJNI.Polygon_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Polygon obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native polygon, and clearing the flag first stops a
      // double free on repeated delete or finalize.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PolygonModuleJNI.delete_Polygon(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Polygon(PolygonGeometry geometry, PolygonStyle style) {
    this(PolygonModuleJNI.new_Polygon__SWIG_0(PolygonGeometry.getCPtr(geometry), geometry, PolygonStyle.getCPtr(style), style), true);
  }

  public Polygon(MapPosVector poses, PolygonStyle style) {
    this(PolygonModuleJNI.new_Polygon__SWIG_1(MapPosVector.getCPtr(poses), poses, PolygonStyle.getCPtr(style), style), true);
  }

  public Polygon(MapPosVector poses, MapPosVectorVector holes, PolygonStyle style) {
    // Holes are sent as one MapPosVectorVector pointer with its wrapper, placed between the ring
    // and the style.
    this(PolygonModuleJNI.new_Polygon__SWIG_2(MapPosVector.getCPtr(poses), poses, MapPosVectorVector.getCPtr(holes), holes, PolygonStyle.getCPtr(style), style), true);
  }

  public PolygonGeometry getGeometry() {
    long cPtr = PolygonModuleJNI.Polygon_getGeometry(swigCPtr, this);
    return (cPtr == 0) ? null : new PolygonGeometry(cPtr, true);
  }

  public void setGeometry(PolygonGeometry geometry) {
    PolygonModuleJNI.Polygon_setGeometry(swigCPtr, this, PolygonGeometry.getCPtr(geometry), geometry);
  }

  public void setPoses(MapPosVector poses) {
    // This overload passes only the ring and calls Polygon_setPoses__SWIG_0; the version with
    // holes below calls Polygon_setPoses__SWIG_1.
    PolygonModuleJNI.Polygon_setPoses__SWIG_0(swigCPtr, this, MapPosVector.getCPtr(poses), poses);
  }

  public void setPoses(MapPosVector poses, MapPosVectorVector holes) {
    PolygonModuleJNI.Polygon_setPoses__SWIG_1(swigCPtr, this, MapPosVector.getCPtr(poses), poses, MapPosVectorVector.getCPtr(holes), holes);
  }

  public PolygonStyle getStyle() {
    long cPtr = PolygonModuleJNI.Polygon_getStyle(swigCPtr, this);
    // A pointer of 0 becomes null; otherwise the style wrapper owns its pointer.
    return (cPtr == 0) ? null : new PolygonStyle(cPtr, true);
  }

  public void setStyle(PolygonStyle style) {
    PolygonModuleJNI.Polygon_setStyle(swigCPtr, this, PolygonStyle.getCPtr(style), style);
  }

}
