/*
 * Wraps a native vector whose elements cross into Java as short values, behind a long handle that
 * every method hands to UnsignedCharVectorModuleJNI along with the wrapper. The no-argument and
 * count constructors always own their vector. A wrapper built from an existing handle frees it
 * only if cMemoryOwn was true.
 */
package com.renvinor.wrappedcommons;

public class UnsignedCharVector {
  public UnsignedCharVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so an absent vector reaches native code as a zero handle.
   */
  public static long getCPtr(UnsignedCharVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        UnsignedCharVectorModuleJNI.delete_UnsignedCharVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public UnsignedCharVector() {
    this(UnsignedCharVectorModuleJNI.new_UnsignedCharVector__SWIG_0(), true);
  }

  public UnsignedCharVector(long n) {
    this(UnsignedCharVectorModuleJNI.new_UnsignedCharVector__SWIG_1(n), true);
  }

  public long size() {
    return UnsignedCharVectorModuleJNI.UnsignedCharVector_size(swigCPtr, this);
  }

  public long capacity() {
    return UnsignedCharVectorModuleJNI.UnsignedCharVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    UnsignedCharVectorModuleJNI.UnsignedCharVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return UnsignedCharVectorModuleJNI.UnsignedCharVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    UnsignedCharVectorModuleJNI.UnsignedCharVector_clear(swigCPtr, this);
  }

  public void add(short x) {
    UnsignedCharVectorModuleJNI.UnsignedCharVector_add(swigCPtr, this, x);
  }

  public short get(int i) {
    return UnsignedCharVectorModuleJNI.UnsignedCharVector_get(swigCPtr, this, i);
  }

  public void set(int i, short val) {
    UnsignedCharVectorModuleJNI.UnsignedCharVector_set(swigCPtr, this, i, val);
  }

  /**
   * True only while this wrapper must free the native vector; delete sets it false before freeing.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
}
