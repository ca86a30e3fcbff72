/*
 * Refreshes the widget on the UPDATE_DISTANCE or UPDATE_WIDGET action. onReceive starts a
 * background thread that fetches the distance list as JSON, parses it into _list, broadcasts the
 * list to the app and redraws the widget; it also redraws at once with whatever _list holds. The
 * redraw picks the entry at WidgetConfigurationActivity.listItemId, maps its average speed to a
 * state label and colour, and pushes the views through TrafficWidget. _list and c are instance
 * state shared between the main-thread path and the worker thread.
 */
package com.evmeno.dijiboxtrafik.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;
import com.evmeno.dijiboxtrafik.services.MyRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficWidgetIntentReceiver extends BroadcastReceiver {
	Context c;
	public static int clickCount = 0;
	ArrayList<DistanceObject> _list;
	String time_str;
	private final static String TAG_ROUTE_NAME = "ROUTE_NAME";
	private final static String TAG_FROM_WHERE = "FROM_WHERE";
	private final static String TAG_TO_WHERE = "TO_WHERE";
	private final static String TAG_DURATION = "DURATION";
	private final static String TAG_DISTANCE = "DISTANCE";
	private final static String TAG_AVG_SPEED = "AVG_SPEED";
	private String[] msg = null;

	@Override
	public void onReceive(Context context, final Intent intent) {

		if (intent.getAction().equals(
				"com.evmeno.intent.action.UPDATE_DISTANCE")|| intent.getAction().equals(
						WidgetUtils.WIDGET_UPDATE_ACTION)) {

			c = context;
			// The worker only starts here, so the redraw on the next line runs before the fetch
			// finishes; the worker redraws again after parsing.
			callDistanceService();
			updateWidgetDataAndButtonListener(context);

		}

	}

	// Update widget texts and refresh button onClick action
	private void updateWidgetDataAndButtonListener(Context context) {
		String _stateStr = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Calendar cal = Calendar.getInstance();
		time_str = dateFormat.format(cal.getTime());

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_layout);
		// Index chosen on the configuration screen; the size check below skips the redraw when the
		// list is missing or shorter, e.g. index 5 with 3 entries.
		int i = WidgetConfigurationActivity.listItemId;
		if (_list != null && i < _list.size()) {

			remoteViews.setTextViewText(R.id.from_where_textview_n, _list.get(i)
					.get_fromWhere());
			remoteViews.setTextViewText(R.id.to_where_textview_n, _list.get(i)
					.get_toWhere());
			remoteViews.setTextViewText(R.id.average_speed_textview_n, _list
					.get(i).get_avgSpeed());
			remoteViews.setTextViewText(R.id.average_duration_textview_n,
					_list.get(i).get_duration());

			// Bands are 0–29 very busy, 30–49 busy, 50–69 flowing, and 70 and up clear, so a speed
			// of 45 gives YOĞUN in orange-red. A negative speed matches no band, which leaves the
			// label empty and the colours unchanged, and a non-numeric value makes parseInt throw.
			int speed = Integer.parseInt(_list.get(i).get_avgSpeed());
			if (speed >= 0 && speed < 30) {
				_stateStr = "ÇOK YOĞUN";
				setColorConfig(remoteViews, Color.parseColor("#D32F2F"));
			} else if (speed >= 30 && speed < 50) {
				_stateStr = "YOĞUN";
				setColorConfig(remoteViews, Color.parseColor("#E64A19"));
			} else if (speed >= 50 && speed < 70) {
				_stateStr = "AKICI";
				setColorConfig(remoteViews, Color.parseColor("#C0CA33"));
			} else if (speed >= 70) {
				_stateStr = "AÇIK";
				setColorConfig(remoteViews, Color.parseColor("#43A047"));
			}

			remoteViews.setTextViewText(R.id.state_textview_n, _stateStr);
			remoteViews.setTextViewText(R.id.widget_update_time_n, time_str);

			// The refresh button is wired again every time because these RemoteViews replace the
			// widget's whole view set.
			remoteViews.setOnClickPendingIntent(R.id.button_refresh_widget_n,
					TrafficWidget.buildButtonPendingIntent(context));

			TrafficWidget.pushWidgetUpdate(context.getApplicationContext(),
					remoteViews);
			Log.e("widgetupdate", "update oldu ");
		} else {
			Log.e("widgetupdate", "update işlemi yapılamadı");
		}

	}

	public void setColorConfig(RemoteViews v, int color) {
		v.setTextColor(R.id.state_textview_n, color);
		v.setTextColor(R.id.from_where_textview_n, color);
		v.setTextColor(R.id.to_where_textview_n, color);
		v.setTextColor(R.id.average_duration_textview_n, color);
		v.setTextColor(R.id.average_speed_textview_n, color);
		v.setTextColor(R.id.averageSpeed, color);
		v.setTextColor(R.id.averageDuration, color);
		v.setTextColor(R.id.textViewKm, color);
		v.setTextColor(R.id.textViewMin, color);
	}

	private void callDistanceService() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String data = "&f=json";
					String json = MyRequest.callServiceQuery(
							"http://www.traffic.example/TrafficService/GetDistances.ashx?",
							data);
					ArrayList<DistanceObject> _resultList = parseJson(json);

					Intent broadIntent = new Intent();
					// Package-restricted broadcast carrying the parsed list under DISTANCES_LIST;
					// the configuration screen's receiver reads it by this action and key.
					broadIntent.setAction("ACTION_SERVICE_DISTANCES");
					broadIntent.setPackage(c.getPackageName());
					broadIntent.putExtra("DISTANCES_LIST", _resultList);
					c.sendBroadcast(broadIntent);
					updateWidgetDataAndButtonListener(c);
					// Toast needs a Looper thread, so it is posted to the main thread.
					new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(c, "update",
							 Toast.LENGTH_SHORT).show());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}).start();

	}

	private ArrayList<DistanceObject> parseJson(String json) {
		_list = new ArrayList<DistanceObject>();
		ArrayList<DistanceObject> list = null;
		JSONArray distancesJson;
		try {
			distancesJson = new JSONArray(json);
			for (int i = 0; i < distancesJson.length(); i++) {
				JSONObject obj = distancesJson.getJSONObject(i);
				DistanceObject object = new DistanceObject();
				object.set_routeName(obj.getString(TAG_ROUTE_NAME));
				// Inserts a space before each opening parenthesis, turning "A(B)" into "A (B)".
				object.set_fromWhere(obj.getString(TAG_FROM_WHERE).replace("(",
						" ("));
				object.set_toWhere(obj.getString(TAG_TO_WHERE).replace("(", " ("));
				object.set_duration(obj.getString(TAG_DURATION));
				object.set_distance(obj.getString(TAG_DISTANCE));
				object.set_avgSpeed(obj.getString(TAG_AVG_SPEED));

				_list.add(object);
			}
			return _list;

		} catch (JSONException e) {
			// On malformed JSON both _list and the return value become null, so the redraw logs a
			// failure and the configuration screen ignores the null list.
			_list = null;
		}
		return list;

	}

}
