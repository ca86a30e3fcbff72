/*
 * Wraps a native 3D model element built from a geometry or a single position, together with the
 * raw bytes of the model data. After construction, setGeometry or setPos moves it, setRotation
 * sets an axis and an angle, and setScale sets a float scale. The getters read back the bounds,
 * the local matrix, the rotation and the scale. All calls go through NMLModelModuleJNI with
 * swigCPtr and the wrapper.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapVec;
import com.renvinor.geometry.Geometry;
import com.renvinor.wrappedcommons.Matrix4F;
import com.renvinor.wrappedcommons.UnsignedCharVector;

/**
 * NML model element, defined by a geometry or position and the source model data.
 */
public class NMLModel extends VectorElement {
  private long swigCPtr;

  public NMLModel(long cPtr, boolean cMemoryOwn) {
    // VectorElement gets the pointer from the upcast, and swigCPtr keeps the NMLModel pointer.
    super(NMLModelModuleJNI.NMLModel_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(NMLModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected  void finalize() {
    delete();
  }

  public  synchronized void delete() {
    if (swigCPtr != 0) {
      // The owner flag is cleared before delete_NMLModel, so calling delete twice, or once and
      // then finalize, frees the object only once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NMLModelModuleJNI.delete_NMLModel(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NMLModel(Geometry geometry, UnsignedCharVector sourceModelData) {
    // The model bytes travel as an UnsignedCharVector pointer and its wrapper, next to the
    // geometry pointer.
    this(NMLModelModuleJNI.new_NMLModel__SWIG_0(Geometry.getCPtr(geometry), geometry, UnsignedCharVector.getCPtr(sourceModelData), sourceModelData), true);
  }

  public NMLModel(MapPos pos, UnsignedCharVector sourceModelData) {
    this(NMLModelModuleJNI.new_NMLModel__SWIG_1(MapPos.getCPtr(pos), pos, UnsignedCharVector.getCPtr(sourceModelData), sourceModelData), true);
  }

  public MapBounds getBounds() {
    // The ownership flag is false, so the returned MapBounds wrapper never frees the native value.
    return new MapBounds(NMLModelModuleJNI.NMLModel_getBounds(swigCPtr, this), false);
  }

  public void setGeometry(Geometry geometry) {
    NMLModelModuleJNI.NMLModel_setGeometry(swigCPtr, this, Geometry.getCPtr(geometry), geometry);
  }

  public void setPos(MapPos pos) {
    NMLModelModuleJNI.NMLModel_setPos(swigCPtr, this, MapPos.getCPtr(pos), pos);
  }

  public Matrix4F getLocalMat() {
    // Unlike getBounds and getRotationAxis, the matrix wrapper is created as owner of its pointer.
    return new Matrix4F(NMLModelModuleJNI.NMLModel_getLocalMat(swigCPtr, this), true);
  }

  public MapVec getRotationAxis() {
    // Created with ownership false, like getBounds.
    return new MapVec(NMLModelModuleJNI.NMLModel_getRotationAxis(swigCPtr, this), false);
  }

  public float getRotationAngle() {
    return NMLModelModuleJNI.NMLModel_getRotationAngle(swigCPtr, this);
  }

  public void setRotation(MapVec axis, float angle) {
    // The axis is passed as a pointer and its wrapper, and the angle is passed as a plain float.
    NMLModelModuleJNI.NMLModel_setRotation(swigCPtr, this, MapVec.getCPtr(axis), axis, angle);
  }

  public float getScale() {
    return NMLModelModuleJNI.NMLModel_getScale(swigCPtr, this);
  }

  public void setScale(float scale) {
    NMLModelModuleJNI.NMLModel_setScale(swigCPtr, this, scale);
  }

}
