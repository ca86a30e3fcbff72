/*
 * Wraps a native quadtree node of map tiles, built as a tile from coordinates, as a root of a
 * given QuadTreeRootType, or as a typed child of a parent node. The node keeps its own address in
 * swigCPtr while its MapTile superclass holds an upcast address of the same native object.
 * Navigation methods return new non-owning wrappers for the children and parent, or null where
 * native code returns 0. Frame number and distance from camera are kept in the native node through
 * their setters.
 */
package com.renvinor.graphics;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapTile;

public class MapTileQuadTreeNode extends MapTile {
  /**
   * Address of the native node; the MapTile superclass keeps its own converted address.
   */
  private long swigCPtr;
  
  public MapTileQuadTreeNode(long cPtr, boolean cMemoryOwn) {
    // The upcast runs inside the super call because the superclass constructor must come first;
    // swigCPtr is set only afterward.
    super(MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapTileQuadTreeNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees through the node's own delete entry point when owned, clearing the inherited swigCMemOwn
   * first, so the flag is already false when super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapTileQuadTreeNodeModuleJNI.delete_MapTileQuadTreeNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public MapTileQuadTreeNode(int x, int y, int zoom, int frameNr) {
    this(MapTileQuadTreeNodeModuleJNI.new_MapTileQuadTreeNode__SWIG_0(x, y, zoom, frameNr), true);
  }

  public MapTileQuadTreeNode(QuadTreeRootType rootType, int frameNr) {
    // A null rootType throws NullPointerException in Java before any native call.
    this(MapTileQuadTreeNodeModuleJNI.new_MapTileQuadTreeNode__SWIG_1(rootType.swigValue(), frameNr), true);
  }

  public MapTileQuadTreeNode(MapTileQuadTreeNode parent, QuadTreeNodeType nodeType) {
    // A null parent becomes address 0; a null nodeType throws NullPointerException.
    this(MapTileQuadTreeNodeModuleJNI.new_MapTileQuadTreeNode__SWIG_2(MapTileQuadTreeNode.getCPtr(parent), parent, nodeType.swigValue()), true);
  }

  public void setFrameNr(int frameNr) {
    MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_setFrameNr(swigCPtr, this, frameNr);
  }
  
  public MapPos getCenter() {
    // The MapPos wrapper does not own its memory, so deleting it never frees the node's data.
    return new MapPos(MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getCenter(swigCPtr, this), false);
  }
  
  public MapBounds getTileBounds() {
    // Like getCenter, this returns a non-owning wrapper.
    return new MapBounds(MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getTileBounds(swigCPtr, this), false);
  }
  
  public double getDistanceFromCamera() {
    return MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getDistanceFromCamera(swigCPtr, this);
  }
  
  public void setDistanceFromCamera(double distance) {
    MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_setDistanceFromCamera(swigCPtr, this, distance);
  }
  
  public float getRadius() {
    return MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getRadius(swigCPtr, this);
  }
  
  public MapTileQuadTreeNode getTopLeftChild() {
    long cPtr = MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getTopLeftChild(swigCPtr, this);
    // Builds a new non-owning wrapper on every call, so two calls give different Java objects for
    // one child and == does not match them.
    return (cPtr == 0) ? null : new MapTileQuadTreeNode(cPtr, false);
  }
  
  public MapTileQuadTreeNode getTopRightChild() {
    long cPtr = MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getTopRightChild(swigCPtr, this);
    return (cPtr == 0) ? null : new MapTileQuadTreeNode(cPtr, false);
  }
  
  public MapTileQuadTreeNode getBottomRightChild() {
    long cPtr = MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getBottomRightChild(swigCPtr, this);
    return (cPtr == 0) ? null : new MapTileQuadTreeNode(cPtr, false);
  }
  
  public MapTileQuadTreeNode getBottomLeftChild() {
    long cPtr = MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getBottomLeftChild(swigCPtr, this);
    return (cPtr == 0) ? null : new MapTileQuadTreeNode(cPtr, false);
  }
  
  public MapTileQuadTreeNode getParent() {
    long cPtr = MapTileQuadTreeNodeModuleJNI.MapTileQuadTreeNode_getParent(swigCPtr, this);
    // Returns null when the native node reports no parent, as it does for each child getter.
    return (cPtr == 0) ? null : new MapTileQuadTreeNode(cPtr, false);
  }
  
}
