/*
 * Binds a list of DistanceObject rows to a layout that shows origin, destination, average speed
 * and duration. Each row's average speed is parsed and placed in one of four bands, and the band
 * sets a label, its text colour and the row background. Row views are recycled through a
 * ViewHolder stored as the view's tag. Item ids come from each object's index at construction, and
 * hasStableIds reports them as stable.
 */
package com.evmeno.dijiboxtrafik.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;

import java.util.ArrayList;
import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AdapterDistancesList extends ArrayAdapter<DistanceObject> {

	Activity activity;
	Parameters _app;
	ArrayList<DistanceObject> _distancesList = new ArrayList<DistanceObject>();

	/**
	 * Filled once in the constructor, so objects added to the list later get no entry. Objects
	 * that compare equal share one key, which keeps the last index.
	 */
	HashMap<DistanceObject, Integer> mIdMap = new HashMap<DistanceObject, Integer>();
	final int INVALID_ID = -1;

	static class ViewHolder {
        TextView _fromWhereTextView;
        TextView _toWhereTextView;
        TextView _avgSpeedTextView;
        TextView _avgDurationTextView;
        TextView _stateTextView;
        RelativeLayout _backgroundLayout;
	}
	
	public AdapterDistancesList(Activity context, int layoutResource, ArrayList<DistanceObject> objects) {
		super(context, layoutResource, objects);
		
		this._distancesList = objects;
		this.activity = context;		
		this._app = (Parameters)activity.getApplication();
		
        for (int i = 0; i < objects.size(); ++i) {
            mIdMap.put(objects.get(i), i);
        }

	}

	@Override
	public int getCount() {
		return _distancesList.size();
	}

	@Override
	public long getItemId(int position) {
		// Bounds are checked against the map's size, not getCount. With three mapped objects,
		// position 3 returns INVALID_ID even if the list has grown since.
		if (position < 0 || position >= mIdMap.size()) {
            return INVALID_ID;
        }
        DistanceObject item = getItem(position);
        return mIdMap.get(item);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the values it showed for another position, so every field below has
		// to be set again on each call.
		View rowView = convertView;
		
		// We need to recycle unused views if the list is too big to fit on the screen, else we
        // create 100's of views and run out of memory
        ViewHolder holder;		
		
        // First let's verify the convertView is not null
        if (rowView == null) {
            //This a new view we inflate the new layout
			rowView = activity.getLayoutInflater().inflate(R.layout.row_distances_list, null);
            holder = new ViewHolder();
            holder._fromWhereTextView = (TextView)rowView.findViewById(R.id.from_where_textview);
            holder._toWhereTextView = (TextView)rowView.findViewById(R.id.to_where_textview);
            holder._avgSpeedTextView = (TextView)rowView.findViewById(R.id.average_speed_textview);
            holder._avgDurationTextView = (TextView)rowView.findViewById(R.id.average_duration_textview);
            holder._stateTextView = (TextView)rowView.findViewById(R.id.state_textview);
            holder._backgroundLayout = (RelativeLayout)rowView.findViewById(R.id.row_background_layout);
            rowView.setTag(holder);
        } else {
            //The view has already been created, we recycle the view
            holder = (ViewHolder) rowView.getTag();
        }
        
        
        holder._fromWhereTextView.setText(_distancesList.get(position).get_fromWhere());
        holder._toWhereTextView.setText(_distancesList.get(position).get_toWhere());
        holder._avgSpeedTextView.setText(_distancesList.get(position).get_avgSpeed() + " ");
        holder._avgDurationTextView.setText(_distancesList.get(position).get_duration() + " ");
        // Integer.parseInt throws NumberFormatException unless the text is a plain integer, so
        // "45.5" fails here. The bands are half-open: 45 lands in 30–49 and gets the orange
        // background, and 70 or more gets green. A negative value matches no band, so the label is
        // empty and the colour and background stay as the recycled row last had them.
        int speed = Integer.parseInt(_distancesList.get(position).get_avgSpeed());
        String _stateStr = "";
        if(speed>=0 && speed<30){
        	_stateStr = "ÇOK YOĞUN";
        	// All four text colours use Color.parseColor's #AARRGGBB form with the same alpha of
        	// 0x22, so only the red, green and blue parts differ by band.
        	holder._stateTextView.setTextColor(Color.parseColor("#22ff0000"));
        	holder._backgroundLayout.setBackgroundResource(R.drawable.background_distance_red);
        }
        else if(speed>=30 && speed<50){
        	_stateStr = "YOĞUN";
        	holder._stateTextView.setTextColor(Color.parseColor("#22d69c12"));
        	holder._backgroundLayout.setBackgroundResource(R.drawable.background_distance_orange);
        }
        else if(speed>=50 && speed<70){
        	_stateStr = "AKICI";
        	holder._stateTextView.setTextColor(Color.parseColor("#22bac013"));
        	holder._backgroundLayout.setBackgroundResource(R.drawable.background_distance_yellow);
        }
        else if(speed>=70){
        	_stateStr = "AÇIK";
        	holder._stateTextView.setTextColor(Color.parseColor("#22258f00"));
        	holder._backgroundLayout.setBackgroundResource(R.drawable.background_distance_green);
        }
        holder._stateTextView.setText(_stateStr);
        return rowView;
	}
	/**
	 * Declares the ids from getItemId stable, so list views may match rows by id across data
	 * changes instead of by position.
	 */
	@Override
    public boolean hasStableIds() {
        return true;
    }
}
