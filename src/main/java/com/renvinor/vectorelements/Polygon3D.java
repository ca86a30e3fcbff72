/*
 * Wraps a native polygon element with a Polygon3DStyle and a float height. Like Polygon, it can be
 * built from a PolygonGeometry, a ring of positions, or a ring with holes, and it adds the height
 * to every constructor. Its geometry, outline, height and style can all be changed afterwards.
 * Each call passes swigCPtr and the wrapper to Polygon3DModuleJNI. The wrapper owns what its
 * public constructors create, and delete frees it once before VectorElement.delete.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.PolygonGeometry;
import com.renvinor.styles.Polygon3DStyle;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class Polygon3D extends VectorElement {
  private long swigCPtr;

  public Polygon3D(long cPtr, boolean cMemoryOwn) {
    // VectorElement receives the upcast pointer, and swigCPtr keeps the Polygon3D pointer used
    // below.
    super(Polygon3DModuleJNI.Polygon3D_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Polygon3D obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // The owner flag is cleared before delete_Polygon3D, so a later finalize does not free the
      // object again. swigCPtr becomes 0 whether or not this wrapper owned the object.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Polygon3DModuleJNI.delete_Polygon3D(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Polygon3D(PolygonGeometry geometry, Polygon3DStyle style, float height) {
    // The height float is passed last and unchanged, the same way in all three constructors.
    this(Polygon3DModuleJNI.new_Polygon3D__SWIG_0(PolygonGeometry.getCPtr(geometry), geometry, Polygon3DStyle.getCPtr(style), style, height), true);
  }

  public Polygon3D(MapPosVector poses, Polygon3DStyle style, float height) {
    this(Polygon3DModuleJNI.new_Polygon3D__SWIG_1(MapPosVector.getCPtr(poses), poses, Polygon3DStyle.getCPtr(style), style, height), true);
  }

  public Polygon3D(MapPosVector poses, MapPosVectorVector holes, Polygon3DStyle style, float height) {
    this(Polygon3DModuleJNI.new_Polygon3D__SWIG_2(MapPosVector.getCPtr(poses), poses, MapPosVectorVector.getCPtr(holes), holes, Polygon3DStyle.getCPtr(style), style, height), true);
  }

  public PolygonGeometry getGeometry() {
    long cPtr = Polygon3DModuleJNI.Polygon3D_getGeometry(swigCPtr, this);
    return (cPtr == 0) ? null : new PolygonGeometry(cPtr, true);
  }

  public void setGeometry(PolygonGeometry geometry) {
    Polygon3DModuleJNI.Polygon3D_setGeometry(swigCPtr, this, PolygonGeometry.getCPtr(geometry), geometry);
  }

  public void setPoses(MapPosVector poses) {
    Polygon3DModuleJNI.Polygon3D_setPoses__SWIG_0(swigCPtr, this, MapPosVector.getCPtr(poses), poses);
  }

  public void setPoses(MapPosVector poses, MapPosVectorVector holes) {
    // Same as the ring-only overload above, but it also sends the holes pointer and calls the
    // __SWIG_1 variant.
    Polygon3DModuleJNI.Polygon3D_setPoses__SWIG_1(swigCPtr, this, MapPosVector.getCPtr(poses), poses, MapPosVectorVector.getCPtr(holes), holes);
  }

  public float getHeight() {
    // The height is read straight from the native object, so it reflects the last setHeight or the
    // constructor value.
    return Polygon3DModuleJNI.Polygon3D_getHeight(swigCPtr, this);
  }

  public void setHeight(float height) {
    Polygon3DModuleJNI.Polygon3D_setHeight(swigCPtr, this, height);
  }

  public Polygon3DStyle getStyle() {
    long cPtr = Polygon3DModuleJNI.Polygon3D_getStyle(swigCPtr, this);
    // 0 gives null; otherwise the new Polygon3DStyle wrapper owns its pointer.
    return (cPtr == 0) ? null : new Polygon3DStyle(cPtr, true);
  }

  public void setStyle(Polygon3DStyle style) {
    Polygon3DModuleJNI.Polygon3D_setStyle(swigCPtr, this, Polygon3DStyle.getCPtr(style), style);
  }

}
