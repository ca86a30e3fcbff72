/*
 * Native calls behind Polygon3D, the polygon element that also carries a height. Every call after
 * the constructors takes the element's native pointer followed by its Java object. The getters
 * return native pointers that the Java wrappers wrap.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.PolygonGeometry;
import com.renvinor.styles.Polygon3DStyle;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.MapPosVectorVector;

public class Polygon3DModuleJNI {
  /**
   * The three constructors differ only in where the shape comes from: a PolygonGeometry, a
   * position list, or a position list with a list of position lists. Each also takes the style and
   * the height.
   */
  public final static native long new_Polygon3D__SWIG_0(long jarg1, PolygonGeometry jarg1_, long jarg2, Polygon3DStyle jarg2_, float jarg3);
  public final static native long new_Polygon3D__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, Polygon3DStyle jarg2_, float jarg3);
  public final static native long new_Polygon3D__SWIG_2(long jarg1, MapPosVector jarg1_, long jarg2, MapPosVectorVector jarg2_, long jarg3, Polygon3DStyle jarg3_, float jarg4);
  public final static native long Polygon3D_getGeometry(long jarg1, Polygon3D jarg1_);
  public final static native void Polygon3D_setGeometry(long jarg1, Polygon3D jarg1_, long jarg2, PolygonGeometry jarg2_);
  public final static native void Polygon3D_setPoses__SWIG_0(long jarg1, Polygon3D jarg1_, long jarg2, MapPosVector jarg2_);
  public final static native void Polygon3D_setPoses__SWIG_1(long jarg1, Polygon3D jarg1_, long jarg2, MapPosVector jarg2_, long jarg3, MapPosVectorVector jarg3_);
  public final static native float Polygon3D_getHeight(long jarg1, Polygon3D jarg1_);
  public final static native void Polygon3D_setHeight(long jarg1, Polygon3D jarg1_, float jarg2);
  public final static native long Polygon3D_getStyle(long jarg1, Polygon3D jarg1_);
  public final static native void Polygon3D_setStyle(long jarg1, Polygon3D jarg1_, long jarg2, Polygon3DStyle jarg2_);
  /**
   * Turns the element pointer into the base element pointer that the superclass constructor keeps,
   * as Billboard does with its own upcast.
   */
  public final static native long Polygon3D_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Frees the native element; the Java wrapper calls it only while it owns the memory.
   */
  public final static native void delete_Polygon3D(long jarg1);
}
