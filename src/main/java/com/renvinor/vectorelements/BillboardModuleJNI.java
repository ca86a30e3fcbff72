/*
 * Native calls behind Billboard: each takes the element's native pointer and its Java object, then
 * the position or rotation.
 */
package com.renvinor.vectorelements;

import com.renvinor.core.MapPos;

public class BillboardModuleJNI {
  public final static native long Billboard_SWIGSmartPtrUpcast(long jarg1);
  public final static native void Billboard_setPos(long jarg1, Billboard jarg1_, long jarg2, MapPos jarg2_);
  public final static native void Billboard_setRotation(long jarg1, Billboard jarg1_, float jarg2);
  public final static native void delete_Billboard(long jarg1);
}
