/*
 * Native entry points for creating, upcasting and deleting RenvinorOnlineVectorTileLayer.
 */
package com.renvinor.layers;

public class RenvinorOnlineVectorTileLayerModuleJNI {
  public final static native long RenvinorOnlineVectorTileLayer_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_RenvinorOnlineVectorTileLayer(long jarg1);
  public final static native long new_RenvinorOnlineVectorTileLayer(String jarg1);
}
