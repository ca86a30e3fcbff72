/*
 * Shows performance settings: a label layer checkbox and two quality levels, line quality and
 * traffic detail, each stored in the shared application preferences. The checkbox takes effect at
 * once by adding the singleton's label layer to, or removing it from, the map view's layer list.
 * Each quality row opens a dialog that is built anew on every click. Picking an option stores
 * "low", "normal" or "high", refreshes the summary text through getValue, and closes the dialog.
 * The radio buttons in a dialog are made mutually exclusive by hand through the shared _radioList
 * field.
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
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyTypeface;

import java.util.ArrayList;
import java.util.List;

public class ScreenSettingsPerformance extends Activity {
	//Views
	TextView _titleLabelLayerTextView,_titleLineQualityTextView,_titleTrafficDetailTextView;
	TextView _lineQualityValueTextView,_trafficDetailValueTextView;
	CheckBox _labelLayerCheckBox;
	//Nesneler
	SharedPreferences _sharedPreferences;
	SharedPreferences.Editor _editor;
	/**
	 * Holds the radios of the most recently built dialog. Each dialog factory replaces it, and
	 * processRadioButtonListener walks it.
	 */
	List<RadioButton> _radioList;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_settings_performance);
        
        //Başlangıç ayarları
        _sharedPreferences=getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
        _editor=_sharedPreferences.edit();
        createViews();
        setViews();
    }
    
    private void createViews(){
    	MyTypeface _myTypeFace=new MyTypeface(this);
    	_titleLabelLayerTextView=(TextView)findViewById(R.id.title_label_layer_textview);_titleLabelLayerTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
    	_titleLineQualityTextView=(TextView)findViewById(R.id.title_line_quality_textview);_titleLineQualityTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
    	_titleTrafficDetailTextView=(TextView)findViewById(R.id.title_traffic_detail_textview);_titleTrafficDetailTextView.setTypeface(_myTypeFace.MyriadPro_Regular());
    	_lineQualityValueTextView=(TextView)findViewById(R.id.line_quality_value_textview);
    	_trafficDetailValueTextView=(TextView)findViewById(R.id.traffic_detail_value_textview);
    	_labelLayerCheckBox=(CheckBox) findViewById(R.id.label_layer_check_box);
    }
    
    private void setViews(){
    	_labelLayerCheckBox.setChecked(_sharedPreferences.getBoolean("IsShowLabelLayer", true));
    	// The stored codes are shown as localized words, and "high" is used when nothing has been
    	// saved.
    	_lineQualityValueTextView.setText(getValue(_sharedPreferences.getString("LineQuality", "high")));
    	_trafficDetailValueTextView.setText(getValue(_sharedPreferences.getString("TrafficDetail", "high")));
    }
    
    /**
     * Maps a stored code to its string resource. For example, "normal" returns R.string.normal,
     * and any code other than the three known ones returns an empty string.
     */
    private String getValue(String value){
    	String text = "";
		if (value.equals("low")) {
			text = getResources().getString(R.string.low);
			
		}else if (value.equals("normal")) {
			text = getResources().getString(R.string.normal);
			
		}else if (value.equals("high")) {
			text = getResources().getString(R.string.high);
			
		}
		return text;
	}
    
    
    //Click Events
    public void backButton(View view){
    	 finish();
    }
    
    public void labelLayerButton(View view){
    	_labelLayerCheckBox.setChecked(!_labelLayerCheckBox.isChecked());
    	_editor.putBoolean("IsShowLabelLayer", _labelLayerCheckBox.isChecked());
    	_editor.commit();
    	// The box has already been flipped, so an unchecked box means the label layer has just
    	// been turned off and must leave the map.
    	if (!_labelLayerCheckBox.isChecked()) {
    		
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().remove(BasarTrafik.getInstance().getLabelLayer());
		}else{
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(BasarTrafik.getInstance().getLabelLayer());
		}
    	
    }
    
    public void lineQualityButton(View view){
    	// A new Dialog is created on every click, so its radios and listeners always start from
    	// the current stored value.
    	lineQualityDialog().show();
    }
    
    public void trafficDetailButton(View view){
    	trafficDetailDialog().show();
    }
   
    
    //Dialogs
    private Dialog lineQualityDialog(){
    	final Dialog dialog = new Dialog(this);
    	// The title feature must be requested before setContentView, or the window throws.
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_settings_performance_line_quality);
    	LinearLayout  _lowButton ,_highButton;
    	final RadioButton  _lowRadio , _highRadio;
    	ImageButton _closeButton;
    
    	
    	//linearlayouts
    	_lowButton = (LinearLayout)dialog.findViewById(R.id.low_button);
    	_highButton = (LinearLayout)dialog.findViewById(R.id.high_button);
    	
    	
    	//radiobuttons
    	_lowRadio = (RadioButton)dialog.findViewById(R.id.low_radio_button);
    	_highRadio = (RadioButton)dialog.findViewById(R.id.high_radio_button);
    	
    	
    	//buttons
    	_closeButton =(ImageButton)dialog.findViewById(R.id.dialog_exit_button);
    	
    	
    	// Replacing the list here means only this dialog's radios are unchecked by
    	// processRadioButtonListener.
    	_radioList = new ArrayList<RadioButton>();
    	_radioList.add(_lowRadio);
    	_radioList.add(_highRadio);
    	
    	
    	for (final RadioButton rb:_radioList) {
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
					// Unchecking the other radios fires this listener again with false. Ignoring
					// false stops that from recursing.
					if (isChecked) {
						processRadioButtonListener(buttonView);
					}
				}

			});
		}
    	
    	// Calling setChecked(true) here triggers the listener, which clears the other radio. A
    	// stored value of "normal" leaves both radios unchecked in this two-option dialog.
    	String format=_sharedPreferences.getString("LineQuality", "high");
    	if (format.equals("low")) {
    		_lowRadio.setChecked(true);
			
		}else if (format.equals("high")) {
			_highRadio.setChecked(true);
		}
    	
    	
    	
    	_closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    	
    	_lowButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_lowRadio.setChecked(true);
				// The value is committed before the summary is refreshed, so the read-back below
				// returns the new value and its default is never used.
				_editor.putString("LineQuality", "low");
				_editor.commit();
				_lineQualityValueTextView.setText(getValue(_sharedPreferences.getString("LineQuality", "low")));
				dialog.dismiss();
			}
		});
    	
    	_highButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_highRadio.setChecked(true);
				_editor.putString("LineQuality", "high");
				_editor.commit();
				_lineQualityValueTextView.setText(getValue(_sharedPreferences.getString("LineQuality", "high")));
				dialog.dismiss();
			}
		});
    	
    	
    	
    	
    	
    	return dialog;
    	
    }   
    
    private Dialog trafficDetailDialog(){
    	final Dialog dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	dialog.setContentView(R.layout.dialog_settings_performance_traffic_detail);
    	LinearLayout  _lowButton ,_normalButton, _highButton;
    	final RadioButton  _lowRadio , _normalRadio, _highRadio;
    	ImageButton _closeButton;
    
    	
    	//linearlayouts
    	_lowButton = (LinearLayout)dialog.findViewById(R.id.low_button);
    	_normalButton = (LinearLayout)dialog.findViewById(R.id.normal_button);
    	_highButton = (LinearLayout)dialog.findViewById(R.id.high_button);
    	
    	
    	//radiobuttons
    	_lowRadio = (RadioButton)dialog.findViewById(R.id.low_radio_button);
    	_normalRadio = (RadioButton)dialog.findViewById(R.id.normal_radio_button);
    	_highRadio = (RadioButton)dialog.findViewById(R.id.high_radio_button);
    	
    	
    	//buttons
    	_closeButton =(ImageButton)dialog.findViewById(R.id.dialog_exit_button);
    	
    	
    	// Same setup as the line quality dialog, but with three options, so
    	// processRadioButtonListener has two radios to clear on each selection.
    	_radioList = new ArrayList<RadioButton>();
    	_radioList.add(_lowRadio);
    	_radioList.add(_normalRadio);
    	_radioList.add(_highRadio);
    	
    	for (final RadioButton rb:_radioList) {
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
					if (isChecked) {
						processRadioButtonListener(buttonView);
					}
				}

			});
		}
    	// Unlike line quality, all three codes can be preselected here.
    	String format=_sharedPreferences.getString("TrafficDetail", "high");
    	if (format.equals("low")) {
    		_lowRadio.setChecked(true);
			
		}else if (format.equals("normal")) {
			_normalRadio.setChecked(true);
			
		}else if (format.equals("high")) {
			_highRadio.setChecked(true);
		}
    	
    	
    	_closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    	
    	_lowButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_lowRadio.setChecked(true);
				_editor.putString("TrafficDetail", "low");
				_editor.commit();
				_trafficDetailValueTextView.setText(getValue(_sharedPreferences.getString("TrafficDetail", "low")));
				dialog.dismiss();
			}
		});
    	
    	_normalButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_normalRadio.setChecked(true);
				_editor.putString("TrafficDetail", "normal");
				_editor.commit();
				// Because the commit just ran, this read returns "normal" regardless of the "low"
				// default passed in.
				_trafficDetailValueTextView.setText(getValue(_sharedPreferences.getString("TrafficDetail", "low")));
				dialog.dismiss();
			}
		});
    	_highButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				_highRadio.setChecked(true);
				_editor.putString("TrafficDetail", "high");
				_editor.commit();
				_trafficDetailValueTextView.setText(getValue(_sharedPreferences.getString("TrafficDetail", "low")));
				dialog.dismiss();
			}
		});
    	
    	
    	
    	
    	
    	return dialog;
    }  
    
    /**
     * Clears every radio in the current list except the one just checked, compared by identity.
     * For example, if high is checked and low is tapped, low fires with true and high is set to
     * false. High then fires with false, which the listener ignores.
     */
    private void processRadioButtonListener(CompoundButton view) {
		for (RadioButton button:_radioList) {
			if (button != view) 
				button.setChecked(false);
		}
	}
}
