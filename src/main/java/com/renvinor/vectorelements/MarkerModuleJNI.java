/*
 * Declares the native calls behind Marker: three constructors that each pair a source object with
 * a style, a style getter and setter, the upcast to the billboard pointer, and the release call.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;
import com.renvinor.geometry.Geometry;
import com.renvinor.styles.MarkerStyle;

public class MarkerModuleJNI {
  public final static native long new_Marker__SWIG_0(long jarg1, Billboard jarg1_, long jarg2, MarkerStyle jarg2_);
  public final static native long new_Marker__SWIG_1(long jarg1, Geometry jarg1_, long jarg2, MarkerStyle jarg2_);
  public final static native long new_Marker__SWIG_2(long jarg1, MapPos jarg1_, long jarg2, MarkerStyle jarg2_);
  public final static native long Marker_getStyle(long jarg1, Marker jarg1_);
  public final static native void Marker_setStyle(long jarg1, Marker jarg1_, long jarg2, MarkerStyle jarg2_);
  public final static native long Marker_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_Marker(long jarg1);
}
