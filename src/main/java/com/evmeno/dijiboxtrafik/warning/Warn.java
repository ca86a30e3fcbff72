/*
 * Raises the hazard warning for the single point held in _warningPoint, which must be set, along
 * with activity and _sharedPreferences, before warn is called. Each call refreshes the banner,
 * decides from distance, speed and the heading flags whether to queue an alert sound through
 * ServiceSoundManager and vibrate, and toggles the banner's action buttons. _warnTime holds the
 * last alert time so alerts repeat at most every 30 s, and reset clears it. The angle and
 * direction helpers are static tests for computing the flags warn receives.
 */
package com.evmeno.dijiboxtrafik.warning;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.MyDate;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.services.ServiceSoundManager;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Warn
{
	public static Activity activity = null;
	
	private static MediaPlayer mMediaPlayer = null;
	
	public static SharedPreferences _sharedPreferences;
	
	/**
	 * The point being warned about; warn and the name, image and alert tests all read its type, so
	 * it must be non-null.
	 */
	public static SafePointObject _warningPoint=  null;
	
	/**
	 * Time of the last alert; 0 lets the next qualifying call alert at once.
	 */
	public static long _warnTime = 0;
	public static long _tempWarnTime = 0;
		
	public static void warn(float distanceBetween, boolean isPointAngle, boolean isPointDirection, int mLocationSpeed, int mLocationSpeedLimit) {
		// Types "1", "2" and "22" get no banner; other types show name, distance and icon, which
		// the out-of-range branch below may hide again.
		if(!_warningPoint.get_type().equals("1") && !_warningPoint.get_type().equals("2") && !_warningPoint.get_type().equals("22")){
			setWarningLayout(getPointName(), getPointDistance(distanceBetween), getPointImage());
		}else{
			hideWarnLayout();
		}
		
		// Warning radius, in the units of distanceBetween: 400 plus 5 per speed unit above 80, so
		// speed 100 gives 400 + 20*5 = 500.
		int warnDist = 400;
		
		if(mLocationSpeed>80){
			warnDist += (mLocationSpeed-80) * 5;
		}
		
		//Warn if...
		if(_sharedPreferences!=null && _sharedPreferences.getBoolean("IsWarn", true) && distanceBetween<=warnDist && !ScreenMap.isOnBackground){
			
			_tempWarnTime = System.currentTimeMillis();
				
			// An alert needs 30 s since the last one and either the point ahead inside the heading
			// window, or a type "4" point within 200 with a speed limit between 1 and 69, MyDate
			// hour 8 to 18 and day-of-week value at most 5.
			if(_tempWarnTime - _warnTime > 30000 && ((isPointAngle && isPointDirection)
					|| (_warningPoint.get_type().equals("4") &&  mLocationSpeedLimit!=0 && mLocationSpeedLimit<70 && MyDate.getHour()>7 && MyDate.getHour()<19 && MyDate.getDayOfWeek()<=5 && distanceBetween<200))){
				
				// Type "22" never alerts, and because _warnTime is left untouched it does not
				// start the 30 s cooldown either.
				if(!_warningPoint.get_type().equals("22")){
					ArrayList<Integer> soundId = new ArrayList<Integer>();
					soundId.add(R.raw.dikkat);
					ServiceSoundManager.init();
					ServiceSoundManager.addSounds(activity, soundId, 0, 0, "Dikkat");
					vibration();
					_warnTime = _tempWarnTime;
				}
			}
			
			// Buttons appear under 30 and hide beyond 150; between those they keep their state, so
			// they do not flicker near one threshold. Type "4" never shows them.
			if(distanceBetween<30 && !_warningPoint.get_type().equals("4")){
				showWarnLayoutButtons();
			}else if(distanceBetween>150){
				hideWarnLayoutButtons();
			}
		}else{
			// Out of range, IsWarn off, or the map screen in the background: the whole banner
			// hides.
			hideWarnLayout();
		}
	}
	
	/**
	 * Clearing _warnTime lets the next qualifying warn alert immediately.
	 */
	public static void reset(){
		_warnTime = 0;
	}
	
	private static void setWarningLayout(String name, String distance, int image){
		ScreenMap._warnLayoutWarningPointImageView.setImageResource(image);
		ScreenMap._warnLayoutWarningPointNameTextView.setText(name);
		ScreenMap._warnLayoutWarningPointDistanceTextView.setText(distance);
		
		ScreenMap._warnLayout.setVisibility(View.VISIBLE);
	}
	
	public static void hideWarnLayout(){
		ScreenMap._warnLayout.setVisibility(View.INVISIBLE);
	}
	
	public static void showWarnLayoutButtons(){
		ScreenMap._warnLayoutButtonsLayout.setVisibility(View.VISIBLE);
	}
	
	public static void hideWarnLayoutButtons(){
		ScreenMap._warnLayoutButtonsLayout.setVisibility(View.INVISIBLE);
		ScreenMap._warnLayoutProgressDialog.setVisibility(View.INVISIBLE);
	}
	
	public static void playSound(int sound){
		// Plays a raw resource by id through an android.resource URI, only when IsWarnWithSound is
		// on and the previous clip has finished; silent at zero notification volume, otherwise
		// scaled by music level/15, so level 15 gives full volume.
		if(_sharedPreferences!=null && _sharedPreferences.getBoolean("IsWarnWithSound", true)){
			if (mMediaPlayer==null || !mMediaPlayer.isPlaying()) {
				
				try {
					Uri soundUri = Uri.parse("android.resource://"+activity.getPackageName()+"/"+sound);
					if(mMediaPlayer!=null)
						mMediaPlayer.release();
					mMediaPlayer = new MediaPlayer();
					mMediaPlayer.setDataSource(activity, soundUri);
					
					AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
					if(audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0){
				        
						mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);		
						
						mMediaPlayer.setLooping(false);
				        //Calculate the number to pass to "setVolume" to determine the actual volume
				        int volume_level= audio.getStreamVolume(AudioManager.STREAM_MUSIC);

				        mMediaPlayer.setVolume(volume_level/15f,volume_level/15f);
				        
						mMediaPlayer.prepare();
						
						mMediaPlayer.start();
				}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void vibration(){
		// Vibration is opt-in, since IsWarnWithVibration defaults to false; each call gives one
		// 500 ms pulse.
		if(_sharedPreferences!=null && _sharedPreferences.getBoolean("IsWarnWithVibration", false)){
			Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(500);
		}
	}
	
	private static String getPointName(){
		// Types not listed below give an empty name.
		String _name = "";
		
		if(_warningPoint.get_type().equals("1")) {
			_name = activity.getResources().getString(R.string.stationary_radar);
		}
		else if(_warningPoint.get_type().equals("2")) {
			_name = activity.getResources().getString(R.string.mobile_radar);
		}
		else if(_warningPoint.get_type().equals("3")) {
			_name = activity.getResources().getString(R.string.eds_camera);
		}
		else if(_warningPoint.get_type().equals("12")) {
			_name = activity.getResources().getString(R.string.accident);
		}
		else if(_warningPoint.get_type().equals("21")) {
			_name = activity.getResources().getString(R.string.road_work);
		}
		else if(_warningPoint.get_type().equals("11")) {
			_name = activity.getResources().getString(R.string.defective_vehicle);
		}
		else if(_warningPoint.get_type().equals("31")) {
			_name = activity.getResources().getString(R.string.natural_events);
		}
		else if(_warningPoint.get_type().equals("4")) {
			_name = activity.getResources().getString(R.string.school);
		}
		
		return _name;
	}
	
	private static int getPointImage(){
		// Types not listed below give 0.
		int _image = 0;
		
		if(_warningPoint.get_type().equals("1")) {
			_image = R.drawable.report_stationary_radar_icon;
		}
		else if(_warningPoint.get_type().equals("2")) {
			_image = R.drawable.report_mobile_radar_icon;
		}
		else if(_warningPoint.get_type().equals("3")) {
			_image = R.drawable.report_eds_camera_icon;
		}
		else if(_warningPoint.get_type().equals("12")) {
			_image = R.drawable.report_accident_icon;
		}
		else if(_warningPoint.get_type().equals("21")) {
			_image = R.drawable.report_road_work_icon;
		}
		else if(_warningPoint.get_type().equals("11")) {
			_image = R.drawable.report_defective_icon;
		}
		else if(_warningPoint.get_type().equals("31")) {
			_image = R.drawable.report_natural_events_icon;
		}
		else if(_warningPoint.get_type().equals("4")) {
			_image = R.drawable.school_icon;
		}
		
		return _image;
	}
	
	private static String getPointDistance(float distance){
		String dist = "";
		
		DecimalFormat df=new DecimalFormat("#.##");
		// Below 1000 the value is truncated to whole meters (999.9 gives "999m"); otherwise
		// kilometers with up to two decimals, so 1234.5 gives "1.23km".
		if(distance< 1000){
			dist = (int)distance+"m";
		}else{
			dist = df.format(distance/1000)+"km";
		}
		
		return dist; 
	}
	
	/*************CONTROL POINT ANGLE******************/
	public static Boolean controlPointAngle(float my_bearing, double my_lng, double my_lat, float point_lng, float point_lat){
		// Same quadrant bearing and 15-degree test as AdvertiseWarn.controlPointAngle, with the
		// point's coordinates as float. A point due east (x>0, y=0) gives atan of infinity, 90, so
		// headings strictly between 75 and 105 pass.
		float y = (float) (point_lat-(float)my_lat);
		float x = (float) (point_lng-(float)my_lng);
		
		double degree = 0;
		
		if(x>=0 && y>=0)
			degree = Math.toDegrees(Math.atan(Math.abs(x)/Math.abs(y)));
		else if(x<=0 && y>=0)
			degree = 270+Math.toDegrees(Math.atan(Math.abs(y)/Math.abs(x))); 
		else if(x<=0 && y<=0)
			degree = 180+Math.toDegrees(Math.atan(Math.abs(x)/Math.abs(y)));
		else if(x>=0 && y<=0)
			degree = 90+Math.toDegrees(Math.atan(Math.abs(y)/Math.abs(x)));
		
		if(Math.abs(degree-my_bearing)<15 || Math.abs(degree-my_bearing)>345){//15 dereceden küçük ise
			return true;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Same wrap-around window test as in AdvertiseWarn: ccw=300, cw=30 accepts 320 and 20 but
	 * rejects 100.
	 */
	public static boolean controlPointDirection(float myBearing, Double cwBearing, Double ccwBearing){
		
		boolean isPointDirection = false;
		if(myBearing>=ccwBearing && myBearing<=cwBearing){
			isPointDirection = true;
		}
		else if(cwBearing<=ccwBearing && (myBearing>=ccwBearing || myBearing<=cwBearing)){
			isPointDirection = true;
		}
		
		return isPointDirection;
	}
	/*************END CONTROL POINT ANGLE******************/
}
