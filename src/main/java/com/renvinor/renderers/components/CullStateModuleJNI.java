/*
 * Declares the native destructor that CullState.delete calls for an owned address.
 */
package com.renvinor.renderers.components;

public class CullStateModuleJNI {
  public final static native void delete_CullState(long jarg1);
}
