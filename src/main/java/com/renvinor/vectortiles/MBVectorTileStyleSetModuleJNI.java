/*
 * Declares the native entries that create a style set from a byte vector pointer and that free
 * one.
 */
package com.renvinor.vectortiles;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class MBVectorTileStyleSetModuleJNI {
  public final static native long new_MBVectorTileStyleSet(long jarg1, UnsignedCharVector jarg1_);
  public final static native void delete_MBVectorTileStyleSet(long jarg1);
}
