/*
 * Handles map and marker clicks for the map screen. onVectorElementClicked reads metadata keys
 * from the first clicked element. Each key that is present triggers its own action: a traffic line
 * long press, the long-press dialog, or an info panel for a search, advertise or favourite marker.
 * onMapClicked turns a long press into a marker, a double tap into zoom in, and a dual tap into
 * zoom out. setLongClickObj keeps at most one long-click marker in the static layer and source,
 * stores its WGS84 position for the dialog, and starts reverse geocoding. UI work is posted
 * through ScreenMap._thisActivity.runOnUiThread.
 */
package com.evmeno.renvinor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.MyDialogs;
import com.evmeno.dijiboxtrafik.myneeds.MyLayout;
import com.evmeno.dijiboxtrafik.objects.AdvertiseLayoutObject;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.VectorLayer;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.ui.ClickType;
import com.renvinor.ui.MapClickInfo;
import com.renvinor.ui.MapEventListener;
import com.renvinor.ui.MapView;
import com.renvinor.ui.VectorElementClickInfo;
import com.renvinor.ui.VectorElementsClickInfo;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Marker;
import com.renvinor.vectorelements.VectorElement;

public class MyMapEventListener extends MapEventListener {
	/**
	 * Layer that currently shows the long-click marker; it stays null until the first
	 * setLongClickObj and is replaced on each later call.
	 */
	public static VectorLayer longClickLayer = null;
	/**
	 * Built when the class loads from the BasarTrafik projection, so that singleton must be ready
	 * before this class is first used; every instance shares this source.
	 */
	public static LocalVectorDataSource longClickSource = new LocalVectorDataSource(BasarTrafik.getInstance().getProjection());
	/**
	 * Set by setLongClickObj to its longClick argument and reset to false at the end of every
	 * onMapClicked.
	 */
	public static boolean longClickState = false;
	public static boolean vectorElementClickState = false;
	/**
	 * Static, so each new listener replaces the activity used by every instance and by the posted
	 * info-panel runnables.
	 */
	static Activity activity;
	static SearchObject searchObj;
	/**
	 * Read only by the advertise branch, which indexes its get_points list with the marker's
	 * metadata id, so it must be set before an advertise marker is tapped.
	 */
	static AdvertiseObject adOb;
	private MapView mapView;
	/**
	 * WGS84 longitude (x) and latitude (y) of the last long press, written by setLongClickObj and
	 * read when the long-click marker is tapped.
	 */
	double longClickLongitude;
	double longClickLatitude;
	private MapPos longClickMapPos = null;
	VectorElementClickInfo clickinfo;
	ScreenMap screenMap;
	Parameters _app;
	
	/**
	 * inputSource is not stored. The activity must be a ScreenMap and its application a
	 * Parameters, or the casts throw ClassCastException.
	 */
	public MyMapEventListener(MapView inputMapView, LocalVectorDataSource inputSource, Activity inputActivity) {
		mapView = inputMapView;
		activity = inputActivity;
		_app = (Parameters)inputActivity.getApplication();
		screenMap = (ScreenMap) inputActivity;
	}

	/**
	 * Only the first hit element is examined. The metadata keys are checked independently, so an
	 * element carrying several keys runs several branches; a key counts as present when its value
	 * is non-empty.
	 */
	public void onVectorElementClicked(VectorElementsClickInfo vectorElementsClickInfo) {
		vectorElementClickState = true;
		VectorElementClickInfo clickInfo = vectorElementsClickInfo.getVectorElementClickInfos().get(0);
		VectorElement vectorElement = clickInfo.getVectorElement();
		String clickTextFavourite = vectorElement.getMetaDataElement("favouriteMarker");
		String clickTextAdvertise = vectorElement.getMetaDataElement("advertiseMarker");
		String clickTextLongClick = vectorElement.getMetaDataElement("longClickMarker");
		String clickTextSearched = vectorElement.getMetaDataElement("searchedMarker");
			
		// A long press on a traffic line acts like a long press on bare map: the click position is
		// converted to WGS84 and the marker is placed directly on the calling thread.
		if (!vectorElement.getMetaDataElement("trafficlines").equals("")) {
			if (vectorElementsClickInfo.getClickType() == ClickType.CLICK_TYPE_LONG) {
				final MapPos mp = BasarTrafik.getInstance().getProjection().toWgs84(new MapPos(clickInfo.getClickPos().getX(), clickInfo.getClickPos().getY()));
				setLongClickObj(mp.getX(), mp.getY(), true);
			}
		}
		// Tapping the long-click marker opens the dialog at the stored long-press coordinates, not
		// at the tap position.
		if (!clickTextLongClick.equals("")) {
			final MapPos mp = new MapPos(longClickLongitude, longClickLatitude);
			ScreenMap._thisActivity.runOnUiThread(new Runnable() {
				public void run() {
					MyDialogs mDialogs = new MyDialogs(ScreenMap._thisActivity, screenMap);
					mDialogs.longPressIconDialog(mp).show();
				}

			});
		}
		if (!clickTextSearched.equals("")) {
			if (null!=BasarTrafik.getInstance().getSearchedObjLayer()) {
				// The metadata value is an index into the app's search list; a non-numeric value
				// makes parseInt throw NumberFormatException.
				final int id = Integer.parseInt(clickTextSearched);
				double x = clickInfo.getClickPos().getX();
				double y = clickInfo.getClickPos().getY();
				MapPos mp = new MapPos(x, y);
				BasarTrafik.getInstance().getRenvinorMapView().setFocusPos(mp, 0.2f);
				// The search entry's fields are copied into a new object on this thread before the
				// runnable is posted.
				final SearchObject searchObject = new SearchObject();
				searchObject.set_latitude(_app.get_searchList().get(id).get_latitude());
				searchObject.set_longitude(_app.get_searchList().get(id).get_longitude());
				searchObject.set_quarter(_app.get_searchList().get(id).get_quarter());
				searchObject.set_county(_app.get_searchList().get(id).get_county());
				searchObject.set_city(_app.get_searchList().get(id).get_city());
				searchObject.set_name(_app.get_searchList().get(id).get_name());
				 ScreenMap._thisActivity.runOnUiThread(new Runnable() {
					public void run() {
						MyLayout.showPointInfoLayout(MyMapEventListener.activity, searchObject);
					}
				});
			}
		}
		if (!clickTextAdvertise.equals("")) {
			if (null!=BasarTrafik.getInstance().getAdvertiseMarkerLayer()) {
				// Here the id selects one point of adOb, while the info block is shared by every
				// point of that advertisement.
				final int id = Integer.parseInt(clickTextAdvertise);
				double x = clickInfo.getClickPos().getX();
				double y = clickInfo.getClickPos().getY();
				MapPos mp = new MapPos(x, y);
				BasarTrafik.getInstance().getRenvinorMapView().setFocusPos(mp, 0.2f);
				final AdvertiseLayoutObject layoutObject = new AdvertiseLayoutObject();
				layoutObject.set_point(adOb.get_points().get(id));
				layoutObject.set_info(adOb.get_info());
				ScreenMap._thisActivity.runOnUiThread(new Runnable() {
					public void run() {
						MyLayout.showPointInfoLayout(MyMapEventListener.activity, layoutObject);
					}
				});
				BasarTrafik.getInstance().setRouteCall(false);
			}
		}
		vectorElementClickState = false;
		if (!clickTextFavourite.equals("")) {
			if (null!=BasarTrafik.getInstance().getFavoriteMarkerLayer()) {
				// Unlike the search branch, the favourite entry is looked up by id only when the
				// runnable runs on the UI thread.
				final int id = Integer.parseInt(clickTextFavourite);
				double x = clickInfo.getClickPos().getX();
				double y = clickInfo.getClickPos().getY();
				MapPos mp = new MapPos(x, y);
				BasarTrafik.getInstance().getRenvinorMapView().setFocusPos(mp, 0.2f);
				ScreenMap._thisActivity.runOnUiThread(new Runnable() {
					public void run() {
						MyLayout.showPointInfoLayout(MyMapEventListener.activity, _app.get_userObject().get_favouriteList().get(id));
					}
				});
				BasarTrafik.getInstance().setRouteCall(false);
			}
		}
	}
  

	/**
	 * Map movement needs no handling here.
	 */
	public void onMapMoved() {

		}
	public void onMapClicked(MapClickInfo mapClickInfo) {
		MapPos clickPos = mapClickInfo.getClickPos();
		// The click position is in the map view's base projection and is converted to WGS84
		// longitude and latitude for setLongClickObj.
		final MapPos wgs84Clickpos = mapView.getOptions().getBaseProjection().toWgs84(clickPos);
			if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_LONG) {
				ScreenMap._thisActivity.runOnUiThread(new Runnable() {
					public void run() {
						setLongClickObj(wgs84Clickpos.getX(), wgs84Clickpos.getY(), true);
					}
				});
			} else if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_DOUBLE) {
					// A double tap zooms in by one level and a dual tap zooms out by one, each
					// with 0.3f as the second argument.
					BasarTrafik.getInstance().getRenvinorMapView().zoom(1.0f, 0.3f);
			} else if (mapClickInfo.getClickType() == ClickType.CLICK_TYPE_DUAL) {
					BasarTrafik.getInstance().getRenvinorMapView().zoom(-1.0f, 0.3f);
			}
		// The long-press case is posted, so setLongClickObj can run after this reset and set
		// longClickState back to true.
		longClickState = false;
	}

	/**
	 * The old marker and layer are cleared first so only one long-click marker is shown. A new
	 * 30-size marker is then built from the drawable and added to the shared source, and a fresh
	 * layer over that source is attached. x is longitude and y is latitude in WGS84.
	 */
	public synchronized void setLongClickObj(double x, double y, boolean longClick) {

		if (longClickLayer != null) {
			longClickSource.removeAll();
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().remove(longClickLayer);
		}
		longClickState = longClick;
		Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.dark_blue_marker);
		com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);
		MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
		markerStyleBuilder.setBitmap(markerBitmap);
		markerStyleBuilder.setSize(30);
		MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();
		longClickLongitude = x;
		longClickLatitude = y;

		// The marker is placed in the map projection, and BasarTrafik gets the same projected
		// position.
		longClickMapPos = BasarTrafik.getInstance().getProjection().fromWgs84(new MapPos(x, y));
		BasarTrafik.getInstance().setLongPressedMapPos(longClickMapPos);
		Marker longClickMarker = new Marker(longClickMapPos, sharedMarkerStyle);
		longClickMarker.setMetaDataElement("longClickMarker", "longClickMarker");
		longClickSource.add(longClickMarker);

		longClickLayer = new VectorLayer(longClickSource);
		BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(longClickLayer);

		// Reverse geocoding is skipped only when both coordinates are exactly 0.0, as with a (0.0,
		// 0.0) call.
		if (x != 0.0 || y != 0.0) {
			((ScreenMap) activity).callReverseGeoCodeService(new MapPos(x, y));
		}
		BasarTrafik.getInstance().setRouteCall(false);
	}
}
