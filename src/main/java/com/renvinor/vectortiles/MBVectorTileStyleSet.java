/*
 * Holds a native style set built from a byte vector, which MBVectorTileDecoder constructors take
 * as their style source. Ownership follows the decoder's pattern: delete() frees at most once,
 * then zeroes the pointer.
 */
package com.renvinor.vectortiles;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class MBVectorTileStyleSet {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * When cMemoryOwn is false, delete() only zeroes the pointer and never frees the native object.
   */
  public MBVectorTileStyleSet(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MBVectorTileStyleSet obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MBVectorTileStyleSetModuleJNI.delete_MBVectorTileStyleSet(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MBVectorTileStyleSet(UnsignedCharVector data) {
    // The bytes are passed as both pointer and object, and the new wrapper owns the result.
    this(MBVectorTileStyleSetModuleJNI.new_MBVectorTileStyleSet(UnsignedCharVector.getCPtr(data), data), true);
  }

}
