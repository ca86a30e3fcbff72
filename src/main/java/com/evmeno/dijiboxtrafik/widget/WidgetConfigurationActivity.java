/*
 * Lets the user pick which route a widget shows. onCreate registers a receiver and starts
 * ServiceDistances with a progress dialog, and the list is filled when the service broadcasts its
 * result. Typing in the filter box rebuilds a case-insensitive subset of the list by origin or
 * destination. Tapping a row records its index in the static listItemId, which
 * TrafficWidgetIntentReceiver later reads; it then draws the widget with that route, triggers a
 * data refresh, and returns RESULT_OK with the widget id. The receiver must stay registered until
 * onDestroy because the result arrives asynchronously.
 */
package com.evmeno.dijiboxtrafik.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.adapters.AdapterDistancesList;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;
import com.evmeno.dijiboxtrafik.services.ServiceDistances;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class WidgetConfigurationActivity extends Activity {
	Parameters _app;
	WidgetConfigurationActivity context;
	ListView _distancesListView;
	ArrayList<DistanceObject> _list;
	ProgressDialog _progressDialog;
	private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	AdapterDistancesList adapter;
	EditText filterEdt;
	Activity act;
	String time_str;
	public static int listItemId;
	ArrayList<DistanceObject> filterDistArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_distances);
		
		// Per the app widget configuration contract, backing out before a row is tapped leaves the
		// result as cancelled, so the widget is not added.
		setResult(RESULT_CANCELED);
		context =  this;
		act =  this;
		_app = (Parameters) getApplication();
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		_distancesListView = (ListView) findViewById(R.id.distances_listview);
		filterEdt = (EditText) findViewById(R.id.edtFilterDistance);
		filterDistArray = new ArrayList<DistanceObject>();

		// Registered before the service starts so its result broadcast cannot arrive unheard.
		registerReceiver(_broadcastReceiver,
				Constants.INTENT_FILTER_SCREEN_DISTANCES);
		callDistanceService();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Calendar cal = Calendar.getInstance();
		time_str = dateFormat.format(cal.getTime());

		filterEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A field is tested only if it is at least as long as the typed text, counting
				// spaces; matching is a lower-cased substring test on the trimmed text.
				int textlength = filterEdt.getText().length();
				filterDistArray.clear();
				// the list is not there until the service has answered
				if (_list == null) {
					return;
				}
				for (int okan = 0; okan < _list.size(); okan++) {
					if (textlength <= _list.get(okan).get_fromWhere().length()) {
						if (_list
								.get(okan)
								.get_fromWhere()
								.toLowerCase()
								.contains(
										filterEdt.getText().toString()
												.toLowerCase().trim())) {
							filterDistArray.add(_list.get(okan));
						}
					}
					// Destination matches are added only if the origin test did not already add
					// the entry, e.g. typing "ri" with origin "Bridge" and destination "Ring Road"
					// adds the entry once.
					if (textlength <= _list.get(okan).get_toWhere().length()) {
						if (_list
								.get(okan)
								.get_toWhere()
								.toLowerCase()
								.contains(
										filterEdt.getText().toString()
												.toLowerCase().trim())
									&& !filterDistArray.contains(_list.get(okan))) {
							filterDistArray.add(_list.get(okan));
						}
					}

				}
				// A new adapter over filterDistArray is set on each keystroke, so row positions
				// now index the filtered list, not _list.
				adapter = new AdapterDistancesList(act,
						R.layout.row_distances_list,
						filterDistArray);
				adapter.notifyDataSetChanged();
				_distancesListView.setAdapter(adapter);
			}
		});

		_distancesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Pending intent that reopens this screen for the same widget id; it is attached
				// to the widget's settings area below.
				Intent intent = new Intent(context,WidgetConfigurationActivity.class);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
						intent, 0);
				
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				String _stateStr = "";
				
				RemoteViews views = new RemoteViews(context.getPackageName(),
						R.layout.widget_layout);

				// With an empty filter, row positions index _list directly; otherwise they index
				// filterDistArray.
				if (filterEdt.getText().toString().equals("")) {
					

					listItemId = position;
					views.setTextViewText(R.id.from_where_textview_n,
							_list.get(position).get_fromWhere());
					views.setTextViewText(R.id.to_where_textview_n,
							_list.get(position).get_toWhere());
					views.setTextViewText(R.id.average_speed_textview_n,
							_list.get(position).get_avgSpeed());
					views.setTextViewText(
							R.id.average_duration_textview_n,
							_list.get(position)
									.get_duration());
					views.setTextViewText(R.id.widget_update_time_n,
							time_str);
					
					// Same speed bands as the widget receiver: 0–29, 30–49, 50–69, and 70 and up.
					int speed = Integer.parseInt(_list.get(position).get_avgSpeed());
					if (speed >= 0 && speed < 30) {
						_stateStr = "ÇOK YOĞUN";
						views.setTextColor(R.id.state_textview_n,
								Color.RED);
						setColorConfig(views,Color.parseColor("#D32F2F"));
					} else if (speed >= 30 && speed < 50) {
						_stateStr = "YOĞUN";
						setColorConfig(views,Color.parseColor("#E64A19"));
					} else if (speed >= 50 && speed < 70) {
						_stateStr = "AKICI";
						setColorConfig(views,Color.parseColor("#C0CA33"));
					} else if (speed >= 70) {
						_stateStr = "AÇIK";
						setColorConfig(views,Color.parseColor("#43A047"));
					}
					views.setTextViewText(R.id.state_textview_n,
							_stateStr);
					
					
					
				} else {
					// Maps the filtered row back to its index in _list by comparing origins, which
					// the receiver needs; if several entries match, the last one wins.
					for (int k = 0; k < _list.size(); k++) {
						if (filterDistArray.get(position).get_fromWhere() == _list
								.get(k).get_fromWhere()) {
							listItemId = k;
						}
					}
						views.setTextViewText(R.id.from_where_textview_n,
								filterDistArray.get(position).get_fromWhere());
						views.setTextViewText(R.id.to_where_textview_n,
								filterDistArray.get(position).get_toWhere());
						views.setTextViewText(R.id.average_speed_textview_n,
								filterDistArray.get(position).get_avgSpeed());
						views.setTextViewText(
								R.id.average_duration_textview_n,
								filterDistArray.get(position)
										.get_duration());
						views.setTextViewText(R.id.widget_update_time_n,
								time_str);
						
						// This branch uses its own colour for each band, e.g. pure red below 30.
						int speed = Integer.parseInt(filterDistArray.get(position).get_avgSpeed());
						if (speed >= 0 && speed < 30) {
							_stateStr = "ÇOK YOĞUN";
							views.setTextColor(R.id.state_textview_n,
									Color.RED);
							setColorConfig(views, Color.RED);
						} else if (speed >= 30 && speed < 50) {
							_stateStr = "YOĞUN";
							setColorConfig(views, Color.parseColor("#E8A317"));
						} else if (speed >= 50 && speed < 70) {
							_stateStr = "AKICI";
							setColorConfig(views, Color.parseColor("#C0CA33"));
						} else if (speed >= 70) {
							_stateStr = "AÇIK";
							setColorConfig(views, Color.parseColor("#00C853"));
						}
						views.setTextViewText(R.id.state_textview_n,
								_stateStr);
				}
				

				views.setOnClickPendingIntent(R.id.widget_settings_n,
						pendingIntent);

				Intent intentAction = new Intent(context,TrafficWidget.class);
		        intentAction.setAction("com.evmeno.intent.action.UPDATE_DISTANCE");

		        // Sends the receiver's UPDATE_DISTANCE broadcast so it fetches fresh data and
		        // redraws with the listItemId just set.
		        PendingIntent pending = TrafficWidget.buildButtonPendingIntent(context);
		        try {
					pending.send();
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				}
		        
		        views.setOnClickPendingIntent(R.id.button_refresh_widget_n , TrafficWidget.buildButtonPendingIntent(context));
		        // Updates only the widget being configured; pushWidgetUpdate below then applies
		        // the same views to every instance of the provider.
		        appWidgetManager.updateAppWidget(mAppWidgetId,views);
				
				Intent resultValue = new Intent();
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
						mAppWidgetId);
				// The result must carry the widget id for the host to place the widget.
				setResult(RESULT_OK, resultValue);
				finish();

				// finish() only schedules the close, so this call still runs.
				pushWidgetUpdate(context, views);

			}
			
		});

	}
	
	
	public void setColorConfig(RemoteViews v ,int color)
	{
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
	
	public  void setWidgetValues(Integer appWidgetId)
	{
	}

	public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
		ComponentName myWidget = new ComponentName(context,
				TrafficWidget.class);

		AppWidgetManager manager = AppWidgetManager.getInstance(context);

		manager.updateAppWidget(myWidget, remoteViews);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; leaving it registered would leak the activity.
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}

	// Get Data from Service
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context receiverContext, Intent intent) {
			dismissProgressDialog();

			// The progress dialog is dismissed for any broadcast, before the action is checked.
			if (intent.getAction().equals("ACTION_SERVICE_DISTANCES")) {
				_list = (ArrayList<DistanceObject>) intent
						.getSerializableExtra("DISTANCES_LIST");
				if (_list != null) {
					createList(_list);
					if (filterEdt.getText().length() > 0) { // a filter typed while the list was loading
						// Setting the same text again fires onTextChanged, which rebuilds the
						// filtered list from the list that just arrived; the selection then puts
						// the cursor back at the end.
						filterEdt.setText(filterEdt.getText());
						filterEdt.setSelection(filterEdt.getText().length());
					}
				}
			}

		}
	};

	private void createList(final ArrayList<DistanceObject> _list) {
		if (_list != null) {
			adapter = new AdapterDistancesList(this, 0, _list);
			_distancesListView.setAdapter(adapter);

		}
	}

	// Call Distances Service
	private void callDistanceService() {
		showProgressDialog(MyProgressDialog.DialogType.GET_DISTANCES);
		Intent intent = new Intent(this, ServiceDistances.class);
		startService(intent);
	}

	private void showProgressDialog(MyProgressDialog.DialogType _type) {

		// The dialog is created once and reused; later calls only swap its message, and show()
		// runs only if it is not already visible.
		if (_progressDialog == null) {
			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		} else {
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}
		if (!_progressDialog.isShowing())
			_progressDialog.show();

	}

	private void dismissProgressDialog() {

		// Does nothing if the dialog was never created or is already closed.
		if (_progressDialog != null && _progressDialog.isShowing())
			_progressDialog.dismiss();

	}

}
