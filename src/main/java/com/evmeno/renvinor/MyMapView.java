/*
 * A MapView that records whether it has been touched, scrolled, focused or dragged, setting a flag
 * before passing each event to the superclass. Touch, scroll and drag only ever set their flags to
 * true, so callers must clear them through the setters to detect the next event. The focus flag
 * follows gainFocus.
 */
package com.evmeno.renvinor;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;

import com.renvinor.ui.MapView;

public class MyMapView extends MapView {
	private boolean touched;
	private boolean scrolled;
	private boolean focused;
	private boolean dragged;

	public MyMapView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Set for every touch action, including up and cancel, before the map handles the event.
		setTouched(true);
		return super.onTouchEvent(event);
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		setScrolled(true);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public boolean isScrolled() {
		return scrolled;
	}

	public void setScrolled(boolean scrolled) {
		this.scrolled = scrolled;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		setFocused(gainFocus);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	/**
	 * Overrides View.isFocused and returns the flag recorded here, which also changes through
	 * setFocused.
	 */
	public boolean isFocused() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean onDragEvent(DragEvent event) {
		setDragged(true);
		return super.onDragEvent(event);
	}

	public boolean isDragged() {
		return dragged;
	}

	public void setDragged(boolean dragged) {
		this.dragged = dragged;
	}
}
