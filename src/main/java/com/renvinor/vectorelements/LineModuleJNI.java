/*
 * Declares the native entry points behind Line. The constructors return a new native pointer, the
 * getters return a pointer or 0, and the setters return nothing. The last two are the upcast that
 * Line uses when building its base class and the release call. Each object argument is passed as a
 * raw pointer followed by its Java wrapper.
 */
package com.renvinor.vectorelements;

import com.renvinor.geometry.LineGeometry;
import com.renvinor.styles.LineStyle;
import com.renvinor.wrappedcommons.MapPosVector;

public class LineModuleJNI {
  public final static native long new_Line__SWIG_0(long jarg1, LineGeometry jarg1_, long jarg2, LineStyle jarg2_);
  public final static native long new_Line__SWIG_1(long jarg1, MapPosVector jarg1_, long jarg2, LineStyle jarg2_);
  public final static native long Line_getGeometry(long jarg1, Line jarg1_);
  public final static native void Line_setGeometry(long jarg1, Line jarg1_, long jarg2, LineGeometry jarg2_);
  public final static native void Line_setPoses(long jarg1, Line jarg1_, long jarg2, MapPosVector jarg2_);
  public final static native long Line_getStyle(long jarg1, Line jarg1_);
  public final static native void Line_setStyle(long jarg1, Line jarg1_, long jarg2, LineStyle jarg2_);
  public final static native long Line_SWIGSmartPtrUpcast(long jarg1);
  public final static native void delete_Line(long jarg1);
}
