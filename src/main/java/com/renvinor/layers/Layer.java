/*
 * Java handle on a native map layer, covering drawing priority, visibility, visible zoom range,
 * per-frame update and refresh. Each method forwards swigCPtr and this to LayerModuleJNI.
 * Subclasses keep their own derived pointer and pass an upcast base pointer to this constructor.
 */
package com.renvinor.layers;

import com.renvinor.core.MapRange;
import com.renvinor.renderers.components.CullState;

public class Layer {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Layer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Layer obj) {
    // Returns 0 for null, so a missing layer reaches native code as address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so repeated calls and the finalizer free the
   * layer at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        LayerModuleJNI.delete_Layer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getPriority() {
    return LayerModuleJNI.Layer_getPriority(swigCPtr, this);
  }

  public void setPriority(int priority) {
    LayerModuleJNI.Layer_setPriority(swigCPtr, this, priority);
  }

  public boolean isVisible() {
    return LayerModuleJNI.Layer_isVisible(swigCPtr, this);
  }

  public void setVisible(boolean visible) {
    LayerModuleJNI.Layer_setVisible(swigCPtr, this, visible);
  }

  public MapRange getVisibleZoomRange() {
    // Returns an owned MapRange that frees its native value when it is deleted.
    return new MapRange(LayerModuleJNI.Layer_getVisibleZoomRange(swigCPtr, this), true);
  }

  public void setVisibleZoomRange(MapRange range) {
    LayerModuleJNI.Layer_setVisibleZoomRange(swigCPtr, this, MapRange.getCPtr(range), range);
  }

  public void update(CullState cullState) {
    // Hands the native layer the current cull state, passed as an address and wrapper pair.
    LayerModuleJNI.Layer_update(swigCPtr, this, CullState.getCPtr(cullState), cullState);
  }

  public void refresh() {
    LayerModuleJNI.Layer_refresh(swigCPtr, this);
  }

}
