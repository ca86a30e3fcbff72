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
    CheckBox radioBtnPaidRoad;
    CheckBox radioBtnFerryRoad;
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

        createVies();
        LoadPreferences();
        setViews();
    }

    public void setViews(){
        radioBtnPaidRoad.setChecked(_sharedPreferences.getBoolean("typePaid", true));
        radioBtnFerryRoad.setChecked(_sharedPreferences.getBoolean("typeFerry", true));

        int savedRadioIndex = _sharedPreferences.getInt("typeCar", 1);

        if(savedRadioIndex == 0){
            radioBtnCar.setChecked(false);
            radioBtnTruck.setChecked(true);

        }
        else{
            radioBtnCar.setChecked(true);
            radioBtnTruck.setChecked(false);
        }

        radioVehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton)radioVehicle.findViewById(checkedId);
                int idx = group.indexOfChild(checkedRadioButton);
                SavePreferences("typeCar", idx);
            }
        });
    }

    private void SavePreferences(String key, int value)
    {
        _editor.putInt(key,value);
        _editor.commit();

    }

    private void LoadPreferences(){
        int savedRadioIndex = _sharedPreferences.getInt("typeCar", 1);
        RadioButton savedCheckedRadioButton = (RadioButton)radioVehicle.getChildAt(savedRadioIndex);
        savedCheckedRadioButton.setChecked(true);
    }

    public void createVies(){
        MyTypeface _myTypeFace = new MyTypeface(this);
        radioBtnCar = (RadioButton)findViewById(R.id.radioCar);
        radioBtnTruck = (RadioButton)findViewById(R.id.radioTruck);

        radioBtnFerryRoad = (CheckBox) findViewById(R.id.radioFerry);
        radioBtnPaidRoad = (CheckBox) findViewById(R.id.radioPaid);

        radioVehicle = (RadioGroup) findViewById(R.id.radioVehicle);

        vehicleTypeText = (TextView) findViewById(R.id.vehicle_type_textview);

        radioBtnTruck.setTypeface(_myTypeFace.MyriadPro_Regular());
        radioBtnPaidRoad.setTypeface(_myTypeFace.MyriadPro_Regular());
        radioBtnFerryRoad.setTypeface(_myTypeFace.MyriadPro_Regular());
        radioBtnCar.setTypeface(_myTypeFace.MyriadPro_Regular());

    }

    public void paidRoadsButton(View v) {
        radioBtnPaidRoad.setChecked(!radioBtnPaidRoad.isChecked());
        _editor.putBoolean("typePaid", radioBtnPaidRoad.isChecked());
        _editor.commit();
    }

    public void ferryRoadsButton(View v) {
        radioBtnFerryRoad.setChecked(!radioBtnFerryRoad.isChecked());
        _editor.putBoolean("typeFerry", radioBtnFerryRoad.isChecked());
        _editor.commit();
    }

    public void backButtonRouteOptions(View v) {
        finish();
    }
}
