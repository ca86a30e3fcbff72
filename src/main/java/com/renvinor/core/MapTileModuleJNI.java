/*
 * Declares the native functions behind MapTile. Arguments to the constructor are x, y, zoom and
 * frame number, in the same order as the Java constructor, and the other methods take the
 * receiver's address and wrapper.
 */
package com.renvinor.core;

public class MapTileModuleJNI {
  /**
   * The only constructor entry, so it has no overload suffix.
   */
  public final static native long new_MapTile(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native boolean MapTile_equals(long jarg1, MapTile jarg1_, long jarg2, MapTile jarg2_);
  public final static native boolean MapTile_differs(long jarg1, MapTile jarg1_, long jarg2, MapTile jarg2_);
  public final static native int MapTile_getX(long jarg1, MapTile jarg1_);
  public final static native int MapTile_getY(long jarg1, MapTile jarg1_);
  public final static native int MapTile_getZoom(long jarg1, MapTile jarg1_);
  public final static native int MapTile_getFrameNr(long jarg1, MapTile jarg1_);
  /**
   * Returns the tile id as a long value rather than a native address.
   */
  public final static native long MapTile_getTileId(long jarg1, MapTile jarg1_);
  public final static native String MapTile_toString(long jarg1, MapTile jarg1_);
  public final static native void delete_MapTile(long jarg1);
}
