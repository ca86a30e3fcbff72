/*
 * Searches places by text, first near the given position and then, if that finds nothing, without
 * the position, and broadcasts the cleaned-up results. parseJson turns each JSON array item into a
 * SearchObject. It cuts a trailing '+' suffix from every name part, collapses names that are a
 * doubled copy of themselves and drops items whose city is "Unmatched".
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;

import com.evmeno.dijiboxtrafik.objects.SearchObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSearch extends IntentService 
{
	private static final String TAG_NAME = "Name";
	private static final String TAG_O1NAME = "O1Name";
	private static final String TAG_O8NAME = "O8Name";
	private static final String TAG_O9NAME = "O9Name";
	private static final String TAG_LAT = "Lat";
	private static final String TAG_LONG = "Long";
	
	public ServiceSearch() {
		super("ServiceSearch");
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		String _q= intent.getStringExtra("SEARCH_TEXT");
		String _lng= intent.getStringExtra("LONGITUDE");
		String _lat= intent.getStringExtra("LATITUDE");
		try {
			_q = URLEncoder.encode(_q, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 

		// Only q is escaped; the coordinates are added to the query exactly as they arrived.
		String data = "f=search&q=" + _q + "&a=1&s=7&n=30";
		String dataLoc = "&x=" + _lng + "&y=" + _lat;
		String json=MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/MemberShip.ashx?", data+dataLoc);
		ArrayList<SearchObject> _resultList= parseJson(json);
		
		// Retry without the location when nothing was found near it
		if(_resultList==null || _resultList.size()==0)
		{
			// The retry result replaces the first one even when it is also null or empty.
			json=MyRequest.callServiceQuery("http://www.traffic-services.example/SafeDriveServices/MemberShip.ashx?", data);
			_resultList= parseJson(json);
		}

		Intent broadIntent = new Intent();
		broadIntent.setAction("ACTION_SERVICE_SEARCH");
		// SEARCH_LIST is null when both attempts fail to parse, and it is empty when every item
		// was filtered out.
		broadIntent.putExtra("SEARCH_LIST", _resultList);
		sendBroadcast(broadIntent);
	}
	
	public void drawSearchResultsMarker()
	{
	}

	/**
	 * Returns null for a null reply or invalid JSON; otherwise it returns a list that may be empty
	 * after filtering. Only JSONException is caught here.
	 */
	private ArrayList<SearchObject> parseJson(String json)
	{
		ArrayList<SearchObject> _searchList = new ArrayList<SearchObject>();
		if(json == null)
		{
			_searchList = null;
		}
		else
		{
			try
			{
				JSONArray searchJson = new JSONArray(json);
				for (int i = 0; i < searchJson.length(); i++) 
				{
					JSONObject item = searchJson.getJSONObject(i);
					SearchObject object= new SearchObject();
					
					String name = item.getString(TAG_NAME);
					// When the second-to-last character is '+', the last three characters are cut:
					// "Abc +1" becomes "Abc".
					if(name.length() > 2 && name.charAt(name.length()-2) == '+')
					{
						name=name.substring(0, name.length()-3);
					}
	    	        name = name.replace("(", "");
	    	        name = name.replace(")", "");
	    	        
	    	        // If the second half equals the first, only the first half is kept and
	    	        // trimmed: "KaleKale" becomes "Kale". Odd lengths never match, because the
	    	        // second half is one character longer.
	    	        if((name.substring(name.length()/2, name.length()).equals(name.subSequence(0, name.length()/2))))
	                {
	    	        	name = name.substring(0, name.length()/2);
	                	name = name.trim();
	                }
	    	        
	    	        object.set_name(name);
	    	        object.set_longitude(item.getString(TAG_LONG));
	    	        object.set_latitude(item.getString(TAG_LAT));
	    	        
	    	        String quarter = item.getString(TAG_O9NAME);
					if(quarter.length() > 2 && quarter.charAt(quarter.length()-2) == '+')
					{
						quarter=quarter.substring(0, quarter.length()-3);
					}
					object.set_quarter(quarter);
					
					String county = item.getString(TAG_O8NAME);
					if(county.length() > 2 && county.charAt(county.length()-2) == '+')
					{
						county=county.substring(0, county.length()-3);
					}
					object.set_county(county);
					
					String city = item.getString(TAG_O1NAME);
					if(city.length() > 2 && city.charAt(city.length()-2) == '+')
					{
						city=city.substring(0, city.length()-3);
					}
					object.set_city(city);
					
					// Items whose city is "Unmatched" after the suffix cut are left out of the
					// list.
					if(!city.equals("Unmatched"))
					{						
						_searchList.add(object);
					}
				}
			}
			catch(JSONException e )
			{
				_searchList = null;
			}
		}
		return _searchList;
	}
}
