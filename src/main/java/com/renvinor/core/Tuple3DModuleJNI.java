/*
 * Native getters and release for Tuple3D. There is no native constructor entry, which matches the
 * pointer-only construction in Tuple3D.
 */
package com.renvinor.core;

public class Tuple3DModuleJNI {
  public final static native double Tuple3D_getX(long jarg1, Tuple3D jarg1_);
  public final static native double Tuple3D_getY(long jarg1, Tuple3D jarg1_);
  public final static native double Tuple3D_getZ(long jarg1, Tuple3D jarg1_);
  public final static native void delete_Tuple3D(long jarg1);
}
