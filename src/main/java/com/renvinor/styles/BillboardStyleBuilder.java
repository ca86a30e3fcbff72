/*
 * Base of the builders of billboard styles, such as MarkerStyleBuilder.
 */
package com.renvinor.styles;

public class BillboardStyleBuilder extends StyleBuilder {
	private long swigCPtr;

	public BillboardStyleBuilder(long cPtr, boolean cMemoryOwn) {
		super(BillboardStyleBuilderModuleJNI.BillboardStyleBuilder_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(BillboardStyleBuilder obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				BillboardStyleBuilderModuleJNI.delete_BillboardStyleBuilder(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	/**
	 * Sets the vertical offset of the billboard from its anchor point, in screen pixels.
	 */
	public void setVerticalOffset(float verticalOffset) {
		BillboardStyleBuilderModuleJNI.BillboardStyleBuilder_setVerticalOffset(swigCPtr, this, verticalOffset);
	}

}
