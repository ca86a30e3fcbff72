/*
 * Native simplify and delete calls used by GeometrySimplifier.
 */
package com.renvinor.geometry;

public class GeometrySimplifierModuleJNI {
  public final static native long GeometrySimplifier_simplify(long jarg1, GeometrySimplifier jarg1_, long jarg2, Geometry jarg2_, float jarg3);
  public final static native void delete_GeometrySimplifier(long jarg1);
}
