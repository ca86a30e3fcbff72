/*
 * A type-safe enumeration of three quad tree root kinds, LEFT, CENTER and RIGHT, whose integer
 * codes are read from native code when the class loads. swigValue turns a constant into its native
 * code, and swigToEnum turns a native code back into the shared constant.
 */
package com.renvinor.graphics;

public final class QuadTreeRootType {
  public final static QuadTreeRootType LEFT = new QuadTreeRootType("LEFT", MapTileQuadTreeNodeModuleJNI.LEFT_get());
  public final static QuadTreeRootType CENTER = new QuadTreeRootType("CENTER", MapTileQuadTreeNodeModuleJNI.CENTER_get());
  public final static QuadTreeRootType RIGHT = new QuadTreeRootType("RIGHT", MapTileQuadTreeNodeModuleJNI.RIGHT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static QuadTreeRootType swigToEnum(int swigValue) {
    // Fast path: when a code equals its array position, the constant is found by direct indexing.
    // For example, code 1 returns swigValues[1] if that constant's code is 1; otherwise the loop
    // scans every entry, and a code no constant has throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QuadTreeRootType.class + " with value " + swigValue);
  }

  private QuadTreeRootType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private QuadTreeRootType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Records one past this code, so a constant built later with the name-only constructor would
    // get the next number.
    swigNext = swigValue+1;
  }

  private QuadTreeRootType(String swigName, QuadTreeRootType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the three constants, because static initializers run in text order and an
   * earlier array would hold nulls.
   */
  private static QuadTreeRootType[] swigValues = { LEFT, CENTER, RIGHT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
