/*
 * Wraps a native vector that extends Tuple3D and offers addition, subtraction, scaling, length,
 * normalization, 2D rotation, cross and dot products. As with MapPos, this class keeps its own
 * address while Tuple3D gets an upcast one and holds the ownership flag. Every vector result is a
 * new owned wrapper built from the returned address.
 */
package com.renvinor.core;

public class MapVec extends Tuple3D {
  private long swigCPtr;

  public MapVec(long cPtr, boolean cMemoryOwn) {
    // The address passed to Tuple3D is converted by MapVec_SWIGUpcast, and the original is kept
    // here for the calls made by MapVec itself.
    super(MapVecModuleJNI.MapVec_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapVec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through delete_MapVec and clears the shared flag before super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapVecModuleJNI.delete_MapVec(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public MapVec() {
    this(MapVecModuleJNI.new_MapVec__SWIG_0(), true);
  }

  public MapVec(double x, double y) {
    this(MapVecModuleJNI.new_MapVec__SWIG_1(x, y), true);
  }

  public MapVec(double x, double y, double z) {
    this(MapVecModuleJNI.new_MapVec__SWIG_2(x, y, z), true);
  }

  public MapVec add(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_add(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }

  public MapVec sub(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_sub(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }

  /**
   * Scales by a double; div is the matching division, for example (2, 4) divided by 2 gives (1,
   * 2).
   */
  public MapVec mul(double multiplier) {
    return new MapVec(MapVecModuleJNI.MapVec_mul(swigCPtr, this, multiplier), true);
  }

  public MapVec div(double divider) {
    return new MapVec(MapVecModuleJNI.MapVec_div(swigCPtr, this, divider), true);
  }

  public boolean equals(MapVec v) {
    return MapVecModuleJNI.MapVec_equals(swigCPtr, this, MapVec.getCPtr(v), v);
  }

  public boolean differs(MapVec v) {
    return MapVecModuleJNI.MapVec_differs(swigCPtr, this, MapVec.getCPtr(v), v);
  }

  public double length() {
    return MapVecModuleJNI.MapVec_length(swigCPtr, this);
  }

  /**
   * lengthSqr skips the square root; for example, the vector (3, 4) gives 25 here and 5 from
   * length().
   */
  public double lengthSqr() {
    return MapVecModuleJNI.MapVec_lengthSqr(swigCPtr, this);
  }

  /**
   * Returns a new owned vector.
   */
  public MapVec getNormalized() {
    return new MapVec(MapVecModuleJNI.MapVec_getNormalized(swigCPtr, this), true);
  }

  /**
   * Takes sine and cosine, not an angle; a half turn is sin 0 and cos -1.
   */
  public MapVec getRotated2D(double sin, double cos) {
    return new MapVec(MapVecModuleJNI.MapVec_getRotated2D(swigCPtr, this, sin, cos), true);
  }

  /**
   * The 2D cross product is a scalar, for example (1, 0) with (0, 1) gives 1, while crossProduct3D
   * returns a vector.
   */
  public double crossProduct2D(MapVec v) {
    return MapVecModuleJNI.MapVec_crossProduct2D(swigCPtr, this, MapVec.getCPtr(v), v);
  }

  public MapVec crossProduct3D(MapVec v) {
    return new MapVec(MapVecModuleJNI.MapVec_crossProduct3D(swigCPtr, this, MapVec.getCPtr(v), v), true);
  }

  /**
   * For example, (1, 2) dotted with (3, 4) gives 11.
   */
  public double dotProduct(MapVec v) {
    return MapVecModuleJNI.MapVec_dotProduct(swigCPtr, this, MapVec.getCPtr(v), v);
  }

  public String toString() {
    return MapVecModuleJNI.MapVec_toString(swigCPtr, this);
  }

}
