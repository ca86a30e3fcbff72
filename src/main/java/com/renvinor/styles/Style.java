/*
 * Base of the native styles. The subclasses keep their own address and hand the upcast one here.
 */
package com.renvinor.styles;

public class Style {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public Style(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(Style obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				StyleModuleJNI.delete_Style(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

}
