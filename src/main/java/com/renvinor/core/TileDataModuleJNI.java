/*
 * Native entry points for TileData: construction from a byte-vector pointer, reading its data
 * pointer back, and release.
 */
package com.renvinor.core;

import com.renvinor.wrappedcommons.UnsignedCharVector;

public class TileDataModuleJNI {
  public final static native long new_TileData(long jarg1, UnsignedCharVector jarg1_);
  public final static native long TileData_getData(long jarg1, TileData jarg1_);
  public final static native void delete_TileData(long jarg1);
}
