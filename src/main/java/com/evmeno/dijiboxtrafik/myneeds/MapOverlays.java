/*
 * Builds and refreshes the overlay layers of the vector map: traffic speed lines coloured by how
 * speed compares with the limit, point markers for several safe-point categories, favourite places
 * and route lines. Most methods read their input from BasarTrafik.getInstance(), turn each
 * position or polyline into a Marker or Line, put these in a LocalVectorDataSource, wrap that in a
 * VectorLayer with a zoom range, add the layer to the map view's layer list and register it back
 * with the singleton. The traffic sources and their creation flags are static, so the traffic
 * layers are built once per process and then only refilled. Each marker category is shown or
 * cleared according to a boolean key in ScreenMap._sharedPreferences that is read on every call,
 * so a draw method must run again after that preference changes. setActivity must be called before
 * any marker method, because the icons are decoded from the activity's resources.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.objects.TrafficObject;
import com.evmeno.dijiboxtrafik.ui.ScreenMap;
import com.evmeno.renvinor.MyMapEventListener;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.graphics.Color;
import com.renvinor.layers.VectorLayer;
import com.renvinor.styles.LineJointType;
import com.renvinor.styles.LineStyleBuilder;
import com.renvinor.styles.MarkerStyle;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Line;
import com.renvinor.vectorelements.Marker;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.io.Serializable;
import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * Every draw method is synchronized on the instance, so two draws on the same MapOverlays object
 * never interleave.
 */
public class MapOverlays implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Static and created when the class loads, using the singleton's projection, so all instances
	 * share it. drawFavoritePoints empties and refills this source and never replaces it, which
	 * keeps favoriteLayer bound to the same source.
	 */
	public static LocalVectorDataSource vectorDataSourceFavorite = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	/**
	 * Created by the first drawTrafficLine call and null before it; the underlay source stays null
	 * unless LineQuality is "high" at that time.
	 */
	public static LocalVectorDataSource dataSourceTraffic = null;
	public static LocalVectorDataSource dataSourceTrafficAltlik = null;
	public static boolean layersCheck = false;

	Activity activity;
	public VectorLayer geoLayer;
	Marker marker;
	public VectorLayer geoLayerAltlik;

	/**
	 * True until the first drawTrafficLine call that gets a non-null list finishes; it decides
	 * between first-time setup (listener and label layer) and a plain refill of the sources.
	 */
	public static boolean FIRST_TRAFFIC_DATA = true;
	/**
	 * Set once the matching traffic layer has been added to the map. Because they are static, a
	 * later MapOverlays instance does not add the layers again.
	 */
	private static boolean ADD_TRAFFIC_LINE = false;
	private static boolean ADD_TRAFFIC_LINE_ALT = false;

	/**
	 * Per-category marker sources. Each draw method replaces its source with a new one built on
	 * ScreenMap.proj whenever that category is shown.
	 */
	LocalVectorDataSource vectorDataSourceScholl = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceEds = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceStationaryRadar = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceMobileRadar = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceRoadWork = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceAccident = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceNaturalEvent = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceDefectiveVehicle = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSourceCloseRoad = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	LocalVectorDataSource vectorDataSource = new LocalVectorDataSource(
			BasarTrafik.getInstance().getProjection());

	/**
	 * Null until the category is first drawn; each redraw deletes the old layer and builds a new
	 * one.
	 */
	VectorLayer schollLayer = null;
	VectorLayer edsLayer = null;
	VectorLayer stationaryRadarLayer = null;
	VectorLayer mobileRadarLayer = null;
	VectorLayer roadWorkLayer = null;
	VectorLayer accidentLayer = null;
	VectorLayer naturalEventLayer = null;
	VectorLayer defectiveVehicleLayer = null;
	VectorLayer closeRoadLayer = null;
	VectorLayer favoriteLayer = null;

	ArrayList<Marker> markersArray = null;
	ArrayList<SafePointObject> allSafePoints = null;

	public VectorLayer fastRouteLayer = null;
	public VectorLayer shortRouteLayer = null;

	/**
	 * Reset to empty lists on every drawTrafficLine call; the drawn lines themselves are collected
	 * in local VectorElementVector objects.
	 */
	public ArrayList<Line> lineArr = null;
	public ArrayList<Line> lineArrAltlik = null;

	MapView mapView;

	LocalVectorDataSource dataSourceFastRoute;
	LocalVectorDataSource dataSourceShortRoute;
	Line fastLine;
	Line shortLine;
	Marker favoriteMarkers;

	public Line line;
	public Line lineAltlik;

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Reads the application object from the activity, so setActivity must already have been called
	 * or this throws a NullPointerException.
	 */
	public void set_app(Parameters _app) {
		this._app = (Parameters) activity.getApplication();
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	Parameters _app;
	SharedPreferences.Editor _editorApplicationData;

	public int get_mapAngle() {
		return _mapAngle;
	}

	/**
	 * harita açısı ayarlanır
	 * 
	 * @param _mapAngle
	 */
	public void set_mapAngle(int _mapAngle) {
		this._mapAngle = _mapAngle;

	}

	/**
	 * Defaults to 0 and is only stored and returned here.
	 */
	int _mapAngle = 0;

	/**
	 * Runs the marker draw methods in turn, and each checks its own preference key; the stationary
	 * and mobile radar methods are not part of this sequence.
	 */
	public void drawAllSafePointsObjects() {
		
		drawEdsCameras();
		drawAccidents();
		drawRoadWorks();
		drawDefectiveVehicle();
		drawNaturalEvents();
		drawAccidents();
		drawCloseRoad();
		drawSchools();
	}

	/**
	 * Broadcasts a request to draw the current location.
	 */
	public void drawAllObjects() {
		// No extras are attached; the action string alone must match the receiver that draws the
		// location.
		Intent intent1 = new Intent();
		intent1.setAction("ACTION_DRAW_MY_LOCATION");
		activity.sendBroadcast(intent1);
	}

	/**
	 * Bolgedeki hizları çizgi çizerek gösteriyoruz
	 */ 
	public synchronized void drawTrafficLine(final ArrayList<TrafficObject> traf) {

		// The segments come from the singleton's list, which is emptied after drawing, so each
		// batch of traffic data is drawn once.
		ArrayList<TrafficObject> trafficObjList = BasarTrafik.getInstance().getTrafficObjList();
		ArrayList<RouteObject> routeObjList = new ArrayList<RouteObject>();
		lineArr = new ArrayList<Line>();
		lineArrAltlik = new ArrayList<Line>();

		// Lines are gathered here so that each data source gets a single addAll instead of one add
		// per line.
		VectorElementVector lineArray = new VectorElementVector();
		VectorElementVector lineArrayAltlik = new VectorElementVector();

		// On the first call the main source and layer are created and added; later calls skip this
		// and reuse dataSourceTraffic.
		if (ADD_TRAFFIC_LINE == false) {

			dataSourceTraffic = new LocalVectorDataSource(
					BasarTrafik.getInstance().getProjection());
			
			geoLayer = new VectorLayer(dataSourceTraffic);
			BasarTrafik.getInstance().getRenvinorMapView().getLayers()
					.add(geoLayer);

			// Traffic lines show only from zoom 8 up to 24.
			geoLayer.setVisibleZoomRange(new MapRange(8, 24));
			ADD_TRAFFIC_LINE = true;

		}

		// The underlay is built only when LineQuality is "high", which is also the default when
		// the key is missing; with any other value dataSourceTrafficAltlik stays null.
		if (ADD_TRAFFIC_LINE_ALT == false
				&& ScreenMap._sharedPreferences.getString("LineQuality", "high")
						.equals("high")) {
			dataSourceTrafficAltlik = new LocalVectorDataSource(
					BasarTrafik.getInstance().getProjection());
			geoLayerAltlik = new VectorLayer(dataSourceTrafficAltlik);
			BasarTrafik.getInstance().getRenvinorMapView().getLayers()
					.add(geoLayerAltlik);

			geoLayerAltlik.setVisibleZoomRange(new MapRange(8, 24));

			ADD_TRAFFIC_LINE_ALT = true;

			// keep the main traffic layer above the underlay layer
			if (ADD_TRAFFIC_LINE == true) {
				// Removing and adding again moves geoLayer to the end of the layer list, after the
				// underlay just added.
				BasarTrafik.getInstance().getRenvinorMapView().getLayers()
						.remove(geoLayer);
				BasarTrafik.getInstance().getRenvinorMapView().getLayers()
						.add(geoLayer);
			}

		}

		ArrayList<GeoPoint> arr = null;

		// On a null list the method returns after any layer setup, draws nothing and leaves
		// FIRST_TRAFFIC_DATA unchanged.
		if (trafficObjList == null) {
			Log.e("nullcontrol", "null ise exception alma ");
			return;
		} else {
			for (int i = 0; i < trafficObjList.size(); i++) {
				arr = trafficObjList.get(i).get_coordinates();

				routeObjList = new ArrayList<RouteObject>();
				MapPosVector linePoses = new MapPosVector();
				for (int j = 0; j < arr.size(); j++) {

					// MapPos takes x as longitude and y as latitude, with z set to 0.
					MapPos lineMapPos = new MapPos(arr.get(j).getLongitude(),
							arr.get(j).getLatitude(), 0);
					// bosluk varsa burada controller yapacagız

					if (lineMapPos.getX() == 0 || lineMapPos.getY() == 0
							|| (lineMapPos.getX() < 0)
							|| (lineMapPos.getY() < 0)) {
						// Points with a longitude or latitude of zero or below are skipped: (29.0,
						// 41.0) is kept but (-3.7, 40.4) is dropped. The object's remaining points
						// still form its line.
						Log.e("sıfırdan küçük latlong", "geçersiz koordinatlar-" +lineMapPos.getX() + "-" + lineMapPos.getY());
						continue;
					} else {
						// Converts the WGS84 longitude/latitude into the map projection's
						// coordinates, which the Line needs.
						linePoses.add(BasarTrafik.getInstance().getProjection()
								.fromWgs84(new MapPos(lineMapPos.getX(),
														lineMapPos.getY())));
					}
				}

				// A line needs at least two points, so an object left with fewer valid points
				// after filtering is not drawn.
				if (linePoses.size() >= 2) {

					// The colour band is picked in the style methods from the speed and limit of
					// the object at index i. The main line is 7 wide and the underlay 9, so the
					// underlay shows past both edges of the main line.
					int limit = trafficObjList.get(i).get_limit();
					int color_categories = limit / 4;
					Line trafficLine = new Line(linePoses,
												setLineStyle(	trafficObjList, 
																i, 
																color_categories, 
																7).buildStyle());
					// The tag is the index in trafficObjList, which still counts objects that were
					// skipped, so it can be used to look up the source object.
					trafficLine.setMetaDataElement("trafficlines",
													String.valueOf(i));

					Line trafficLineAltlik = new Line(linePoses, 
							setLineStyleAltlik(	trafficObjList, 
												i, 
												color_categories, 
												9).buildStyle());

					lineArray.add(trafficLine);
					lineArrayAltlik.add(trafficLineAltlik);

				}
			}

			// Empties the singleton's list. If drawTrafficLine runs again before the list is
			// refilled, the refill branch clears both sources and adds nothing, so the map shows
			// no traffic lines.
			trafficObjList.clear();

			if (ScreenMap._sharedPreferences.getString("LineQuality", "high")
					.equals("high")) {
				dataSourceTrafficAltlik.addAll(lineArrayAltlik);
			}
			// On later calls both sources are emptied and refilled, replacing the previous lines
			// instead of stacking new ones on top.
			if (FIRST_TRAFFIC_DATA == false) {
				if (dataSourceTraffic != null)
					dataSourceTraffic.removeAll();

				if (dataSourceTrafficAltlik != null)
					dataSourceTrafficAltlik.removeAll();

				if (ScreenMap._sharedPreferences.getString("LineQuality",
						"high").equals("high")) {
					dataSourceTrafficAltlik.addAll(lineArrayAltlik);
				}
				dataSourceTraffic.addAll(lineArray);
			} else {
				// First call: the lines are added to the fresh source, a map event listener bound
				// to dataSourceTraffic is installed, and the label layer is moved to the top.
				dataSourceTraffic.addAll(lineArray);
				BasarTrafik.getInstance().getRenvinorMapView()
						.setMapEventListener(
								new MyMapEventListener(BasarTrafik
										.getInstance().getRenvinorMapView(),
										dataSourceTraffic,
										ScreenMap._thisActivity));

				// IsShowLabelLayer defaults to true. Removing the label layer first and adding it
				// back puts it after the traffic layers in the list.
				if (ScreenMap._sharedPreferences.getBoolean(
						"IsShowLabelLayer", true)) {
					if (BasarTrafik.getInstance().getLabelLayer() != null) {
						BasarTrafik.getInstance().getRenvinorMapView()
								.getLayers()
								.remove(BasarTrafik.getInstance().getLabelLayer());
					}

					BasarTrafik.getInstance().getRenvinorMapView().getLayers()
							.add(BasarTrafik.getInstance().getLabelLayer());
				}
			}

			// The singleton keeps the vectors from this run.
			BasarTrafik.getInstance().setLineArrayOld(lineArray);
			BasarTrafik.getInstance().setLineArrayAltlikOld(lineArrayAltlik);

			// After this point later calls take the refill branch.
			FIRST_TRAFFIC_DATA = false;

		}
	}

	/**
	 * Picks one of four bands from the speed compared with the limit of the object at index i.
	 * With limit 90, limit/4 is 22 (integer division), limit/2 is 45 and limit*0.75 is 67.5, so
	 * speeds up to 22, up to 45, up to 67.5 and above 67.5 each get their own colour. Every speed
	 * matches one branch; with limit 0 a speed of 0 takes the first band and any higher speed the
	 * last.
	 */
	public LineStyleBuilder setLineStyle(ArrayList<TrafficObject> traf, int i, int color_categories, float lineWidth) {
		LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
		if (traf.get(i).get_speed() <= traf.get(i).get_limit() / 4) 			// kirmizi
			lineStyleBuilder.setColor(new Color(0xFFC62828));

		else if (traf.get(i).get_speed() <= traf.get(i).get_limit() / 2
				&& traf.get(i).get_speed() > traf.get(i).get_limit() / 4) 	// turuncu
			lineStyleBuilder.setColor(new Color(0xFFEF6C00));

		else if (traf.get(i).get_speed() > traf.get(i).get_limit() / 2
				&& traf.get(i).get_speed() <= traf.get(i).get_limit() * 0.75) // acik yesil
			lineStyleBuilder.setColor(new Color(0xFFCDDC39));

		else if (traf.get(i).get_speed() > traf.get(i).get_limit() * 0.75) 		// yesil
			lineStyleBuilder.setColor(new Color(0xFF43A047));

		// The stretch factor and width given by the caller are applied in the same way whatever
		// the band.
		lineStyleBuilder.setStretchFactor(2);

		lineStyleBuilder.setWidth(lineWidth);
		
		return lineStyleBuilder;
	}

	/**
	 * Uses the same four speed bands as setLineStyle with a different colour per band, for the
	 * wider line drawn beneath the main traffic line.
	 */
	public LineStyleBuilder setLineStyleAltlik(	ArrayList<TrafficObject> traf, 
												int i,
												int color_categories, 
												float lineWidth) {

		LineStyleBuilder lineStyleBuilder2 = new LineStyleBuilder();

		if (traf.get(i).get_speed() <= traf.get(i).get_limit() / 4) 			// kirmizi
			lineStyleBuilder2.setColor(new Color(0xFF7C1616));

		else if (traf.get(i).get_speed() <= traf.get(i).get_limit() / 2
				&& traf.get(i).get_speed() > traf.get(i).get_limit() / 4) 	// turuncu
			lineStyleBuilder2.setColor(new Color(0xFFFF3D00));

		else if (traf.get(i).get_speed() > traf.get(i).get_limit() / 2
				&& traf.get(i).get_speed() <= traf.get(i).get_limit() * 0.75) // acik yesil
			lineStyleBuilder2.setColor(new Color(0xFF9E9D24));

		else if (traf.get(i).get_speed() > traf.get(i).get_limit() * 0.75) 		// yesil
			lineStyleBuilder2.setColor(new Color(0xFF1B5E20));

		lineStyleBuilder2.setStretchFactor(2);

		lineStyleBuilder2.setWidth(lineWidth);
		return lineStyleBuilder2;
	}

	/**
	 * okul noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawSchools() {
		// Schools are shown by default when IsShowNaturalSchool is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowNaturalSchool", true)) {
			if (vectorDataSourceScholl != null) {
				// The old source is emptied before it is replaced, so markers held by the old
				// layer disappear even if that layer is still referenced elsewhere.
				vectorDataSourceScholl.removeAll();
			}
			vectorDataSourceScholl = new LocalVectorDataSource(ScreenMap.proj);

			if (schollLayer != null) {
				// Deleting the old layer before building a new one keeps repeated calls from
				// stacking school layers.
				schollLayer.delete();
				schollLayer = null;
			}

			// The drawable is decoded on every call and turned into the map library's bitmap type
			// for the marker style.
			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sp_school);
			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			// One style is built and shared by every marker in the set.
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();
			for (int s = 0; s < BasarTrafik.getInstance().getScholl().size(); s++) {
				Marker marker1 = new Marker(BasarTrafik.getInstance().getScholl().get(s), sharedMarkerStyle);
				// ClickText holds the marker's index in the singleton's school list, so a click
				// can be traced back to that entry.
				marker1.setMetaDataElement("ClickText", String.valueOf(s));
				markerArr.add(marker1);
				vectorDataSourceScholl.add(markerArr.get(s));
			}

			schollLayer = new VectorLayer(vectorDataSourceScholl);
			// School markers appear only from zoom 16, later than the other categories, which
			// start at 12.
			schollLayer.setVisibleZoomRange(new MapRange(16, 24));
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(schollLayer);
			// Registers the layer with the singleton; the else branch uses that reference to tell
			// whether schools are currently shown.
			BasarTrafik.getInstance().setBasarMarkerLayer(schollLayer);

		} else {
			// When the preference is off and a layer is registered, the markers are removed and
			// the reference is cleared; the emptied layer is not deleted here.
			if (BasarTrafik.getInstance().getBasarMarkerLayer() != null) {
				vectorDataSourceScholl.removeAll();
				BasarTrafik.getInstance().setBasarMarkerLayer(null);
			}
		}
	}

	/**
	 * sabit radar noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawStationaryRadars() {
		// Stationary radars are hidden by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowStationaryRadar", false)) {
			if (vectorDataSourceStationaryRadar != null) {
				vectorDataSourceStationaryRadar.removeAll();
			}
			vectorDataSourceStationaryRadar = new LocalVectorDataSource(ScreenMap.proj);

			if (stationaryRadarLayer != null) {

				stationaryRadarLayer.delete();
				stationaryRadarLayer = null;

			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.sp_fixed_radar);
			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils
					.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();

			for (int i = 0; i < BasarTrafik.getInstance().getStationaryRadar().size(); i++) {
				Marker marker1 = new Marker(BasarTrafik.getInstance().getStationaryRadar().get(i), sharedMarkerStyle);

				// The tag is the index into the singleton's stationary radar list.
				marker1.setMetaDataElement("ClickText", String.valueOf(i));
				markerArr.add(marker1);

				vectorDataSourceStationaryRadar.add(markerArr.get(i));

			}

			stationaryRadarLayer = new VectorLayer(vectorDataSourceStationaryRadar);
			// Visible from zoom 12 up to 24.
			stationaryRadarLayer.setVisibleZoomRange(new MapRange(12, 24));

			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(stationaryRadarLayer);
			BasarTrafik.getInstance().setBasarSRadarMarkerLayer(stationaryRadarLayer);

		} else {
			// Turning the preference off empties the source and clears the singleton's reference,
			// so the next call with the preference on rebuilds the layer.
			if (BasarTrafik.getInstance().getBasarSRadarMarkerLayer() != null) {
				vectorDataSourceStationaryRadar.removeAll();
				BasarTrafik.getInstance().setBasarSRadarMarkerLayer(null);
			}
		}

	}

	/**
	 * EDS kamera noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawEdsCameras() {
		// EDS cameras are hidden by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowEdsCamera", false)) {
			if (vectorDataSourceEds != null) {
				vectorDataSourceEds.removeAll();
			}
			vectorDataSourceEds = new LocalVectorDataSource(ScreenMap.proj);

			if (edsLayer != null) {
				edsLayer.delete();
				edsLayer = null;
			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.sp_eds_camera);

			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils
					.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();

			for (int i = 0; i < BasarTrafik.getInstance().getEdsCameras().size(); i++) {
				// Unlike the other marker sets, these markers carry no ClickText metadata.
				Marker marker1 = new Marker(BasarTrafik.getInstance().getEdsCameras().get(i), sharedMarkerStyle);

				markerArr.add(marker1);

				vectorDataSourceEds.add(markerArr.get(i));

			}

			edsLayer = new VectorLayer(vectorDataSourceEds);

			ScreenMap.renvinorMap.getLayers().add(edsLayer);
			edsLayer.setVisibleZoomRange(new MapRange(12, 24));
			BasarTrafik.getInstance().getRenvinorMapView().getLayers()
					.add(edsLayer);
			
			// The singleton reference is what the else branch checks before clearing the markers.
			BasarTrafik.getInstance().setBasarEdsMarkerLayer(edsLayer);
		} else {
			if (BasarTrafik.getInstance().getBasarEdsMarkerLayer() != null) {
				vectorDataSourceEds.removeAll();
				BasarTrafik.getInstance().setBasarEdsMarkerLayer(null);
			}
		}

	}

	/**
	 * gezgin radar noktalarini marker olarak hazirlar
	 */
	public synchronized void drawMobileRadars() {
		// Mobile radars are hidden by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowMobileRadar", false)) {
			if (vectorDataSourceMobileRadar != null) {
				vectorDataSourceMobileRadar.removeAll();
			}
			vectorDataSourceMobileRadar = new LocalVectorDataSource(ScreenMap.proj);

			if (mobileRadarLayer != null) {
				mobileRadarLayer.delete();
				mobileRadarLayer = null;
			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sp_mobile_radar);
			com.renvinor.graphics.Bitmap markerBitmap  = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();
			
			int i;

			for (i = 0; i < BasarTrafik.getInstance().getMobileRadar().size(); i++) {

				// Markers are built first and added to the source only in the block below.
				Marker marker1 = new Marker(BasarTrafik.getInstance().getMobileRadar().get(i), sharedMarkerStyle);
				marker1.setMetaDataElement("ClickText", String.valueOf(i));
				markerArr.add(marker1);

			}

			// mobileRadarLayer was set to null just above, so this block runs on every call that
			// gets past the preference check.
			if (mobileRadarLayer == null) {
				for (i = 0; i < markerArr.size(); i++) {
					vectorDataSourceMobileRadar.add(markerArr.get(i));
				}

				mobileRadarLayer = new VectorLayer(vectorDataSourceMobileRadar);
				mobileRadarLayer.setVisibleZoomRange(new MapRange(12, 24));
				BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(mobileRadarLayer);
				BasarTrafik.getInstance().setBasarMRadarMarkerLayer(mobileRadarLayer);
			}

		} else {
			if (BasarTrafik.getInstance().getBasarMRadarMarkerLayer() != null) {
				vectorDataSourceMobileRadar.removeAll();
				// Unlike the other categories, turning this preference off also deletes the
				// registered layer before clearing the reference.
				BasarTrafik.getInstance().getBasarMRadarMarkerLayer().delete();
				BasarTrafik.getInstance().setBasarMRadarMarkerLayer(null);
			}
		}

	}

	/**
	 * kaza noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawAccidents() {
		// Accidents are shown by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowAccident", true)) {

			if (vectorDataSourceAccident != null) {
				vectorDataSourceAccident.removeAll();
			}
			vectorDataSourceAccident = new LocalVectorDataSource(ScreenMap.proj);

			if (accidentLayer != null) {
				accidentLayer.delete();
				accidentLayer = null;
			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sp_accident);
			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();

			for (int i = 0; i < BasarTrafik.getInstance().getAccident().size(); i++) {

				Marker marker1 = new Marker(BasarTrafik.getInstance().getAccident().get(i), sharedMarkerStyle);
				marker1.setMetaDataElement("ClickText", String.valueOf(i));
				markerArr.add(marker1);

				vectorDataSourceAccident.add(markerArr.get(i));

			}

			accidentLayer = new VectorLayer(vectorDataSourceAccident);
			accidentLayer.setVisibleZoomRange(new MapRange(12, 24));

			// Here the layer is registered with the singleton before it is added to the map.
			BasarTrafik.getInstance().setBasarAccidentMarkerLayer(accidentLayer);
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(accidentLayer);

		} else {
			if (BasarTrafik.getInstance().getBasarAccidentMarkerLayer() != null) {
				vectorDataSourceAccident.removeAll();
				BasarTrafik.getInstance().setBasarAccidentMarkerLayer(null);
			}
		}

	}

	/**
	 * yol calismasi noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawRoadWorks() {
		// Road works are shown by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowRoadWork", true)) {
			if (vectorDataSourceRoadWork != null) {
				vectorDataSourceRoadWork.removeAll();
			}
			vectorDataSourceRoadWork = new LocalVectorDataSource(ScreenMap.proj);

			if (roadWorkLayer != null) {

				roadWorkLayer.delete();
				roadWorkLayer = null;

			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sp_road_work);
			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();

			for (int i = 0; i < BasarTrafik.getInstance().getRoadWork().size(); i++) {

				Marker marker1 = new Marker(BasarTrafik.getInstance().getRoadWork().get(i), sharedMarkerStyle);
				// The tag is the index into the singleton's road work list.
				marker1.setMetaDataElement("ClickText", String.valueOf(i));
				markerArr.add(marker1);

				vectorDataSourceRoadWork.add(markerArr.get(i));

			}

			roadWorkLayer = new VectorLayer(vectorDataSourceRoadWork);
			roadWorkLayer.setVisibleZoomRange(new MapRange(12, 24));
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(roadWorkLayer);
			BasarTrafik.getInstance().setBasarRoadMarkerLayer(roadWorkLayer);

		} else {

			if (BasarTrafik.getInstance().getBasarRoadMarkerLayer() != null) {
				vectorDataSourceRoadWork.removeAll();
				BasarTrafik.getInstance().setBasarRoadMarkerLayer(null);
			}
		}

	}

	/**
	 * bozuk arac noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawDefectiveVehicle() {
		// Defective vehicles are shown by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowDefectiveVehicle", true)) {
			// The layer is rebuilt only when the singleton holds none, so while it is shown new
			// data is not drawn until the preference is turned off, which clears the reference.
			if (BasarTrafik.getInstance().getBasarVehicleMarkerLayer() == null) {
				if (vectorDataSourceDefectiveVehicle != null) {
					vectorDataSourceDefectiveVehicle.removeAll();
				}
				vectorDataSourceDefectiveVehicle = new LocalVectorDataSource(ScreenMap.proj);

				if (defectiveVehicleLayer != null) {
					defectiveVehicleLayer.delete();
					defectiveVehicleLayer = null;
				}

				Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.sp_defective_vehicle);
				com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

				MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
				markerStyleBuilder.setBitmap(markerBitmap);
				markerStyleBuilder.setSize(30);
				MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

				ArrayList<Marker> markerArr = new ArrayList<Marker>();

				for (int i = 0; i < BasarTrafik.getInstance().getDefectiveVehicle().size(); i++) {

					Marker marker1 = new Marker(BasarTrafik.getInstance().getDefectiveVehicle().get(i),
							sharedMarkerStyle);
					marker1.setMetaDataElement("ClickText", String.valueOf(i));
					markerArr.add(marker1);

					vectorDataSourceDefectiveVehicle.add(markerArr.get(i));

				}
				defectiveVehicleLayer = new VectorLayer(vectorDataSourceDefectiveVehicle);
				defectiveVehicleLayer.setVisibleZoomRange(new MapRange(12, 24));
				BasarTrafik.getInstance().setBasarVehicleMarkerLayer(defectiveVehicleLayer);
				
				BasarTrafik.getInstance().getRenvinorMapView().getLayers()
						.add(defectiveVehicleLayer);

			}
		} else {

			// Clearing the reference lets the next call with the preference on rebuild the layer
			// from current data.
			if (BasarTrafik.getInstance().getBasarVehicleMarkerLayer() != null) {
				vectorDataSourceDefectiveVehicle.removeAll();				
				BasarTrafik.getInstance().setBasarVehicleMarkerLayer(null);
			}
		}

	}

	/**
	 * dogal olay noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawNaturalEvents() {
		// Natural events are shown by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowNaturalEvents", true)) {

			// As with defective vehicles, a layer already registered with the singleton is kept as
			// it is, and its data is not refreshed.
			if (BasarTrafik.getInstance().getBasarNatureMarkerLayer() == null) {
				if (vectorDataSourceNaturalEvent != null) {
					vectorDataSourceNaturalEvent.removeAll();
				}
				vectorDataSourceNaturalEvent = new LocalVectorDataSource(ScreenMap.proj);

				if (naturalEventLayer != null) {
					naturalEventLayer.delete();
					naturalEventLayer = null;
				}

				Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(),
						R.drawable.sp_natural_event);
				com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

				MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
				markerStyleBuilder.setBitmap(markerBitmap);
				markerStyleBuilder.setSize(30);
				MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

				ArrayList<Marker> markerArr = new ArrayList<Marker>();

				for (int i = 0; i < BasarTrafik.getInstance().getNaturalEvents().size(); i++) {
					Marker marker1 = new Marker(BasarTrafik.getInstance().getNaturalEvents().get(i),
							sharedMarkerStyle);
					marker1.setMetaDataElement("ClickText", String.valueOf(i));
					markerArr.add(marker1);

					vectorDataSourceNaturalEvent.add(markerArr.get(i));
				}

				naturalEventLayer = new VectorLayer(vectorDataSourceNaturalEvent);
				naturalEventLayer.setVisibleZoomRange(new MapRange(12, 24));

				BasarTrafik.getInstance().setBasarNatureMarkerLayer(naturalEventLayer);
				BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(naturalEventLayer);

			}

		} else {

			if (BasarTrafik.getInstance().getBasarNatureMarkerLayer() != null) {
				vectorDataSourceNaturalEvent.removeAll();
				BasarTrafik.getInstance().setBasarNatureMarkerLayer(null);
			}
		}

	}

	/**
	 * kapali yol noktalarini marker olarak haritada gosterir
	 */
	public synchronized void drawCloseRoad() {
		// Closed roads are shown by default when the key is missing.
		if (ScreenMap._sharedPreferences.getBoolean("IsShowCloseRoad", true)) {
			if (vectorDataSourceCloseRoad != null) {
				vectorDataSourceCloseRoad.removeAll();
			}
			vectorDataSourceCloseRoad = new LocalVectorDataSource(ScreenMap.proj);

			if (closeRoadLayer != null) {
				closeRoadLayer.delete();
				closeRoadLayer = null;
			}

			Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sp_closed_road);
			com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

			MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
			markerStyleBuilder.setBitmap(markerBitmap);
			markerStyleBuilder.setSize(30);
			MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

			ArrayList<Marker> markerArr = new ArrayList<Marker>();

			for (int i = 0; i < BasarTrafik.getInstance().getClosedRoad().size(); i++) {
				Marker marker1 = new Marker(BasarTrafik.getInstance().getClosedRoad().get(i), sharedMarkerStyle);
				marker1.setMetaDataElement("ClickText", String.valueOf(i));
				markerArr.add(marker1);

				vectorDataSourceCloseRoad.add(markerArr.get(i));
			}

			closeRoadLayer = new VectorLayer(vectorDataSourceCloseRoad);
			closeRoadLayer.setVisibleZoomRange(new MapRange(12, 24));

			// The layer is registered through setBasarCleseRoadMarkerLayer, the name this setter
			// has, and the else branch checks it.
			BasarTrafik.getInstance().setBasarCleseRoadMarkerLayer(closeRoadLayer);
			BasarTrafik.getInstance().getRenvinorMapView().getLayers().add(closeRoadLayer);

		} else {
			if (BasarTrafik.getInstance().getBasarCleseRoadMarkerLayer() != null) {
				vectorDataSourceCloseRoad.removeAll();
				BasarTrafik.getInstance().setBasarCleseRoadMarkerLayer(null);
			}
		}
	}

	/**
	 * Takes positions that are already in map coordinates; no WGS84 conversion is done here. Each
	 * call empties the shared static source and adds one marker per position.
	 */
	public synchronized void drawFavoritePoints(final ArrayList<MapPos> mapPosList) {

		if (vectorDataSourceFavorite != null) {
			vectorDataSourceFavorite.removeAll();
		}

		Bitmap androidMarkerBitmap = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.favourite_icon);
		com.renvinor.graphics.Bitmap markerBitmap = BitmapUtils
				.CreateBitmapFromAndroidBitmap(androidMarkerBitmap);

		MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
		markerStyleBuilder.setBitmap(markerBitmap);
		markerStyleBuilder.setSize(30);
		MarkerStyle sharedMarkerStyle = markerStyleBuilder.buildStyle();

		Marker marker1;
		for (int i = 0; i < mapPosList.size(); i++) {
			marker1 = new Marker(mapPosList.get(i), sharedMarkerStyle);
			// The favouriteMarker tag is the index in mapPosList, so a click can be traced back to
			// that entry.
			marker1.setMetaDataElement("favouriteMarker", String.valueOf(i));

			vectorDataSourceFavorite.add(marker1);
		}

		// The layer is created once per instance; later calls only refill
		// vectorDataSourceFavorite, which the layer already shows. Favourites appear from zoom 9.
		if (favoriteLayer == null) {

			favoriteLayer = new VectorLayer(vectorDataSourceFavorite);
			favoriteLayer.setVisibleZoomRange(new MapRange(9, 24));

			BasarTrafik.getInstance().getRenvinorMapView().getLayers()
					.add(favoriteLayer);
			BasarTrafik.getInstance().setFavoriteMarkerLayer(favoriteLayer);

		}
	}

	/**
	 * Verilen rotanin cizgisini tipine gore (kisa ya da hizli rota) haritaya
	 * cizer ve rota cagrisini isaretler
	 * 
	 * @param obj
	 *            cizilecek rota
	 */
	public synchronized void setSharedPrefRoute(final RouteObject obj) {

		// Each route point is converted from WGS84 to projection coordinates; MapPos takes
		// longitude first.
		MapPosVector sharedPrefsRoute = new MapPosVector();

		for (int i = 0; i < obj.get_geoList().size(); i++) {
			double latitudeValue = obj.get_geoList().get(i).getLatitude();
			double longitudeValue = obj.get_geoList().get(i).getLongitude();
			sharedPrefsRoute.add(BasarTrafik.getInstance().getProjection()
					.fromWgs84(new MapPos(longitudeValue, latitudeValue)));
		}
		// Type "1" selects the short route slot in ScreenMap; any other type value goes to the
		// fast route slot.
		if (obj.get_type().equals("1")) {

			if (ScreenMap.geoLayerShortRoute != null) {
				// Emptying the previous short-route source removes the old line before the new
				// source and layer replace the static references.
				ScreenMap.dataSourceShortRoute.removeAll();
			}

			ScreenMap.dataSourceShortRoute = new LocalVectorDataSource(
					BasarTrafik.getInstance().getProjection());

			ScreenMap.geoLayerShortRoute = new VectorLayer(
					ScreenMap.dataSourceShortRoute);

			// Only adding the layer is posted to the UI thread. The line is put into the source on
			// the calling thread, so it can be in the source before the layer is in the map.
			ScreenMap._thisActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					BasarTrafik
							.getInstance()
							.getRenvinorMapView()
							.getLayers()
							.add(ScreenMap.geoLayerShortRoute);

				}
			});
			LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
			// Short and fast routes share the same width, stretch and round joints and differ only
			// in colour.
			lineStyleBuilder.setColor(new Color(0xA62E2EFE));
			lineStyleBuilder
					.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
			lineStyleBuilder.setStretchFactor(2);
			lineStyleBuilder.setWidth(8);

			// The line is kept in a ScreenMap static field as well as in the source.
			ScreenMap.lineShortRoute = new Line(sharedPrefsRoute,
					lineStyleBuilder.buildStyle());

			ScreenMap.dataSourceShortRoute.add(ScreenMap.lineShortRoute);

		} else {
			if (ScreenMap.geoLayerFastRoute != null) {
				ScreenMap.dataSourceFastRoute.removeAll();
			}

			ScreenMap.dataSourceFastRoute = new LocalVectorDataSource(
					BasarTrafik.getInstance().getProjection());

			ScreenMap.geoLayerFastRoute = new VectorLayer(
					ScreenMap.dataSourceFastRoute);

			ScreenMap._thisActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					BasarTrafik
							.getInstance()
							.getRenvinorMapView()
							.getLayers()
							.add(ScreenMap.geoLayerFastRoute);

				}
			});

			LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
			lineStyleBuilder.setColor(new Color(0xA6000000));

			lineStyleBuilder
					.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
			lineStyleBuilder.setStretchFactor(2);
			lineStyleBuilder.setWidth(8);

			ScreenMap.lineFastRoute = new Line(sharedPrefsRoute,
					lineStyleBuilder.buildStyle());
			ScreenMap.dataSourceFastRoute.add(ScreenMap.lineFastRoute);
		}

		// Marks in the singleton that a route has been drawn.
		BasarTrafik.getInstance().setRouteCall(true);

	}

	/**
	 * Holds the route for DrawSharedPrefsRouteTask; each new task overwrites it, so every task
	 * reads whichever route was set last.
	 */
	private RouteObject routeObj;

	/**
	 * routeObj icindeki koordinatlari alarak rotayi arka planda cizdirir
	 */
	class DrawSharedPrefsRouteTask extends
			AsyncTask<Void, Integer, String> {

		/**
		 * Writes the route into the outer instance's field, not into the task.
		 */
		DrawSharedPrefsRouteTask(RouteObject obj) {
			routeObj = obj;
		}

		/**
		 * Does the same work as setSharedPrefRoute, including the type "1" check, but adds the
		 * layers directly from the background thread rather than posting to the UI thread.
		 */
		@Override
		protected String doInBackground(Void... arg0) {

			MapPosVector sharedPrefsRoute = new MapPosVector();

			for (int i = 0; i < routeObj.get_geoList().size(); i++) {
				double latitudeValue = routeObj.get_geoList().get(i).getLatitude();
				double longitudeValue = routeObj.get_geoList().get(i).getLongitude();
				sharedPrefsRoute.add(BasarTrafik.getInstance().getProjection()
						.fromWgs84(new MapPos(longitudeValue, latitudeValue)));
			}
			if (routeObj.get_type().equals("1")) {

				if (ScreenMap.geoLayerShortRoute != null) {
					ScreenMap.dataSourceShortRoute.removeAll();
				}

				ScreenMap.dataSourceShortRoute = new LocalVectorDataSource(
						BasarTrafik.getInstance().getProjection());

				ScreenMap.geoLayerShortRoute = new VectorLayer(
						ScreenMap.dataSourceShortRoute);

				// The layer is added before the line is built, so it starts out empty and shows
				// the line once it is put into the source.
				BasarTrafik
						.getInstance()
						.getRenvinorMapView()
						.getLayers()
						.add(ScreenMap.geoLayerShortRoute);

				LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
				lineStyleBuilder.setColor(new Color(0xA62E2EFE));
				lineStyleBuilder
						.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
				lineStyleBuilder.setStretchFactor(2);
				lineStyleBuilder.setWidth(8);

				ScreenMap.lineShortRoute = new Line(sharedPrefsRoute,
						lineStyleBuilder.buildStyle());

				ScreenMap.dataSourceShortRoute.add(ScreenMap.lineShortRoute);

			} else {
				if (ScreenMap.geoLayerFastRoute != null) {
					ScreenMap.dataSourceFastRoute.removeAll();
				}

				ScreenMap.dataSourceFastRoute = new LocalVectorDataSource(
						BasarTrafik.getInstance().getProjection());

				ScreenMap.geoLayerFastRoute = new VectorLayer(
						ScreenMap.dataSourceFastRoute);

				BasarTrafik.getInstance().getRenvinorMapView().getLayers()
						.add(ScreenMap.geoLayerFastRoute);

				LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
				lineStyleBuilder.setColor(new Color(0xA6000000));

				lineStyleBuilder
						.setLineJointType(LineJointType.LINE_JOINT_TYPE_ROUND);
				lineStyleBuilder.setStretchFactor(2);
				lineStyleBuilder.setWidth(8);

				ScreenMap.lineFastRoute = new Line(sharedPrefsRoute,
						lineStyleBuilder.buildStyle());
				ScreenMap.dataSourceFastRoute.add(ScreenMap.lineFastRoute);
			}

			// Sets the same route-drawn flag as setSharedPrefRoute once the line is in its source.
			BasarTrafik.getInstance().setRouteCall(true);

			// The result is always null and onPostExecute does nothing with it.
			return null;
		}

		/**
		 * No progress is published, so this stays empty.
		 */
		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		/**
		 * All drawing happens in doInBackground, so nothing is left to run on the UI thread
		 * afterwards.
		 */
		@Override
		protected void onPostExecute(String result) {

		}

	}

}
