/*
 * Shows the device's position on the map as a ground-oriented marker with a round point drawn
 * beneath it. Both elements sit in a data source and layer kept in static fields of ScreenMap. The
 * first draw() that has a Location builds the marker, the point and the layer, and adds the layer
 * to the map view. Each later draw() moves both elements to the stored Location and turns the
 * marker to its bearing. remove() empties and deletes the layer, so the next draw() builds
 * everything again.
 */
package com.evmeno.dijiboxtrafik.location;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.graphics.Bitmap;
import com.renvinor.graphics.Color;
import com.renvinor.layers.VectorLayer;
import com.renvinor.styles.BillboardOrientation;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.styles.PointStyleBuilder;
import com.renvinor.ui.MapView;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Marker;
import com.renvinor.vectorelements.NMLModel;
import com.renvinor.vectorelements.Point;

import org.osmdroid.ResourceProxy;

public class MyLocationItemizedOverlay {
	private Location _myLocation;
	private ResourceProxy _resourceProxy;
	private MapView _mapView;
	private int _myLocationDrawable = R.drawable.location_icon_2;
	private float _mapAngle = 0.0f;
	private Activity _activity;
	private Object _syncObject = new Object();
	private VectorLayer _myLocationLayer;
	private BitmapDrawable _myLocationBitmap;
	private VectorLayer locationMarkerLayer;
	/**
	 * Static, and shared through ScreenMap.locationMarker and BasarTrafik; the runnables posted by
	 * drawMyLocationMarker read this field when they run, not when they are posted.
	 */
	public static Marker locationMarker;
	NMLModel modelSG ;
	MapPos mp ;
	Point pointLocation;

	public MyLocationItemizedOverlay(Location aMyLocation,
			MapView aMapView, ResourceProxy aResourceProxy, Activity aActivity) {
		_myLocation = aMyLocation;
		_mapView = aMapView;
		_resourceProxy = aResourceProxy;
		_activity = aActivity;
	}

	public Location getMyLocation() {
		return _myLocation;
	}

	public void setMyLocation(Location aMyLocation) {
		_myLocation = aMyLocation;
	}

	public int getMyLocationDrawable() {
		return _myLocationDrawable;
	}

	public void setMyLocationDrawable(int aDrawable) {
		_myLocationDrawable = aDrawable;
	}

	public float getMapAngle() {
		return _mapAngle;
	}

	public void setMapAngle(float ma) {
		_mapAngle = ma;
	}

	/**
	 * draws My location overlay
	 */
	public void draw() {
		// _myLocationLayer doubles as the "already built" flag and is set only when a Location
		// exists, so draw() with a null Location keeps taking this branch and nothing is shown.
		if (_myLocationLayer == null) {
			createMyLocationMarker();
			if (_myLocation != null)
				_myLocationLayer = ScreenMap.locationMarkerLayer;
			
		} else {
			drawMyLocationMarker();
			
		}
	}

	public void remove() {
		synchronized (_syncObject) {
			// Setting _myLocationLayer back to null makes the next draw() rebuild the marker, the
			// point and the layer from scratch.
			if (_myLocationLayer != null) {
				ScreenMap.dataSourceLocationMarker.removeAll();
				BasarTrafik.getInstance().getRenvinorMapView().getLayers().remove(ScreenMap.locationMarkerLayer);
				ScreenMap.locationMarkerLayer.delete();
				_myLocationLayer = null;
			}
		}
	}

	private void createMyLocationMarker(){
		MapPos locationPos ;
		if (_myLocation != null) {
			// Location gives degrees as longitude, latitude, which is the x, y order fromWgs84
			// expects, and the result is in map projection units.
			locationPos = BasarTrafik.getInstance().getProjection().fromWgs84( new MapPos(_myLocation.getLongitude(), _myLocation.getLatitude()));
		
			Bitmap locationBitmat = BitmapUtils
					.CreateBitmapFromAndroidBitmap(BitmapFactory.decodeResource(
							_activity.getResources(),
							R.drawable.location_icon_2));

			// create marker style
			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(locationBitmat);
			markerStyleBuilder.setVerticalOffset(-19.0f);
			markerStyleBuilder.setSize(40);
			markerStyleBuilder
					.setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_GROUND);
			final MarkerStyle sharedMarkerStyle = markerStyleBuilder
					.buildStyle();

			locationMarker = new Marker(
					locationPos, sharedMarkerStyle);
			ScreenMap.locationMarker = locationMarker;
			
			ScreenMap.dataSourceLocationMarker.add(locationMarker);
			
			
			ScreenMap.locationMarkerLayer = new VectorLayer(
					ScreenMap.dataSourceLocationMarker);
			// The layer is drawn only between zoom levels 2 and 24.
			ScreenMap.locationMarkerLayer.setVisibleZoomRange(new MapRange(2,
					24));
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(ScreenMap.locationMarkerLayer);
			Log.e("log", "lokasyon markerı oluştu");
			
		BasarTrafik.getInstance().setLocationMarker(locationMarker);
			PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
			pointStyleBuilder.setColor(new Color(1941105650));
			pointStyleBuilder.setSize(60f);
			// The point goes into the same data source as the marker, so removeAll() in remove()
			// clears both.
			pointLocation = new Point(locationPos, pointStyleBuilder.buildStyle());
			ScreenMap.dataSourceLocationMarker.add(pointLocation);
		
		}
		
		
	}
	
	private void drawMyLocationMarker(){
		final Location location = _myLocation;
		if (location == null)
			return;
		try {
			Handler h = new Handler(Looper.getMainLooper());
			// The rotation runs on the main thread 1000 ms later and uses the bearing of this fix,
			// not a newer one; a bearing of 90 gives a rotation of 270.
			h.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					locationMarker.setRotation(360 -  location.getBearing() );
					
				}
			},  1000);
			MapPos locationPos = BasarTrafik.getInstance().getProjection().fromWgs84( new MapPos(location.getLongitude(), location.getLatitude()));
			// The position is applied on the UI thread, and the marker and the point both get the
			// same projected MapPos.
			ScreenMap._thisActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					locationMarker.setPos(locationPos);
					pointLocation.setPos(locationPos);
				}
			});
			
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Decodes the drawable set in _myLocationDrawable and copies it into a mutable ARGB_8888
	 * bitmap, which is then cleared to transparent. The original is drawn onto the copy rotated
	 * about its centre, so 90 degrees on a 40x40 image pivots at (20,20). The method returns null
	 * if decoding or copying runs out of memory.
	 */
	private android.graphics.Bitmap rotateDrawable(float angle) {
		android.graphics.Bitmap bitmap = null;
		try {
			android.graphics.Bitmap drawable = BitmapFactory.decodeResource(
					_activity.getResources(), _myLocationDrawable);
			bitmap = drawable.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
			bitmap.eraseColor(0x00000000);
			Canvas cv = new Canvas(bitmap);
			Matrix matrix = new Matrix();
			matrix.setRotate(angle, cv.getWidth() / 2, cv.getHeight() / 2);
			cv.drawBitmap(drawable, matrix, null);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
