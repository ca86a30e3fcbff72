/*
 * Wraps a native tile payload built from an UnsignedCharVector. Each getData call hands the bytes
 * back as a new UnsignedCharVector wrapper, and the wrapper releases its own pointer through
 * TileDataModuleJNI when deleted.
 */
package com.renvinor.core;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class TileData {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public TileData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TileData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TileDataModuleJNI.delete_TileData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public TileData(UnsignedCharVector data) {
    this(TileDataModuleJNI.new_TileData(UnsignedCharVector.getCPtr(data), data), true);
  }
  
  public UnsignedCharVector getData() {
    long cPtr = TileDataModuleJNI.TileData_getData(swigCPtr, this);
    // Pointer 0 becomes null; any other result is wrapped as owned, so every call yields a
    // separate wrapper that will release its own pointer.
    return (cPtr == 0) ? null : new UnsignedCharVector(cPtr, true);
  }
  
}
