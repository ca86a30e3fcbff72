/*
 * The kind of a click on the map, told apart by the engine from the touch events' times and
 * pointers: a short tap, a press held long, two taps in a row, or a tap with two fingers.
 */
package com.renvinor.ui;

public final class ClickType {
  public final static ClickType CLICK_TYPE_SINGLE = new ClickType("CLICK_TYPE_SINGLE");
  public final static ClickType CLICK_TYPE_LONG = new ClickType("CLICK_TYPE_LONG");
  public final static ClickType CLICK_TYPE_DOUBLE = new ClickType("CLICK_TYPE_DOUBLE");
  public final static ClickType CLICK_TYPE_DUAL = new ClickType("CLICK_TYPE_DUAL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ClickType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ClickType.class + " with value " + swigValue);
  }

  private ClickType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static ClickType[] swigValues = { CLICK_TYPE_SINGLE, CLICK_TYPE_LONG, CLICK_TYPE_DOUBLE, CLICK_TYPE_DUAL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
