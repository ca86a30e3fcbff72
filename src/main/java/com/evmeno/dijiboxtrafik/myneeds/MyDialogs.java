/*
 * Builds the app's modal dialogs on an Activity. Each one has no title bar, is inflated from a
 * layout and is returned unshown, so the caller decides when to call show(). The report dialog
 * opens a confirmation dialog keyed by a point-type code string; getPointName and getPointImage
 * turn that code into a string and a drawable, and approval hands the code to ScreenMap and closes
 * both dialogs. The long-press dialog sets a route start point: it writes the point into the
 * application's route object and preferences, redraws a start marker through the static data
 * source that every instance shares, and asks ScreenMap for a route once start and target are both
 * filled.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.renvinor.MyMapEventListener;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.VectorLayer;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Marker;

public class MyDialogs
{
	/**
	 * Static, so every instance shares it; it is built once at class load with the map projection
	 * from BasarTrafik. The long-press OK handler clears it and adds the new start marker to it.
	 */
	public static LocalVectorDataSource vectorDataSourceStartEndPoint = new LocalVectorDataSource(BasarTrafik.getInstance().getProjection());
	/**
	 * Created anew on each confirmed long press over vectorDataSourceStartEndPoint, and also
	 * registered with BasarTrafik so the next confirmation can find and remove it.
	 */
	VectorLayer startEndPointLayer = null;
	Parameters _app;
	Activity activity;
	/**
	 * Set only by the two-argument constructor and null otherwise. The approve handler and the
	 * long-press route request both call it, so dialogs that reach those paths must come from an
	 * instance built with a ScreenMap.
	 */
	ScreenMap screenMap;
	
	public MyDialogs(Activity activity)
	{
		this.activity = activity;
		// The cast requires the application object to be a Parameters, otherwise it throws
		// ClassCastException.
		this._app = (Parameters) activity.getApplication();
	}
	
	public MyDialogs(Activity activity, ScreenMap screenMap)
	{
		this.activity = activity;
		this.screenMap = screenMap;
		this._app = (Parameters) activity.getApplication();
	}
	
	/**
	 * Each category button opens its own confirmation dialog with a fixed type code and passes
	 * this dialog along, so that approving the confirmation also closes the category list.
	 */
	public Dialog reportDialog()
	{
		final Dialog dialog = new Dialog(activity);
		// Android requires the title feature to be requested before setContentView, so this order
		// must be kept in every builder here.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_report);
		
		ImageButton _closeButton = (ImageButton) dialog.findViewById(R.id.report_exit_button);
		Button _stationaryButton = (Button) dialog.findViewById(R.id.report_stationary_radar_button);
		Button _mobileRadarButton = (Button) dialog.findViewById(R.id.report_mobile_button);
		Button _edsCameraButton = (Button) dialog.findViewById(R.id.report_eds_camera_button);
		Button _defectiveVehicleButton = (Button) dialog.findViewById(R.id.report_defective_button);
		Button _accidentButton = (Button) dialog.findViewById(R.id.report_accident_button);
		Button _roadWorkButton = (Button) dialog.findViewById(R.id.report_road_work_button);
		Button _naturalEventsButton = (Button) dialog.findViewById(R.id.report_natural_events_button);
		
		_closeButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		_stationaryButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// "1" is the code that getPointName and getPointImage map to the stationary radar
				// text and icon; the buttons below follow the same pattern with their own codes.
				approveSubmitSafePointDialog("1", dialog).show();
			}
		});

		_mobileRadarButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("2", dialog).show();
			}
		});
		
		_edsCameraButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("3", dialog).show();
			}
		});

		_defectiveVehicleButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("11", dialog).show();
			}
		});
		
		_accidentButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("12", dialog).show();
			}
		});
		
		_roadWorkButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("21", dialog).show();
			}
		});
		
		_naturalEventsButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				approveSubmitSafePointDialog("31", dialog).show();
			}
		});
		
		return dialog;
	}
	
	/**
	 * Builds the confirmation for one type code, and the header and description both use the name
	 * from getPointName. For example, code "3" gives the eds_camera string, which the description
	 * quotes between in_this_position and approve_submit_point_description.
	 */
	private Dialog approveSubmitSafePointDialog(final String type, final Dialog reportDialog)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_icon_2);
		
		TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		Button _closeButton = (Button) dialog.findViewById(R.id.button1);
		Button _approveButton = (Button) dialog.findViewById(R.id.button2);
		ImageView _imageView = (ImageView) dialog.findViewById(R.id.image1);
		MyTypeface _myTypeface = new MyTypeface(activity);
		
		_headerTextView.setText(activity.getResources().getString(getPointName(type)));
		
		String descriptionPrefix = activity.getResources().getString(R.string.in_this_position) + " '";
		String pointNameText = activity.getResources().getString(getPointName(type)) + "' ";
		_descriptionTextView.setText(descriptionPrefix + pointNameText + 
			activity.getResources().getString(R.string.approve_submit_point_description));
		
		_imageView.setImageResource(getPointImage(type));
		
		_closeButton.setText(R.string.close);
		_closeButton.setTypeface(_myTypeface.MyriadPro_Regular());
		_approveButton.setText(R.string.approve);
		_approveButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_closeButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		_approveButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Only approval submits the point, after which both this dialog and the report
				// list are closed; Close dismisses only this one and leaves the list open.
				screenMap.callSubmitSafePointService(type);
				dialog.dismiss();
				reportDialog.dismiss();
			}
		});
		
		return dialog;
	}
	
	/**
	 * Maps a type code to a string resource id, and any code not listed gives 0. Its codes must
	 * stay in step with getPointImage and with the codes wired in reportDialog.
	 */
	private int getPointName(String type)
	{
		return type.equals("1") ? R.string.stationary_radar :
			type.equals("2") ? R.string.mobile_radar :
			type.equals("3") ? R.string.eds_camera :
			type.equals("21") ? R.string.road_work :
			type.equals("12") ? R.string.accident :
			type.equals("11") ? R.string.defective_vehicle :
			type.equals("31") ? R.string.natural_events :
				0;
	}
	
	/**
	 * Uses the same code table as getPointName but returns a drawable id, again 0 for an unlisted
	 * code.
	 */
	private int getPointImage(String type)
	{
		return type.equals("1") ? R.drawable.report_stationary_radar_icon :
			type.equals("2") ? R.drawable.report_mobile_radar_icon :
			type.equals("3") ? R.drawable.report_eds_camera_icon :
			type.equals("21") ? R.drawable.report_road_work_icon :
			type.equals("12") ? R.drawable.report_accident_icon :
			type.equals("11") ? R.drawable.report_defective_icon :
			type.equals("31") ? R.drawable.report_natural_events_icon :
				0;
	}
	
	/**
	 * Takes the submitted type code so its image matches the confirmed category.
	 */
	public Dialog thanksSubmitDialog(String type)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_icon_2);
		
		TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		// In this layout, button1 and button2 serve as share and OK, and each handler below only
		// dismisses the dialog.
		Button _shareButton = (Button) dialog.findViewById(R.id.button1);
		Button _okButton = (Button) dialog.findViewById(R.id.button2);
		ImageView _imageView = (ImageView) dialog.findViewById(R.id.image1);
		MyTypeface _myTypeface = new MyTypeface(activity);
		
		_headerTextView.setText(R.string.thanks);
		
		_descriptionTextView.setText(R.string.thanks_submit_point);
		
		_imageView.setImageResource(getPointImage(type));

		_shareButton.setText(R.string.share);
		_shareButton.setTypeface(_myTypeface.MyriadPro_Regular());
		_okButton.setText(R.string.ok);
		_okButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_shareButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		_okButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
	
	/**
	 * Only the give-up button is wired, and it just dismisses the dialog.
	 */
	public Dialog speechRecognizeDialog()
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_speech_recognize);
		
		Button giveUpButton = (Button) dialog.findViewById(R.id.give_up_button);	

		giveUpButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
	
	/**
	 * Reuses the two-button layout; the description text is fixed in code rather than taken from a
	 * string resource.
	 */
	public Dialog versionControlDialog()
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_2);
		
		TextView _headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		TextView _descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		Button _afterButton = (Button) dialog.findViewById(R.id.button1);
		Button _updateButton = (Button) dialog.findViewById(R.id.button2);
		
		_headerTextView.setText(activity.getResources().getString(R.string.app_name));
		_descriptionTextView.setText("Uygulamanın yeni versiyonu yayınlanmıştır.");
		
		MyTypeface _myTypeface = new MyTypeface(activity);
		
		_afterButton.setText(activity.getResources().getString(R.string.not_now));
		_afterButton.setTypeface(_myTypeface.MyriadPro_Regular());
		_updateButton.setText(activity.getResources().getString(R.string.update));
		_updateButton.setTypeface(_myTypeface.MyriadPro_Regular());
		
		_afterButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		_updateButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				final String appPackageName = activity.getPackageName();
		    	
		    	// Tries the market: URI first, and if no activity can handle it, falls back to the
		    	// web store page for the same package name.
		    	try 
				{
		            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		        } 
				catch (ActivityNotFoundException e) 
		        {
		        	activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		        }
			}
		});
		
		return dialog;
	}
    
    /**
     * Static, so callers without a MyDialogs instance can use it. All content comes in as
     * arguments, and the single button only dismisses.
     */
    @SuppressLint("NewApi") 
    public static Dialog showViewDialog(Context context, String headerText, String description, Drawable drawable){
    	final Dialog dialog = new Dialog(context);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_view_info);
		
		TextView header = (TextView) dialog.findViewById(R.id.header_textview);
		TextView desc = (TextView) dialog.findViewById(R.id.description_textview);
		ImageView image = (ImageView) dialog.findViewById(R.id.image1);
		Button okButton = (Button) dialog.findViewById(R.id.button1);
		
		header.setText(headerText);
		desc.setText(description);
		image.setImageDrawable(drawable);
		okButton.setText(context.getString(R.string.ok));
		
		okButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}	
		});
		
		return dialog;
    }
    
    /**
     * geoPoint is treated as WGS84 with X as longitude and Y as latitude: X is stored as the start
     * longitude, and the marker position is projected from WGS84 below.
     */
    public Dialog longPressIconDialog(final MapPos geoPoint)
	{
    	// Shows the raw coordinates as "x, y"; for example, X 29.0 and Y 41.0 appear as "29.0,
    	// 41.0".
    	String coords = geoPoint.getX() + ", " + geoPoint.getY();
    	final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_2);
		
		TextView headerTextView = (TextView) dialog.findViewById(R.id.header_textview);
		final TextView descriptionTextView = (TextView) dialog.findViewById(R.id.description_textview);
		
    	Button closeButton = (Button) dialog.findViewById(R.id.button1);
		Button okButton = (Button) dialog.findViewById(R.id.button2);

    	headerTextView.setText(R.string.app_name);
    	descriptionTextView.setText(coords + "\n\nBaşlangıç noktası olarak ayarla.");
    	
    	closeButton.setText(R.string.close);
	    okButton.setText(R.string.ok);
	    
	    closeButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				// Cancelling empties the long-click source, so the temporary pin does not stay on
				// the map.
				if(MyMapEventListener.longClickLayer != null)
				{
					MyMapEventListener.longClickSource.removeAll();
				}
			}
		});
	    
	    okButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();

				// When the application has no route object, the dialog just closes and nothing
				// else happens.
				if (_app.get_routes() != null) 
				{
					_app.get_routes().set_startLongitude("" + geoPoint.getX());
					_app.get_routes().set_startLatitude("" + geoPoint.getY());
					_app.get_routes().set_routeControl(false);
					
					// Saves the start in the application-data preferences as well as in memory;
					// commit writes synchronously before the map is updated.
					SharedPreferences sharedAppHistory = activity.getSharedPreferences("SharedPreferencesApplicationData", Context.MODE_PRIVATE);
					SharedPreferences.Editor sharedAppHistoryEditor = sharedAppHistory.edit();
					sharedAppHistoryEditor.putString("RouteStartLongitude", "" + geoPoint.getX());
					sharedAppHistoryEditor.putString("RouteStartLatitude", "" + geoPoint.getY());
					sharedAppHistoryEditor.commit();
					
					// Tears down the previous start layer before creating a new one: it clears the
					// shared source, detaches the layer from the map and deletes it, so repeated
					// confirmations do not stack layers.
					if(BasarTrafik.getInstance().getDialogStartPointLayer() != null)
					{
						vectorDataSourceStartEndPoint.removeAll();
						BasarTrafik.getInstance().getRenvinorMapView().getLayers().remove(BasarTrafik.getInstance().getDialogStartPointLayer());
						BasarTrafik.getInstance().getDialogStartPointLayer().delete();
					}
					
					Toast.makeText(activity, "Başlangıç noktası ayarlandı.", Toast.LENGTH_SHORT).show();
					
					//Creating layer for Start End Points
					startEndPointLayer = new VectorLayer(vectorDataSourceStartEndPoint);
					BasarTrafik.getInstance().setDialogStartPointLayer(startEndPointLayer);
					BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(startEndPointLayer);
					
					//Starting Point Marker
					Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), 
	    					R.drawable.route_start_marker);
	    			com.renvinor.graphics.Bitmap markerBitmap = 
	    					BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);
	    			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
	    			markerStyleBuilder.setBitmap(markerBitmap);
	    			markerStyleBuilder.setSize(23f);
	    			final MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();
	    			
	    			// The route object holds WGS84 degrees, but markers live in the map
	    			// projection, so the point is converted with fromWgs84 first.
	    			MapPos markerLocation = BasarTrafik.getInstance().getProjection().
	    					fromWgs84(new MapPos(geoPoint.getX(), 
	    							geoPoint.getY()));
	    			Marker marker1 = new Marker(markerLocation, sharedMarkerStyle);
	    			
	    			vectorDataSourceStartEndPoint.add(marker1);
					
	    			// With the start marker drawn, the temporary long-click marker is no longer
	    			// needed and is cleared.
	    			if(MyMapEventListener.longClickLayer != null)
					{
						MyMapEventListener.longClickSource.removeAll();
					}
	    			
					MyLayout.hidePointInfoLayout(activity);
					
					// A route is requested only when all four coordinates are non-empty, otherwise
					// an error toast is shown. The start was just set from numbers and is never
					// empty here, so in practice this depends on a target already being chosen.
					if (!_app.get_routes().get_targetLatitude().equals("")
							&& !_app.get_routes().get_targetLongitude().equals("")
							&& !_app.get_routes().get_startLatitude().equals("")
							&& !_app.get_routes().get_startLongitude().equals("")) 
					{
						String startLng = _app.get_routes().get_startLongitude();
						String startLat = _app.get_routes().get_startLatitude();
						// The previous point equals the new start, since the route begins there.
						String prevLng = startLng;
						String prevLat = startLat;
						String targetLng = _app.get_routes().get_targetLongitude();
						String targetLat = _app.get_routes().get_targetLatitude();
						String type = "0";
						
						//Preferences
						SharedPreferences _sharedPreferences = activity.getSharedPreferences("SharedPreferencesApplicationSettings", Context.MODE_PRIVATE);
						String roadType = "";
						
						int savedRadioIndex = _sharedPreferences.getInt("typeCar", 1);
						// "typeCar" defaults to 1. A stored 1 sends vehicle type 1, and any other
						// stored value sends 2; for example, 3 gives 2.
						int vehicleType = savedRadioIndex == 1 ? 1 : 2;
						
						// Road type flags: 16 = paid roads, 32 = ferries, 48 = both
						boolean prefsRoadPaid = _sharedPreferences.getBoolean("typePaid", true);
						boolean prefsRoadFerry = _sharedPreferences.getBoolean("typeFerry", true);
						// If both options are off, none of these branches match and roadType stays
						// the empty string.
						if(prefsRoadPaid && prefsRoadFerry)
							roadType = "48";
						else if(prefsRoadPaid && !prefsRoadFerry)
							roadType = "16";
						else if(!prefsRoadPaid && prefsRoadFerry)
							roadType = "32";
						
						// Any exception from the route call is printed and not rethrown, so the
						// click handler finishes normally.
						try 
						{
							screenMap.callRouteService(prevLng, prevLat, startLng, startLat,
									targetLng, targetLat, type, roadType, String.valueOf(vehicleType));
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					else
					{
						Toast.makeText(activity, "Beklenmedik bir hata oluştu", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	
		return dialog;
	}
}
