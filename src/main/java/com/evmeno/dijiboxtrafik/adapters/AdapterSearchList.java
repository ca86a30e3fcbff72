/*
 * Fills a list view with search results, one row per SearchObject, showing its name, a two-line
 * address and its distance from the last location held by the Parameters application object.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag, so the text views are
 * looked up only when a row is first inflated. The distance is left blank until the application
 * has a location.
 */
package com.evmeno.dijiboxtrafik.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.SearchObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AdapterSearchList extends BaseAdapter {

	ArrayList<SearchObject> _searchList = new ArrayList<SearchObject>();

	Activity activity;
    Parameters _app;

	public AdapterSearchList(Activity a, ArrayList<SearchObject> _list) {
		// The adapter keeps the caller's list itself, not a copy, so later changes to it show up
		// on the next redraw.
		this._searchList = _list;
		this.activity = a;
		
		_app = (Parameters) activity.getApplication();
	}

	public int getCount() {
		return _searchList.size();
	}

	public Object getItem(int position) {
		return _searchList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A null convertView means no recycled row is available; only then is the layout inflated
		// and its three text views found once.
		if (vi == null) {
			vi = activity.getLayoutInflater()
					.inflate(R.layout.row_search_list, null);
			ViewHolder v = new ViewHolder();
			
			v._nameTextView = (TextView) vi.findViewById(R.id.name_textview);
			v._addressTextView = (TextView) vi.findViewById(R.id.address_textview);
			v._distanceTextView = (TextView) vi.findViewById(R.id.distance_textview);
			vi.setTag(v);
		}
	
		ViewHolder holder = (ViewHolder) vi.getTag();
		
		holder._nameTextView.setText(_searchList.get(position).get_name());
		holder._addressTextView.setText(getAddress(_searchList.get(position)));
		holder._distanceTextView.setText(getDistance(_searchList.get(position)));
		
		return vi;
	}
	
	private String getAddress(SearchObject so) {
		String address = "";
		// Puts the quarter on the first line and "county/city" on the second.
		address += so.get_quarter() + "\n";
		address += so.get_county() + "/";
		address += so.get_city();
		
		return address;
	}
	
	private String getDistance(SearchObject so) {
		String distance = "";
		if (_app.get_myLastLocation() == null) {
			return distance;
		} else {
			DecimalFormat df = new DecimalFormat("####.##");
			Location _loc = new Location("ObjLoc");
			_loc.setLongitude(Double.parseDouble(so.get_longitude()));
			_loc.setLatitude(Double.parseDouble(so.get_latitude()));
			
			double _distance = _loc.distanceTo(_app.get_myLastLocation());
			// distanceTo gives metres; dividing by 1000 and formatting with "####.##" turns
			// 12345.678 m into "12.35 km", and 5000 m into "5 km" because trailing zeros are
			// dropped.
			_distance = _distance / 1000;

			distance = df.format(_distance) + " km";
		}
		
		return distance;
	}

	static class ViewHolder {
		TextView _nameTextView, _addressTextView, _distanceTextView;
	}

}
