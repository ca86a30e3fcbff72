/*
 * Represents the two-finger panning modes as a fixed set of typesafe constants, each carrying the
 * int that crosses to native code. The ints come from declaration order, and swigToEnum maps a
 * native int back to its constant.
 */
package com.renvinor.components;

/**
 * Panning mode that determines how two-finger panning interacts with pinch zoom (e.g. by panning
 * left and zooming in, should the map follow first finger or stop after two fingers stop moving).
 */
public final class PanningMode {
  /**
   * Free panning.
   */
  public final static PanningMode PANNING_MODE_FREE = new PanningMode("PANNING_MODE_FREE");
  /**
   * Two-finger pinch panning stops immediately after one finger stops moving.
   */
  public final static PanningMode PANNING_MODE_STICKY = new PanningMode("PANNING_MODE_STICKY");
  /**
   * Two-finger pinch panning stops when both fingers are lifted after panning.
   */
  public final static PanningMode PANNING_MODE_STICKY_FINAL = new PanningMode("PANNING_MODE_STICKY_FINAL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path indexes the array when the value equals its position, so 2 returns STICKY_FINAL
   * directly; otherwise a linear scan runs, and values such as -1 or 3 end in
   * IllegalArgumentException.
   */
  public static PanningMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PanningMode.class + " with value " + swigValue);
  }

  private PanningMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PanningMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PanningMode(String swigName, PanningMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PanningMode[] swigValues = { PANNING_MODE_FREE, PANNING_MODE_STICKY, PANNING_MODE_STICKY_FINAL };
  /**
   * Static initializers run in text order, so the constants above count 0, 1, 2 from the default
   * zero before this line resets the counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
