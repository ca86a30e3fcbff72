/*
 * Native entry points behind Layer. Each takes the layer's address and its wrapper object, and
 * getVisibleZoomRange returns a native address that Layer wraps.
 */
package com.renvinor.layers;

import com.renvinor.core.MapRange;
import com.renvinor.renderers.components.CullState;

public class LayerModuleJNI {
  /**
   * Takes only the address; Layer.delete calls it after giving up ownership.
   */
  public final static native void delete_Layer(long jarg1);
  public final static native int Layer_getPriority(long jarg1, Layer jarg1_);
  public final static native void Layer_setPriority(long jarg1, Layer jarg1_, int jarg2);
  public final static native boolean Layer_isVisible(long jarg1, Layer jarg1_);
  public final static native void Layer_setVisible(long jarg1, Layer jarg1_, boolean jarg2);
  /**
   * Returns the address of a zoom range that Layer wraps as owned.
   */
  public final static native long Layer_getVisibleZoomRange(long jarg1, Layer jarg1_);
  public final static native void Layer_setVisibleZoomRange(long jarg1, Layer jarg1_, long jarg2, MapRange jarg2_);
  public final static native void Layer_update(long jarg1, Layer jarg1_, long jarg2, CullState jarg2_);
  public final static native void Layer_refresh(long jarg1, Layer jarg1_);
}
