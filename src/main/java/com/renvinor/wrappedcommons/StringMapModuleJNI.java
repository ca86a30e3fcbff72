/*
 * Declares the native entry points for StringMap. The constructors return a new handle as a long.
 * The other methods take the handle first and the StringMap object beside it, which keeps that
 * wrapper reachable while the native code runs.
 */
package com.renvinor.wrappedcommons;

public class StringMapModuleJNI {
  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);
  public final static native long StringMap_size(long jarg1, StringMap jarg1_);
  public final static native boolean StringMap_empty(long jarg1, StringMap jarg1_);
  public final static native void StringMap_clear(long jarg1, StringMap jarg1_);
  public final static native String StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native void StringMap_set(long jarg1, StringMap jarg1_, String jarg2, String jarg3);
  public final static native void StringMap_del(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_has_key(long jarg1, StringMap jarg1_, String jarg2);
  public final static native String StringMap_get_key(long jarg1, StringMap jarg1_, long jarg2);
  /**
   * Takes only the handle, since delete may run from the finalizer.
   */
  public final static native void delete_StringMap(long jarg1);
}
