/*
 * Base of the native style builders; it holds the colour that every built style takes.
 */
package com.renvinor.styles;

import com.renvinor.graphics.Color;

public class StyleBuilder {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public StyleBuilder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(StyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				StyleBuilderModuleJNI.delete_StyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setColor(Color color) {
		StyleBuilderModuleJNI.StyleBuilder_setColor(swigCPtr, this, Color.getCPtr(color), color);
	}

}
