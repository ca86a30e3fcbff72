/*
 * Declares the native calls behind NMLModelLODTreeProxy: a constructor from a MapPos, a geometry
 * getter, the upcast and the release call.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;

public class NMLModelLODTreeModuleJNI {
  public final static native long new_NMLModelLODTreeProxy(long jarg1, MapPos jarg1_);
  public final static native long NMLModelLODTreeProxy_getGeometry(long jarg1, NMLModelLODTreeProxy jarg1_);
  public final static native long NMLModelLODTreeProxy_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_NMLModelLODTreeProxy(long jarg1);
}
