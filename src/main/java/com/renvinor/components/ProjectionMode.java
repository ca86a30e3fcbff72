/*
 * Holds the two camera projection modes as typesafe constants. Their ints, 0 for ORTHOGONAL and 1
 * for PERSPECTIVE by declaration order, are what Options sends to native code and reads back from
 * it.
 */
package com.renvinor.components;

/**
 * Projection camera mode.
 */
public final class ProjectionMode {
  /**
   * Orthogonal camera projection mode (no angle change on zooming out).
   */
  public final static ProjectionMode PROJECTION_MODE_ORTHOGONAL = new ProjectionMode("PROJECTION_MODE_ORTHOGONAL");
  /**
   * Perspective camera projection mode (all parallel lines meet at vanishing point).
   */
  public final static ProjectionMode PROJECTION_MODE_PERSPECTIVE = new ProjectionMode("PROJECTION_MODE_PERSPECTIVE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Value 1 hits the array directly and returns PERSPECTIVE; any value other than 0 or 1 fails the
   * scan and throws IllegalArgumentException.
   */
  public static ProjectionMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ProjectionMode.class + " with value " + swigValue);
  }

  private ProjectionMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ProjectionMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ProjectionMode(String swigName, ProjectionMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the constants, because it reads them during class initialization; reordering
   * the constants also changes the ints they send to native code.
   */
  private static ProjectionMode[] swigValues = { PROJECTION_MODE_ORTHOGONAL, PROJECTION_MODE_PERSPECTIVE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
