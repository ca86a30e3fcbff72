/*
 * Declares the native entry points behind VectorDataSource, from construction and deletion to
 * ownership changes and the director link. The static initializer calls swig_module_init when the
 * class loads. The static callback lets native code ask a Java VectorDataSource, including a
 * subclass, for elements.
 */
package com.renvinor.datasources;

import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.wrappedcommons.VectorElementVector;

public class VectorDataSourceModuleJNI {
  public final static native long new_VectorDataSource(long jarg1, Projection jarg1_);
  public final static native void delete_VectorDataSource(long jarg1);
  public final static native long VectorDataSource_getProjection(long jarg1, VectorDataSource jarg1_);
  public final static native long VectorDataSource_loadElements(long jarg1, VectorDataSource jarg1_, long jarg2, CullState jarg2_);
  public final static native void VectorDataSource_notifyElementsChanged(long jarg1, VectorDataSource jarg1_);
  public final static native void VectorDataSource_director_connect(VectorDataSource obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void VectorDataSource_change_ownership(VectorDataSource obj, long cptr, boolean take_or_release);
  
  static {
    swig_module_init();
  }
  private static native void swig_module_init();
  /**
   * Wraps the native CullState as non-owning, so Java never frees it, and returns the result's
   * pointer, or 0 if loadElements returns null.
   */
  public static long SwigDirector_VectorDataSource_loadElements(VectorDataSource self, long cullState) {
    return VectorElementVector.getCPtr(self.loadElements(new CullState(cullState, false)));
  }
  
}
