/*
 * Drives proximity advertising on the map screen: warn receives an advert, one of its points and
 * the current fix, then decides whether to play the advert's sound, show or hide its image panel,
 * rebind the panel's click handler, record arrival at a routed target and refresh the panel texts.
 * All state is static and shared across calls, so cooldown timestamps, the closest distance seen
 * and the arrival latch carry over between points and adverts. Shown, closed, clicked, hidden and
 * arrival events are reported by broadcasting an intent for a service to log. activity,
 * _sharedPreferences and ScreenMap's advertise views must be set before warn runs.
 */
package com.evmeno.dijiboxtrafik.warning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.asynctask.GetImageTask;
import com.evmeno.dijiboxtrafik.asynctask.GetSoundTask;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.objects.AdvertiseInfo;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePropertyObject;
import com.evmeno.dijiboxtrafik.objects.RoutesObject;
import com.evmeno.dijiboxtrafik.services.ServiceSoundManager;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.io.IOException;
import java.text.DecimalFormat;

import org.osmdroid.util.GeoPoint;

public class AdvertiseWarn
{
	//AdvertiseLog Types
	public static final String ADVERTISE_LOG_TYPE_SHOW = "1";
	public static final String ADVERTISE_LOG_TYPE_ARRIVE_TARGET = "2";
	public static final String ADVERTISE_LOG_TYPE_DRAW_ROUTE = "3";
	public static final String ADVERTISE_LOG_TYPE_CLOSE = "4";
	public static final String ADVERTISE_LOG_TYPE_CLICK = "5";
	public static final String ADVERTISE_LOG_TYPE_ADD_FAVOURITE = "6";
	
	/**
	 * Used to reach system services, start the browser and send log broadcasts; while it is null
	 * those calls throw.
	 */
	public static Activity activity = null;
	
	/**
	 * Player for advert clips, separate from ServiceSoundManager's player; kept between calls so a
	 * clip still playing is not cut off by the next one.
	 */
	public static MediaPlayer mMediaPlayer = null;
	
	public static SharedPreferences _sharedPreferences;
	
	/**
	 * When non-null, warn also checks whether the point is the route's target.
	 */
	public static RoutesObject mRoutes = null;
	
	/**
	 * Time of the last advert sound; soundWarn allows one every 300000 ms.
	 */
	private static long soundTime = 0;
	/**
	 * Time the image panel was last shown; 0 means never, which lets the first show happen at
	 * once.
	 */
	private static long showImageTime = 0;
	
	/**
	 * Smallest distance seen across all calls, 0 meaning unset; it only decreases, so imageWarn
	 * reads a larger distance as moving away.
	 */
	private static int minDistance = 0;
	
	/**
	 * Arrival latch: while set, no further arrival is logged until controlArriveTarget clears it
	 * after 300000 ms.
	 */
	private static String arrivePointId  = "";
	private static long arriveTime = 0;
	
	public static void warn(AdvertiseInfo info, AdvertisePointObject point, Location mLocation){
		// Distance in meters from the point to the current fix, via osmdroid's distanceTo.
		int distance = point.get_geo().distanceTo(new GeoPoint(mLocation));
		
		if(minDistance == 0 || distance<minDistance){
			minDistance = distance;
		}
		
		boolean isDirection = info.is_isDirection();
		boolean isAgainst = info.is_isAgainst();
		
		try {
			// Only the first sound entry's threshold is used; a malformed distance string throws
			// into the catch below and skips every later step of this call.
			if(info.get_sound()!=null && info.get_sound().size()!=0 && distance <= Integer.parseInt(info.get_sound().get(0).get_distance())){
				// Sound needs both flags set, a heading inside the point's cw/ccw window, and the
				// point lying within 15 degrees ahead.
				if(isDirection && isAgainst){
					if(controlPointDirection(mLocation.getBearing(), Double.parseDouble(point.get_cwLimit()), Double.parseDouble(point.get_ccwLimit())) && controlPointAngle(mLocation.getBearing(), mLocation.getLongitude(), mLocation.getLatitude(), point.get_geo().getLongitude(), point.get_geo().getLatitude())){													
						soundWarn(info);
					}
				}
			}
			
			if(info.get_marker()!=null && info.get_marker().size()!=0 && distance <= Integer.parseInt(info.get_marker().get(0).get_distance())){
				markerWarn(info);
			}
			
			//IMAGES
			if(info.get_image()!=null && info.get_image().size()!=0){
				// The first entry, counting back from the last, whose threshold exceeds the
				// distance and passes the heading checks is shown, then the loop stops, so which
				// image wins depends on list order.
				for (int i = info.get_image().size()-1; i >=0 ; i--) {//Uzaktan yakına göre sıralıyoruz.
					AdvertisePropertyObject property = info.get_image().get(i);
					if(distance < Integer.parseInt(property.get_distance())){
						
						if(isDirection && isAgainst){
							if(controlPointDirection(mLocation.getBearing(), Double.parseDouble(point.get_cwLimit()), Double.parseDouble(point.get_ccwLimit())) && controlPointAngle(mLocation.getBearing(), mLocation.getLongitude(), mLocation.getLatitude(), Float.parseFloat(point.get_longitude()), Float.parseFloat(point.get_latitude()))){
								imageWarn(info, point, mLocation, distance, i);
								break;
							}
						}
					}
					// Once 60 s have passed since the panel was shown, it is hidden with log type
					// "7" on this pass.
					if(System.currentTimeMillis()-showImageTime>60000){
						if(ScreenMap._advertiseLayout.isShown()){
							ScreenMap._advertiseLayout.setVisibility(View.INVISIBLE);
							setAdvertiseLogService(point.get_pointId(), "7");
							
							Log.i("ADVERTISE_WARN", "IMAGE HIDE - distance < image dist and time > 60000");
						}
					}
				}
			}
			
			//CLICKS
			if(info.get_click()!=null && info.get_click().size()!=0){
				
				// Only the first click entry is bound.
				AdvertisePropertyObject property = info.get_click().get(0);
				setClickEvent(property, point);
			}
			
			
			if(mRoutes != null){//Rota çizili ise
				controlArriveTarget(point, distance);
			}
			
			if(info!=null && point!=null && mLocation!=null)
				setViews(info, point, mLocation);
			
		} catch (Exception e) {
			// Any exception, such as an unparsable distance or a null list element, is logged and
			// ends this call.
			Log.e("ADVERTISE_WARN", "ERROR: "+e.toString());
		}
	}

	
	private static void soundWarn(AdvertiseInfo object){
		long tempTime = System.currentTimeMillis();
		if(tempTime - soundTime > 300000){//5 dk sada bir
			// Stamped before playback, so a failed play still waits the full 5 minutes.
			soundTime = tempTime; 
			String soundName = GetSoundTask.getFileName(object.get_sound().get(0).get_url());
			// The clip is read from external storage, in a folder named after the advert, under
			// the file name GetSoundTask derives from the URL.
			String soundPath = Environment.getExternalStorageDirectory()+"/Başarsoft/Advertise/"+object.get_name()+"/"+soundName;
			
			// Wait until the navigation sound player is done
			while(ServiceSoundManager.mMediaPlayer.isPlaying()){
				// Polls every 100 ms, blocking the calling thread until the navigation player is
				// idle.
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			playSound(soundPath);
			
			Log.i("ADVERTISE_WARN", "PLAY SOUND");
		}
	}
	
	/**
	 * Three exclusive outcomes: show the panel if it is hidden and was never shown or last shown
	 * over 300000 ms ago; else hide it once 60 s have passed since showing; else hide it if the
	 * distance has grown past minDistance. Example: shown at t=0, hidden at t=70 s by the second
	 * branch, and at t=200 s it cannot reappear because 5 minutes have not passed.
	 */
	private static void imageWarn(AdvertiseInfo info, AdvertisePointObject point, Location mLocation, int distance, int imageIndex){
		
		setAdvertiseImage(info, ADVERTISE_LOG_TYPE_ARRIVE_TARGET, imageIndex);
		
		if(!ScreenMap._advertiseLayout.isShown() && (showImageTime==0 || System.currentTimeMillis()-showImageTime>300000)){
			showImageTime = System.currentTimeMillis();
			setAdvertiseImage(info, ADVERTISE_LOG_TYPE_ARRIVE_TARGET, imageIndex);

			setViews(info, point, mLocation);
			
			ScreenMap._advertiseLayout.setVisibility(View.VISIBLE);
			
			// The close button is rebound here so its log entry carries this point's id.
			setButtonClickListener(point);
			
			//SERVER
			setAdvertiseLogService(point.get_pointId(), ADVERTISE_LOG_TYPE_SHOW);
			
			//LOG
			Log.i("ADVERTISE_WARN", "IMAGE SHOW");
		}else if(System.currentTimeMillis()-showImageTime>60000){
			if(ScreenMap._advertiseLayout.isShown()){
				ScreenMap._advertiseLayout.setVisibility(View.INVISIBLE);
				setAdvertiseLogService(point.get_pointId(), "7");
				
				//LOG
				Log.i("ADVERTISE_WARN", "IMAGE HIDE - distance < image dist and time > 60000");
			}
		}else if(distance>minDistance){//Yaklaşıyorken uzaklaşıyor ise kapat.
			if(ScreenMap._advertiseLayout.isShown()){
				ScreenMap._advertiseLayout.setVisibility(View.INVISIBLE);
				setAdvertiseLogService(point.get_pointId(), "7");
			}
		}
	}
	
	private static void markerWarn(AdvertiseInfo object){
	}
	
	/**
	 * Replaces the panel's handler on every warn call, so a click is logged against the point of
	 * the latest call.
	 */
	private static void setClickEvent(final AdvertisePropertyObject object, final AdvertisePointObject point){
		ScreenMap._advertiseLayout.setOnClickListener(null);
		ScreenMap._advertiseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String url = object.get_url();
				// A null or empty URL still logs the click without opening anything.
				if(url!=null && !url.equals("")){
					openUrl(url);
				}
				setAdvertiseLogService(point.get_pointId(), ADVERTISE_LOG_TYPE_CLICK);
			}
		});
	}
	
	private static void playSound(String soundPath){
		// Plays only when IsWarnWithSound is on (default on) and the previous advert clip has
		// finished; the old player is released and a new one built each time.
		if(_sharedPreferences!=null && _sharedPreferences.getBoolean("IsWarnWithSound", true)){
			if (mMediaPlayer==null || !mMediaPlayer.isPlaying()) {
				
				try {
					if(mMediaPlayer!=null)
						mMediaPlayer.release();
					mMediaPlayer = new MediaPlayer();
					mMediaPlayer.setDataSource(soundPath);
					
					AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
					// With notification volume at zero the new player is never prepared and stays
					// silent.
					if(audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0){
				        
						mMediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);		
						
						mMediaPlayer.setLooping(false);
				        //Calculate the number to pass to "setVolume" to determine the actual volume
				        int volume_level= audio.getStreamVolume(AudioManager.STREAM_MUSIC);

				        // Volume follows the music stream level divided by 15; level 9 gives 0.6
				        // on both channels.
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
	
	private static void setAdvertiseImage(AdvertiseInfo info, String notShowImageId, int imageIndex){
		
		try {
			// The entry's in-memory bitmap is used when present; otherwise GetImageTask loads the
			// URL into the image view. A bad index or null list is caught and logged.
			if(info.get_image().get(imageIndex).get_bitmap()!=null){//Cihazda kayıtlı ise.
				ScreenMap._advertiseImageView.setImageBitmap(info.get_image().get(imageIndex).get_bitmap());
				
				Log.i("GET_IMAGE", "LoadImageFromList");
			}else{//Cihazda kayıtlı değil ise.
				
				String imageHttpUrl = info.get_image().get(imageIndex).get_url();
				
				new GetImageTask(ScreenMap._advertiseImageView).execute(imageHttpUrl);
				Log.i("GET_IMAGE", "GetImageTask");
			}
		} catch (Exception e) {
			Log.i("GET_IMAGE", "ERROR: "+e.toString());
		}
	}
	
	private static void setViews(AdvertiseInfo info, AdvertisePointObject point, Location mLocation){
		
		ScreenMap._advertiseHeaderTextView.setText(info.get_name());
		ScreenMap._advertiseDescriptionTextView.setText(info.get_description());
		// The distance is recomputed here rather than taken from warn.
		ScreenMap._advertiseDistanceTextView.setText(getDistance(point, mLocation));
	}
	
	private static void openUrl(String url){
		if(url.indexOf("http")==-1)
			url = "http://"+url;
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			activity.startActivity(i);
		} catch (Exception e) {
			// A failure to start the viewer shows a short toast with the URL and the exception.
			Toast.makeText(activity, url +" - "+e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Replaces the close handler so closing hides the panel and logs type 4 against the given
	 * point.
	 */
	public static void setButtonClickListener(final AdvertisePointObject point){
		ScreenMap._advertiseLayoutCloseButton.setOnClickListener(null);
		ScreenMap._advertiseLayoutCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScreenMap._advertiseLayout.setVisibility(View.INVISIBLE);
				setAdvertiseLogService(point.get_pointId(), ADVERTISE_LOG_TYPE_CLOSE);
			}
		});
	}
	
	private static String getDistance(AdvertisePointObject point, Location location){
		
		String distance = "";
		
		int dis = point.get_geo().distanceTo(new GeoPoint(location));
		// Up to 500 m shows whole meters ("480m"); beyond that, kilometers with at most one
		// decimal: 1234 gives "1.2km", 2000 gives "2km".
		if(dis<=500){
			distance = dis + "m";
		}else{
			DecimalFormat df=new DecimalFormat("#.#");
			distance = df.format(dis/1000.0) + "km";
		}
		
		return distance;
	}
	
	private static void setAdvertiseLogService(String pointId, String logType){
		// The logging itself is done by whichever receiver registers this action; activity must be
		// set to send it.
		Intent intent = new Intent();
		intent.setAction("ACTION_SERVICE_SET_ADVERTISE_LOG");
		intent.putExtra("POINT_ID", pointId);
		intent.putExtra("LOG_TYPE", logType);
		
		activity.sendBroadcast(intent);
	}
	
	/**
	 * Logs arrival once when the point's coordinates match the route target and the fix is under
	 * 30 m away; the latch then blocks repeats until 300000 ms pass, after which the next pass
	 * under 30 m logs again. The clearing check runs on every call, even for points that are not
	 * the target.
	 */
	private static void controlArriveTarget(AdvertisePointObject point, int distance){
		if(mRoutes!=null && mRoutes.get_targetLongitude()!=null && mRoutes.get_targetLatitude()!=null){
			// Coordinates are compared as strings, so "29.1" and "29.10" count as different.
			if(mRoutes.get_targetLongitude().equals(point.get_longitude()) && mRoutes.get_targetLatitude().equals(point.get_latitude()) && distance<30 && arrivePointId.equals("") && arriveTime==0){
				arrivePointId = point.get_pointId();
				arriveTime = System.currentTimeMillis();
				setAdvertiseLogService(point.get_pointId(), AdvertiseWarn.ADVERTISE_LOG_TYPE_ARRIVE_TARGET);
				
				Log.i("ADVERTISE_WARN", "ARRIVE TARGET");
			}
		}
		if(arriveTime!=0 && System.currentTimeMillis()-arriveTime>300000){
			arriveTime = 0;
			arrivePointId = "";
			
			Log.i("ADVERTISE_WARN", "ARRIVE TARGET set null");
		}
	}
	
	/*************CONTROL POINT ANGLE******************/
	/**
	 * 
	 * @param my_bearing : Benim bulunduğum bearing.
	 * @param my_lng : Şu an bulunduğum longitude
	 * @param my_lat : Şu an bulunduğum latitude
	 * @param point_lng : Önemli noktanın bulunduğu longitude
	 * @param point_lat : Önemli noktanın bulunduğu latitude
	 */
	public static Boolean controlPointAngle(float my_bearing, double my_lng, double my_lat, double point_lng, double point_lat){
		// Planar offsets: y is the latitude difference (north positive) and x the longitude
		// difference (east positive); the point's bearing is built quadrant by quadrant as degrees
		// clockwise from north.
		float y = (float) (point_lat-(float)my_lat);
		float x = (float) (point_lng-(float)my_lng);
		
		// Quadrant examples: x=1, y=1 gives 45; x=-1, y=1 gives 270+45=315; x=-1, y=-1 gives 225;
		// x=1, y=-1 gives 135. If both offsets are 0, 0/0 is NaN, both tests below fail and the
		// result is false.
		double degree = 0;
		
		if(x>=0 && y>=0)
			degree = Math.toDegrees(Math.atan(Math.abs(x)/Math.abs(y)));
		else if(x<=0 && y>=0)
			degree = 270+Math.toDegrees(Math.atan(Math.abs(y)/Math.abs(x))); 
		else if(x<=0 && y<=0)
			degree = 180+Math.toDegrees(Math.atan(Math.abs(x)/Math.abs(y)));
		else if(x>=0 && y<=0)
			degree = 90+Math.toDegrees(Math.atan(Math.abs(y)/Math.abs(x)));
		
		// The second test covers the wrap at north: heading 5 and point bearing 355 differ by 350,
		// which counts as within 15 degrees.
		if(Math.abs(degree-my_bearing)<15 || Math.abs(degree-my_bearing)>345){//15 dereceden küçük ise
			return true;
		}else{
			return false;
		}
	}
		
	/**
	 * Accepts a heading in the window running clockwise from ccwBearing to cwBearing: ccw=80,
	 * cw=120 accepts 100; when cw is below ccw the window crosses north, so ccw=350, cw=10 accepts
	 * 5 and 355. Equal limits accept every heading through the second test, and null limits throw
	 * on unboxing.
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
