package com.evmeno.dijiboxtrafik.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.evmeno.dijiboxtrafik.objects.FavouriteObject;

import java.util.ArrayList;

/**
 * ListView whose rows are reordered by drag: a long press picks a row up,
 * moving the finger moves it through the list, lifting it drops it.
 */
public class TouchListView extends ListView {

	ArrayList<FavouriteObject> _favouriteList;
	int _dragPosition = INVALID_POSITION;

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// only the whole list is reordered, not a filtered one
				if (_favouriteList == null || position >= _favouriteList.size() || parent.getItemAtPosition(position) != _favouriteList.get(position))
					return false;
				_dragPosition = position;
				return true;
			}
		});
	}

	public void setFavouriteList(ArrayList<FavouriteObject> favouriteList) {
		_favouriteList = favouriteList;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (_dragPosition == INVALID_POSITION)
			return super.onTouchEvent(event);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				int _position = pointToPosition((int) event.getX(), (int) event.getY());
				if (_position != INVALID_POSITION && _position != _dragPosition && _position < _favouriteList.size()) {
					_favouriteList.add(_position, _favouriteList.remove(_dragPosition));
					_dragPosition = _position;
					((BaseAdapter) getAdapter()).notifyDataSetChanged();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				_dragPosition = INVALID_POSITION;
				break;
		}
		return true;
	}
}
