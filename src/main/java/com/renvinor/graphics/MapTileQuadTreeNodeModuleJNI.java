/*
 * Declares the native entry points behind MapTileQuadTreeNode and the integer values of its node
 * types. Node methods take the node address and wrapper; the constructors take plain ints or a
 * parent address and wrapper, and enum arguments travel as their swigValue ints. The native
 * library must already be loaded before any call, since nothing here loads it.
 */
package com.renvinor.graphics;

public class MapTileQuadTreeNodeModuleJNI {
  public final static native void delete_MapTileQuadTreeNode(long jarg1);
  public final static native long new_MapTileQuadTreeNode__SWIG_0(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long new_MapTileQuadTreeNode__SWIG_1(int jarg1, int jarg2);
  public final static native long new_MapTileQuadTreeNode__SWIG_2(long jarg1, MapTileQuadTreeNode jarg1_, int jarg2);
  public final static native long MapTileQuadTreeNode_getCenter(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native long MapTileQuadTreeNode_getTileBounds(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native double MapTileQuadTreeNode_getDistanceFromCamera(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native void MapTileQuadTreeNode_setDistanceFromCamera(long jarg1, MapTileQuadTreeNode jarg1_, double jarg2);
  public final static native float MapTileQuadTreeNode_getRadius(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native void MapTileQuadTreeNode_setFrameNr(long jarg1, MapTileQuadTreeNode jarg1_, int jarg2);
  public final static native long MapTileQuadTreeNode_getTopLeftChild(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native long MapTileQuadTreeNode_getTopRightChild(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native long MapTileQuadTreeNode_getBottomRightChild(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native long MapTileQuadTreeNode_getBottomLeftChild(long jarg1, MapTileQuadTreeNode jarg1_);
  public final static native long MapTileQuadTreeNode_getParent(long jarg1, MapTileQuadTreeNode jarg1_);
  /**
   * Converts a node address into the MapTile address handed to the superclass constructor; the two
   * may differ.
   */
  public final static native long MapTileQuadTreeNode_SWIGUpcast(long jarg1);
  /**
   * QuadTreeNodeType reads ROOT_get through BOTTOM_RIGHT_get once, during class initialization.
   */
  public final static native int ROOT_get();
  public final static native int TOP_LEFT_get();
  public final static native int TOP_RIGHT_get();
  public final static native int BOTTOM_LEFT_get();
  public final static native int BOTTOM_RIGHT_get();
  /**
   * QuadTreeNodeType reads none of LEFT_get, RIGHT_get and CENTER_get.
   */
  public final static native int LEFT_get();
  public final static native int RIGHT_get();
  public final static native int CENTER_get();
}
