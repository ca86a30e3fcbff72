/*
 * Computes driving routes in the background. Each incoming intent carries the previous, start and
 * target coordinates plus road, vehicle and route types, which are built into a query string and
 * sent through MyRequest.callServiceQuery to a route service. Route types "1" and "2" fetch one
 * route on the worker thread and publish it to the application object, shared preferences and map
 * overlays. Type "0" starts two AsyncTasks, one per route variant; their results meet in
 * sendingBroadcastProcess and leave together in a single broadcast once both have arrived. Every
 * response goes through parseJson, which builds points, per-segment descriptions, totals and a
 * condensed instruction list, using a voice-id lookup table.
 */
package com.evmeno.dijiboxtrafik.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.BasarTrafik;
import com.evmeno.dijiboxtrafik.objects.FavouriteObject;
import com.evmeno.dijiboxtrafik.objects.LongPressObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionArrayObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionSetObject;
import com.evmeno.dijiboxtrafik.objects.RouteObject;
import com.evmeno.dijiboxtrafik.objects.SearchObject;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * IntentService subclass: onHandleIntent runs on the service's worker thread, one intent at a
 * time, while the two AsyncTask results arrive later through onPostExecute.
 */
public class ServiceRoute extends IntentService {

    /**
     * Application object cast to Parameters. It is reassigned at the start of every intent and
     * holds the published route, the request key and the request-in-progress flag.
     */
    Parameters _app;

    /**
     * Results of the two parallel requests in the type "0" path. Either may be null when the
     * response was missing or failed to parse, and is broadcast as is.
     */
    private RouteObject _fastRouteObject = null;
    private RouteObject _shortRouteObject = null;
    /**
     * Completion flags for the two AsyncTasks. sendingBroadcastProcess acts only when both are
     * true, so the broadcast waits for the slower request whichever one finishes first.
     */
    private Boolean _isFastRoute = false;
    private Boolean _isShortRoute = false;
    /**
     * Serializable extra copied from the intent. It is sent on in the broadcast only when its
     * runtime class is exactly one of three known classes, so a subclass is dropped.
     */
    private Object _targetObject = null;

    //region JSON keys
    private static final String TAG_FEATURES = "features";
    /**
     * Keys of the response object: the top-level geometry and features, and the per-feature
     * properties read in parseRouteDescriptionJson.
     */
    private static final String TAG_GEOMETRY = "geometry";
    private static final String TAG_COORDINATES = "coordinates";
    private static final String TAG_PROPERTIES = "properties";
    private static final String TAG_NAME = "name";
    private static final String TAG_LENGTH = "length";
    private static final String TAG_VOICE = "voice";
    private static final String TAG_AVG_TIME = "AvgTime";
    private static final String TAG_SLIMIT = "SLimit";
    /**
     * Segment endpoints: x is longitude and y is latitude, as the GeoPoint(y, x) calls show.
     */
    private static final String TAG_X0 = "x0";
    private static final String TAG_Y0 = "y0";
    private static final String TAG_X1 = "x1";
    private static final String TAG_Y1 = "y1";
    //endregion

    public ServiceRoute() {
        // Name given to the IntentService worker thread.
        super("ServiceRoute");
    }

    /**
     * Reads all coordinates and options as strings and dispatches on ROUTE_TYPE. Any value other
     * than "0", "1" or "2" makes the intent do nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        _app = (Parameters) getApplication();

        String prevLng = intent.getStringExtra("PREVIOUS_LONGITUDE");
        String prevLat = intent.getStringExtra("PREVIOUS_LATITUDE");
        String startLng = intent.getStringExtra("START_LONGITUDE");
        String startLat = intent.getStringExtra("START_LATITUDE");
        String targetLng = intent.getStringExtra("TARGET_LONGITUDE");
        String targetLat = intent.getStringExtra("TARGET_LATITUDE");
        String roadType = intent.getStringExtra("ROAD_TYPE");
        String vehicleType = intent.getStringExtra("VEHICLE_TYPE");
        String routeType = intent.getStringExtra("ROUTE_TYPE");
        _targetObject = intent.getSerializableExtra("TARGET_OBJECT");

        // Types "1" and "2" request a single route and pass the type on as the c parameter. The
        // call blocks this worker thread until the service answers.
        if(routeType.equals("1") || routeType.equals("2")){
            // Query string with the previous point, the start (x1,y1), the target (x2,y2), fixed
            // full-world bounds mt/mr/mb/ml, re=0.000003, and the caller's road, vehicle and route
            // types.
            String data = "&px=" + prevLng + "&py=" + prevLat + "&x1=" + startLng + "&y1=" + startLat + "&x2=" + targetLng + "&y2=" + targetLat + "&mt=90&mr=180&mb=-90&ml=-180&re=0.000003&m=1&r=" + roadType + "&v=" + vehicleType + "&c=" + routeType;
            // The key is stored before the blocking call. A replacement made by a later request
            // during the wait is then seen by the comparison below.
            int _routeKey = new Random().nextInt();
            _app.set_routeKey(_routeKey);
            String _str = MyRequest.callServiceQuery("http://www.routeservice.example/maphandler/yb5.ashx?f=fp", data);
            // a newer request replaces the key, so only the latest answer is applied
            if(_app.get_routeKey() == _routeKey){
                // parseJson returns null for a null response or malformed JSON. In that case
                // nothing is published, but the request flag below is still cleared.
                RouteObject _routeObject = parseJson(_str, routeType);
                if (_routeObject != null){
                    _app.get_routes().set_route(_routeObject);
                    // Order of steps: the route is stored on the application, the info broadcast
                    // is sent, and then the route is persisted to shared preferences and the map
                    // overlays.
                    setRouteInfoLayout();
                    BasarTrafik.getInstance().setSharedPrefsRouteObject(_routeObject);
                    _app.get_mapOverlays().setSharedPrefRoute(_routeObject);
                }
            }
            // Cleared whether the answer was applied, stale or unparseable.
            _app.set_routeRequest(false);
        }else if(routeType.equals("0")){
            // Type "0" fetches both variants. data1 keeps the caller's road and vehicle types with
            // c=1; data2 fixes r=48 and v=1 with c=2. Both use re=0.000001.
            String data1 = "&px=" + prevLng + "&py=" + prevLat + "&x1=" + startLng + "&y1=" + startLat + "&x2=" + targetLng + "&y2=" + targetLat + "&mt=90&mr=180&mb=-90&ml=-180&re=0.000001&m=1&r=" + roadType + "&v=" + vehicleType + "&c=1";
            String data2 = "&px=" + prevLng + "&py=" + prevLat + "&x1=" + startLng + "&y1=" + startLat + "&x2=" + targetLng + "&y2=" + targetLat + "&mt=90&mr=180&mb=-90&ml=-180&re=0.000001&m=1&r=48&v=1&c=2";

            // data2 goes to the task that labels its route "2", and data1 to the one that labels
            // "1". onHandleIntent returns right after starting them, and the results arrive later
            // through onPostExecute.
            new FastRouteAsyncTask().execute(data2);
            new ShortRouteAsyncTask().execute(data1);
        }

    }

    /**
     * Joins the two AsyncTask results and is called from each onPostExecute. Example: the short
     * task finishes first, sets its flag and returns here with no effect; the fast task finishes,
     * both flags are now true, and one broadcast carries both routes.
     */
    private void sendingBroadcastProcess(){
        if(_isFastRoute && _isShortRoute) {
            _isFastRoute = _isShortRoute = false; // the next request waits for both of its own routes
            _app.set_routeRequest(false);
            Intent broadIntent = new Intent();
            broadIntent.setAction("ACTION_SERVICE_ROUTE");
            broadIntent.putExtra("FAST_ROUTE", _fastRouteObject);
            broadIntent.putExtra("SHORT_ROUTE", _shortRouteObject);
            // Casting to the exact class selects the putExtra overload. A null target or any other
            // class leaves TARGET_OBJECT out of the broadcast.
            if(_targetObject != null && _targetObject.getClass() == FavouriteObject.class)
                broadIntent.putExtra("TARGET_OBJECT", (FavouriteObject) _targetObject);
            else if(_targetObject != null && _targetObject.getClass() == LongPressObject.class)
                broadIntent.putExtra("TARGET_OBJECT", (LongPressObject) _targetObject);
            else if(_targetObject != null && _targetObject.getClass() == SearchObject.class)
                broadIntent.putExtra("TARGET_OBJECT", (SearchObject) _targetObject);
            sendBroadcast(broadIntent);
        }
    }

    /**
     * Broadcast with no extras that tells receivers a new single route is now stored on the
     * application object.
     */
    private void setRouteInfoLayout(){
        Intent intent = new Intent();
        intent.setAction("ACTION_SERVICE_ROUTE_SET_INFO");
        sendBroadcast(intent);
    }

    /**
     * Builds a RouteObject from a raw response string. It returns null for null input or for any
     * JSONException, including a missing key.
     */
    private RouteObject parseJson(String json, String type){

        if(json  == null)
            return null;

        RouteObject _routeObject = new RouteObject();
        ArrayList<GeoPoint> points = new ArrayList<>();

        try {
            JSONObject jObject = new JSONObject(json);

            // Nested values are fetched with getString and parsed again, which works because
            // getString returns the JSON text of a nested object or array.
            JSONObject geometry = new JSONObject(jObject.getString(TAG_GEOMETRY));
            JSONArray coordinates = new JSONArray(geometry.getString(TAG_COORDINATES));
            for(int i=0; i<coordinates.length(); i++){
                // each entry looks like "[lng,lat]"
                String xy =  coordinates.get(i).toString().substring(1, coordinates.get(i).toString().length() - 1);
                String[] arr = xy.split(",");
                // A non-numeric entry throws NumberFormatException, which the JSONException
                // handler below does not catch.
                points.add(new GeoPoint(Double.parseDouble(arr[1]), Double.parseDouble(arr[0])));
            }

            // If the features fail to parse, the description array is null. Time and length then
            // become 0 and the instruction list is empty, while the geometry is still kept.
            ArrayList<RouteDescriptionObject> _routeDescArr = parseRouteDescriptionJson(jObject.getString(TAG_FEATURES));
            _routeObject.set_descriptionArray(_routeDescArr);
            _routeObject.set_descriptionList(createRouteDescription(_routeDescArr));
            // Totals are computed from the per-segment strings already stored, so they match what
            // createRouteDescription received.
            _routeObject.set_avgTime(getRouteTime(_routeObject.get_descriptionArray()));
            _routeObject.set_length(getRouteLength(_routeObject.get_descriptionArray()));

            _routeObject.set_geoList(points);
            // The type label lets receivers tell "1" from "2" routes.
            _routeObject.set_type(type);

        } catch (JSONException e) {
            e.printStackTrace();
            _routeObject =  null;
        }

        return _routeObject;
    }

    /**
     * Turns the features array into one RouteDescriptionObject per feature, kept in order. Any
     * JSONException discards the whole list and returns null rather than a partial list.
     */
    private ArrayList<RouteDescriptionObject> parseRouteDescriptionJson(String json){

        ArrayList<RouteDescriptionObject> _routeDescriptionArray = new ArrayList<>();

        try{
            JSONArray features = new JSONArray(json);
            for(int i=0; i< features.length(); i++){
                JSONObject f = new JSONObject(features.get(i).toString());
                JSONObject p = new JSONObject(f.getString(TAG_PROPERTIES));
                RouteDescriptionObject _routeDescriptionObject = new RouteDescriptionObject();
                _routeDescriptionObject.set_name(p.getString(TAG_NAME));
                _routeDescriptionObject.set_length(p.getString(TAG_LENGTH));
                _routeDescriptionObject.set_voiceId(p.getString(TAG_VOICE));
                // The text is looked up from the voice id in the table; an unknown id gives an
                // empty string.
                _routeDescriptionObject.set_voiceText(getVoiceText(p.getString(TAG_VOICE)));
                _routeDescriptionObject.set_avgtime(p.getString(TAG_AVG_TIME));
                _routeDescriptionObject.set_slimit(p.getString(TAG_SLIMIT));
                double x0 = Double.parseDouble(p.getString(TAG_X0));
                double y0 = Double.parseDouble(p.getString(TAG_Y0));
                // GeoPoint takes latitude first, so y is passed before x.
                _routeDescriptionObject.set_startGeo(new GeoPoint(y0, x0));
                double x1 = Double.parseDouble(p.getString(TAG_X1));
                double y1 = Double.parseDouble(p.getString(TAG_Y1));
                _routeDescriptionObject.set_endGeo(new GeoPoint(y1, x1));
                _routeDescriptionArray.add(_routeDescriptionObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            _routeDescriptionArray = null;
        }

        return _routeDescriptionArray;
    }

    /**
     * Sums the segment lengths as ints. A null list gives 0, and so does an empty one. Example:
     * lengths "120", "80" and "300" give 500. A non-integer value throws NumberFormatException.
     */
    private int getRouteLength(ArrayList<RouteDescriptionObject> _list) {

        if(_list == null)
            return 0;

        int length = 0;

        for (RouteDescriptionObject data : _list){
            length += Integer.parseInt(data.get_length());
        }

        return length;
    }

    /**
     * Sums the AvgTime values the same way as getRouteLength; a null or empty list gives 0.
     */
    private int getRouteTime(ArrayList<RouteDescriptionObject> _list) {

        if(_list == null)
            return 0;

        int time = 0;

        for (RouteDescriptionObject data : _list){
            time += Integer.parseInt(data.get_avgtime());
        }

        return time;
    }

    /**
     * Condenses the segments into display steps. The first segment becomes a start step and the
     * last a finish step. A middle segment whose voice id is not "0" becomes an instruction step,
     * and the others only feed a running distance. Null input yields an empty list.
     */
    private ArrayList<RouteDescriptionArrayObject> createRouteDescription(ArrayList<RouteDescriptionObject> list){

        ArrayList<RouteDescriptionArrayObject> descList = new ArrayList<>();
        if(list == null)
            return descList;
        int ln = 0;
        int avgtime = 0;
        int routelength = 0;
        // With a single segment only the i == 0 branch runs, so the list has a start step and no
        // finish step.
        for(int i = 0; i < list.size(); i++) {
            if(i == 0){
                RouteDescriptionArrayObject description = new RouteDescriptionArrayObject();
                description.set_name(list.get(0).get_name());
                // The start step shows no distance; its text is the "you are here" resource and
                // its sound comes from the first segment's voice id.
                description.set_length("");
                description.set_text(getResources().getString(R.string.you_are_here));
                description.set_image(R.drawable.desc_start);
                description.set_startGeo(list.get(0).get_startGeo());
                description.set_endGeo(list.get(0).get_endGeo());
                description.set_voice(getVoice(list.get(i).get_voiceId()));
                // avgtime and routelength are accumulated in every branch, but the method returns
                // only descList.
                avgtime += Integer.parseInt(list.get(0).get_avgtime());
                routelength += Integer.parseInt(list.get(0).get_length());
                descList.add(description);
            }else if(i == (list.size()-1)){
                RouteDescriptionArrayObject description = new RouteDescriptionArrayObject();
                description.set_name(list.get(i).get_name());
                description.set_length(list.get(i).get_length());
                // The finish step shows the last segment's own length, not the running distance
                // ln.
                description.set_text(getResources().getString(R.string.after) + " " + getResources().getString(R.string.you_will_reach_the_target));
                description.set_image(R.drawable.desc_finish);
                description.set_startGeo(list.get(i).get_startGeo());
                description.set_endGeo(list.get(i).get_endGeo());
                description.set_voice(getVoice(list.get(i).get_voiceId()));
                avgtime += Integer.parseInt(list.get(i).get_avgtime());
                routelength += Integer.parseInt(list.get(i).get_length());
                descList.add(description);
            }else {
                avgtime += Integer.parseInt(list.get(i).get_avgtime());
                routelength += Integer.parseInt(list.get(i).get_length());
                // segments without an instruction are merged into the distance of the next one
                if (list.get(i).get_voiceId().equals("0")) {
                    ln += Integer.parseInt(list.get(i - 1).get_length());
                } else {
                    RouteDescriptionArrayObject description = new RouteDescriptionArrayObject();
                    description.set_name(list.get(i).get_name());
                    // The image is 0 when the id is not in the table or its entry has no drawable.
                    description.set_image(getImage(list.get(i).get_voiceId()));
                    description.set_startGeo(list.get(i).get_startGeo());
                    description.set_endGeo(list.get(i).get_endGeo());
                    description.set_voice(getVoice(list.get(i).get_voiceId()));
                    // Worked example: lengths [100, 50, 70, 30] with voice ids [a, "0", b, c]. At
                    // i=1, ln becomes 100. At i=2, ln becomes 150, the step for b shows 150, and
                    // ln is reset. At i=3, the finish step shows 30.
                    ln += Integer.parseInt(list.get(i - 1).get_length());
                    description.set_length(ln+"");
                    // The instruction text is prefixed with the "after" resource string, so the
                    // step reads as the distance followed by the action.
                    description.set_text(getResources().getString(R.string.after) + " " + list.get(i).get_voiceText());
                    descList.add(description);
                    ln = 0;
                }
            }

        }

        return descList;
    }

    /**
     * Linear search over a freshly built table; the first match wins, and the result is 0 if none
     * matches.
     */
    private int getImage(String id){
        int image = 0;
        for(RouteDescriptionSetObject obj : getRouteDescriptionSetList()){
            if(obj.get_voiceId().equals(id)){
                image = obj.get_image();
                break;
            }
        }
        return image;
    }

    /**
     * Same search as getImage, returning the text; an unknown id gives "".
     */
    private String getVoiceText(String v){
        String text = "";
        for(RouteDescriptionSetObject obj : getRouteDescriptionSetList()){
            if(v.equals(obj.get_voiceId())){
                text = obj.get_text();
                break;
            }
        }
        return text;
    }

    /**
     * Same search, returning the raw sound resource; 0 when the id is unknown or its entry has no
     * sound.
     */
    private int getVoice(String v){
        int voice = 0;
        for(RouteDescriptionSetObject obj : getRouteDescriptionSetList()){
            if(v.equals(obj.get_voiceId())){
                voice = obj.get_voice();
                break;
            }
        }
        return voice;
    }

    /**
     * Table from voice id strings to display text, drawable and raw sound resource, where 0 in
     * either resource slot means none. It is rebuilt on every lookup, and ids are matched only by
     * exact string equality.
     */
    private ArrayList<RouteDescriptionSetObject> getRouteDescriptionSetList(){

        ArrayList<RouteDescriptionSetObject> _list = new ArrayList<>();
        // In createRouteDescription, a middle segment with id "0" is folded into the next step, so
        // this entry is used only when a first or last segment has this id.
        _list.add(new RouteDescriptionSetObject("0", "", R.drawable.r589824,0));
        _list.add(new RouteDescriptionSetObject("65537", "Sonra", 0,R.raw.sonra));
        _list.add(new RouteDescriptionSetObject("65538", "Şimdi", 0,R.raw.simdi));
        _list.add(new RouteDescriptionSetObject("65586", "50 metre", 0,R.raw.n50m));
        _list.add(new RouteDescriptionSetObject("65636", "100 metre", 0,R.raw.n100m));
        _list.add(new RouteDescriptionSetObject("65686", "150 metre", 0,R.raw.n150m));
        _list.add(new RouteDescriptionSetObject("65736", "200 metre", 0,R.raw.n200m));
        _list.add(new RouteDescriptionSetObject("65786", "250 metre", 0,R.raw.n250m));
        _list.add(new RouteDescriptionSetObject("65836", "300 metre", 0,R.raw.n300m));
        _list.add(new RouteDescriptionSetObject("65886", "350 metre", 0,R.raw.n350m));
        _list.add(new RouteDescriptionSetObject("65936", "400 metre", 0,R.raw.n400m));
        _list.add(new RouteDescriptionSetObject("65986", "450 metre", 0,R.raw.n450m));
        _list.add(new RouteDescriptionSetObject("66036", "500 metre", 0,R.raw.n500m));
        _list.add(new RouteDescriptionSetObject("66136", "600 metre", 0,R.raw.n600m));
        _list.add(new RouteDescriptionSetObject("66236", "700 metre", 0,R.raw.n700m));
        _list.add(new RouteDescriptionSetObject("66336", "800 metre", 0,R.raw.n800m));
        _list.add(new RouteDescriptionSetObject("66436", "900 metre", 0,R.raw.n900m));
        _list.add(new RouteDescriptionSetObject("66536", "1000 metre", 0,R.raw.n1000m));
        _list.add(new RouteDescriptionSetObject("66636", "1100 metre", 0,R.raw.n1100m));
        _list.add(new RouteDescriptionSetObject("66736", "1200 metre", 0,R.raw.n1200m));
        _list.add(new RouteDescriptionSetObject("66836", "1300 metre", 0,R.raw.n1300m));
        _list.add(new RouteDescriptionSetObject("66936", "1400 metre", 0,R.raw.n1400m));
        _list.add(new RouteDescriptionSetObject("67036", "1500 metre", 0,R.raw.n1500m));
        _list.add(new RouteDescriptionSetObject("67136", "1600 metre", 0,R.raw.n1600m));
        _list.add(new RouteDescriptionSetObject("67236", "1700 metre", 0,R.raw.n1700m));
        _list.add(new RouteDescriptionSetObject("67336", "1800 metre", 0,R.raw.n1800m));
        _list.add(new RouteDescriptionSetObject("67436", "1900 metre", 0,R.raw.n1900m));
        _list.add(new RouteDescriptionSetObject("67536", "2000 metre", 0,R.raw.n2000m));
        _list.add(new RouteDescriptionSetObject("68036", "2500 metre", 0,R.raw.n2500m));
        _list.add(new RouteDescriptionSetObject("68536", "3000 metre", 0,R.raw.n3000m));
        _list.add(new RouteDescriptionSetObject("69036", "3500 metre", 0,R.raw.n3500m));
        _list.add(new RouteDescriptionSetObject("69536", "4000 metre", 0,R.raw.n4000m));
        _list.add(new RouteDescriptionSetObject("70036", "4500 metre", 0,R.raw.n4500m));
        _list.add(new RouteDescriptionSetObject("131072", "Altgeçitten devam edin", 0,R.raw.alt_gecit));
        _list.add(new RouteDescriptionSetObject("196608", "Üstgeçitten devam edin", 0,R.raw.ust_gecit));
        _list.add(new RouteDescriptionSetObject("262145", "Otobana giriyorsunuz", 0,R.raw.otobana_giriyorsunuz));
        _list.add(new RouteDescriptionSetObject("262146", "Otobandan çıkıyorsunuz", 0,R.raw.otobandan_cikiyorsunuz));
        _list.add(new RouteDescriptionSetObject("327681", "Çevreyoluna giriyorsunuz", 0,R.raw.cevreyolu_gir));
        _list.add(new RouteDescriptionSetObject("327682", "Çevreyolundan çıkıyorsunuz", 0,R.raw.cevreyolu_cik));
        _list.add(new RouteDescriptionSetObject("393216", "Feribota binin", 0,R.raw.feribota_binin));
        _list.add(new RouteDescriptionSetObject("458752", "Düz karşı yola devam edin", 0,R.raw.duzkarsiyoladevamedin));
        _list.add(new RouteDescriptionSetObject("524288", "Servis yolundan devam edin", 0,R.raw.servisyolundan));
        _list.add(new RouteDescriptionSetObject("589824", "Düz gidin", R.drawable.r589824,R.raw.duz_gidin));
        _list.add(new RouteDescriptionSetObject("655360", "Tünele giriyorsunuz", 0,R.raw.tunele_giriyorsunuz));
        _list.add(new RouteDescriptionSetObject("720896", "Dönel ada", 0,R.raw.d));
        _list.add(new RouteDescriptionSetObject("720897", "Dönel adada birinci çıkıştan çıkın", R.drawable.r720897,R.raw.d01));
        _list.add(new RouteDescriptionSetObject("720898", "Dönel adada ikinci çıkıştan çıkın", R.drawable.r720898,R.raw.d02));
        _list.add(new RouteDescriptionSetObject("720899", "Dönel adada üçüncü çıkıştan çıkın", R.drawable.r720899,R.raw.d03));
        _list.add(new RouteDescriptionSetObject("720900", "Dönel adada dördüncü çıkıştan çıkın", 0,R.raw.d04));
        _list.add(new RouteDescriptionSetObject("720901", "Dönel adada beşinci çıkıştan çıkın", 0,R.raw.d05));
        _list.add(new RouteDescriptionSetObject("720902", "Dönel adada altıncı çıkıştan çıkın", 0,R.raw.d06));
        _list.add(new RouteDescriptionSetObject("720903", "Dönel adada yedinci çıkıştan çıkın", 0,R.raw.d07));
        _list.add(new RouteDescriptionSetObject("720904", "Dönel adada sekizinci çıkıştan çıkın", 0,R.raw.d08));
        _list.add(new RouteDescriptionSetObject("720905", "Dönel adada dokuzuncu çıkıştan çıkın", 0,R.raw.d09));
        _list.add(new RouteDescriptionSetObject("720906", "Dönel adada onuncu çıkıştan çıkın", 0,R.raw.d10));
        _list.add(new RouteDescriptionSetObject("720907", "Dönel adada onbirinci çıkıştan çıkın", 0,R.raw.d11));
        _list.add(new RouteDescriptionSetObject("720908", "Dönel adada onikinci çıkıştan çıkın", 0,R.raw.d12));
        _list.add(new RouteDescriptionSetObject("786433", "Hedefe vardınız", 0,R.raw.hedefinize_vardiniz));
        _list.add(new RouteDescriptionSetObject("786434", "Hedefe ulaşacaksınız", 0,R.raw.hedefinize_ulasacaksiniz));
        // Entry with neither a drawable nor a sound, so image and voice lookups return 0 for it.
        _list.add(new RouteDescriptionSetObject("851968", "Merhaba", 0,0));
        _list.add(new RouteDescriptionSetObject("917504", "İşaretli yolu takip edin", 0,R.raw.isaretliyolutakipedin));
        _list.add(new RouteDescriptionSetObject("983041", "Sağa dönün", R.drawable.r983041,R.raw.saga_donun));
        _list.add(new RouteDescriptionSetObject("983042", "Sağa keskin dönün", R.drawable.r983042,R.raw.saga_keskin));
        _list.add(new RouteDescriptionSetObject("983043", "Sağdan devam edin", R.drawable.r983043,R.raw.sagdan_devam_edin));
        _list.add(new RouteDescriptionSetObject("983044", "En sağa dönün", 0,R.raw.en_saga_don));
        _list.add(new RouteDescriptionSetObject("1048577", "Sola dönün", R.drawable.r1048577,R.raw.sola_donun));
        _list.add(new RouteDescriptionSetObject("1048578", "Sola keskin dönün", R.drawable.r1048578,R.raw.sola_keskin));
        _list.add(new RouteDescriptionSetObject("1048579", "Soldan devam edin", R.drawable.r1048579,R.raw.soldan_devam_edin));
        _list.add(new RouteDescriptionSetObject("1048580", "En sola dönün", 0,R.raw.en_sola_don));
        _list.add(new RouteDescriptionSetObject("1114112", "Sağa bağlantı yoluna dönün", R.drawable.r1114112,R.raw.saga_baglanti));
        _list.add(new RouteDescriptionSetObject("1179648", "Sola bağlantı yoluna dönün", R.drawable.r1179648,R.raw.sola_baglanti));
        _list.add(new RouteDescriptionSetObject("1245184", "Yolun sonunda sağa dönün", R.drawable.r1245184,R.raw.yolun_sonunda_saga));
        _list.add(new RouteDescriptionSetObject("1310720", "Yolun sonunda sola dönün", R.drawable.r1310720,R.raw.yolun_sonunda_sola));
        _list.add(new RouteDescriptionSetObject("1376257", "Sağda kalın", R.drawable.r1376257,R.raw.sagda_kalin));
        _list.add(new RouteDescriptionSetObject("1376258", "Solda kalın", R.drawable.r1376258,R.raw.solda_kalin));
        _list.add(new RouteDescriptionSetObject("1441793", "İkinci sağdan devam edin", 0,R.raw.sag2));
        _list.add(new RouteDescriptionSetObject("1441794", "Üçüncü sağdan devam edin", 0,R.raw.sag1));
        _list.add(new RouteDescriptionSetObject("1507329", "İkinci soldan devam edin", 0,R.raw.sol2));
        _list.add(new RouteDescriptionSetObject("1507330", "Üçüncü soldan devam edin", 0,R.raw.sol3));
        // Reuses the drawable of the "589824" entry.
        _list.add(new RouteDescriptionSetObject("1572864", "Ortadan devam edin", R.drawable.r589824,R.raw.ortadandevamedin));

        return _list;
    }

    //region Async Methods

    class FastRouteAsyncTask extends AsyncTask<String, Void, RouteObject> {

        /**
         * Runs the blocking request off the calling thread and parses the answer as type "2"; a
         * null or malformed answer yields null.
         */
        @Override
        protected RouteObject doInBackground(String... params) {

            String str = MyRequest.callServiceQuery("http://www.routeservice.example/maphandler/yb5.ashx?f=fp", params[0]);
            return parseJson(str, "2");
        }

        @Override
        protected void onPostExecute(RouteObject result) {

            // The result and the flag are stored before the join check, so the check sees this
            // task as finished.
            _fastRouteObject = result;
            _isFastRoute = true;
            sendingBroadcastProcess();
            super.onPostExecute(result);
        }
    }

    /**
     * Same as the fast task, but it labels its route "1" and receives data1, which carries the
     * caller's road and vehicle types.
     */
    class ShortRouteAsyncTask extends AsyncTask<String, Void, RouteObject> {

        @Override
        protected RouteObject doInBackground(String... params) {

            String str = MyRequest.callServiceQuery("http://www.routeservice.example/maphandler/yb5.ashx?f=fp", params[0]);
            return parseJson(str, "1");

        }

        @Override
        protected void onPostExecute(RouteObject result) {

            // Stores even a null result and still sets the flag, so a failed request does not hold
            // back the broadcast.
            _shortRouteObject = result;
            _isShortRoute = true;

            sendingBroadcastProcess();
            super.onPostExecute(result);
        }

    }
    //endregion
}
