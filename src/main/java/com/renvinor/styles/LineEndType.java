/*
 * How the ends of a line are drawn.
 */
package com.renvinor.styles;

/**
 * Constants are numbered 0, 1, 2 in declaration order (NONE, SQUARE, ROUND), and that number is
 * what crosses to the engine.
 */
public final class LineEndType {
	public final static LineEndType LINE_END_TYPE_NONE = new LineEndType("LINE_END_TYPE_NONE");
	public final static LineEndType LINE_END_TYPE_SQUARE = new LineEndType("LINE_END_TYPE_SQUARE");
	public final static LineEndType LINE_END_TYPE_ROUND = new LineEndType("LINE_END_TYPE_ROUND");

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * For an int from the engine: 2 is found at index 2 and gives ROUND; any value outside 0 to 2
	 * throws IllegalArgumentException.
	 */
	public static LineEndType swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		throw new IllegalArgumentException("No enum " + LineEndType.class + " with value " + swigValue);
	}

	private LineEndType(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private static LineEndType[] swigValues = { LINE_END_TYPE_NONE, LINE_END_TYPE_SQUARE, LINE_END_TYPE_ROUND };
	/**
	 * Runs after the three constructors, so it resets the counter to 0 without changing the values
	 * they already took.
	 */
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
