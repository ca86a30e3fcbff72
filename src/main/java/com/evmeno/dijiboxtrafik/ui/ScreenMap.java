/*
 * Main map screen. onCreate sets up the map with blue and normal base layers and a label layer,
 * then starts the location service, three periodic timers and the version, forms and favourites
 * services. It registers one receiver that dispatches every location, timer and service broadcast
 * by action. Each location fix goes to onLocationFix, which uploads it, warns about the nearest
 * warning point and advertise point, and drives navigation. Routing runs goButton →
 * callRouteService → ServiceRoute → "ACTION_SERVICE_ROUTE" (fast and short options) → chooseRoute
 * → Navigation. Views and route state sit in public static fields so helpers such as MyLayout,
 * Warn and the timers reach them.
 */
package com.evmeno.dijiboxtrafik.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.asynctask.GetSoundTask;
import com.evmeno.dijiboxtrafik.asynctask.ShareAddressTask;
import com.evmeno.dijiboxtrafik.location.MyLocationItemizedOverlay;
import com.evmeno.dijiboxtrafik.location.MyLocationService;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.myneeds.ChangeLanguage;
import com.evmeno.dijiboxtrafik.myneeds.MapOverlays;
import com.evmeno.dijiboxtrafik.myneeds.MyDialogs;
import com.evmeno.dijiboxtrafik.myneeds.MyFile;
import com.evmeno.dijiboxtrafik.myneeds.MyLayout;
import com.evmeno.dijiboxtrafik.myneeds.MyMercator;
import com.evmeno.dijiboxtrafik.myneeds.MyWakeLock;
import com.evmeno.dijiboxtrafik.navigation.Navigation;
import com.evmeno.dijiboxtrafik.objects.AdvertiseInfo;
import com.evmeno.dijiboxtrafik.objects.AdvertiseLayoutObject;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePropertyObject;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.FormObject;
import com.evmeno.dijiboxtrafik.objects.LongPressObject;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.SafePointObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;
import com.evmeno.dijiboxtrafik.objects.VersionObject;
import com.evmeno.dijiboxtrafik.services.MyRequest;
import com.evmeno.dijiboxtrafik.services.ServiceAddFavourite;
import com.evmeno.dijiboxtrafik.services.ServiceGetFavourites;
import com.evmeno.dijiboxtrafik.services.ServiceGetForms;
import com.evmeno.dijiboxtrafik.services.ServiceGetSafePoints;
import com.evmeno.dijiboxtrafik.services.ServiceReverseGeoCode;
import com.evmeno.dijiboxtrafik.services.ServiceRoute;
import com.evmeno.dijiboxtrafik.services.ServiceSendData;
import com.evmeno.dijiboxtrafik.services.ServiceSetAdvertiseLog;
import com.evmeno.dijiboxtrafik.services.ServiceSoundManager;
import com.evmeno.dijiboxtrafik.services.ServiceSubmitRemovalSafePoint;
import com.evmeno.dijiboxtrafik.services.ServiceSubmitSafePoint;
import com.evmeno.dijiboxtrafik.services.ServiceTraffic;
import com.evmeno.dijiboxtrafik.services.ServiceVersion;
import com.evmeno.dijiboxtrafik.timer.ChooseRouteTimer;
import com.evmeno.dijiboxtrafik.timer.MyTimerTask;
import com.evmeno.dijiboxtrafik.timer.MyTimers;
import com.evmeno.dijiboxtrafik.warning.AdvertiseWarn;
import com.evmeno.dijiboxtrafik.warning.Warn;
import com.evmeno.renvinor.MyMapEventListener;
import com.evmeno.renvinor.MyMapView;
import com.google.android.gcm.GCMRegistrar;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.HTTPTileDataSource;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.RasterTileLayer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.Projection;
import com.renvinor.styles.MarkerStyleBuilder;
import com.renvinor.ui.MapView;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectorelements.Line;
import com.renvinor.vectorelements.Marker;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class ScreenMap extends Activity {
	/**
	 * Set to the current instance in onCreate, for code outside this class that needs the
	 * activity.
	 */
	public static Activity _thisActivity;
	/**
	 * Application settings, read here for map style, labels, favourites, advertising, traffic
	 * display, road and vehicle type, and traffic detail. Warn and AdvertiseWarn receive the same
	 * instance in onCreate.
	 */
	public static SharedPreferences _sharedPreferences;
	/**
	 * Orientation captured once in onCreate and not updated afterwards in this class.
	 */
	public static int SCREEN_MAP_ORIENTATION;
	/**
	 * False between onResume and onPause, and true after onPause.
	 */
	public static boolean isOnBackground = false;
	public static boolean IS_FOCUS_MAP = false;

	// harita
	public static MapView renvinorMap;
	public static org.osmdroid.views.MapView _basarMap;
	public static Projection proj;
	public static Marker locationMarker;
	/**
	 * The location marker source is created in onCreate and passed to MyMapEventListener. The two
	 * route sources are cleared in chooseRoute when they are set.
	 */
	public static LocalVectorDataSource dataSourceLocationMarker, dataSourceShortRoute, dataSourceFastRoute;
	public static VectorLayer locationMarkerLayer, geoLayerShortRoute, geoLayerFastRoute;
	public static Line lineShortRoute, lineFastRoute;

	// servis ve zamanlayicilar
	public static Navigation _navigation;
	public static ChooseRouteTimer _chooseRouteTimer;
	public static Timer _trafficTimeoutTimer;
	/**
	 * Request counter for traffic calls. Each call increments it, and both "RN" and
	 * "handlerCounter" carry the new value; for example, 4 becomes 5 and both extras say 5.
	 */
	public static int handlerCounter = 0;
	/**
	 * While this is true, callGetSafePointService sends nothing.
	 */
	public static boolean _isCallSafePointService = false;
	public static Location _callSafePointLocation;
	public static boolean _isMarkerLongPress = false;
	/**
	 * The point the info layout shows: a FavouriteObject, SearchObject, LongPressObject or
	 * AdvertiseLayoutObject. getPoint reads coordinates from it, and callRouteService sends it as
	 * "TARGET_OBJECT".
	 */
	public static Object _pointInfoLayoutObject, _routeTargetObject;

	// arayuz
	public static View _pointInfoLayout, _pointInfoLayoutAddressLayout, _pointInfoLayoutFavouriteButton, _pointInfoLayoutProgressDialog, _pointInfoLayoutCalculateLayout;
	public static TextView _pointInfoLayoutPointNameTextView, _pointInfoLayoutPointAddressTextView, _pointInfoLayoutGoButton, _pointInfoLayoutShareButton, _pointInfoLayoutLoadingTextView, _pointInfoLayoutCalculatingTextView;
	public static View _routeOptionLayout, _routeOptionInfoTopLayout, _routeOptionInfoTopLayoutFavouriteButton, _routeInfoLayout, _routeInfoLayoutBackgroundArrow;
	public static TextView _fastRouteInfoTextView, _shortRouteInfoTextView, _routeOptionInfoTopLayoutProfitTextView, _chooseRouteTimeTextView;
	public static TextView _routeInfoLayoutDurationTextView, _routeInfoLayoutLengthTextView, _routeInfoLayoutArrivalTimeTextView;
	public static View _rightButtonsLayout, _zoomButtonsLayout, _warnLayout, _warnLayoutButtonsLayout, _warnLayoutProgressDialog;
	public static ImageView _warnLayoutWarningPointImageView, _advertiseImageView;
	public static TextView _warnLayoutWarningPointNameTextView, _warnLayoutWarningPointDistanceTextView, _warnLayoutButtonsLayoutApproveButton, _warnLayoutButtonsLayoutRemoveButton;
	public static View _advertiseLayout, _advertiseLayoutCloseButton;
	public static TextView _advertiseHeaderTextView, _advertiseDescriptionTextView, _advertiseDistanceTextView;
	public static EditText _searchEditText;
	public static TextView _menuMapButton, _menuRouteDescriptionButton, _menuSearchButton, _menuShareLocationButton, _menuAccountDescriptionButton, _menuAccountButton, _menuFavouriteButton,
			_menuLogoutButton, _menuShareApplicationButton, _menuSettingsButton, _menuHelpButton, _menuAboutButton, _menuWriteToUsButton, _menuReportingButton;
	public static TextView _shortWayTextView, _fastWayTextView, _yourProfitTextView, _topLayoutFastWayTextView, _routeInfoTopLayoutGoButton, _menuHeaderMyAccountTextView,
			_menuHeaderMoreTextView, _veryIntenseTextView, _intenseTextView, _fluentTextView, _noTrafficTextView;

	Parameters _app;
	MyLocationService _locationService;
	MyWakeLock _myWakeLock;
	/**
	 * Runs the three periodic tasks scheduled in onCreate and is cancelled in onDestroy.
	 */
	Timer _timer;
	View _menuLayout, _trafficInfoLayout;
	/**
	 * Only one of the two base layers is visible at a time, chosen in onResume. The label layer is
	 * handed to BasarTrafik rather than added to the map here.
	 */
	RasterTileLayer _blueMapLayer, _normalMapLayer, _labelLayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_thisActivity = this;
		_app = (Parameters) getApplication();
		// Cleared again in onDestroy.
		_app.set_isMapActivityRunning(true);
		_sharedPreferences = getSharedPreferences("SharedPreferencesApplicationSettings", MODE_PRIVATE);
		SCREEN_MAP_ORIENTATION = getResources().getConfiguration().orientation;

		setContentView(R.layout.screen_map);
		// Fills the static view fields. It must run after setContentView and before anything that
		// touches those views, such as _trafficInfoLayout in onResume.
		createViews();
		ChangeLanguage.createNotUseViewsForScreenMap(this);

		// harita ve katmanlar
		renvinorMap = (MyMapView) findViewById(R.id.map_view);
		BasarTrafik.getInstance().setRenvinorMapView(renvinorMap);
		// proj is read after the view is handed to BasarTrafik and converts every WGS84 position
		// drawn on this screen.
		proj = BasarTrafik.getInstance().getProjection();
		_blueMapLayer = new RasterTileLayer(new HTTPTileDataSource(0, 18, "http://maps.tiles.example/wmsBlue/tile21.ashx?x={x}&y={y}&z={zoom}"));
		_normalMapLayer = new RasterTileLayer(new HTTPTileDataSource(0, 18, "http://maps.tiles.example/wms/tile21.ashx?x={x}&y={y}&z={zoom}"));
		_labelLayer = new RasterTileLayer(new HTTPTileDataSource(0, 18, "http://maps.tiles.example/wmsLbl/tile21.ashx?x={x}&y={y}&z={zoom}"));
		// Both base layers are added, and onResume decides which one shows.
		renvinorMap.getLayers().add(_blueMapLayer);
		renvinorMap.getLayers().add(_normalMapLayer);
		BasarTrafik.getInstance().setLabelLayer(_labelLayer);
		dataSourceLocationMarker = new LocalVectorDataSource(proj);
		renvinorMap.zoom(15, 0);

		// Stored on the application object so the receiver and onResume reach the same overlays
		// through _app.
		MapOverlays mapOverlays = new MapOverlays();
		mapOverlays.setActivity(this);
		mapOverlays.set_app(_app);
		_app.set_mapOverlays(mapOverlays);
		renvinorMap.setMapEventListener(new MyMapEventListener(renvinorMap, dataSourceLocationMarker, this));

		// konum
		_locationService = new MyLocationService(this);
		_locationService.setMapView(renvinorMap);
		_locationService.setMyLocationVisibility(true);
		_locationService.setMyLocationOverlay(new MyLocationItemizedOverlay(null, renvinorMap, null, this));
		_locationService.setSendLocationPermanently(true);
		// The receiver below turns this service's ACTION_FIRST_LOCATION broadcast into safe-point
		// and advertise requests, and ACTION_SEND_LOCATION_PERMANENTLY into onLocationFix.
		_locationService.start();

		// These static handles are set before location fixes can reach Warn.warn and
		// AdvertiseWarn.warn from onLocationFix.
		Warn.activity = this;
		Warn._sharedPreferences = _sharedPreferences;
		AdvertiseWarn.activity = this;
		AdvertiseWarn._sharedPreferences = _sharedPreferences;
		ServiceSoundManager.init();
		_myWakeLock = new MyWakeLock(this);

		IntentFilter filter = new IntentFilter();
		// Every action the receiver handles has to be listed here; an action left out never
		// reaches onReceive.
		for (String action : new String[] { MyLocationService.ACTION_FIRST_LOCATION, MyLocationService.ACTION_SEND_LOCATION_PERMANENTLY, "ACTION_DRAW_MY_LOCATION",
				"ACTION_TIMER_CHOOSE_ROUTE", "ACTION_TIMER_ROUTE_REFRESH", "ACTION_TIMER_TRAFFIC_REFRESH", "ACTION_SERVICE_SET_ADVERTISE_LOG", "ACTION_SERVICE_ROUTE",
				"ACTION_SERVICE_ROUTE_SET_INFO", "ACTION_SERVICE_SUBMIT_SAFE_POINT", "ACTION_SERVICE_SUBMIT_APPROVE_SAFE_POINT", "ACTION_SERVICE_SUBMIT_REMOVAL_SAFE_POINT",
				"ACTION_SERVICE_VERSION", "ACTION_SERVICE_REVERSE_GEOCODE", "ACTION_SERVICE_ADD_FAVOURITE" })
			filter.addAction(action);
		registerReceiver(_broadcastReceiver, filter);

		_timer = new Timer();
		// The safe-point and traffic tasks first run after 60 s and then every 60 s; route refresh
		// runs every 120 s.
		_timer.schedule(new MyTimerTask(this, "GET_SAFE_POINTS"), 60000, 60000);
		_timer.schedule(new MyTimerTask(this, this, "ROUTE_REFRESH"), 120000, 120000);
		_timer.schedule(new MyTimerTask(this, this, "TRAFFIC_REFRESH"), 60000, 60000);

		startService(new Intent(this, ServiceVersion.class));
		startService(new Intent(this, ServiceGetForms.class).putExtra("COMPANY_NAME", getString(R.string.app_name)));
		// Needs a user object on the application already, because favourites are fetched for its
		// id.
		startService(new Intent(this, ServiceGetFavourites.class).putExtra("USER_ID", _app.get_userObject().get_id()));
		// Registers this device for push messages under the given sender id.
		GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onResume() {
		super.onResume();
		isOnBackground = false;
		// The wake lock is re-evaluated on each return, paired with the release in onPause.
		_myWakeLock.control();
		// Defaults to "BlueMap"; any other stored value shows the normal layer, so "Normal", for
		// example, hides blue and shows normal.
		boolean blueMap = _sharedPreferences.getString("MapView", "BlueMap").equals("BlueMap");
		_blueMapLayer.setVisible(blueMap);
		_normalMapLayer.setVisible(!blueMap);
		_labelLayer.setVisible(_sharedPreferences.getBoolean("IsShowLabelLayer", true));
		// Uses INVISIBLE rather than GONE, so the traffic info layout keeps its space when hidden.
		_trafficInfoLayout.setVisibility(_sharedPreferences.getBoolean("IsShowTrafficInfoScreen", false) ? View.VISIBLE : View.INVISIBLE);
		// Safe points are redrawn only once a list has been loaded. Favourites are redrawn on
		// every resume, so settings changed on other screens apply on return.
		if (_app.get_pointList() != null)
			_app.get_mapOverlays().drawAllSafePointsObjects();
		drawAllObjects();
	}

	@Override
	protected void onPause() {
		isOnBackground = true;
		_myWakeLock.release();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(_broadcastReceiver);
		// Stops the three periodic tasks.
		_timer.cancel();
		// This timer is static and created only by getTrafficServiceHandler, so it can still be
		// null here.
		if (_trafficTimeoutTimer != null)
			_trafficTimeoutTimer.cancel();
		MyTimers.stopChooseRouteTimer();
		_locationService.destroy();
		_myWakeLock.destroy();
		_app.set_isMapActivityRunning(false);
		super.onDestroy();
	}

	/**
	 * Binds layout views to the static fields by id. findViewById gives null for an id missing
	 * from screen_map, which shows up only when that field is used.
	 */
	private void createViews() {
		_searchEditText = (EditText) findViewById(R.id.search_edittext);
		_pointInfoLayout = findViewById(R.id.point_info_layout);
		_pointInfoLayoutAddressLayout = findViewById(R.id.point_info_layout_address_layout);
		_pointInfoLayoutPointNameTextView = (TextView) findViewById(R.id.point_info_layout_point_name_textview);
		_pointInfoLayoutPointAddressTextView = (TextView) findViewById(R.id.point_info_layout_point_address_textview);
		_pointInfoLayoutFavouriteButton = findViewById(R.id.point_info_layout_favourite_button);
		_pointInfoLayoutProgressDialog = findViewById(R.id.point_info_layout_progress_dialog);
		_pointInfoLayoutGoButton = (TextView) findViewById(R.id.point_info_layout_go_button);
		_pointInfoLayoutShareButton = (TextView) findViewById(R.id.point_info_layout_share_button);
		_pointInfoLayoutCalculateLayout = findViewById(R.id.point_info_layout_calculate_layout);
		_routeOptionLayout = findViewById(R.id.route_options_layout);
		_fastRouteInfoTextView = (TextView) findViewById(R.id.fast_route_info_textview);
		_shortRouteInfoTextView = (TextView) findViewById(R.id.short_route_info_textview);
		_chooseRouteTimeTextView = (TextView) findViewById(R.id.choose_route_time_textview);
		_routeOptionInfoTopLayout = findViewById(R.id.route_option_info_top_layout);
		_routeOptionInfoTopLayoutProfitTextView = (TextView) findViewById(R.id.route_option_info_top_layout_profit_textview);
		_routeOptionInfoTopLayoutFavouriteButton = findViewById(R.id.route_option_info_top_layout_favourite_button);
		_routeInfoLayout = findViewById(R.id.route_info_layout);
		_routeInfoLayoutBackgroundArrow = findViewById(R.id.route_info_layout_background_arrow);
		_routeInfoLayoutDurationTextView = (TextView) findViewById(R.id.route_info_layout_duration_textview);
		_routeInfoLayoutLengthTextView = (TextView) findViewById(R.id.route_info_layout_length_textview);
		_routeInfoLayoutArrivalTimeTextView = (TextView) findViewById(R.id.route_info_layout_arrival_time_textview);
		_rightButtonsLayout = findViewById(R.id.right_buttons_layout);
		_zoomButtonsLayout = findViewById(R.id.zoom_buttons_layout);
		_warnLayout = findViewById(R.id.warn_layout);
		_warnLayoutWarningPointImageView = (ImageView) findViewById(R.id.warn_layout_warning_point_imageview);
		_warnLayoutWarningPointNameTextView = (TextView) findViewById(R.id.warn_layout_warning_point_name_textview);
		_warnLayoutWarningPointDistanceTextView = (TextView) findViewById(R.id.warn_layout_warning_point_distance_textview);
		_warnLayoutButtonsLayout = findViewById(R.id.warn_layout_buttons_layout);
		_warnLayoutButtonsLayoutApproveButton = (TextView) findViewById(R.id.warn_layout_buttons_layout_approve_button);
		_warnLayoutButtonsLayoutRemoveButton = (TextView) findViewById(R.id.warn_layout_buttons_layout_remove_button);
		_warnLayoutProgressDialog = findViewById(R.id.warn_layout_progress_dialog);
		_advertiseLayout = findViewById(R.id.advertise_layout);
		_advertiseImageView = (ImageView) findViewById(R.id.advertise_imageview);
		_advertiseHeaderTextView = (TextView) findViewById(R.id.advertise_header_textview);
		_advertiseDescriptionTextView = (TextView) findViewById(R.id.advertise_description_textview);
		_advertiseDistanceTextView = (TextView) findViewById(R.id.advertise_distance_textview);
		_advertiseLayoutCloseButton = findViewById(R.id.advertise_layout_close_button);
		_menuLayout = findViewById(R.id.menu_layout);
		_trafficInfoLayout = findViewById(R.id.bottom_menu_layout);
		_menuMapButton = (TextView) findViewById(R.id.menu_map_button);
		_menuRouteDescriptionButton = (TextView) findViewById(R.id.menu_route_description_button);
		_menuSearchButton = (TextView) findViewById(R.id.menu_search_button);
		_menuShareLocationButton = (TextView) findViewById(R.id.menu_share_location_button);
		_menuAccountDescriptionButton = (TextView) findViewById(R.id.menu_account_description_button);
		_menuAccountButton = (TextView) findViewById(R.id.menu_account_button);
		_menuFavouriteButton = (TextView) findViewById(R.id.menu_favourite_button);
		_menuLogoutButton = (TextView) findViewById(R.id.menu_logout_button);
		_menuShareApplicationButton = (TextView) findViewById(R.id.menu_share_application_button);
		_menuSettingsButton = (TextView) findViewById(R.id.menu_settings_button);
		_menuHelpButton = (TextView) findViewById(R.id.menu_help_button);
		_menuAboutButton = (TextView) findViewById(R.id.menu_about_button);
		_menuWriteToUsButton = (TextView) findViewById(R.id.menu_write_to_us_button);
		_menuReportingButton = (TextView) findViewById(R.id.menu_reporting_button);
	}

	/**
	 * Registered without a Handler, so onReceive runs on the main thread and can touch views
	 * directly.
	 */
	BroadcastReceiver _broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The first fix loads nearby safe points and advertise points.
			if (action.equals(MyLocationService.ACTION_FIRST_LOCATION)) {
				callGetSafePointService();
				callGetAdvertisePointsService();
			} else if (action.equals(MyLocationService.ACTION_SEND_LOCATION_PERMANENTLY)) {
				// Works on the location stored in _app, not on extras of the broadcast.
				onLocationFix(_app.get_myLastLocation());
			} else if (action.equals("ACTION_DRAW_MY_LOCATION")) {
				drawAllObjects();
			} else if (action.equals("ACTION_TIMER_CHOOSE_ROUTE")) {
				// Picks the fast route if there is one, else the short route.
				chooseRoute(_app.get_routes().get_fastRoute() != null ? _app.get_routes().get_fastRoute() : _app.get_routes().get_shortRoute());
			} else if (action.equals("ACTION_TIMER_ROUTE_REFRESH")) {
				RouteObject route = _app.get_routes().get_route();
				Location location = _app.get_myLastLocation();
				// Refreshes only with an active route, a known location and no route request
				// pending. The previous and current positions go as PREVIOUS and START, and the
				// route keeps its type and stored target.
				if (route != null && location != null && !_app.is_routeRequest()) {
					Location prev = _app.get_myPrevLocation();
					callRouteService("" + prev.getLongitude(), "" + prev.getLatitude(), "" + location.getLongitude(), "" + location.getLatitude(),
							_app.get_routes().get_targetLongitude(), _app.get_routes().get_targetLatitude(), route.get_type(), getRoadType(), getVehicleType());
				}
			} else if (action.equals("ACTION_TIMER_TRAFFIC_REFRESH")) {
				getTrafficServiceHandler();
			} else if (action.equals("ACTION_SERVICE_SET_ADVERTISE_LOG")) {
				// Forwards every extra of the incoming broadcast and adds the user id.
				startService(new Intent(ScreenMap.this, ServiceSetAdvertiseLog.class).putExtras(intent).putExtra("USER_ID", _app.get_userObject().get_id()));
			} else if (action.equals("ACTION_SERVICE_ROUTE")) {
				RouteObject fast = (RouteObject) intent.getSerializableExtra("FAST_ROUTE");
				RouteObject shortRoute = (RouteObject) intent.getSerializableExtra("SHORT_ROUTE");
				Object target = intent.getSerializableExtra("TARGET_OBJECT");
				// Both routes are stored before the null check, so an empty answer also clears
				// options left from an earlier request.
				_app.get_routes().set_fastRoute(fast);
				_app.get_routes().set_shortRoute(shortRoute);
				if (fast == null && shortRoute == null) {
					MyLayout.hidePointInfoLayout(ScreenMap.this);
					Toast.makeText(ScreenMap.this, "Rota bulunamadı.", Toast.LENGTH_SHORT).show();
					return;
				}
				MyLayout.setRouteOptionLayout(ScreenMap.this, fast, shortRoute, target);
				MyLayout.showRouteOptionLayout(ScreenMap.this, fast, shortRoute, target);
				// Each candidate route is drawn so the user can compare them.
				if (fast != null)
					_app.get_mapOverlays().setSharedPrefRoute(fast);
				if (shortRoute != null)
					_app.get_mapOverlays().setSharedPrefRoute(shortRoute);
				// Starts the choose-route timer with 10000 and 1000 ms; if the user picks nothing,
				// the ACTION_TIMER_CHOOSE_ROUTE branch above chooses.
				MyTimers.startChooseRouteTimer(ScreenMap.this, 10000, 1000);
			} else if (action.equals("ACTION_SERVICE_ROUTE_SET_INFO")) {
				MyLayout.showRouteInfoLayout(ScreenMap.this, _app.get_routes().get_route());
				// _navigation stays null until the first chooseRoute.
				if (_navigation != null)
					_navigation.start();
			} else if (action.equals("ACTION_SERVICE_SUBMIT_SAFE_POINT")) {
				// A non-null RESULT counts as success, and TYPE selects the thank-you dialog's
				// text.
				if (intent.getStringExtra("RESULT") != null)
					new MyDialogs(ScreenMap.this, ScreenMap.this).thanksSubmitDialog(intent.getStringExtra("TYPE")).show();
				else
					Toast.makeText(ScreenMap.this, "Beklenmedik bir hata oluştu.", Toast.LENGTH_SHORT).show();
			} else if (action.equals("ACTION_SERVICE_SUBMIT_APPROVE_SAFE_POINT") || action.equals("ACTION_SERVICE_SUBMIT_REMOVAL_SAFE_POINT")) {
				// Approval and removal share one outcome: the buttons are hidden, then a thank-you
				// or error toast is shown.
				Warn.hideWarnLayoutButtons();
				Toast.makeText(ScreenMap.this, intent.getStringExtra("RESULT") != null ? getString(R.string.thanks) : "Beklenmedik bir hata oluştu.", Toast.LENGTH_SHORT).show();
			} else if (action.equals("ACTION_SERVICE_VERSION")) {
				VersionObject version = (VersionObject) intent.getSerializableExtra("VERSION");
				try {
					// Only a server code strictly greater than the installed versionCode shows the
					// update dialog, for example 12 against 11. Any exception, including a missing
					// package, is ignored.
					if (version != null && version.get_code() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode)
						new MyDialogs(ScreenMap.this).versionControlDialog().show();
				} catch (Exception e) {
				}
			} else if (action.equals("ACTION_SERVICE_REVERSE_GEOCODE")) {
				LongPressObject obj = (LongPressObject) intent.getSerializableExtra("LONG_PRESS_OBJECT");
				// The geocoded object replaces the selection, so later go, favourite and reporting
				// actions use it. The address line reads "quarter county/city".
				_pointInfoLayoutObject = obj;
				_pointInfoLayoutProgressDialog.setVisibility(View.INVISIBLE);
				_pointInfoLayoutAddressLayout.setVisibility(View.VISIBLE);
				_pointInfoLayoutPointNameTextView.setText(obj.get_street());
				_pointInfoLayoutPointAddressTextView.setText(obj.get_quarter() + " " + obj.get_county() + "/" + obj.get_city());
			} else if (action.equals("ACTION_SERVICE_ADD_FAVOURITE")) {
				// Written as "0".equals(...) so that a missing RESULT_CODE counts as failure
				// instead of throwing.
				if ("0".equals(intent.getStringExtra("RESULT_CODE"))) {
					MyLayout.setPointInfoLayout((FavouriteObject) intent.getSerializableExtra("FAVOURITE_OBJECT"));
					drawAllObjects();
				} else
					Toast.makeText(ScreenMap.this, "Favori eklenmedi!", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * her konum bilgisinde: veri gonderimi, uyarilar, reklamlar ve navigasyon
	 */
	private void onLocationFix(Location location) {
		// The caller passes the stored last location, which is null before the first fix.
		if (location == null)
			return;
		Intent intent = new Intent(this, ServiceSendData.class);
		intent.putExtra("LONGITUDE", "" + location.getLongitude());
		intent.putExtra("LATITUDE", "" + location.getLatitude());
		intent.putExtra("TIME", "" + location.getTime());
		// Altitude and bearing are truncated to whole numbers.
		intent.putExtra("HEIGHT", "" + (int) location.getAltitude());
		// Speed comes in m/s; multiplying by 3.6 and truncating gives km/h, so 13.9 m/s → 50.04 →
		// 50.
		intent.putExtra("SPEED", "" + (int) (location.getSpeed() * 3.6));
		intent.putExtra("DIRECTION", "" + (int) location.getBearing());
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		intent.putExtra("VEHICLE_TYPE", getVehicleType());
		startService(intent);
		_app.set_mySpeed((int) (location.getSpeed() * 3.6));
		// The log file is written only when recording is turned on in settings.
		if (_sharedPreferences.getBoolean("IsRecord", false))
			MyFile.writeLog(_app.get_userObject().get_id(), location);

		// en yakin uyari noktasi
		SafePointObject nearest = null;
		// Linear scan over loaded points whose type isWarn accepts; the strict < keeps the earlier
		// point on a tie.
		if (_app.get_pointList() != null)
			for (SafePointObject point : _app.get_pointList())
				if (SafePointObject.isWarn(this, point.get_type()) && (nearest == null || location.distanceTo(point.get_location()) < location.distanceTo(nearest.get_location())))
					nearest = point;
		if (nearest != null) {
			// Set before warn so the warn layout and warnRemoveButton refer to this point.
			Warn._warningPoint = nearest;
			// Passes the distance in metres, the results of Warn.controlPointAngle and
			// Warn.controlPointDirection, the current speed and the speed limit. The point's
			// coordinates and its clockwise and counter-clockwise limits are parsed from text and
			// throw NumberFormatException if they are not numeric.
			Warn.warn(location.distanceTo(nearest.get_location()),
					Warn.controlPointAngle(location.getBearing(), location.getLongitude(), location.getLatitude(), Float.parseFloat(nearest.get_longitude()), Float.parseFloat(nearest.get_latitude())),
					Warn.controlPointDirection(location.getBearing(), Double.parseDouble(nearest.get_cwLimit()), Double.parseDouble(nearest.get_ccwLimit())), _app.get_mySpeed(), _app.get_speedLimit());
		}

		// en yakin reklam noktasi
		AdvertiseInfo info = null;
		AdvertisePointObject advertisePoint = null;
		GeoPoint myGeo = new GeoPoint(location);
		// Skipped unless advertise points are loaded and IsShowAdvertising is on, which is the
		// default. The nearest point across all advertises wins and carries its own advertise's
		// info.
		if (_app.get_advertisePoints() != null && _sharedPreferences.getBoolean("IsShowAdvertising", true))
			for (AdvertiseObject advertise : _app.get_advertisePoints())
				for (AdvertisePointObject point : advertise.get_points())
					if (advertisePoint == null || point.get_geo().distanceTo(myGeo) < advertisePoint.get_geo().distanceTo(myGeo)) {
						advertisePoint = point;
						info = advertise.get_info();
					}
		if (advertisePoint != null)
			AdvertiseWarn.warn(info, advertisePoint, location);

		// Navigation gets the fix last, after the upload and the warnings.
		if (_navigation != null)
			_navigation.navigate(location);
	}

	/**
	 * favori noktalarini yeniden cizer
	 */
	private void drawAllObjects() {
		// An empty list goes to drawFavoritePoints when favourites are hidden or not loaded.
		// MapPos takes longitude as x and latitude as y before projecting.
		ArrayList<MapPos> list = new ArrayList<MapPos>();
		if (_app.get_userObject().get_favouriteList() != null && _sharedPreferences.getBoolean("IsShowFavourites", true))
			for (FavouriteObject item : _app.get_userObject().get_favouriteList())
				list.add(proj.fromWgs84(new MapPos(Double.parseDouble(item.get_longitude()), Double.parseDouble(item.get_latitude()))));
		_app.get_mapOverlays().drawFavoritePoints(list);
	}

	private void chooseRoute(RouteObject route) {
		// The timer is stopped first, even for a null route, so it cannot pick a route after the
		// user has.
		MyTimers.stopChooseRouteTimer();
		if (route == null)
			return;
		_app.get_routes().set_route(route);
		BasarTrafik.getInstance().setSharedPrefsRouteObject(route);
		// Candidate lines are removed before the chosen one is drawn.
		if (dataSourceFastRoute != null)
			dataSourceFastRoute.removeAll();
		if (dataSourceShortRoute != null)
			dataSourceShortRoute.removeAll();
		_app.get_mapOverlays().setSharedPrefRoute(route);
		MyLayout.hideRouteOptionLayout(this);
		MyLayout.showRouteInfoLayout(this, route);
		// A new Navigation replaces any earlier one on every choice.
		_navigation = new Navigation(this, getLayoutInflater());
		_navigation.start();
		AdvertiseWarn.mRoutes = _app.get_routes();
	}

	private String getRoadType() {
		boolean paid = _sharedPreferences.getBoolean("typePaid", true), ferry = _sharedPreferences.getBoolean("typeFerry", true);
		// typePaid and typeFerry both default to true. Both set gives "48" (16 + 32), typePaid
		// only "16", typeFerry only "32", and neither "".
		return paid && ferry ? "48" : paid ? "16" : ferry ? "32" : "";
	}

	private String getVehicleType() {
		// typeCar 1, the default, gives "1"; any other stored int gives "2".
		return _sharedPreferences.getInt("typeCar", 1) == 1 ? "1" : "2";
	}

	/**
	 * secili noktanin (yoksa konumun) koordinatlari
	 */
	private String[] getPoint(Object obj) {
		// Returns {longitude, latitude} as text, checking the types in this order. Null or any
		// other type falls back to the last location, and the result is null only when there is
		// none.
		if (obj instanceof FavouriteObject)
			return new String[] { ((FavouriteObject) obj).get_longitude(), ((FavouriteObject) obj).get_latitude() };
		if (obj instanceof SearchObject)
			return new String[] { ((SearchObject) obj).get_longitude(), ((SearchObject) obj).get_latitude() };
		if (obj instanceof LongPressObject)
			return new String[] { ((LongPressObject) obj).get_longitude(), ((LongPressObject) obj).get_latitude() };
		if (obj instanceof AdvertiseLayoutObject)
			return new String[] { ((AdvertiseLayoutObject) obj).get_point().get_longitude(), ((AdvertiseLayoutObject) obj).get_point().get_latitude() };
		Location location = _app.get_myLastLocation();
		return location == null ? null : new String[] { "" + location.getLongitude(), "" + location.getLatitude() };
	}

	public void getTrafficServiceHandler() {
		Location location = _app.get_myLastLocation();
		// Without a known location, neither a request nor a retry timer is created.
		if (location == null)
			return;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 156543.03 m is the width of one pixel at zoom 0 for 256-px tiles (2π·6378137/256).
		// Halving it per zoom level and scaling by half the longer screen side gives a half-width;
		// at zoom 15 and 1920 px that is 4.777 m × 960 ≈ 4586 m.
		double half = 156543.03 / Math.pow(2, renvinorMap.getZoom()) * Math.max(metrics.widthPixels, metrics.heightPixels) / 2;
		// Uses the same radius as that constant, so the offsets and the projection agree.
		MyMercator mercator = new MyMercator(6378137);
		double x = mercator.longToX(location.getLongitude()), y = mercator.latToY(location.getLatitude());

		Intent intent = new Intent(this, ServiceTraffic.class);
		// The box corners are converted back to degrees, half a span on each side of the location
		// in projected metres. The box is therefore square in map metres rather than in degrees.
		intent.putExtra("X1", "" + mercator.xToLong(x - half));
		intent.putExtra("Y1", "" + mercator.yToLat(y - half));
		intent.putExtra("X2", "" + mercator.xToLong(x + half));
		intent.putExtra("Y2", "" + mercator.yToLat(y + half));
		// The zoom is truncated to an int.
		intent.putExtra("S", "" + (int) renvinorMap.getZoom());
		intent.putExtra("RN", "" + (handlerCounter + 1));
		intent.putExtra("D", _sharedPreferences.getString("TrafficDetail", "high"));
		intent.putExtra("task", "TRAFFIC");
		intent.putExtra("SERVER_TYPE", (byte) 0);
		// Pre-increment, so this extra carries the same number as "RN".
		intent.putExtra("handlerCounter", ++handlerCounter);
		_app.set_lastTrafficRequestLocation(location);

		// zaman asiminda yeniden iste
		if (_trafficTimeoutTimer != null)
			_trafficTimeoutTimer.cancel();
		_trafficTimeoutTimer = new Timer();
		_trafficTimeoutTimer.schedule(new TimerTask() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						getTrafficServiceHandler();
					}
				});
			}
		}, 30000);
		startService(intent);
	}

	public void callReverseGeoCodeService(MapPos wgs84) {
		// wgs84 x is longitude and y is latitude. The info layout shows at once with bare
		// coordinates through runOnUiThread, so this may be called from any thread; the address
		// fills in when "ACTION_SERVICE_REVERSE_GEOCODE" arrives.
		final LongPressObject obj = new LongPressObject();
		obj.set_longitude("" + wgs84.getX());
		obj.set_latitude("" + wgs84.getY());
		runOnUiThread(new Runnable() {
			public void run() {
				MyLayout.showPointInfoLayout(ScreenMap.this, obj);
			}
		});
		Intent intent = new Intent(this, ServiceReverseGeoCode.class);
		intent.putExtra("LONGITUDE", obj.get_longitude());
		intent.putExtra("LATITUDE", obj.get_latitude());
		intent.putExtra("ACTION", "ACTION_SERVICE_REVERSE_GEOCODE");
		startService(intent);
	}

	public void callRouteService(String prevLng, String prevLat, String startLng, String startLat, String targetLng, String targetLat, String type, String roadType, String vehicleType) {
		// Set before the request; while it is true, the ROUTE_REFRESH branch sends nothing.
		_app.set_routeRequest(true);
		// The target is stored for later refreshes of the same route.
		_app.get_routes().set_targetLongitude(targetLng);
		_app.get_routes().set_targetLatitude(targetLat);
		Intent intent = new Intent(this, ServiceRoute.class);
		intent.putExtra("PREVIOUS_LONGITUDE", prevLng);
		intent.putExtra("PREVIOUS_LATITUDE", prevLat);
		intent.putExtra("START_LONGITUDE", startLng);
		intent.putExtra("START_LATITUDE", startLat);
		intent.putExtra("TARGET_LONGITUDE", targetLng);
		intent.putExtra("TARGET_LATITUDE", targetLat);
		intent.putExtra("ROUTE_TYPE", type);
		intent.putExtra("ROAD_TYPE", roadType);
		intent.putExtra("VEHICLE_TYPE", vehicleType);
		// The selection must be Serializable or null for this cast, otherwise it throws
		// ClassCastException.
		intent.putExtra("TARGET_OBJECT", (java.io.Serializable) _pointInfoLayoutObject);
		startService(intent);
	}

	public void callSubmitSafePointService(String type) {
		Location location = _app.get_myLastLocation();
		// Without a location only a toast is shown.
		if (location == null) {
			Toast.makeText(this, "Konum bulunamadı.", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, ServiceSubmitSafePoint.class);
		intent.putExtra("LONGITUDE", "" + location.getLongitude());
		intent.putExtra("LATITUDE", "" + location.getLatitude());
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		intent.putExtra("BEARING", "" + location.getBearing());
		// The type is passed through unchanged; warnApproveButton sends "10".
		intent.putExtra("TYPE", type);
		startService(intent);
	}

	public void callGetSafePointService() {
		Location location = _app.get_myLastLocation();
		if (location == null || _isCallSafePointService)
			return;
		Intent intent = new Intent(this, ServiceGetSafePoints.class);
		intent.putExtra("LONGITUDE", "" + location.getLongitude());
		intent.putExtra("LATITUDE", "" + location.getLatitude());
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		intent.putExtra("DIFFERENCE", "0.1");
		startService(intent);
	}

	/**
	 * konumun cevresindeki reklam noktalarini sunucudan alir
	 */
	public void callGetAdvertisePointsService() {
		final Location location = _app.get_myLastLocation();
		if (location == null)
			return;
		// Starts with "&" because callServiceQuery appends it to a URL that already has a query;
		// MyRequest.escape percent-encodes characters a URL cannot hold.
		final String data = "&longitude=" + location.getLongitude() + "&latitude=" + location.getLatitude() + "&userId=" + _app.get_userObject().get_id();
		// Network and JSON work run on a plain background thread, and the result reaches the
		// application object only at the end.
		new Thread(new Runnable() {
			public void run() {
				try {
					// A failed request gives null, which makes the JSONArray constructor throw.
					// The empty catch then leaves the previous advertise list in place.
					JSONArray array = new JSONArray(MyRequest.callServiceQuery("http://www.roadinfo.example/SafeDriveServices/Advertise.ashx?f=getPoints", data));
					ArrayList<AdvertiseObject> list = new ArrayList<AdvertiseObject>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = array.getJSONObject(i);
						AdvertiseInfo info = new AdvertiseInfo();
						info.set_name(o.getString("NAME"));
						info.set_description(o.getString("DESCRIPTION"));
						info.set_type(o.getString("TYPE"));
						// Missing flags read as false.
						info.set_isDirection(o.optBoolean("IS_DIRECTION"));
						info.set_isAgainst(o.optBoolean("IS_AGAINST"));
						info.set_marker(getAdvertiseProperties(o, "MARKER"));
						info.set_image(getAdvertiseProperties(o, "IMAGE"));
						info.set_sound(getAdvertiseProperties(o, "SOUND"));
						// Sound files are downloaded only when missing from the advertise's folder
						// on external storage, keyed by the file name GetSoundTask derives from
						// the URL.
						String soundFolder = Environment.getExternalStorageDirectory() + "/Başarsoft/Advertise/" + info.get_name();
						for (int j = 0; j < info.get_sound().size(); j++)
							if (!new File(soundFolder, GetSoundTask.getFileName(info.get_sound().get(j).get_url())).exists())
								new GetSoundTask(ScreenMap.this, info, "3", j).execute(info.get_sound().get(j).get_url(), soundFolder);
						info.set_click(getAdvertiseProperties(o, "CLICK"));
						ArrayList<AdvertisePointObject> points = new ArrayList<AdvertisePointObject>();
						JSONArray p = o.getJSONArray("POINTS");
						for (int j = 0; j < p.length(); j++) {
							AdvertisePointObject point = new AdvertisePointObject();
							point.set_pointId(p.getJSONObject(j).getString("POINT_ID"));
							point.set_longitude(p.getJSONObject(j).getString("LONGITUDE"));
							point.set_latitude(p.getJSONObject(j).getString("LATITUDE"));
							point.set_active(p.getJSONObject(j).getString("ACTIVE"));
							point.set_type(p.getJSONObject(j).getString("TYPE"));
							point.set_speedLimit(p.getJSONObject(j).getString("SPEED_LIMIT"));
							point.set_cwLimit(p.getJSONObject(j).getString("CW_LIMIT"));
							point.set_ccwLimit(p.getJSONObject(j).getString("CCW_LIMIT"));
							// The GeoPoint is built once here, latitude first, so onLocationFix
							// compares distances without reparsing text.
							point.set_geo(new GeoPoint(Double.parseDouble(point.get_latitude()), Double.parseDouble(point.get_longitude())));
							points.add(point);
						}
						AdvertiseObject advertise = new AdvertiseObject();
						advertise.set_info(info);
						advertise.set_points(points);
						list.add(advertise);
					}
					// The list is swapped in whole, so an exception part-way discards everything
					// parsed in this call.
					_app.set_advertisePoints(list);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	private ArrayList<AdvertisePropertyObject> getAdvertiseProperties(JSONObject o, String key) throws Exception {
		ArrayList<AdvertisePropertyObject> list = new ArrayList<AdvertisePropertyObject>();
		// An absent key gives an empty list. TYPE may be missing and becomes an empty string, but
		// DISTANCE and URL are required; getString throws without them, failing the whole parse.
		JSONArray array = o.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			AdvertisePropertyObject property = new AdvertisePropertyObject();
			property.set_type(array.getJSONObject(i).optString("TYPE"));
			property.set_distance(array.getJSONObject(i).getString("DISTANCE"));
			property.set_url(array.getJSONObject(i).getString("URL"));
			list.add(property);
		}
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that carry no data are ignored.
		if (data == null)
			return;
		// Branches on resultCode, so the search screen must return 2000 and the favourites screen
		// 2001. A list draws all results, while a single object is shown and focused.
		if (resultCode == 2000 && data.hasExtra("SEARCH_OBJECT_LIST")) {
			drawSearchResults((ArrayList<SearchObject>) data.getSerializableExtra("SEARCH_OBJECT_LIST"));
		} else if (resultCode == 2000 && data.hasExtra("SEARCH_OBJECT")) {
			SearchObject obj = (SearchObject) data.getSerializableExtra("SEARCH_OBJECT");
			MyLayout.showPointInfoLayout(this, obj);
			// TYPE defaults to 1; a value of 2 also starts routing through showPoint.
			showPoint(obj, data.getShortExtra("TYPE", (short) 1));
		} else if (resultCode == 2001 && data.hasExtra("FAVOURITE_OBJECT")) {
			FavouriteObject obj = (FavouriteObject) data.getSerializableExtra("FAVOURITE_OBJECT");
			MyLayout.showPointInfoLayout(this, obj);
			showPoint(obj, data.getShortExtra("TYPE", (short) 1));
		}
	}

	private void showPoint(Object obj, short type) {
		String[] point = getPoint(obj);
		// Type 2 calls goButton, which routes to _pointInfoLayoutObject rather than to obj.
		renvinorMap.setFocusPos(proj.fromWgs84(new MapPos(Double.parseDouble(point[0]), Double.parseDouble(point[1]))), 0.5f);
		if (type == 2)
			goButton(null);
	}

	private void drawSearchResults(ArrayList<SearchObject> list) {
		// Stored so markers can be matched back to their results by index.
		_app.set_searchList(list);
		LocalVectorDataSource source = new LocalVectorDataSource(proj);
		MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
		markerStyleBuilder.setBitmap(BitmapUtils.CreateBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.dark_blue_marker)));
		markerStyleBuilder.setSize(30);
		for (int i = 0; i < list.size(); i++) {
			Marker marker = new Marker(proj.fromWgs84(new MapPos(Double.parseDouble(list.get(i).get_longitude()), Double.parseDouble(list.get(i).get_latitude()))), markerStyleBuilder.buildStyle());
			// The metadata value is the result's index in the list, so the third result gets "2".
			marker.setMetaDataElement("searchedMarker", "" + i);
			source.add(marker);
		}
		// The previous search layer is removed so only the latest results show.
		if (BasarTrafik.getInstance().getSearchedObjLayer() != null)
			renvinorMap.getLayers().remove(BasarTrafik.getInstance().getSearchedObjLayer());
		VectorLayer layer = new VectorLayer(source);
		renvinorMap.getLayers().add(layer);
		BasarTrafik.getInstance().setSearchedObjLayer(layer);
		// An empty list does not move the map.
		if (list.size() > 0)
			showPoint(list.get(0), (short) 1);
	}

	// ---------------- butonlar ----------------

	public void menuButton(View view) {
		// Toggles between VISIBLE and GONE.
		_menuLayout.setVisibility(_menuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	public void searchButton(View view) {
		_menuLayout.setVisibility(View.GONE);
		// The current search text goes along, and the answer returns through onActivityResult with
		// 2000.
		startActivityForResult(new Intent(this, ScreenSearch.class).putExtra("SEARCH_TEXT", _searchEditText.getText().toString()), 2000);
	}

	public void favouriteButton(View view) {
		startActivityForResult(new Intent(this, ScreenFavouritesList.class), 2001);
	}

	public void routeDescriptionButton(View view) {
		startActivity(new Intent(this, ScreenRouteDescription.class));
	}

	public void shareLocationButton(View view) {
		new ShareAddressTask(this, view).execute();
	}

	public void accountButton(View view) {
		startActivity(new Intent(this, ScreenProfile.class));
	}

	public void settingsButton(View view) {
		startActivity(new Intent(this, ScreenSettings.class));
	}

	public void helpButton(View view) {
		startActivity(new Intent(this, ScreenHelp.class));
	}

	public void aboutButton(View view) {
		startActivity(new Intent(this, ScreenAbout.class));
	}

	public void writeToUsButton(View view) {
		startActivity(new Intent(this, ScreenFeedback.class));
	}

	public void distancesButton(View view) {
		startActivity(new Intent(this, ScreenDistances.class));
	}

	public void shareApplicationButton(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(intent, getString(R.string.share_application)));
	}

	public void logoutButton(View view) {
		// logOut runs before the sign-in screen opens; CLEAR_TOP with finish removes this screen
		// from the back stack.
		_app.get_userObject().logOut(this);
		startActivity(new Intent(this, ScreenAccounts.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}

	public void reportingButton(View view) {
		final ArrayList<FormObject> forms = _app.get_formList();
		// The selected point is used only while the info layout is visible; otherwise getPoint
		// falls back to the last location.
		final String[] point = getPoint(_pointInfoLayout.getVisibility() == View.VISIBLE ? _pointInfoLayoutObject : null);
		// There is nothing to pick without forms or a position.
		if (forms == null || forms.size() == 0 || point == null) {
			Toast.makeText(this, "Form bulunamadı.", Toast.LENGTH_SHORT).show();
			return;
		}
		String[] names = new String[forms.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = forms.get(i).get_name();
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The form from _app's list is changed in place with the user's db id and
				// coordinates before it is sent.
				FormObject form = forms.get(which);
				form.set_basarUserId(_app.get_userObject().get_dbId());
				form.set_longitude(point[0]);
				form.set_latitude(point[1]);
				startActivity(new Intent(ScreenMap.this, ScreenReporting.class).putExtra("LONGITUDE", point[0]).putExtra("LATITUDE", point[1])
						.putExtra("ADDRESS", _pointInfoLayoutPointAddressTextView.getText().toString()).putExtra("FORM_DATA", form));
			}
		}).show();
	}

	public void pointInfoAddressButton(View view) {
		// Uses the selection or, without one, the last location.
		String[] point = getPoint(_pointInfoLayoutObject);
		startActivity(new Intent(this, ScreenCollectPoi.class).putExtra("LONGITUDE", point[0]).putExtra("LATITUDE", point[1])
				.putExtra("ADDRESS", _pointInfoLayoutPointAddressTextView.getText().toString()));
	}

	public void pointInfoFavouriteButton(View view) {
		// Does nothing when the selection is already a favourite.
		if (_pointInfoLayoutObject instanceof FavouriteObject)
			return;
		String[] point = getPoint(_pointInfoLayoutObject);
		Intent intent = new Intent(this, ServiceAddFavourite.class);
		intent.putExtra("ACTION", "ACTION_SERVICE_ADD_FAVOURITE");
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		// The name and description come from what the info layout currently shows.
		intent.putExtra("FAVOURITE_NAME", _pointInfoLayoutPointNameTextView.getText().toString());
		intent.putExtra("LONGITUDE", point[0]);
		intent.putExtra("LATITUDE", point[1]);
		intent.putExtra("DESCRIPTION", _pointInfoLayoutPointAddressTextView.getText().toString());
		startService(intent);
	}

	public void goButton(View view) {
		Location location = _app.get_myLastLocation();
		String[] target = getPoint(_pointInfoLayoutObject);
		if (location == null || target == null) {
			Toast.makeText(this, "Konum bulunamadı.", Toast.LENGTH_SHORT).show();
			return;
		}
		// The go button is swapped for the calculating view while the route is requested.
		_pointInfoLayoutGoButton.setVisibility(View.INVISIBLE);
		_pointInfoLayoutCalculateLayout.setVisibility(View.VISIBLE);
		String lng = "" + location.getLongitude(), lat = "" + location.getLatitude();
		// The current position is both previous and start, with "0" as route type. The answer
		// arrives as "ACTION_SERVICE_ROUTE".
		callRouteService(lng, lat, lng, lat, target[0], target[1], "0", getRoadType(), getVehicleType());
	}

	public void fastRouteButton(View view) {
		// A null route only stops the choose timer.
		chooseRoute(_app.get_routes().get_fastRoute());
	}

	public void shortRouteButton(View view) {
		chooseRoute(_app.get_routes().get_shortRoute());
	}

	public void warnApproveButton(View view) {
		_warnLayoutProgressDialog.setVisibility(View.VISIBLE);
		// Approval reuses the safe-point submission with type "10".
		callSubmitSafePointService("10");
	}

	public void warnRemoveButton(View view) {
		Location location = _app.get_myLastLocation();
		_warnLayoutProgressDialog.setVisibility(View.VISIBLE);
		Intent intent = new Intent(this, ServiceSubmitRemovalSafePoint.class);
		// Sends the coordinates of the point last set by onLocationFix, with the bearing of the
		// current fix.
		intent.putExtra("LONGITUDE", Warn._warningPoint.get_longitude());
		intent.putExtra("LATITUDE", Warn._warningPoint.get_latitude());
		intent.putExtra("USER_ID", _app.get_userObject().get_id());
		intent.putExtra("BEARING", "" + location.getBearing());
		startService(intent);
	}

	public void myLocationButton(View view) {
		_locationService.setFocusableState(true);
		// Toggles whether the map follows the location.
		_locationService.setMapFocusState(!_locationService.isMapFocusState());
	}

	public void reportButton(View view) {
		new MyDialogs(this, this).reportDialog().show();
	}

	public void zoomInButton(View view) {
		// Zooms one level per press.
		renvinorMap.zoom(1, 0.3f);
	}

	public void zoomOutButton(View view) {
		renvinorMap.zoom(-1, 0.3f);
	}
}
