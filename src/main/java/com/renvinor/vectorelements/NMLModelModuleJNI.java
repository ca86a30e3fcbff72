/*
 * Declares the native calls behind NMLModel, covering construction from a geometry or a position
 * with model bytes, placement, rotation and scale. Getters that return objects hand back raw
 * pointers, which NMLModel wraps with different ownership flags, while the rotation angle and the
 * scale travel as floats. NMLModel_SWIGSmartPtrUpcast converts a model pointer for VectorElement,
 * and delete_NMLModel releases it.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.core.MapVec;
import com.renvinor.geometry.Geometry;
import com.renvinor.wrappedcommons.UnsignedCharVector;

public class NMLModelModuleJNI {
  public final static native long new_NMLModel__SWIG_0(long jarg1, Geometry jarg1_, long jarg2, UnsignedCharVector jarg2_);
  public final static native long new_NMLModel__SWIG_1(long jarg1, MapPos jarg1_, long jarg2, UnsignedCharVector jarg2_);
  /**
   * NMLModel wraps this result without ownership.
   */
  public final static native long NMLModel_getBounds(long jarg1, NMLModel jarg1_);
  public final static native void NMLModel_setGeometry(long jarg1, NMLModel jarg1_, long jarg2, Geometry jarg2_);
  public final static native void NMLModel_setPos(long jarg1, NMLModel jarg1_, long jarg2, MapPos jarg2_);
  /**
   * NMLModel wraps this result as an owner.
   */
  public final static native long NMLModel_getLocalMat(long jarg1, NMLModel jarg1_);
  public final static native long NMLModel_getRotationAxis(long jarg1, NMLModel jarg1_);
  public final static native float NMLModel_getRotationAngle(long jarg1, NMLModel jarg1_);
  /**
   * The axis is passed as a pointer with its wrapper, and the angle is passed as a float.
   */
  public final static native void NMLModel_setRotation(long jarg1, NMLModel jarg1_, long jarg2, MapVec jarg2_, float jarg3);
  public final static native float NMLModel_getScale(long jarg1, NMLModel jarg1_);
  public final static native void NMLModel_setScale(long jarg1, NMLModel jarg1_, float jarg2);
  public final static native long NMLModel_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_NMLModel(long jarg1);
}
