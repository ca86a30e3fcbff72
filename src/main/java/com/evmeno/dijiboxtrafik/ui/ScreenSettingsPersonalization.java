/*
 * Shows and edits two application settings kept in the SharedPreferencesApplicationSettings
 * preferences file: a traffic-info-screen flag, which is only displayed here, and a map style
 * chosen from a dialog. onCreate opens the preferences and one editor and binds the views.
 * onResume copies the stored values into the views each time the screen returns. The map dialog
 * commits the chosen style, refreshes the summary text through getValue and closes itself. Its
 * radio buttons are kept mutually exclusive by hand through the shared _radioList.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

import java.util.ArrayList;
import java.util.List;

public class ScreenSettingsPersonalization extends Activity {
    TextView _titleMapViewTextView, _mapViewValueTextView;
    CheckBox _trafficInfoScreenCheckBox;
    SharedPreferences _sharedPreferences;
    SharedPreferences.Editor _editor;
    /**
     * Radios of the most recently built map dialog; it is replaced on each mapViewDialog call, so
     * processRadioButtonListener works on that dialog's buttons.
     */
    List<RadioButton> _radioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_settings_personalization);
        _sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
        // One editor serves the whole activity; every write below reuses it and commits
        // synchronously.
        _editor = _sharedPreferences.edit();
        createViews();
    }

    @Override
    protected void onResume() {
        // setViews runs before super.onResume and re-reads preferences on every return, so the
        // views must already exist from createViews in onCreate.
        setViews();
        super.onResume();
    }

    private void createViews(){
        MyTypeface myTypeface = new MyTypeface(ScreenSettingsPersonalization.this);

        _titleMapViewTextView = (TextView) findViewById(R.id.title_map_view_textview);
        _titleMapViewTextView.setTypeface(myTypeface.MyriadPro_Regular());

        _mapViewValueTextView = (TextView) findViewById(R.id.map_view_value_textview);
        _trafficInfoScreenCheckBox = (CheckBox) findViewById(R.id.traffic_info_screen_check_box);
    }

    private void setViews() {

        // This activity has no handler that writes this flag; it is only read back here.
        _trafficInfoScreenCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowTrafficInfoScreen", false));
        // A missing MapView key counts as BlueMap, so a fresh install shows the blue-map label.
        _mapViewValueTextView.setText(getValue(_sharedPreferences.getString("MapView", "BlueMap")));

    }

    public void backButton(View v) {
        finish();
    }

    public void mapViewButton(View v) {
        mapViewDialog().show();
    }

    /**
     * Builds a new untitled dialog on each call, and the caller must show it; the stored MapView
     * value preselects one radio.
     */
    private Dialog mapViewDialog() {
        final Dialog dialog = new Dialog(ScreenSettingsPersonalization.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings_personalization_map_view);

        LinearLayout _blueMapButton = (LinearLayout) dialog.findViewById(R.id.blue_map_button);
        LinearLayout _normalMapButton = (LinearLayout) dialog.findViewById(R.id.normal_map_button);
        final RadioButton _blueMapRadio = (RadioButton) dialog.findViewById(R.id.blue_map_radio_button);
        final RadioButton _normalMapRadio = (RadioButton) dialog.findViewById(R.id.normal_map_radio_button);
        ImageButton _closeButton = (ImageButton) dialog.findViewById(R.id.dialog_exit_button);

        _radioList = new ArrayList<>();
        _radioList.add(_blueMapRadio);
        _radioList.add(_normalMapRadio);

        // A radio turning on unchecks the others; the resulting off events are ignored, which ends
        // the chain.
        for (RadioButton radio : _radioList) {
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        processRadioButtonListener(buttonView);
                }
            });

        }

        String detail = _sharedPreferences.getString("MapView", "BlueMap");

        // This runs after the listeners are attached, so preselecting also clears the other radio;
        // a value other than the two known strings leaves both unchecked.
        if (detail.equals("BlueMap")) {
            _blueMapRadio.setChecked(true);
        } else if (detail.equals("NormalMap")) {
            _normalMapRadio.setChecked(true);
        }

        _closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        _blueMapButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _blueMapRadio.setChecked(true);
                // Commit comes before the read-back, so the summary label shows exactly what was
                // stored.
                _editor.putString("MapView", "BlueMap");
                _editor.commit();
                _mapViewValueTextView.setText(getValue(_sharedPreferences.getString("MapView", "BlueMap")));
                dialog.dismiss();
            }
        });

        _normalMapButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _normalMapRadio.setChecked(true);
                _editor.putString("MapView", "NormalMap");
                _editor.commit();
                _mapViewValueTextView.setText(getValue(_sharedPreferences.getString("MapView", "NormalMap")));
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Compares by reference, so the button passed in stays checked and every other one is cleared.
     */
    private void processRadioButtonListener(CompoundButton v) {
        for (RadioButton radio : _radioList) {
            if (radio != v) {
                radio.setChecked(false);
            }
        }
    }

    /**
     * BlueMap maps to R.string.blue_map and NormalMap to R.string.normal_map; any other value
     * yields an empty string.
     */
    private String getValue(String value){
        String text = "";
        if(value.equals("BlueMap")){
            text = getResources().getString(R.string.blue_map);
        }
        else if(value.equals("NormalMap")){
            text = getResources().getString(R.string.normal_map);
        }
        return text;
    }

}
