/*
 * Declares the natives behind EPSG3857: creating the projection, upcasting its address, and
 * freeing it.
 */
package com.renvinor.projections;

public class EPSG3857ModuleJNI {
  public final static native long new_EPSG3857();
  public final static native long EPSG3857_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_EPSG3857(long jarg1);
}
