/*
 * Keeps one shared object that holds the app's map view, vector and raster layers, route point
 * lists, traffic point lists, advertisement data, current location and screen facts, so separate
 * screens can read and write the same state. Every property is a plain field behind a getter and
 * setter with no checks, copying or notification, so a reader gets whatever the last writer
 * stored. A field without an initializer reads as null, 0 or false until someone stores a value.
 * Callers reach the object through getInstance, which creates it on first use, or replace it
 * through setInstance. List and vector getters hand back the stored reference itself, so adding to
 * or clearing a returned list changes what every other caller sees.
 */
package com.evmeno.dijiboxtrafik.myneeds;

import android.app.Application;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;

import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePropertyObject;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.TrafficObject;
import com.renvinor.core.MapPos;
import com.renvinor.datasources.LocalVectorDataSource;
import com.renvinor.layers.RasterTileLayer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.projections.EPSG3857;
import com.renvinor.ui.MapView;
import com.renvinor.vectorelements.Line;
import com.renvinor.vectorelements.Marker;
import com.renvinor.wrappedcommons.MapPosVector;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.util.ArrayList;

/**
 * Extends Application but overrides none of its lifecycle methods, so the fields start at their
 * declared initial values however the object is obtained.
 */
public class BasarTrafik extends Application {

    /**
     * Map view reference shared between screens; null until setRenvinorMapView stores one, and the
     * getter returns it without any check.
     */
    private MapView renvinorMapView;
    /**
     * Both start at 0, so any reader that does integer division by either value before the setters
     * run will throw ArithmeticException.
     */
    private int screenWidth, screenHeight;
    /**
     * Stored separately from lastLocation and from every MapPos field; nothing here keeps them in
     * step, and both read 0.0 until set.
     */
    private double longitude, latitude;
    /**
     * Kept only so other callers can retrieve the same listener instance later; this class never
     * registers or calls it itself.
     */
    private LocationListener loclist;
    private Marker locationMarker;
    private ArrayList<Marker> markersArraylist;
    private ArrayList<Line> lineArrOld;
    private ArrayList<Line> lineArrAltlikOld;

    //layers
    private ArrayList<VectorLayer> basarGeoLayer;
    /**
     * Each of these layers starts null and is filled only by its setter; storing a layer here does
     * not add it to, or remove it from, the map view.
     */
    private VectorLayer geometryLayerOld, geometryLayerAltlik,
            geometryLayerOldAltlik, geometryLayer, dialogStartPointLayer,
            fastRouteLayer, shortRouteLayer, favoriteMarkerLayer, geoLayerFastRoute, geoLayerShortRoute,
            basarMarkerLayer, basarEdsMarkerLayer, basarSRadarMarkerLayer, basarMRadarMarkerLayer, basarRoadMarkerLayer, basarAccidentMarkerLayer,
            basarNatureMarkerLayer, basarVehicleMarkerLayer, basarCleseRoadMarkerLayer, basarFavoriteMarkerLayer, searchedObjLayer;
    //Bitmap
    private Bitmap shortRouteBitmap, fastRouteBitmap;
    //line
    private ArrayList<Line> basarLineArray;
    /**
     * A second line list, separate from basarLineArray; both start null, unlike lineArrayOld and
     * lineArrayAltlikOld, which start as empty vectors.
     */
    private ArrayList<Line> basarLineArray2;
    //mappos
    private MapPosVector shortMapPos, fastMapPos;

    /**
     * Positions stored by callers; both are null until their setters run.
     */
    private MapPos longPressedMapPos, zoomLevelMapPos;
    //markers
    private Marker adsMarker, favMarker;
    /**
     * Explicitly null at start, so callers of getLastLocation must handle the case where no
     * location has been stored yet.
     */
    private Location lastLocation = null;
    //search
    private ArrayList<AdvertiseObject> adsObj;
    private ArrayList<AdvertisePropertyObject> adsPObj;
    private ArrayList<AdvertisePointObject> advPoinsArr;
    private AdvertiseObject obj;
    private VectorLayer advertiseMarkerLayer;
    /**
     * A stored count with no link to basarGeoLayer; it starts at 0 and matches the list's size
     * only if callers keep it updated themselves.
     */
    private int geoLayerSize;
    private String adsMarkerImage;
    private LocalVectorDataSource markerLayer;
    private RasterTileLayer labelLayer;
    /**
     * Public and static, so any code can read or overwrite the shared object directly without
     * going through getInstance or setInstance.
     */
    public static BasarTrafik instance;
    /**
     * Starts false and changes only through setPressedZoomOut.
     */
    private boolean pressedZoomOut = false;
    /**
     * Created once per object as an EPSG:3857 (Web Mercator) projection; setProjection can replace
     * it, and a later getProjection returns whatever was passed, including null.
     */
    private EPSG3857 projection = new EPSG3857();
    private boolean isLandscape;
    /**
     * No initializer, so getFavouritePos returns null until setFavouritePos runs, whereas the
     * favorites list below starts empty.
     */
    private ArrayList<MapPos> favouritePos;

    /**
     * These three route lists start empty rather than null, so callers can add to them at once; a
     * setter call swaps in the caller's own list, and references taken earlier then point at a
     * list that is no longer the shared one.
     */
    private ArrayList<MapPos> shortRoute = new ArrayList<MapPos>();
    private ArrayList<MapPos> fastRoute = new ArrayList<MapPos>();
    private ArrayList<MapPos> prefsRoute = new ArrayList<MapPos>();
    /**
     * Two separate route objects, both null until set; nothing here copies one into the other.
     */
    private RouteObject routeObject, sharedPrefsRouteObject;

    private ArrayList<TrafficObject> trafficObjList;

    /**
     * Both flags start false and change only through setRouteCall and setSharedPrefsRoute.
     */
    private boolean isRouteCall = false, isSharedPrefsRoute = false;

    /**
     * Synchronized on the class, so two threads calling it on first use cannot each create an
     * object; afterwards it only returns the stored one. The lock does not cover setInstance or
     * direct writes to the public field.
     */
    public static synchronized BasarTrafik getInstance(){
        if(null == instance){
            // Built with the no-argument constructor, so every field takes its declared initial
            // value.
            instance = new BasarTrafik();
        }
        return instance;
    }

    /**
     * Only a stored flag, false until setLandscape runs; it is not read from the device
     * configuration here.
     */
    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public RouteObject getSharedPrefsRouteObject() {
        return sharedPrefsRouteObject;
    }

    public void setSharedPrefsRouteObject(RouteObject sharedPrefsRouteObject) {
        this.sharedPrefsRouteObject = sharedPrefsRouteObject;
    }

    public LocationListener getLoclist() {
        return loclist;
    }

    public void setLoclist(LocationListener loclist) {
        this.loclist = loclist;
    }

    public RasterTileLayer getLabelLayer() {
        return labelLayer;
    }

    public void setLabelLayer(RasterTileLayer labelLayer) {
        this.labelLayer = labelLayer;
    }

    /**
     * Returns the VectorElementVector field declared below, not the ArrayList<Line> field with a
     * similar name that getLineArrAltlikOld returns; the two are stored independently.
     */
    public VectorElementVector getLineArrayAltlikOld() {
        return lineArrayAltlikOld;
    }

    public void setLineArrayAltlikOld(VectorElementVector lineArrayAltlikOld) {
        this.lineArrayAltlikOld = lineArrayAltlikOld;
    }

    /**
     * Declared after the getters that use them; Java initializes fields when the object is built,
     * before any method can run, so both start as empty vectors and become null only if a setter
     * is passed null.
     */
    private VectorElementVector lineArrayOld = new VectorElementVector();
    private VectorElementVector lineArrayAltlikOld = new VectorElementVector();

    public Marker getLocationMarker() {
        return locationMarker;
    }

    public void setLocationMarker(Marker locationMarker) {
        this.locationMarker = locationMarker;
    }

    public VectorElementVector getLineArrayOld() {
        return lineArrayOld;
    }

    public void setLineArrayOld(VectorElementVector lineArrayOld) {
        this.lineArrayOld = lineArrayOld;
    }

    public EPSG3857 getProjection() {
        return projection;
    }

    public void setProjection(EPSG3857 projection) {
        this.projection = projection;
    }

    public boolean isPressedZoomOut() {
        return pressedZoomOut;
    }

    public void setPressedZoomOut(boolean pressedZoomOut) {
        this.pressedZoomOut = pressedZoomOut;
    }

    public MapPos getZoomLevelMapPos() {
        return zoomLevelMapPos;
    }

    public void setZoomLevelMapPos(MapPos zoomLevelMapPos) {
        this.zoomLevelMapPos = zoomLevelMapPos;
    }

    /**
     * Returns the stored list itself, so callers sharing it see each other's additions and
     * removals.
     */
    public ArrayList<MapPos> getFavouritePos() {
        return favouritePos;
    }

    public void setFavouritePos(ArrayList<MapPos> favouritePos) {
        this.favouritePos = favouritePos;
    }

    public ArrayList<Line> getLineArrOld() {
        return lineArrOld;
    }

    public void setLineArrOld(ArrayList<Line> lineArrOld) {
        this.lineArrOld = lineArrOld;
    }

    public ArrayList<Line> getLineArrAltlikOld() {
        return lineArrAltlikOld;
    }

    public void setLineArrAltlikOld(ArrayList<Line> lineArrAltlikOld) {
        this.lineArrAltlikOld = lineArrAltlikOld;
    }

    //TRAFFIC
    ArrayList<MapPos> edsCameras = new ArrayList<>();
    /**
     * Package-private, like edsCameras above, so classes in this package can reach these lists
     * directly without the getters. Each starts as an empty list, so its getter returns an empty
     * list rather than null until a setter replaces it.
     */
    ArrayList<MapPos> stationaryRadar = new ArrayList<>();
    ArrayList<MapPos> mobileRadar = new ArrayList<>();
    ArrayList<MapPos> scholl = new ArrayList<>();
    ArrayList<MapPos> roadWork = new ArrayList<>();
    ArrayList<MapPos> accident = new ArrayList<>();
    ArrayList<MapPos> naturalEvents = new ArrayList<>();
    ArrayList<MapPos> defectiveVehicle = new ArrayList<>();
    ArrayList<MapPos> closedRoad = new ArrayList<>();
    ArrayList<MapPos> favorites = new ArrayList<>();
    /**
     * Starts at 0 and is stored exactly as given; no range is enforced, so a caller can store a
     * negative value or one above 360.
     */
    private float rotateBearing = 0;


    public ArrayList<MapPos> getEdsCameras() {
        return edsCameras;
    }

    public void setEdsCameras(ArrayList<MapPos> edsCameras) {
        this.edsCameras = edsCameras;
    }

    public ArrayList<MapPos> getStationaryRadar() {
        return stationaryRadar;
    }

    public void setStationaryRadar(ArrayList<MapPos> stationaryRadar) {
        this.stationaryRadar = stationaryRadar;
    }

    public ArrayList<MapPos> getMobileRadar() {
        return mobileRadar;
    }

    public void setMobileRadar(ArrayList<MapPos> mobileRadar) {
        this.mobileRadar = mobileRadar;
    }

    public ArrayList<MapPos> getScholl() {
        return scholl;
    }

    public void setScholl(ArrayList<MapPos> scholl) {
        this.scholl = scholl;
    }

    public ArrayList<MapPos> getRoadWork() {
        return roadWork;
    }

    public void setRoadWork(ArrayList<MapPos> roadWork) {
        this.roadWork = roadWork;
    }

    public ArrayList<MapPos> getAccident() {
        return accident;
    }

    public void setAccident(ArrayList<MapPos> accident) {
        this.accident = accident;
    }

    public ArrayList<MapPos> getNaturalEvents() {
        return naturalEvents;
    }

    public void setNaturalEvents(ArrayList<MapPos> naturalEvents) {
        this.naturalEvents = naturalEvents;
    }

    public ArrayList<MapPos> getDefectiveVehicle() {
        return defectiveVehicle;
    }

    public void setDefectiveVehicle(ArrayList<MapPos> defectiveVehicle) {
        this.defectiveVehicle = defectiveVehicle;
    }

    public ArrayList<MapPos> getClosedRoad() {
        return closedRoad;
    }

    public void setClosedRoad(ArrayList<MapPos> closedRoad) {
        this.closedRoad = closedRoad;
    }

    public ArrayList<MapPos> getFavorites() {
        return favorites;
    }

    public void setFavorites(ArrayList<MapPos> favorites) {
        this.favorites = favorites;
    }

    public float getRotateBearing() {
        return rotateBearing;
    }

    public void setRotateBearing(float rotateBearing) {
        this.rotateBearing = rotateBearing;
    }

    public VectorLayer getGeometryLayerAltlik() {
        return geometryLayerAltlik;
    }

    public void setGeometryLayerAltlik(VectorLayer geometryLayerAltlik) {
        this.geometryLayerAltlik = geometryLayerAltlik;
    }

    public VectorLayer getGeometryLayerOldAltlik() {
        return geometryLayerOldAltlik;
    }

    public void setGeometryLayerOldAltlik(VectorLayer geometryLayerOldAltlik) {
        this.geometryLayerOldAltlik = geometryLayerOldAltlik;
    }

    /**
     * Works like basarLineArray: the getter returns null until a list has been set.
     */
    public ArrayList<Line> getBasarLineArray2() {
        return basarLineArray2;
    }

    public void setBasarLineArray2(ArrayList<Line> basarLineArray2) {
        this.basarLineArray2 = basarLineArray2;
    }

    public VectorLayer getSearchedObjLayer() {
        return searchedObjLayer;
    }

    public void setSearchedObjLayer(VectorLayer searchedObjLayer) {
        this.searchedObjLayer = searchedObjLayer;
    }

    public MapPosVector getShortMapPos() {
        return shortMapPos;
    }

    public void setShortMapPos(MapPosVector shortMapPos) {
        this.shortMapPos = shortMapPos;
    }

    public MapPosVector getFastMapPos() {
        return fastMapPos;
    }

    public void setFastMapPos(MapPosVector fastMapPos) {
        this.fastMapPos = fastMapPos;
    }

    public Bitmap getShortRouteBitmap() {
        return shortRouteBitmap;
    }

    public void setShortRouteBitmap(Bitmap shortRouteBitmap) {
        this.shortRouteBitmap = shortRouteBitmap;
    }

    public Bitmap getFastRouteBitmap() {
        return fastRouteBitmap;
    }

    public void setFastRouteBitmap(Bitmap fastRouteBitmap) {
        this.fastRouteBitmap = fastRouteBitmap;
    }

    public VectorLayer getDialogStartPointLayer() {
        return dialogStartPointLayer;
    }

    public void setDialogStartPointLayer(VectorLayer dialogStartPointLayer) {
        this.dialogStartPointLayer = dialogStartPointLayer;
    }

    public VectorLayer getFastRouteLayer() {
        return fastRouteLayer;
    }

    public void setFastRouteLayer(VectorLayer fastRouteLayer) {
        this.fastRouteLayer = fastRouteLayer;
    }

    public VectorLayer getShortRouteLayer() {
        return shortRouteLayer;
    }

    public void setShortRouteLayer(VectorLayer shortRouteLayer) {
        this.shortRouteLayer = shortRouteLayer;
    }

    public VectorLayer getGeometryLayerOld() {
        return geometryLayerOld;
    }

    public void setGeometryLayerOld(VectorLayer geometryLayerOld) {
        this.geometryLayerOld = geometryLayerOld;
    }

    public VectorLayer getGeoLayerFastRoute() {
        return geoLayerFastRoute;
    }

    public void setGeoLayerFastRoute(VectorLayer geoLayerFastRoute) {
        this.geoLayerFastRoute = geoLayerFastRoute;
    }

    public VectorLayer getGeoLayerShortRoute() {
        return geoLayerShortRoute;
    }

    public void setGeoLayerShortRoute(VectorLayer geoLayerShortRoute) {
        this.geoLayerShortRoute = geoLayerShortRoute;
    }

    public boolean isSharedPrefsRoute() {
        return isSharedPrefsRoute;
    }

    public void setSharedPrefsRoute(boolean sharedPrefsRoute) {
        isSharedPrefsRoute = sharedPrefsRoute;
    }

    public RouteObject getRouteObject() {
        return routeObject;
    }

    public void setRouteObject(RouteObject routeObject) {
        this.routeObject = routeObject;
    }

    public ArrayList<MapPos> getPrefsRoute() {
        return prefsRoute;
    }

    public void setPrefsRoute(ArrayList<MapPos> prefsRoute) {
        this.prefsRoute = prefsRoute;
    }

    public boolean isRouteCall() {
        return isRouteCall;
    }

    public void setRouteCall(boolean routeCall) {
        isRouteCall = routeCall;
    }

    /**
     * Returns the live list; because the field starts as an empty list, this returns null only if
     * setShortRoute was given null.
     */
    public ArrayList<MapPos> getShortRoute() {
        return shortRoute;
    }

    public void setShortRoute(ArrayList<MapPos> shortRoute) {
        this.shortRoute = shortRoute;
    }

    public ArrayList<MapPos> getFastRoute() {
        return fastRoute;
    }

    public void setFastRoute(ArrayList<MapPos> fastRoute) {
        this.fastRoute = fastRoute;
    }

    /**
     * Returns 0 until setScreenHeight runs.
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Marker getFavMarker() {
        return favMarker;
    }

    public VectorLayer getFavoriteMarkerLayer() {
        return favoriteMarkerLayer;
    }

    public void setFavoriteMarkerLayer(VectorLayer favoriteMarkerLayer) {
        this.favoriteMarkerLayer = favoriteMarkerLayer;
    }

    public void setFavMarker(Marker favMarker) {
        this.favMarker = favMarker;
    }

    public AdvertiseObject getObj() {
        return obj;
    }

    public void setObj(AdvertiseObject obj) {
        this.obj = obj;
    }

    /**
     * Null until the first setLastLocation call, since the field is initialized to null.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Stores the reference as given, so later changes made to that Location object through its own
     * setters show up here too.
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Marker getAdsMarker() {
        return adsMarker;
    }

    public void setAdsMarker(Marker adsMarker) {
        this.adsMarker = adsMarker;
    }

    public VectorLayer getAdvertiseMarkerLayer() {
        return advertiseMarkerLayer;
    }

    public void setAdvertiseMarkerLayer(VectorLayer advertiseMarkerLayer) {
        this.advertiseMarkerLayer = advertiseMarkerLayer;
    }

    public String getAdsMarkerImage() {
        return adsMarkerImage;
    }

    public void setAdsMarkerImage(String adsMarkerImage) {
        this.adsMarkerImage = adsMarkerImage;
    }

    public MapPos getLongPressedMapPos() {
        return longPressedMapPos;
    }

    public void setLongPressedMapPos(MapPos longPressedMapPos) {
        this.longPressedMapPos = longPressedMapPos;
    }

    public ArrayList<AdvertisePropertyObject> getAdsPObj() {
        return adsPObj;
    }

    public void setAdsPObj(ArrayList<AdvertisePropertyObject> adsPObj) {
        this.adsPObj = adsPObj;
    }

    public ArrayList<AdvertiseObject> getAdsObj() {
        return adsObj;
    }

    public void setAdsObj(ArrayList<AdvertiseObject> adsObj) {
        this.adsObj = adsObj;
    }

    public VectorLayer getBasarMarkerLayer() {
        return basarMarkerLayer;
    }

    public void setBasarMarkerLayer(VectorLayer basarMarkerLayer) {
        this.basarMarkerLayer = basarMarkerLayer;
    }

    public VectorLayer getBasarEdsMarkerLayer() {
        return basarEdsMarkerLayer;
    }

    public void setBasarEdsMarkerLayer(VectorLayer basarEdsMarkerLayer) {
        this.basarEdsMarkerLayer = basarEdsMarkerLayer;
    }

    public VectorLayer getBasarSRadarMarkerLayer() {
        return basarSRadarMarkerLayer;
    }

    public void setBasarSRadarMarkerLayer(VectorLayer basarSRadarMarkerLayer) {
        this.basarSRadarMarkerLayer = basarSRadarMarkerLayer;
    }

    public VectorLayer getBasarMRadarMarkerLayer() {
        return basarMRadarMarkerLayer;
    }

    public void setBasarMRadarMarkerLayer(VectorLayer basarMRadarMarkerLayer) {
        this.basarMRadarMarkerLayer = basarMRadarMarkerLayer;
    }

    public VectorLayer getBasarRoadMarkerLayer() {
        return basarRoadMarkerLayer;
    }

    public void setBasarRoadMarkerLayer(VectorLayer basarRoadMarkerLayer) {
        this.basarRoadMarkerLayer = basarRoadMarkerLayer;
    }

    public VectorLayer getBasarAccidentMarkerLayer() {
        return basarAccidentMarkerLayer;
    }

    public void setBasarAccidentMarkerLayer(VectorLayer basarAccidentMarkerLayer) {
        this.basarAccidentMarkerLayer = basarAccidentMarkerLayer;
    }

    public VectorLayer getBasarNatureMarkerLayer() {
        return basarNatureMarkerLayer;
    }

    public void setBasarNatureMarkerLayer(VectorLayer basarNatureMarkerLayer) {
        this.basarNatureMarkerLayer = basarNatureMarkerLayer;
    }

    public VectorLayer getBasarVehicleMarkerLayer() {
        return basarVehicleMarkerLayer;
    }

    public void setBasarVehicleMarkerLayer(VectorLayer basarVehicleMarkerLayer) {
        this.basarVehicleMarkerLayer = basarVehicleMarkerLayer;
    }

    public VectorLayer getBasarCleseRoadMarkerLayer() {
        return basarCleseRoadMarkerLayer;
    }

    public void setBasarCleseRoadMarkerLayer(VectorLayer basarCleseRoadMarkerLayer) {
        this.basarCleseRoadMarkerLayer = basarCleseRoadMarkerLayer;
    }

    public VectorLayer getBasarFavoriteMarkerLayer() {
        return basarFavoriteMarkerLayer;
    }

    public void setBasarFavoriteMarkerLayer(VectorLayer basarFavoriteMarkerLayer) {
        this.basarFavoriteMarkerLayer = basarFavoriteMarkerLayer;
    }

    public VectorLayer getGeometryLayer() {
        return geometryLayer;
    }

    public void setGeometryLayer(VectorLayer geometryLayer) {
        this.geometryLayer = geometryLayer;
    }

    public ArrayList<Line> getBasarLineArray() {
        return basarLineArray;
    }

    public void setBasarLineArray(ArrayList<Line> basarLineArray) {
        this.basarLineArray = basarLineArray;
    }

    /**
     * Returns the live layer list, which is null until setBasarGeoLayer runs.
     */
    public ArrayList<VectorLayer> getBasarGeoLayer() {
        return basarGeoLayer;
    }

    public void setBasarGeoLayer(ArrayList<VectorLayer> basarGeoLayer) {
        this.basarGeoLayer = basarGeoLayer;
    }

    /**
     * Returns the stored number, not basarGeoLayer.size(); the two differ unless callers update
     * both together.
     */
    public int getGeoLayerSize() {
        return geoLayerSize;
    }

    public void setGeoLayerSize(int geoLayerSize) {
        this.geoLayerSize = geoLayerSize;
    }

    /**
     * Uses the raw ArrayList type in and out, so callers receive elements as Object and must cast
     * to Marker, and the setter accepts a list of any element type without a compile-time check.
     */
    public ArrayList getMarkersArraylist() {
        return markersArraylist;
    }

    public void setMarkersArraylist(ArrayList markersArraylist) {
        this.markersArraylist = markersArraylist;
    }

    public LocalVectorDataSource getMarkerLayer() {
        return markerLayer;
    }

    public void setMarkerLayer(LocalVectorDataSource markerLayer) {
        this.markerLayer = markerLayer;
    }

    public ArrayList<AdvertisePointObject> getAdvPoinsArr() {
        return advPoinsArr;
    }

    public void setAdvPoinsArr(ArrayList<AdvertisePointObject> advPoinsArr) {
        this.advPoinsArr = advPoinsArr;
    }

    public MapView getRenvinorMapView() {
        return renvinorMapView;
    }

    public void setRenvinorMapView(MapView renvinorMapView) {
        this.renvinorMapView = renvinorMapView;
    }

    /**
     * Returns 0.0 until setLongitude runs, so a zero here can mean either no value stored yet or a
     * real coordinate.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Null until setTrafficObjList runs, unlike the per-category MapPos lists above, which start
     * empty.
     */
    public ArrayList<TrafficObject> getTrafficObjList() {
        return trafficObjList;
    }

    public void setTrafficObjList(ArrayList<TrafficObject> trafficObjList) {
        this.trafficObjList = trafficObjList;
    }

    /**
     * Replaces the shared object for every later getInstance call; passing null makes the next
     * getInstance build a fresh object with all fields back at their initial values.
     */
    public static void setInstance(BasarTrafik instance) {
        BasarTrafik.instance = instance;
    }
}
