/*
 * Wraps a native view frustum and answers containment and intersection queries for points,
 * circles, spheres, squares and cuboids through FrustumModuleJNI. A frustum is built either as a
 * default or from a model-view-projection Matrix4D, and both public constructors create owning
 * wrappers that delete() frees once. Each query passes its MapPos or MapBounds argument as an
 * address plus an object reference, so the caller keeps ownership of those arguments.
 */
package com.renvinor.graphics;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.wrappedcommons.Matrix4D;

/**
 * Frustum represents the truncated view region.
 */

public class Frustum {
  /**
   * True only for wrappers whose native frustum this object must free.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  /**
   * With cMemoryOwn false, the wrapper never frees the native frustum, which is then owned
   * elsewhere.
   */
  public Frustum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Frustum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and clears the ownership flag first, so the finalizer and an explicit call free
   * the frustum at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FrustumModuleJNI.delete_Frustum(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Constructs a default frustum object.
   */
  public Frustum() {
    this(FrustumModuleJNI.new_Frustum__SWIG_0(), true);
  }

  
  /**
   * Constructs a frustum object with given model-view-projection matrix.
   *
@param mvpMatrix The model-view-projection matrix.
   */
  public Frustum(Matrix4D mvpMatrix) {
    // A null matrix reaches native code as address 0; the matrix object is also passed so it stays
    // reachable during construction.
    this(FrustumModuleJNI.new_Frustum__SWIG_1(Matrix4D.getCPtr(mvpMatrix), mvpMatrix), true);
  }

  
  /**
   * Checks if the given point is inside the frustum.
   *
@param point The point to be tested.
@return True if and only if the point is inside the frustum.
   */
  public boolean pointInside(MapPos point) {
    // A null point is sent as address 0.
    return FrustumModuleJNI.Frustum_pointInside(swigCPtr, this, MapPos.getCPtr(point), point);
  }
  
  
  /**
   * Checks if the given circle (bounding circle) intersects with the frustum.
   *
@param center The center of the bounding circle.
@param radius The radius of the bounding circle.
@return True if and only if the bounding circle intersects with the frustum.
   */
  public boolean circleIntersects(MapPos center, double radius) {
    // Takes the same center and radius form as sphereIntersects but calls a separate native test.
    return FrustumModuleJNI.Frustum_circleIntersects(swigCPtr, this, MapPos.getCPtr(center), center, radius);
  }
  
  
  /**
   * Checks if the given sphere (3D bounding sphere) intersects with the frustum.
   *
@param center The center of the bounding sphere.
@param radius The radius of the bounding sphere.
@return True if and only if the bounding sphere intersects with the frustum.
   */
  public boolean sphereIntersects(MapPos center, double radius) {
    return FrustumModuleJNI.Frustum_sphereIntersects(swigCPtr, this, MapPos.getCPtr(center), center, radius);
  }
  
  
  /**
   * Checks if the given square (bounding rectangle) intersects with the frustum.
   *
@param square The bounding square.
@return True if and only if the bounding square intersects with the frustum.
   */
  public boolean squareIntersects(MapBounds square) {
    // Takes a MapBounds as the square and sends it as an address plus an object reference, like
    // cuboidIntersects.
    return FrustumModuleJNI.Frustum_squareIntersects(swigCPtr, this, MapBounds.getCPtr(square), square);
  }
  
  
  /**
   * Checks if the given cuboid (3D bounding box) intersects with the frustum.
   *
@param cuboid The bounding cuboid.
@return True if and only if the bounding cuboid intersects with the frustum.
   */
  public boolean cuboidIntersects(MapBounds cuboid) {
    return FrustumModuleJNI.Frustum_cuboidIntersects(swigCPtr, this, MapBounds.getCPtr(cuboid), cuboid);
  }
  
}
