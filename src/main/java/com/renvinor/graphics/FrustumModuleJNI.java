/*
 * Declares the native entry points behind Frustum. Each query takes the frustum address and
 * wrapper, then each argument's address and object, so every object stays reachable until the call
 * returns.
 */
package com.renvinor.graphics;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.wrappedcommons.Matrix4D;

public class FrustumModuleJNI {
  public final static native void delete_Frustum(long jarg1);
  public final static native long new_Frustum__SWIG_0();
  public final static native long new_Frustum__SWIG_1(long jarg1, Matrix4D jarg1_);
  public final static native boolean Frustum_pointInside(long jarg1, Frustum jarg1_, long jarg2, MapPos jarg2_);
  public final static native boolean Frustum_circleIntersects(long jarg1, Frustum jarg1_, long jarg2, MapPos jarg2_, double jarg3);
  public final static native boolean Frustum_sphereIntersects(long jarg1, Frustum jarg1_, long jarg2, MapPos jarg2_, double jarg3);
  public final static native boolean Frustum_squareIntersects(long jarg1, Frustum jarg1_, long jarg2, MapBounds jarg2_);
  public final static native boolean Frustum_cuboidIntersects(long jarg1, Frustum jarg1_, long jarg2, MapBounds jarg2_);
}
