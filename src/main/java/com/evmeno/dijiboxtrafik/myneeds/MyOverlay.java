/*
 * Builds the osmdroid layers that the map screen draws: route polylines, icon marker layers for a
 * target, favourites, advertisements, search results and a long-press marker, a transparent label
 * tile layer, and colour helpers for traffic speed. Every constructor writes the Activity into a
 * static field, so the last MyOverlay created supplies the context for all instances and for the
 * static rotateDrawable. Each icon layer gives all its items one shared bitmap. Their tap handlers
 * look up the tapped item by index in the list it came from, so those lists must keep the same
 * order as the points.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.AdvertiseLayoutObject;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.osmdroid.BasarTileSource;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;

import java.util.ArrayList;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.PathOverlay;
import org.osmdroid.views.overlay.TilesOverlay;

public class MyOverlay
{
	/**
	 * Overwritten by each constructor; rotateDrawable reads it, so it is null until some MyOverlay
	 * has been constructed.
	 */
	static Activity activity;
	/**
	 * Only the ScreenMap constructor sets this; the long-press overlay hands it to MyDialogs.
	 */
	ScreenMap screenMap;
	Parameters _app;
	
	public MyOverlay(Activity _activity)
	{
		activity = _activity;
		_app = (Parameters)_activity.getApplication();
	}
	
	public MyOverlay(Activity _activity, ScreenMap _screenMap)
	{
		activity = _activity;
		screenMap = _screenMap;
		_app = (Parameters)_activity.getApplication();
	}
	
	public MyOverlay(Activity _activity, ResourceProxy _resourceProxy)
	{
		activity = _activity;
		_app = (Parameters)_activity.getApplication();
	}
	
	/**
	 * Points are drawn in list order as one translucent stroke, 8 px wide with round caps. The
	 * Paint set below replaces the colour given to the PathOverlay constructor. Iterating a null
	 * _geo here throws, whereas the other overloads return null.
	 */
	public PathOverlay getPathOverlay(ArrayList<GeoPoint> _geo)
	{
		Paint _pathPaint = new Paint();
		_pathPaint.setColor(Color.argb(200, 75, 100, 100));//Çizgi rengini ayarlıyoruz.
		_pathPaint.setAlpha(200);//Ve renginin alph değerini (Saydamlık oranını) ayarlıyoruz (0 - 255)
	    _pathPaint.setStyle(Paint.Style.STROKE);//Çizgi stilini ayarlıyoruz.
	    _pathPaint.setStrokeWidth(8);//Çizgi kalınlığını ayarlıyoruz.
	    _pathPaint.setStrokeCap(Paint.Cap.ROUND);
		
	    PathOverlay _pathOverlay = new PathOverlay(Color.argb(200, 75, 100, 100), activity);
		_pathOverlay.setPaint(_pathPaint);
		for(GeoPoint g : _geo)
			_pathOverlay.addPoint(g);
		
		return _pathOverlay;
	}
	
	public PathOverlay getPathOverlay(ArrayList<GeoPoint> _geo, int _color, int _width)
	{
		if(_geo == null)
			return null;
		Paint _pathPaint = new Paint();
		_pathPaint.setColor(_color);//Çizgi rengini ayarlıyoruz.
		_pathPaint.setAlpha(200);//Ve renginin alph değerini (Saydamlık oranını) ayarlıyoruz (0 - 255)
	    _pathPaint.setStyle(Paint.Style.STROKE);//Çizgi stilini ayarlıyoruz.
	    _pathPaint.setStrokeWidth(_width);//Çizgi kalınlığını ayarlıyoruz.
	    _pathPaint.setStrokeCap(Paint.Cap.ROUND);
		
	    PathOverlay _pathOverlay = new PathOverlay(_color, activity);
		_pathOverlay.setPaint(_pathPaint);
		for(GeoPoint g : _geo)
			_pathOverlay.addPoint(g);
		
		return _pathOverlay;
	}
	
	/**
	 * The explicit alpha (0 to 255) replaces the alpha carried in _color.
	 */
	public PathOverlay getPathOverlay(ArrayList<GeoPoint> _geo, int _color, int _width, int _alpha)
	{
		if(_geo == null)
			return null;
		Paint _pathPaint = new Paint();
		_pathPaint.setColor(_color);//Çizgi rengini ayarlıyoruz.
		_pathPaint.setAlpha(_alpha);//Ve renginin alph değerini (Saydamlık oranını) ayarlıyoruz (0 - 255)
	    _pathPaint.setStyle(Paint.Style.STROKE);//Çizgi stilini ayarlıyoruz.
	    _pathPaint.setStrokeWidth(_width);//Çizgi kalınlığını ayarlıyoruz.
	    _pathPaint.setStrokeCap(Paint.Cap.ROUND);
		
	    PathOverlay _pathOverlay = new PathOverlay(_color, activity);
		_pathOverlay.setPaint(_pathPaint);
		for(GeoPoint g : _geo)
			_pathOverlay.addPoint(g);
		
		return _pathOverlay;
	}
	
	/**
	 * The drawable is rotated once and shared by every item, each anchored at the given hotspot.
	 * Both callbacks return false, reporting the gesture as unhandled so that other overlays and
	 * the map can still receive it.
	 */
	public ItemizedIconOverlay<OverlayItem> getItemizedIconOverlay(ArrayList<GeoPoint> _geoPoints, int _drawable, float _rotateAmount, OverlayItem.HotspotPlace _hotSplotPlace)
	{
		BitmapDrawable _bitmapDrawable = rotateDrawable(_rotateAmount, _drawable);
		
		ArrayList<OverlayItem> _overlayList = new ArrayList<OverlayItem>();
		
		for(GeoPoint geo : _geoPoints)
		{
			OverlayItem overItem = new OverlayItem("ICON", "ICON", geo);
			overItem.setMarkerHotspot(_hotSplotPlace);
			_overlayList.add(overItem);
		}
		
		ItemizedIconOverlay<OverlayItem> iconOverlay = new ItemizedIconOverlay<OverlayItem>
		(
			_overlayList,
			_bitmapDrawable,
			new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>()
			{
				@Override
				public boolean onItemSingleTapUp(int index, OverlayItem item)
				{
					return false;
				}
				
				@Override
				public boolean onItemLongPress(int index, OverlayItem item)
				{
					return false;
				}
			}, 
			new DefaultResourceProxyImpl(activity)
		);
		return iconOverlay;
	}
	
	public ItemizedIconOverlay<OverlayItem> getLongPressOverlay(ArrayList<GeoPoint> _geoPoints, int _drawable, float _rotateAmount, OverlayItem.HotspotPlace _hotSplotPlace)
	{
		BitmapDrawable _bitmapDrawable = rotateDrawable(_rotateAmount, _drawable);
		
		ArrayList<OverlayItem> _overlayList = new ArrayList<OverlayItem>();
		
		for(GeoPoint geo : _geoPoints)
		{
			OverlayItem overItem = new OverlayItem("ICON", "ICON", geo);
			overItem.setMarkerHotspot(_hotSplotPlace);
			_overlayList.add(overItem);
		}
		
		ItemizedIconOverlay<OverlayItem> iconOverlay = new ItemizedIconOverlay<OverlayItem>
		(
			_overlayList,
			_bitmapDrawable,
			new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>()
			{
				@Override
				public boolean onItemSingleTapUp(int index, OverlayItem item)
				{
					// A single tap opens MyDialogs with the ScreenMap given at construction; a
					// long press only raises the static ScreenMap._isMarkerLongPress flag.
					new MyDialogs(activity, screenMap);
					return false;
				}
				
				@Override
				public boolean onItemLongPress(int index, OverlayItem item)
				{
					ScreenMap._isMarkerLongPress = true;
					
					return false;
				}
			}, 
			new DefaultResourceProxyImpl(activity)
		);
		return iconOverlay;
	}
	
	/**
	 * Hedef geopointe işaret eklemek için oluşturulan iconOverlay
	 * @param _lng longitude değeri
	 * @param _lat latitude değeri
	 * @return eğer longitude veya latitude değeri null ya da boş ise null döner.
	 */
	public ItemizedIconOverlay<OverlayItem> getTargetOverlay(String _lng, String _lat)
	{
		double lng, lat;
		
		// Null and empty strings return null before parsing; any other non-numeric text makes
		// Double.parseDouble throw NumberFormatException. Longitude comes first in the parameters
		// but second in the GeoPoint.
		if(_lng == null || _lat == null || _lng.equals("") || _lat.equals(""))
		{
			return null;
		}
		else
		{
			lng = Double.parseDouble(_lng);
			lat = Double.parseDouble(_lat);
		}
		
		GeoPoint iconGeo = new GeoPoint(lat, lng);
		ArrayList<GeoPoint> _geoList = new ArrayList<GeoPoint>();
		_geoList.add(iconGeo);
		
		// The marker is turned by the current map angle from the application's overlay state and
		// anchored at its bottom centre, so the pin tip sits on the point.
		ItemizedIconOverlay<OverlayItem> io = getItemizedIconOverlay(_geoList, R.drawable.marker_1, _app.get_mapOverlays().get_mapAngle(), OverlayItem.HotspotPlace.BOTTOM_CENTER);
		
		return io;
	}
	
	
	/**
	 * Favori noktaları haritada ikonlar olarak gösteren overlay
	 * @param _geoPoints ikonların konulacağı koordinatlar
	 * @param _drawable ikon olarak kullanılacak drawable
	 * @param _rotateAmount eğer varsa drawable için dönme derecesi
	 * @return geriye ikonu gösterir
	 */
	public ItemizedIconOverlay<OverlayItem> getFavouritesIconsOverlay(ArrayList<GeoPoint> _geoPoints, int _drawable, float _rotateAmount)
	{
		BitmapDrawable _bitmapDrawable = rotateDrawable(_rotateAmount, _drawable);
		
		ArrayList<OverlayItem> _overlayList = new ArrayList<OverlayItem>();
		
		for(GeoPoint geo : _geoPoints)
		{
			OverlayItem overItem = new OverlayItem("ICON", "ICON", geo);
			overItem.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
			_overlayList.add(overItem);
		}
		
		ItemizedIconOverlay<OverlayItem> iconOverlay = new ItemizedIconOverlay<OverlayItem>
		(
			_overlayList,
			_bitmapDrawable,
			new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>()
			{
				@Override
				public boolean onItemSingleTapUp(int index, OverlayItem item)
				{
					// The tap index is used on the user's favourite list, so _geoPoints must list
					// the favourites in that list's order.
					MyLayout.showPointInfoLayout(activity, _app.get_userObject().get_favouriteList().get(index));
					return false;
				}
				
				@Override
				public boolean onItemLongPress(int index, OverlayItem item)
				{
					return false;
				}
			}, 
			
			new DefaultResourceProxyImpl(activity)
		);
		return iconOverlay;
	}
	
	/**
	 * Reklam noktalarını haritada ikonlar olarak gösteren overlay
	 * @param _geoPoints ikonların konulacağı koordinatlar
	 * @param _icon ikon olarak kullanılacağı bilgiyi tutan advertise nesnesi
	 * @param _bitmapIcon geçici olarak oluşturulan bitmap ikonu
	 * @param _rotateAmount drawable için dönme derecesi
	 * @return geriye ikonu gösterir
	 */
	public ItemizedIconOverlay<OverlayItem> getAdvertiseIconsOverlay(final AdvertiseObject _icon, ArrayList<GeoPoint> _geoPoints, Bitmap _bitmapIcon, float _rotateAmount)
	{
		BitmapDrawable _bitmapDrawable = new BitmapDrawable();
		
		// Without a bitmap, an empty BitmapDrawable is used as the icon.
		if(_bitmapIcon != null)
			_bitmapDrawable = new BitmapDrawable(_bitmapIcon);
		
		ArrayList<OverlayItem> _overlayList = new ArrayList<OverlayItem>();
		
		for(GeoPoint geo : _geoPoints)
		{
			OverlayItem overItem = new OverlayItem("ICON", "ICON", geo);
			overItem.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
			_overlayList.add(overItem);
		}
		
		ItemizedIconOverlay<OverlayItem> iconOverlay = new ItemizedIconOverlay<OverlayItem>
		(
			_overlayList,
			_bitmapDrawable,
			new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>()
			{
				@Override
				public boolean onItemSingleTapUp(int index, OverlayItem item)
				{
					// Builds a layout object from the shared advertisement info and the point at
					// the tapped index, shows it, then parses that point's coordinate strings and
					// animates the static map view there. This needs _geoPoints to follow the
					// order of _icon.get_points().
					AdvertiseLayoutObject _tempObj = new AdvertiseLayoutObject();
					_tempObj.set_info(_icon.get_info());
					_tempObj.set_point(_icon.get_points().get(index));
					
					MyLayout.showPointInfoLayout(activity, _tempObj);
					double lat = Double.parseDouble(_tempObj.get_point().get_latitude());
					double lng = Double.parseDouble(_tempObj.get_point().get_longitude());
					ScreenMap._basarMap.getController().animateTo(new GeoPoint(lat, lng));
					return false;
				}
				
				@Override
				public boolean onItemLongPress(int index, OverlayItem item)
				{
					return false;
				}
			}, 
			
			new DefaultResourceProxyImpl(activity)
		);
		return iconOverlay;
	}
	
	public ItemizedIconOverlay<OverlayItem> getSearchResultOverlay(final ArrayList<SearchObject> _searchObjectArray, int _drawable, float _rotateAmount)
	{
		BitmapDrawable _bitmapDrawable = rotateDrawable(_rotateAmount, _drawable);
		
		// Coordinates are parsed from each search object's strings, and one unparsable value
		// throws before any overlay is built. Item order matches _searchObjectArray, which the tap
		// handler indexes.
		ArrayList<GeoPoint> _geoPoints = new ArrayList<GeoPoint>();
		for(SearchObject _so : _searchObjectArray)
		{
			double lng = Double.parseDouble(_so.get_longitude());
			double lat = Double.parseDouble(_so.get_latitude());
			_geoPoints.add(new GeoPoint(lat, lng)); 
		}
		
		ArrayList<OverlayItem> _overlayList = new ArrayList<OverlayItem>();
		
		for(GeoPoint geo : _geoPoints)
		{
			OverlayItem overItem = new OverlayItem("ICON", "ICON", geo);
			overItem.setMarkerHotspot(OverlayItem.HotspotPlace.BOTTOM_CENTER);
			_overlayList.add(overItem);
		}
		
		ItemizedIconOverlay<OverlayItem> iconOverlay = new ItemizedIconOverlay<OverlayItem>
		(
			_overlayList,
			_bitmapDrawable,
			new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>()
			{
				@Override
				public boolean onItemSingleTapUp(int index, OverlayItem item)
				{
					MyLayout.showPointInfoLayout(activity, _searchObjectArray.get(index));
					
					double lng = Double.parseDouble(_searchObjectArray.get(index).get_longitude());
					double lat = Double.parseDouble(_searchObjectArray.get(index).get_latitude());
					
					ScreenMap._basarMap.getController().animateTo(new GeoPoint(lat, lng));
					
					return false;
				}
				
				@Override
				public boolean onItemLongPress(int index, OverlayItem item)
				{
					return false;
				}
			}, 
			
			new DefaultResourceProxyImpl(activity)
		);
		return iconOverlay;
	}
	
	/**
	 * Decodes the resource, makes a mutable ARGB_8888 copy of the same size, clears it to
	 * transparent and draws the original onto it, rotated about the centre. The canvas keeps the
	 * source size, so a turned non-square icon is clipped: a 40x60 icon turned 90 degrees keeps
	 * only the middle 40 px of its 60 px height.
	 */
	public static BitmapDrawable rotateDrawable(float _rotateAmount, int _drawable)
	{
		Bitmap canvasBitmap = null;
		Bitmap arrowBitmap = null;
		
		try
		{
			arrowBitmap = BitmapFactory.decodeResource(activity.getResources(), _drawable);
			
			canvasBitmap = arrowBitmap.copy(Bitmap.Config.ARGB_8888, true);
			canvasBitmap.eraseColor(0x00000000); 
			
			Canvas _screen = new Canvas(canvasBitmap);
			Matrix _rotatemat = new Matrix();
			
			_rotatemat.setRotate(_rotateAmount, _screen.getWidth()/2, _screen.getHeight()/2);
			_screen.drawBitmap(arrowBitmap, _rotatemat, null);
		}
        catch(OutOfMemoryError oome)
        {
        	// After an OutOfMemoryError, the returned drawable wraps whatever canvasBitmap holds,
        	// which is null if the copy never completed.
        	oome.printStackTrace();
        }

		return new BitmapDrawable(canvasBitmap);
	}
	
	/**
	 * Hızın hız limitine oranına göre renk döndüren fonksiyon. 
	 */
	public static int getTrafficLineColor(short _speed, short _speedLimit)
	{
	    // Bands: below 0.25 is dark red, below 0.5 orange, below 0.75 yellow, and anything else
	    // green. Example: 30 in a 90 limit gives 0.33, which is orange. A zero limit gives
	    // Infinity for a positive speed, and NaN for a zero speed, which fails every band test;
	    // both land on green, as do negative ratios.
	    double res = (double)_speed / (double)_speedLimit;
	    
	    if(res >= 0.0 && res < 0.25)
	        return Color.rgb(192, 0, 0);
	    else if(res >= 0.25 && res < 0.50)
	        return Color.rgb(224, 114, 0);
	    else if(res >= 0.50 && res < 0.75)
	        return Color.rgb(224, 224, 0);
	    else
	        return Color.rgb(0, 192, 0);
	}
	
	/**
	 * Hızın hız limitine oranına göre renk döndüren fonksiyon. 
	 */
	public static int getTrafficBoldLineColor(short _speed, short _speedLimit)
	{
	    // Same bands as getTrafficLineColor, with darker shades of each colour.
	    double res = (double)_speed / (double)_speedLimit;
		if(res >= 0.0 && res < 0.25)
	    	return Color.rgb(81, 0, 0);
	    else if(res >= 0.25 && res < 0.5)
	    	return Color.rgb(112, 57, 0);
	    else if(res >= 0.5 && res < 0.75)
	    	return Color.rgb(112, 112, 0);
	    else
	    	return Color.rgb(0, 81, 0);
	}
	
	public TilesOverlay getLabelOverlay()
	{
		String[] _labelUrls = new String[] {"http://maps.tiles.example/wmsLbl/tile21.ashx"};
		
		BasarTileSource mCustomTileSource = new BasarTileSource("TrafficMapLabels", null, 0, 18, 256, "", _labelUrls);
		// The single-URL tile source is served through a basic provider built on the activity.
		MapTileProviderBasic mProvider = new MapTileProviderBasic(activity);
		mProvider.setTileSource(mCustomTileSource);
		
		TilesOverlay labelOverlay = new TilesOverlay(mProvider, activity.getBaseContext());
		
		// A transparent loading background and grid lines keep tiles that are still loading from
		// hiding the map underneath.
		labelOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
		labelOverlay.setLoadingLineColor(Color.TRANSPARENT);

		return labelOverlay;
	}
}
