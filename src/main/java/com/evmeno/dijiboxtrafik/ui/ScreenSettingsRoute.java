/*
 * Lets the user pick a vehicle type and toggle paid and ferry road options, saving each change at
 * once to the SharedPreferencesApplicationSettings file. onCreate binds the views, then
 * LoadPreferences and setViews both restore the stored vehicle index. setViews also restores the
 * two checkbox flags before attaching the group listener. The vehicle choice is stored as the
 * checked button's child index inside radioVehicle, and the two road flags are flipped by click
 * handlers that commit the new state.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

public class ScreenSettingsRoute extends Activity {

    RadioButton radioBtnCar;
    RadioButton radioBtnTruck;
    CheckBox checkBoxPaidRoad;
    CheckBox checkBoxFerryRoad;
    TextView vehicleTypeText;
    TextView roadTypeText;
    RadioGroup radioVehicle;
    SharedPreferences _sharedPreferences;
    SharedPreferences.Editor _editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_route_options);

        _sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
        _editor = _sharedPreferences.edit();

        // Order matters: createViews must bind radioVehicle before LoadPreferences uses it, and
        // setViews attaches its listener last, so restoring the selection does not write it back.
        createViews();
        LoadPreferences();
        setViews();
    }

    public void setViews(){
        checkBoxPaidRoad.setChecked(_sharedPreferences.getBoolean("typePaid", true));
        checkBoxFerryRoad.setChecked(_sharedPreferences.getBoolean("typeFerry", true));

        // The default of 1 means a missing key selects the car button; only an exact 0 selects the
        // truck.
        int savedRadioIndex = _sharedPreferences.getInt("typeCar", 1);

        if(savedRadioIndex == 0){
            radioBtnCar.setChecked(false);
            radioBtnTruck.setChecked(true);

        }
        else{
            radioBtnCar.setChecked(true);
            radioBtnTruck.setChecked(false);
        }

        // Saves the checked button's position among radioVehicle's children, for example 1 for the
        // second child; LoadPreferences and the branch above read that index back.
        radioVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton)radioVehicle.findViewById(checkedId);
                int idx = group.indexOfChild(checkedRadioButton);
                SavePreferences("typeCar", idx);
            }
        });
    }

    /**
     * Writes one int under the given key and commits synchronously.
     */
    private void SavePreferences(String key, int value)
    {
        _editor.putInt(key,value);
        _editor.commit();

    }

    private void LoadPreferences(){
        int savedRadioIndex = _sharedPreferences.getInt("typeCar", 1);
        // Treats the saved int as a child position in radioVehicle, the same way the group
        // listener stores it.
        RadioButton savedCheckedRadioButton = (RadioButton)radioVehicle.getChildAt(savedRadioIndex);
        savedCheckedRadioButton.setChecked(true);
    }

    public void createViews(){
        MyTypeface _myTypeFace = new MyTypeface(this);
        radioBtnCar = (RadioButton)findViewById(R.id.radioCar);
        radioBtnTruck = (RadioButton)findViewById(R.id.radioTruck);

        checkBoxFerryRoad = (CheckBox) findViewById(R.id.radioFerry);
        checkBoxPaidRoad = (CheckBox) findViewById(R.id.radioPaid);

        radioVehicle = (RadioGroup) findViewById(R.id.radioVehicle);

        vehicleTypeText = (TextView) findViewById(R.id.vehicle_type_textview);

        radioBtnTruck.setTypeface(_myTypeFace.MyriadPro_Regular());
        checkBoxPaidRoad.setTypeface(_myTypeFace.MyriadPro_Regular());
        checkBoxFerryRoad.setTypeface(_myTypeFace.MyriadPro_Regular());
        radioBtnCar.setTypeface(_myTypeFace.MyriadPro_Regular());

    }

    /**
     * Flips the box first, then saves isChecked, so the stored value always equals the displayed
     * one.
     */
    public void paidRoadsButton(View v) {
        checkBoxPaidRoad.setChecked(!checkBoxPaidRoad.isChecked());
        _editor.putBoolean("typePaid", checkBoxPaidRoad.isChecked());
        _editor.commit();
    }

    public void ferryRoadsButton(View v) {
        checkBoxFerryRoad.setChecked(!checkBoxFerryRoad.isChecked());
        _editor.putBoolean("typeFerry", checkBoxFerryRoad.isChecked());
        _editor.commit();
    }

    public void backButtonRouteOptions(View v) {
        finish();
    }
}
