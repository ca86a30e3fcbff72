/*
 * Shows one checkbox per map content category and keeps each choice as a boolean in the
 * "SharedPreferencesApplicationSettings" preferences. onCreate looks up the views in createViews
 * and then fills them from the stored values in setViews, so the checkbox fields must be assigned
 * before setViews reads them. Each row click handler flips its box, commits the new value under a
 * fixed key, and removes the matching layer held by the BasarTrafik singleton if one exists. All
 * click handlers except the traffic one also ask the application's map overlays to redraw the safe
 * points.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

public class ScreenSettingsLayers extends Activity {
	//Views
	TextView _titleTrafficLayerTextView,_titleMobileRadarTextView,_titleEdsCameraTextView,_titleAccidentTextView,_titleRoadWorkTextView,_titleDefectiveVehicleTextView,_titleNaturalEventsTextView,_titleClosedRoadTextView,_titleStationaryRadarTextView,_titleSchoolTextView;
	/**
	 * Only the boxes looked up in createViews are assigned; setViews and the click handlers touch
	 * exactly those eight.
	 */
	CheckBox _trafficLayerCheckBox,_mobileRadarCheckBox,_edsCameraCheckBox,_accidentCheckBox,_roadWorkCheckBox,_defectiveVehicleCheckBox,_naturalEventsCheckBox,_closedRoadCheckBox,_stationaryRadarCheckBox,_schoolCheckBox;
	
	//Nesneler
	SharedPreferences _sharedPreferences;
	/**
	 * A single editor is created once in onCreate and reused by every click handler, each of which
	 * commits right after its put.
	 */
	SharedPreferences.Editor _editor;
	/**
	 * The cast throws ClassCastException unless the running Application is a Parameters; the
	 * handlers use it to reach the shared map overlays.
	 */
	Parameters _app;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_settings_layers);
        
        //Başlangıç ayarları
        _sharedPreferences=getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
        _editor=_sharedPreferences.edit();
        _app=(Parameters)getApplication();
        createViews();
        setViews();
    }
    
    private void createViews(){
    	// One MyTypeface instance supplies the same regular font to every title label.
    	MyTypeface _myTypeface=new MyTypeface(this);
    	//Textviews
    	_titleTrafficLayerTextView=(TextView)findViewById(R.id.title_traffic_layer_textview);_titleTrafficLayerTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleEdsCameraTextView=(TextView)findViewById(R.id.title_eds_camera_textview);_titleEdsCameraTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleAccidentTextView=(TextView)findViewById(R.id.title_accident_textview);_titleAccidentTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleRoadWorkTextView=(TextView)findViewById(R.id.title_road_work_textview);_titleRoadWorkTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleDefectiveVehicleTextView=(TextView)findViewById(R.id.title_defective_vehicle_textview);_titleDefectiveVehicleTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleNaturalEventsTextView=(TextView)findViewById(R.id.title_natural_events_textview);_titleNaturalEventsTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleClosedRoadTextView=(TextView)findViewById(R.id.title_closed_road_textview);_titleClosedRoadTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	_titleSchoolTextView=(TextView)findViewById(R.id.title_school_textview);_titleSchoolTextView.setTypeface(_myTypeface.MyriadPro_Regular());
    	//Checkbox
    	_trafficLayerCheckBox=(CheckBox) findViewById(R.id.traffic_layer_check_box);
    	_edsCameraCheckBox=(CheckBox) findViewById(R.id.eds_camera_check_box);
    	_accidentCheckBox=(CheckBox) findViewById(R.id.accident_check_box);
    	_roadWorkCheckBox=(CheckBox) findViewById(R.id.road_work_check_box);
    	_defectiveVehicleCheckBox=(CheckBox) findViewById(R.id.defective_vehicle_check_box);
    	_naturalEventsCheckBox=(CheckBox) findViewById(R.id.natural_events_check_box);
    	_closedRoadCheckBox=(CheckBox) findViewById(R.id.closed_road_check_box);
    	_schoolCheckBox=(CheckBox) findViewById(R.id.school_check_box);
    }
    
    private void setViews(){
    	// Defaults apply only when a key has never been written. On a fresh install the EDS camera
    	// box starts unchecked and the other seven start checked.
    	_trafficLayerCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowTrafficLayer", true));
    	_edsCameraCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowEdsCamera", false));
    	_accidentCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowAccident", true));
    	_roadWorkCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowRoadWork", true));
    	_defectiveVehicleCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowDefectiveVehicle", true));
    	_naturalEventsCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowNaturalEvents", true));
    	// The key "IsShowCloseRoad" must match the key that closedRoadButton writes, or the box
    	// would not reflect the saved choice.
    	_closedRoadCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowCloseRoad", true));
    	// The school box is stored under "IsShowNaturalSchool", and schoolButton writes the same
    	// key.
    	_schoolCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowNaturalSchool", true));
    }
    
    //Click Events
    public void backButton(View view){
    	 // Ends this screen. Because every toggle is committed as it happens, nothing is left to
    	 // save here.
    	 finish();
    }
  
    public void trafficLayerButton(View view){
    	// The box is flipped first and then read back, so the value stored is the new state. For
    	// example, a checked box becomes false and false is written.
    	_trafficLayerCheckBox.setChecked(!_trafficLayerCheckBox.isChecked());
    	_editor.putBoolean("IsShowTrafficLayer", _trafficLayerCheckBox.isChecked());
    	// commit writes synchronously, so later reads of the preferences in this process see the
    	// new value. Its boolean result is ignored.
    	_editor.commit();
    	// The singleton may not have built this layer yet, so delete is only called on a non-null
    	// layer.
    	if (BasarTrafik.getInstance().getGeometryLayer()!=null) {
    		BasarTrafik.getInstance().getGeometryLayer().delete();
    	}
    }
    
    public void edsCameraButton(View view){
    	_edsCameraCheckBox.setChecked(!_edsCameraCheckBox.isChecked());
    	_editor.putBoolean("IsShowEdsCamera", _edsCameraCheckBox.isChecked());
    	_editor.commit();
    	// The redraw runs after the commit so that it sees the updated preference.
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	
    	if (BasarTrafik.getInstance().getBasarEdsMarkerLayer()!=null) {
    		BasarTrafik.getInstance().getBasarEdsMarkerLayer().delete();
		}
    }
    
    public void accidentButton(View view){
    	_accidentCheckBox.setChecked(!_accidentCheckBox.isChecked());
    	_editor.putBoolean("IsShowAccident", _accidentCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	
    	// Same pattern as the other handlers: store the value, redraw the overlays, then delete
    	// the accident marker layer only if it exists.
    	if (BasarTrafik.getInstance().getBasarAccidentMarkerLayer() != null) {
			BasarTrafik.getInstance().getBasarAccidentMarkerLayer().delete();
		}
    }
    
    public void roadWorkButton(View view){
    	_roadWorkCheckBox.setChecked(!_roadWorkCheckBox.isChecked());
    	_editor.putBoolean("IsShowRoadWork", _roadWorkCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	if ( BasarTrafik.getInstance().getBasarRoadMarkerLayer() != null) {
  		  BasarTrafik.getInstance().getBasarRoadMarkerLayer().delete();
		}
    	
    }
    
    public void defectiveVehicleButton(View view){
    	_defectiveVehicleCheckBox.setChecked(!_defectiveVehicleCheckBox.isChecked());
    	_editor.putBoolean("IsShowDefectiveVehicle", _defectiveVehicleCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();

    	// Unlike the others, the vehicle row removes the layer returned by
    	// getBasarVehicleMarkerLayer.
    	if (BasarTrafik.getInstance().getBasarVehicleMarkerLayer() != null) {
    		BasarTrafik.getInstance().getBasarVehicleMarkerLayer().delete();
		}
    	
    }
    
    public void naturalEventsButton(View view){
    	_naturalEventsCheckBox.setChecked(!_naturalEventsCheckBox.isChecked());
    	_editor.putBoolean("IsShowNaturalEvents", _naturalEventsCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	

    	if (BasarTrafik.getInstance().getBasarNatureMarkerLayer() != null) {
    		BasarTrafik.getInstance().getBasarNatureMarkerLayer().delete();
		}
    }
    
    public void closedRoadButton(View view){
    	_closedRoadCheckBox.setChecked(!_closedRoadCheckBox.isChecked());
    	_editor.putBoolean("IsShowCloseRoad", _closedRoadCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();

    	if (BasarTrafik.getInstance().getBasarCleseRoadMarkerLayer() != null) {
    		BasarTrafik.getInstance().getBasarCleseRoadMarkerLayer().delete();
		}
    }
    
    public void schoolButton(View view){
    	_schoolCheckBox.setChecked(!_schoolCheckBox.isChecked());
    	// The key written here must stay equal to the one read in setViews for this box.
    	_editor.putBoolean("IsShowNaturalSchool", _schoolCheckBox.isChecked());
    	_editor.commit();
    	_app.get_mapOverlays().drawAllSafePointsObjects();
    	// The school row clears the singleton's general marker layer rather than a
    	// category-specific getter.
    	if (BasarTrafik.getInstance().getMarkerLayer() != null) {
    		BasarTrafik.getInstance().getMarkerLayer().delete();
		}
    	
    
    }
}
