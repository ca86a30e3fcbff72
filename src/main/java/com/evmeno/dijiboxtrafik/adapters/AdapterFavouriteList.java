/*
 * Lists favourite places, each row showing name, date, distance from the application's last known
 * location, and an address. The address is the stored description or, when that is empty, the
 * coordinates. Both distance and coordinate text are computed per row from the string longitude
 * and latitude on each FavouriteObject. Item ids come from a map of each object to its index at
 * construction.
 */
package com.evmeno.dijiboxtrafik.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class AdapterFavouriteList extends ArrayAdapter<FavouriteObject> {

	Context activity;
	int layoutResource;
	Parameters _app;
	ArrayList<FavouriteObject> _favouriteList = null;
	HashMap<FavouriteObject, Integer> mIdMap = new HashMap<FavouriteObject, Integer>();
	final int INVALID_ID = -1;

	public AdapterFavouriteList(Context activity, int layoutRes, ArrayList<FavouriteObject> objects) {
		super(activity, layoutRes, objects);

		this._favouriteList = objects;
		this.activity = activity;		
		this.layoutResource = layoutRes;

		for (int i = 0; i < objects.size(); ++i) {
            mIdMap.put(objects.get(i), i);
        }
		// Requires ScreenMap._thisActivity to hold a live activity when the adapter is built; the
		// context passed in is not used for this.
		this._app = (Parameters)ScreenMap._thisActivity.getApplication();
	}


	@Override
	public long getItemId(int position) {
		if (position < 0 || position >= mIdMap.size()) {
            return INVALID_ID;
        }
        FavouriteObject item = getItem(position);
        return mIdMap.get(item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(layoutResource, parent, false);
			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		FavouriteObject favObj = _favouriteList.get(position);

		
		viewHolder._nameTextView = (TextView)convertView.findViewById(R.id.favourite_name_textview);
		viewHolder._dateTextView = (TextView)convertView.findViewById(R.id.favourite_date_textview);
		viewHolder._distanceTextView = (TextView)convertView.findViewById(R.id.favourite_distance_textview);
		viewHolder._addressTextView = (TextView)convertView.findViewById(R.id.favourite_address_textview);
		

		viewHolder._nameTextView.setText(favObj.get_name());
		viewHolder._dateTextView.setText(favObj.get_date());
		viewHolder._distanceTextView.setText(getDistance(favObj));
		// A null description throws here, while an empty one falls back to the coordinate text.
		String address = _favouriteList.get(position).get_description();
		if(address.equals("")){
			address = getCoordinates(favObj.get_longitude(), favObj.get_latitude());
		}
		viewHolder._addressTextView.setText(address);

		
		return convertView;
	}
	
	private String getDistance(FavouriteObject object) {
		String distance = "";
		// With no stored fix the distance text is empty, and any parse failure below, which the
		// catch swallows, also leaves it empty.
		if(_app.get_myLastLocation()==null){
			return distance;
		}
		try{
			DecimalFormat df = new DecimalFormat("####.##");
			Location _loc = new Location("ObjLoc");
			_loc.setLongitude(Double.parseDouble(object.get_longitude()));
			_loc.setLatitude(Double.parseDouble(object.get_latitude()));
			// Metres are divided by 1000 and formatted with up to two optional decimals, so 2500 m
			// gives 2.5 before the suffix, using the default locale's decimal separator.
			double dist = (double)_loc.distanceTo(_app.get_myLastLocation()) / 1000;
			distance = df.format(dist) + " km uzaklıkta";
		}
		catch (Exception e) {

		}
		return distance;
	}
	
	private String getCoordinates(String lng, String lat){
		DecimalFormat format = new DecimalFormat("####.#####");
		// Longitude comes first. Up to five decimals are kept and any comma separator becomes a
		// dot, so "28.978359" prints as 28.97836. Unparseable text throws NumberFormatException,
		// which is not caught here.
		return format.format(Double.parseDouble(lng)).replace(',', '.') + ", " + format.format(Double.parseDouble(lat)).replace(',', '.');
	}
	
	public static class ViewHolder {
		public TextView _nameTextView;
		public TextView _dateTextView;
		public TextView _distanceTextView;
		public TextView _addressTextView;
	}


}
