/*
 * Wraps a native string vector behind a long handle, and each method passes that handle and the
 * wrapper to StringVectorModuleJNI. size and capacity return long, while get and set take an int
 * index. The ownership flag set at construction decides whether delete frees the native vector.
 */
package com.renvinor.wrappedcommons;

public class StringVector {
  public StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer thread and a direct call cannot free the same handle twice.
   * Afterwards the handle is 0 whether or not it was owned, so later calls pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StringVectorModuleJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(StringVectorModuleJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(StringVectorModuleJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return StringVectorModuleJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StringVectorModuleJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StringVectorModuleJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StringVectorModuleJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StringVectorModuleJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    StringVectorModuleJNI.StringVector_add(swigCPtr, this, x);
  }

  public String get(int i) {
    return StringVectorModuleJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    StringVectorModuleJNI.StringVector_set(swigCPtr, this, i, val);
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
