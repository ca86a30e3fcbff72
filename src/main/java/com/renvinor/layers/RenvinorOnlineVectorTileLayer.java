/*
 * Java handle on a vector tile layer built from a style asset name. It keeps its derived pointer
 * and passes an upcast address to VectorTileLayer.
 */
package com.renvinor.layers;

public class RenvinorOnlineVectorTileLayer extends VectorTileLayer {
  private long swigCPtr;

  public RenvinorOnlineVectorTileLayer(long cPtr, boolean cMemoryOwn) {
    super(RenvinorOnlineVectorTileLayerModuleJNI.RenvinorOnlineVectorTileLayer_SWIGSmartPtrUpcast(cPtr), cMemoryOwn);
    // Keeps the derived-type address for this class's own native calls.
    swigCPtr = cPtr;
  }

  public static long getCPtr(RenvinorOnlineVectorTileLayer obj) {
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
        RenvinorOnlineVectorTileLayerModuleJNI.delete_RenvinorOnlineVectorTileLayer(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Frees the derived object, then lets the parent chain clear its own pointers without freeing
    // again.
    super.delete();
  }

  public RenvinorOnlineVectorTileLayer(String styleAssetName) {
    // The new native layer is owned by this wrapper.
    this(RenvinorOnlineVectorTileLayerModuleJNI.new_RenvinorOnlineVectorTileLayer(styleAssetName), true);
  }

}
