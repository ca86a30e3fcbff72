/*
 * Shows the distances list fetched by ServiceDistances and filters it by origin as the user types.
 * onCreate looks up the views, starts the service behind a progress dialog and attaches the
 * filter. The broadcast receiver stores the returned list in _list and displays it. Each keystroke
 * rebuilds filterDistArray from _list and sets a fresh adapter over it.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.adapters.AdapterDistancesList;
import com.evmeno.dijiboxtrafik.objects.DistanceObject;
import com.evmeno.dijiboxtrafik.services.ServiceDistances;
import com.evmeno.dijiboxtrafik.utils.Constants;
import com.evmeno.dijiboxtrafik.utils.MyProgressDialog;

import java.util.ArrayList;

public class ScreenDistances extends Activity {

	ProgressDialog _progressDialog;
	ListView _distancesListView;
	ArrayList<DistanceObject> _list;

	EditText filterDistance;
	AdapterDistancesList adapter;
	/**
	 * One list instance, created in setViews, is cleared and refilled on every text change, so it
	 * must exist before the watcher fires.
	 */
	ArrayList<DistanceObject> filterDistArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_distances);

		setViews();
		hideKeyboard();

		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_DISTANCES);
		// The receiver is registered before the service starts, so the reply is not sent before
		// anything is listening.
		callDistanceService();

		filterDistance.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// This is the raw length with spaces included, while the match below trims the
				// text; entries shorter than the typed text are skipped outright.
				int textlength = filterDistance.getText().length();

				filterDistArray.clear();

				// the list is not there until the service has answered
				if (_list == null) {
					return;
				}

				for (int okan = 0; okan < _list.size(); okan++) {

					// Typing "an" keeps both Ankara and Van, since each has at least two
					// characters and contains "an". Typing " an " gives a length of 4, so Van is
					// skipped even though it contains the trimmed text.
					if (textlength <= _list.get(okan).get_fromWhere().length()) {

						// With an empty box the length is 0 and every name contains the empty
						// string, so the whole list shows again.
						if (_list.get(okan).get_fromWhere().toLowerCase()
								.contains(filterDistance.getText().toString().toLowerCase().trim())) {

							filterDistArray.add(_list.get(okan));

						}
					}
				}

				// The new adapter over the filtered list replaces whichever adapter is shown,
				// including the full-list one from createList.
				adapter = new AdapterDistancesList(ScreenDistances.this,
						 0, filterDistArray);

				adapter.notifyDataSetChanged();
				_distancesListView.setAdapter(adapter);
			}
		});
		
		registerReceiver(_broadcastReceiver, Constants.INTENT_FILTER_SCREEN_FAVOURITES_LIST);
	}

	public void hideKeyboard() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		super.onDestroy();
	}

	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("ACTION_SERVICE_DISTANCES")) {

				// Only the distances reply closes the dialog; other actions reaching this receiver
				// are ignored.
				dismissProgressDialog();

				// This is an unchecked cast of the serialized extra; a null result leaves the list
				// view as it was.
				_list = (ArrayList<DistanceObject>) intent
						.getSerializableExtra("DISTANCES_LIST");

				if (_list != null) {
					createList(_list);
				}
			}

		}
	};

	private void setViews() {

		_distancesListView = (ListView) findViewById(R.id.distances_listview);
		filterDistance = (EditText) findViewById(R.id.edtFilterDistance);
		filterDistArray = new ArrayList<DistanceObject>();

	}

	private void createList(ArrayList<DistanceObject> _list) {

		if (_list != null) {
			adapter = new AdapterDistancesList(this, 0,
					_list);
			_distancesListView.setAdapter(adapter);
		}
	}

	private void callDistanceService() {

		showProgressDialog(MyProgressDialog.DialogType.GET_DISTANCES);
		Intent intent = new Intent(this, ServiceDistances.class);
		startService(intent);
	}

	private void showProgressDialog(MyProgressDialog.DialogType _type) {

		if (_progressDialog == null) {

			new MyProgressDialog(this);
			_progressDialog = MyProgressDialog.create(_type);
		} else {
			_progressDialog.setMessage(MyProgressDialog.getMessage(_type));
		}

		if (!_progressDialog.isShowing()) {
			_progressDialog.show();
		}
	}

	private void dismissProgressDialog() {

		if (_progressDialog != null && _progressDialog.isShowing()) {
			_progressDialog.dismiss();
		}
	}
}
