/*
 * Edits warning settings kept in the SharedPreferencesApplicationSettings preferences: a master
 * warning switch, flags for sound, navigation sound and vibration, and a speed-limit tolerance
 * picked from a dialog. onCreate binds the views and opens one shared editor. onResume reloads
 * every stored value into the views, then calls setButtonsEnabled, which disables and recolours
 * the sound, vibration and point-warnings rows whenever the master switch is off. Each toggle
 * handler flips its checkbox and commits the new state at once. The tolerance is stored as the
 * percent string resource text itself, so matching it back to a radio depends on the current
 * string resources.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class ScreenSettingsWarnings extends Activity {
    TextView _titleWarningTextView, _titleSoundTextView, _titleVibrationTextView, _titleLimitToleranceTextView, _titlePointWarningsTextView;
    TextView _limitToleranceValueTextView, _pointWarningsValueTextView;
    CheckBox _warningCheckBox, _soundCheckBox, _vibrationCheckBox, _soundCheckBoxNav;
    SharedPreferences _sharedPreferences;
    SharedPreferences.Editor _editor;
    /**
     * Rows whose enabled state and background follow the master warning checkbox through
     * setButtonsEnabled.
     */
    LinearLayout _soundButton, _vibrationButton, _pointWarningsButton;
    /**
     * Radios of the most recently built tolerance dialog; the list is rebuilt for each dialog and
     * read by processRadioButtonListener.
     */
    List<RadioButton> _radioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_settings_warnings);
        _sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
        // A single editor is shared by all handlers below; each of them commits right after its
        // write.
        _editor = _sharedPreferences.edit();
        createViews();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume, before super.onResume, shows values changed while this screen
        // was hidden; createViews must already have run.
        setViews();
        super.onResume();
    }

    private void createViews() {

        MyTypeface _myTypeface = new MyTypeface(this);

        _titleWarningTextView = (TextView) findViewById(R.id.title_warning_textview);
        _titleWarningTextView.setTypeface(_myTypeface.MyriadPro_Regular());

        _titleSoundTextView = (TextView) findViewById(R.id.title_sound_textview);
        _titleSoundTextView.setTypeface(_myTypeface.MyriadPro_Regular());

        _titleVibrationTextView = (TextView) findViewById(R.id.title_vibration_textview);
        _titleVibrationTextView.setTypeface(_myTypeface.MyriadPro_Regular());

        _titleLimitToleranceTextView = (TextView) findViewById(R.id.title_limit_tolerance_textview);
        _titleLimitToleranceTextView.setTypeface(_myTypeface.MyriadPro_Regular());

        _titlePointWarningsTextView = (TextView) findViewById(R.id.title_point_warnings_textview);
        _titlePointWarningsTextView.setTypeface(_myTypeface.MyriadPro_Regular());

        _limitToleranceValueTextView = (TextView) findViewById(R.id.limit_tolerance_value_textview);

        _pointWarningsValueTextView = (TextView) findViewById(R.id.point_warnings_value_textview);

        _warningCheckBox = (CheckBox) findViewById(R.id.warning_check_box);
        _soundCheckBox = (CheckBox) findViewById(R.id.sound_check_box);
        _soundCheckBoxNav = (CheckBox) findViewById(R.id.sound_check_box_nav);
        _vibrationCheckBox = (CheckBox) findViewById(R.id.vibration_check_box);

        _soundButton = (LinearLayout) findViewById(R.id.sound_button);
        _vibrationButton = (LinearLayout) findViewById(R.id.vibration_button);
        _pointWarningsButton = (LinearLayout) findViewById(R.id.point_warnings_button);

    }

    private void setViews() {

        // Defaults differ by key: warning and sound start on, while navigation sound and vibration
        // start off when never saved.
        _warningCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarn", true));
        _soundCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnWithSound", true));
        _soundCheckBoxNav.setChecked(_sharedPreferences.getBoolean("IsWarnNavSound", false));
        _vibrationCheckBox.setChecked(_sharedPreferences.getBoolean("IsWarnWithVibration", false));
        // Falls back to the percent_0 text when no tolerance was ever chosen.
        _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", this.getResources().getString(R.string.percent_0)));
        // Must come after the checkbox update above, because it reads _warningCheckBox's state
        // rather than the preference.
        setButtonsEnabled();

    }

    public void backButton(View v) {
        finish();
    }

    /**
     * Flips and commits the master switch, then re-applies row enabling so the dependent rows
     * change at once.
     */
    public void warningButton(View v) {
        _warningCheckBox.setChecked(!_warningCheckBox.isChecked());
        _editor.putBoolean("IsWarn", _warningCheckBox.isChecked());
        _editor.commit();
        setButtonsEnabled();
    }

    /**
     * Same flip-then-commit pattern as warningButton, but it leaves the row states untouched.
     */
    public void soundButton(View v) {
        _soundCheckBox.setChecked(!_soundCheckBox.isChecked());
        _editor.putBoolean("IsWarnWithSound", _soundCheckBox.isChecked());
        _editor.commit();
    }

    /**
     * Navigation sound has its own key, IsWarnNavSound, separate from IsWarnWithSound.
     */
    public void soundButtonNav(View v) {
        _soundCheckBoxNav.setChecked(!_soundCheckBoxNav.isChecked());
        _editor.putBoolean("IsWarnNavSound", _soundCheckBoxNav.isChecked());
        _editor.commit();
    }

    public void vibrationButton(View v) {
        _vibrationCheckBox.setChecked(!_vibrationCheckBox.isChecked());
        _editor.putBoolean("IsWarnWithVibration", _vibrationCheckBox.isChecked());
        _editor.commit();
    }

    public void limitToleranceButton(View v) {
        limitToleranceDialog().show();
    }

    /**
     * Opens ScreenSettingsLayerWarnings as a new activity on top of this one.
     */
    public void pointWarningsButton(View v) {
        startActivity(new Intent(ScreenSettingsWarnings.this, ScreenSettingsLayerWarnings.class));
    }

    /**
     * Enabled rows get the selectable row drawable back; disabled rows get a flat colour parsed
     * from the literal, which replaces that drawable until the switch turns on again.
     */
    private void setButtonsEnabled() {
        if (_warningCheckBox.isChecked()) {
            _soundButton.setEnabled(true);
            _soundButton.setBackgroundResource(R.drawable.selector_search_list_row_background);
            _vibrationButton.setEnabled(true);
            _vibrationButton.setBackgroundResource(R.drawable.selector_search_list_row_background);
            _pointWarningsButton.setEnabled(true);
            _pointWarningsButton.setBackgroundResource(R.drawable.selector_search_list_row_background);
        } else {
            _soundButton.setEnabled(false);
            _soundButton.setBackgroundColor(Color.parseColor("#eeeeee"));
            _vibrationButton.setEnabled(false);
            _vibrationButton.setBackgroundColor(Color.parseColor("#eeeeee"));
            _pointWarningsButton.setEnabled(false);
            _pointWarningsButton.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
    }

    /**
     * Builds a new untitled dialog with five tolerance choices on each call, and the caller shows
     * it. Each row click checks its radio, commits the matching percent string, refreshes the
     * summary and dismisses the dialog.
     */
    private Dialog limitToleranceDialog() {
        final Dialog dialog = new Dialog(ScreenSettingsWarnings.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_settings_warnings_limit_tolerance);

        LinearLayout _p0Button = (LinearLayout) dialog.findViewById(R.id.p0_button);
        LinearLayout _p5Button = (LinearLayout) dialog.findViewById(R.id.p5_button);
        LinearLayout _p10Button = (LinearLayout) dialog.findViewById(R.id.p10_button);
        LinearLayout _p15Button = (LinearLayout) dialog.findViewById(R.id.p15_button);
        LinearLayout _p20Button = (LinearLayout) dialog.findViewById(R.id.p20_button);
        final RadioButton _p0Radio = (RadioButton) dialog.findViewById(R.id.p0_radio_button);
        final RadioButton _p5Radio = (RadioButton) dialog.findViewById(R.id.p5_radio_button);
        final RadioButton _p10Radio = (RadioButton) dialog.findViewById(R.id.p10_radio_button);
        final RadioButton _p15Radio = (RadioButton) dialog.findViewById(R.id.p15_radio_button);
        final RadioButton _p20Radio = (RadioButton) dialog.findViewById(R.id.p20_radio_button);
        ImageButton _closeButton = (ImageButton) dialog.findViewById(R.id.dialog_exit_button);

        // Replacing the list here means processRadioButtonListener only touches this dialog's five
        // radios.
        _radioList = new ArrayList<>();
        _radioList.add(_p0Radio);
        _radioList.add(_p5Radio);
        _radioList.add(_p10Radio);
        _radioList.add(_p15Radio);
        _radioList.add(_p20Radio);

        // Manual exclusivity: a radio turning on unchecks the other four; the off events that
        // follow are ignored, which stops the chain.
        for (RadioButton radio : _radioList) {
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        processRadioButtonListener(buttonView);
                }
            });

        }

        // The stored text is compared with each percent string in turn; a value that matches none
        // of the five leaves every radio unchecked.
        String detail = _sharedPreferences.getString("LimitTolerance", this.getResources().getString(R.string.percent_0));

        if (detail.equals(getResources().getString(R.string.percent_0))) {
            _p0Radio.setChecked(true);
        } else if (detail.equals(getResources().getString(R.string.percent_5))) {
            _p5Radio.setChecked(true);
        } else if (detail.equals(getResources().getString(R.string.percent_10))) {
            _p10Radio.setChecked(true);
        } else if (detail.equals(getResources().getString(R.string.percent_15))) {
            _p15Radio.setChecked(true);
        } else if (detail.equals(getResources().getString(R.string.percent_20))) {
            _p20Radio.setChecked(true);
        }

        _closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        _p0Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _p0Radio.setChecked(true);
                // Commit comes before the read-back, so the summary shows exactly what was stored;
                // the percent_0 default only applies if the key were missing.
                _editor.putString("LimitTolerance", getResources().getString(R.string.percent_0));
                _editor.commit();
                _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", getResources().getString(R.string.percent_0)));
                dialog.dismiss();
            }
        });

        _p5Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _p5Radio.setChecked(true);
                // Same steps as the 0 percent row but stores percent_5; the read-back default
                // stays percent_0, matching setViews.
                _editor.putString("LimitTolerance", getResources().getString(R.string.percent_5));
                _editor.commit();
                _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", getResources().getString(R.string.percent_0)));
                dialog.dismiss();
            }
        });

        _p10Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _p10Radio.setChecked(true);
                _editor.putString("LimitTolerance", getResources().getString(R.string.percent_10));
                _editor.commit();
                _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", getResources().getString(R.string.percent_0)));
                dialog.dismiss();
            }
        });

        _p15Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _p15Radio.setChecked(true);
                _editor.putString("LimitTolerance", getResources().getString(R.string.percent_15));
                _editor.commit();
                _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", getResources().getString(R.string.percent_0)));
                dialog.dismiss();
            }
        });

        _p20Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _p20Radio.setChecked(true);
                _editor.putString("LimitTolerance", getResources().getString(R.string.percent_20));
                _editor.commit();
                _limitToleranceValueTextView.setText(_sharedPreferences.getString("LimitTolerance", getResources().getString(R.string.percent_0)));
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Reference comparison keeps the triggering radio checked and clears the rest of _radioList.
     */
    private void processRadioButtonListener(CompoundButton v) {
        for (RadioButton radio : _radioList) {
            if (radio != v) {
                radio.setChecked(false);
            }
        }
    }

    /**
     * Joins the labels of every enabled point-warning flag, one per line, in a fixed order, with
     * each flag defaulting to off. For example, with only the stationary and mobile radar flags
     * on, the result is those two labels separated by one newline.
     */
    private String getPointWarningsValue() {

        StringBuilder _builder = new StringBuilder();

        // This local shadows the field but opens the same named preferences file.
        SharedPreferences _sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);

        if (_sharedPreferences.getBoolean("IsWarnStationaryRadar", false)) {
            _builder.append(getResources().getString(R.string.stationary_radar) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnMobileRadar", false)) {
            _builder.append(getResources().getString(R.string.mobile_radar) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnEdsCamera", false)) {
            _builder.append(getResources().getString(R.string.eds_camera) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnRoadWork", false)) {
            _builder.append(getResources().getString(R.string.road_work) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnAccident", false)) {
            _builder.append(getResources().getString(R.string.accident) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnDefectiveVehicle", false)) {
            _builder.append(getResources().getString(R.string.defective_vehicle) + "\n");

        }
        if (_sharedPreferences.getBoolean("IsWarnNaturalEvents", false)) {
            _builder.append(getResources().getString(R.string.natural_events) + "\n");
        }
        if (_sharedPreferences.getBoolean("IsWarnSchool", false)) {
            _builder.append(getResources().getString(R.string.school) + "\n");
        }

        // An empty builder means no flag was on, so a single dash is returned instead.
        if (_builder.toString().equals("")) {
            _builder.append("-");
        }

        // trim drops the newline left after the last label.
        return _builder.toString().trim();
    }


}
