/*
 * Wraps a native string-to-string map behind a long handle and forwards each operation to
 * StringMapModuleJNI, passing both the handle and the wrapper itself. A constructor sets the
 * handle once, and delete zeroes it. delete frees the native map only when this wrapper owns it,
 * and finalize calls delete as a fallback when the object is collected.
 */
package com.renvinor.wrappedcommons;

public class StringMap {
  public StringMap(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringMap obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native free and the handle is zeroed afterwards, so a
   * second call, from code or from the finalizer, does nothing; synchronized keeps two threads
   * from freeing at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StringMapModuleJNI.delete_StringMap(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringMap() {
    this(StringMapModuleJNI.new_StringMap__SWIG_0(), true);
  }

  public StringMap(StringMap arg0) {
    // A null source gives handle 0 through getCPtr, and that 0 is what the native copy receives.
    this(StringMapModuleJNI.new_StringMap__SWIG_1(StringMap.getCPtr(arg0), arg0), true);
  }

  public long size() {
    return StringMapModuleJNI.StringMap_size(swigCPtr, this);
  }

  public boolean empty() {
    return StringMapModuleJNI.StringMap_empty(swigCPtr, this);
  }

  public void clear() {
    StringMapModuleJNI.StringMap_clear(swigCPtr, this);
  }

  public String get(String k) {
    return StringMapModuleJNI.StringMap_get(swigCPtr, this, k);
  }

  public void set(String k, String v) {
    StringMapModuleJNI.StringMap_set(swigCPtr, this, k, v);
  }

  public void del(String k) {
    StringMapModuleJNI.StringMap_del(swigCPtr, this, k);
  }

  public boolean has_key(String k) {
    return StringMapModuleJNI.StringMap_has_key(swigCPtr, this, k);
  }

  public String get_key(long n) {
    return StringMapModuleJNI.StringMap_get_key(swigCPtr, this, n);
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
