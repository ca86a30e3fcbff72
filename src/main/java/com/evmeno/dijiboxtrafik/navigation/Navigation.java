/*
 * Builds turn-by-turn guidance from the application's current route and, on each location fix,
 * picks spoken prompts for the next maneuver. start() first flips description segments so each one
 * begins where the previous one ends. It then groups the descriptions into NavigationObjects, one
 * per maneuver, and splits each maneuver's first segment along the route's geo points. navigate()
 * reads the sound preference on every call and does nothing unless it is on and the fix is judged
 * on the route. When both hold, it finds the nearest segment, publishes the speed limit, measures
 * the distance to the next maneuver and hands a list of sound resources to ServiceSoundManager.
 * Loop counters and distances are kept in instance fields that navigate() and getClosestObject()
 * both write.
 */
package com.evmeno.dijiboxtrafik.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.R;
import com.evmeno.dijiboxtrafik.myneeds.Log;
import com.evmeno.dijiboxtrafik.myneeds.MyMap;
import com.evmeno.dijiboxtrafik.myneeds.MyMercator;
import com.evmeno.dijiboxtrafik.objects.NavigationObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionObject;
import com.evmeno.dijiboxtrafik.objects.RouteDescriptionSetObject;
import com.evmeno.dijiboxtrafik.services.ServiceSoundManager;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class Navigation {

    /**
     * Static, so one value is shared by every instance. navigate() writes it inside a block
     * synchronized on navLimitSpeedSynObj, parsing the current segment's speed-limit string.
     */
    public static int                           navigationSpeedLimit = 0;
    /**
     * Each entry is one maneuver group. Its first line normally has a non-"0" voiceId, followed by
     * the "0" lines after it. A route that begins with "0" lines gets a leading group made only of
     * those lines.
     */
    ArrayList<NavigationObject>                 _navigationList      = new ArrayList<NavigationObject>();
    Activity        activity;
    Parameters      _app;
    LayoutInflater  inflater;
    Location        _myLocation          = null;
    public Object   navLimitSpeedSynObj                   = new Object();
    /**
     * Set by start() and cleared by stop(); navigate() does not read it.
     */
    boolean         _start               = false;

    public boolean is_start() {
        return _start;
    }

    public void set_start(boolean _start) {
        this._start = _start;
    }

    /**
     * The application object is cast to Parameters, which is where every route, geo list and
     * target coordinate in this class is read from.
     */
    public Navigation(Activity activity, LayoutInflater inflater) {
        this.activity =            activity;
        this.inflater =            inflater;
        this._app = (Parameters) activity.getApplication();
    }

    /**
     * Order matters here. Segment endpoints must be reoriented before setNavigationList(), because
     * the setNavigationCoordinates() call inside it matches each group's start and end points
     * against the route's geo list.
     */
    public void start() {
        replaceCoordinates();
        setNavigationList();
        set_start(true);
    }

    public void stop(){
        set_start(false);
    }

    private long _overspeedVoiceTime = 0;
    private long _timeKm    = 0;
    private long _time100   = 0;
    private long _time50    = 0;
    private long _timeNow   = 0;
    /**
     * Time of the last "arrived" prompt; navigate() queues that prompt again only after
     * NavigationUtils.TIME_CONTROL_ARRIVE milliseconds have passed.
     */
    private long _timeArrive= 0;
    SharedPreferences _sharedPreferences;

    /**
     * Starts as true and is recomputed only while the sound setting is on.
     */
    boolean         isNotOnroute = true;
    /**
     * Runs once per location fix. Every output comes from the group and segment nearest to
     * mLocation: the static speed limit, the spoken prompt and the distance passed to the sound
     * manager.
     */
    public void navigate(Location mLocation) {
        // Preferences are re-read on every fix, so turning the setting on or off takes effect at
        // the next location update.
        _sharedPreferences = activity.getSharedPreferences("SharedPreferencesApplicationSettings", Context.MODE_PRIVATE);
        // When this is false, nothing below runs: the speed limit is not updated and no prompt is
        // queued.
        soundSetting = _sharedPreferences.getBoolean("IsWarnNavSound", false);
        if (soundSetting) {
            // A true result from MyMap.isNotOnRoute for the route's geo list skips all guidance
            // for this fix.
            isNotOnroute = MyMap.isNotOnRoute(mLocation, _app.get_routes().get_route().get_geoList());
            Log.e("navigationlog", "isNotOnRoute-->"+isNotOnroute);
        if (!isNotOnroute) {
            // getClosestObject returns null when _navigationList is empty, so start() must already
            // have built a non-empty list.
            closest = getClosestObject(mLocation);
            mSpeed = mLocation.getSpeed();
            drawNavigationPath(closest);
            MyMercator myMercator = new MyMercator(6378136);
            NavigationObject navigationObject = _navigationList.get(closest.navIndex);
            NavigationObject navigationObject_next = null;

            RouteDescriptionObject descriptionObject = navigationObject.get_lineList().get(closest.descIndex);
            // A following group exists only when the current group is not the last one; otherwise
            // navigationObject_next stays null.
            if (_navigationList.size() > closest.navIndex + 1) {
                navigationObject_next = _navigationList.get(closest.navIndex + 1);
            }
            synchronized (navLimitSpeedSynObj) {
                // The speed-limit string must be a whole number, since Integer.parseInt throws
                // NumberFormatException for anything else.
                navigationSpeedLimit = Integer.parseInt(descriptionObject.get_slimit());
            }

            //*** Find distance to next direction.
            dist1 = myMercator.distanceAsMeters(mLocation.getLatitude(), mLocation.getLongitude(), descriptionObject.get_endGeo().getLatitude(), descriptionObject.get_endGeo().getLongitude());
            // Adds the full length of every segment after the current one in the same group.
            // Example: with descIndex 1, a fix 40 m from that segment's end and a 300 m segment at
            // index 2, dist1 becomes 340.
            for (int i = 0; i < navigationObject.get_lineList().size(); i++) {
                if (i > closest.descIndex) {
                    dist1 += myMercator.distanceAsMeters(navigationObject.get_lineList().get(i).get_startGeo().getLatitude(),
                                                         navigationObject.get_lineList().get(i).get_startGeo().getLongitude(),
                                                         navigationObject.get_lineList().get(i).get_endGeo().getLatitude(),
                                                         navigationObject.get_lineList().get(i).get_endGeo().getLongitude());
                }
            }
            // Location.getSpeed is in meters per second, so this takes off the distance covered in
            // half a second. At 20 m/s the 340 m example becomes 330.
            dist1 -= (mLocation.getSpeed() / 2);


            //*** Find the length of the next turn.
            distanceToNextVoice = Double.MAX_VALUE;
            // Holds the total length of the next group. It stays at Double.MAX_VALUE on the last
            // group, so the short-next-turn check further down cannot fire there.
            if (navigationObject_next != null) {
                distanceToNextVoice = 0;
                for (k = 0; k < navigationObject_next.get_lineList().size(); k++) {
                    distanceToNextVoice += myMercator.distanceAsMeters(navigationObject_next.get_lineList().get(k).get_startGeo().getLatitude(),
                                                                       navigationObject_next.get_lineList().get(k).get_startGeo().getLongitude(),
                                                                       navigationObject_next.get_lineList().get(k).get_endGeo().getLatitude(),
                                                                       navigationObject_next.get_lineList().get(k).get_endGeo().getLongitude());
                }
            }
            Log.e("navigationlog", "Ilk donuşe mesafe->"+ dist1);


            //***Ses takibe başla
            String                      voiceStreet = "";
            ArrayList<Integer>          spokenVoice = new ArrayList<Integer>();
            StringBuilder               voiceText   = new StringBuilder();
            // Rounds the distance down to the step of its band. 2750 gives 2000 here, 740 gives
            // 700 below, and 260 gives 250. Anything from 40 to 99 is spoken as 50, and 9000 or
            // more adds no distance words. Note that d stays in meters, so the text for 2750 reads
            // "2000km".
            if (dist1 >= 1000 && dist1 < 9000) {
                int d = (int) dist1;
                d = (d - d % 1000);
                spokenVoice.add(NavigationVoice.getDistanceVoice(d));
                spokenVoice.add((R.raw.sonra));
                voiceText.append(d+"km ");
                voiceText.append("sonra ");
            } else if (dist1 >= 500 && dist1 < 1000) {
                int d = (int) dist1;
                d = (d - d % 100);
                spokenVoice.add(NavigationVoice.getDistanceVoice(d));
                spokenVoice.add((R.raw.sonra));
                voiceText.append(d+"metre ");
                voiceText.append("sonra ");
            }else if (dist1 >= 100 && dist1 < 500){
                int d = (int) dist1;
                d = (d - d % 50);
                spokenVoice.add(NavigationVoice.getDistanceVoice(d));
                spokenVoice.add((R.raw.sonra));
                voiceText.append(d+"metre ");
                voiceText.append("sonra ");
            }else if (dist1 >= 40 && dist1 < 100){
                spokenVoice.add(NavigationVoice.getDistanceVoice(50));
                spokenVoice.add((R.raw.sonra));
                voiceText.append("50 metre ");
                voiceText.append("sonra ");
            } else if (dist1 < 40) {
                spokenVoice.add(R.raw.simdi);
                voiceText.append("Şimdi ");
            }

            // When another group follows, its maneuver sound, text and street name all come from
            // that group's first line.
            if (closest.navIndex < _navigationList.size()-1) {
                spokenVoice.add(NavigationVoice.getVoice(_navigationList.get(closest.navIndex + 1)));
                voiceText.append(_navigationList.get(closest.navIndex + 1).get_lineList().get(0).get_voiceText());
                voiceStreet = _navigationList.get(closest.navIndex +1).get_lineList().get(0)._name;
            }else{
                // The target coordinates are stored as strings and parsed here; a non-numeric
                // value throws NumberFormatException.
                distTarget = myMercator.distanceAsMeters(mLocation.getLatitude(), mLocation.getLongitude(), Double.parseDouble(_app.get_routes().get_targetLatitude()), Double.parseDouble(_app.get_routes().get_targetLongitude()));
                // More than 30 m from the target, the "you will arrive" sound is added after the
                // distance words.
                if (distTarget > 30 && soundSetting){
                    spokenVoice.add(R.raw.hedefinize_ulasacaksiniz);
                }
                else if ((System.currentTimeMillis() - _timeArrive) > NavigationUtils.TIME_CONTROL_ARRIVE){
                    _timeArrive = System.currentTimeMillis();
                    spokenVoice.clear();
                    spokenVoice.add(R.raw.hedefinize_vardiniz);
                }
                voiceText.append("hefedinize ulaşacaksınız.");
            }

            //*** Sıraki direksiyon yön düzeltmesi
            if (distanceToNextVoice < 50) {
                spokenVoice.add(R.raw.sonra);
                voiceText.append("sonra ");
                if (closest.navIndex < _navigationList.size() - 2) {
                    spokenVoice.add(NavigationVoice.getVoice(_navigationList.get(closest.navIndex + 2)));
                    voiceText.append(_navigationList.get(closest.navIndex + 2).get_lineList().get(0).get_voiceText());
                    Log.e("debugnavigate", "bir sonraki dönüşü de konuş komutu!!");
                }
            }

            // speak() only queues the sounds when the player is idle, so a prompt built on a fix
            // where audio is still playing is dropped.
            speak(spokenVoice, voiceText.toString(), mLocation, dist1, voiceStreet);
            description(_navigationList.get(closest.navIndex).get_lineList().get(closest.descIndex));
        }
        }
    }

    boolean soundSetting;
    float mSpeed;

    double distTarget;

    private boolean isOverSpeed(){
        return true;
    }

    ClosestObject closest;
    /**
     * Scores every segment by how far the fix lies off it: distance to the start plus distance to
     * the end, minus the segment's length. This is zero on the segment and grows as the point
     * moves away. Example: a 100 m segment with the fix 30 m from its start and 80 m from its end
     * scores 10. Each term is truncated to an int before the sum. The strict comparison keeps the
     * earliest segment on ties, and the method returns null when there are no segments.
     */
    private ClosestObject getClosestObject(Location mLocation) {
        int tempDiff = Integer.MAX_VALUE;
        ClosestObject closest = null;

        MyMercator myMercator = new MyMercator(6378136);
        for (i = 0; i < _navigationList.size(); i++) {
            for (j = 0; j < _navigationList.get(i).get_lineList().size(); j++) {
                distToStart = myMercator.distanceAsMeters(mLocation.getLatitude(), mLocation.getLongitude(), _navigationList.get(i).get_lineList().get(j).get_startGeo().getLatitude(), _navigationList.get(i).get_lineList().get(j).get_startGeo().getLongitude());
                distToEnd = myMercator.distanceAsMeters(mLocation.getLatitude(), mLocation.getLongitude(), _navigationList.get(i).get_lineList().get(j).get_endGeo().getLatitude(), _navigationList.get(i).get_lineList().get(j).get_endGeo().getLongitude());
                lineLength = myMercator.distanceAsMeters(_navigationList.get(i).get_lineList().get(j).get_startGeo().getLatitude(), _navigationList.get(i).get_lineList().get(j).get_startGeo().getLongitude(), _navigationList.get(i).get_lineList().get(j).get_endGeo().getLatitude(), _navigationList.get(i).get_lineList().get(j).get_endGeo().getLongitude());
                diff = (int) distToStart + (int) distToEnd - (int) lineLength;
                if (diff < tempDiff) {
                    tempDiff = diff;
                    closest = new ClosestObject(i, j);
                }
            }
        }
        return closest;
    }

    private void drawNavigationPath(ClosestObject closest) {
        ArrayList<GeoPoint> list = new ArrayList<GeoPoint>();
        list.add(_navigationList.get(closest.navIndex).get_lineList().get(closest.descIndex).get_startGeo());
        list.add(_navigationList.get(closest.navIndex).get_lineList().get(closest.descIndex).get_endGeo());
    }

    /**
     * Scratch values shared between methods. getClosestObject() uses i and j as its loop counters,
     * and navigate() uses k for its own loop.
     */
    double distToStart, distToEnd, lineLength;
    double dist1;
    double distanceToNextVoice;
    int    i, j, k;
    int    diff;

    /**
     * A pair of indexes: navIndex points into _navigationList, and descIndex points into that
     * group's line list. The constructor always overwrites the -1 defaults.
     */
    private class ClosestObject {
        int navIndex       = -1;
        int descIndex     = -1;

        public ClosestObject(int index, int lineIndex) {
            this.navIndex    = index;
            this.descIndex  = lineIndex;
        }

    }

    /**
     * Inflates one description row and fills its image, length, maneuver text and street name. The
     * icon and text come from the VOICE_LIST entry whose voiceId matches the description's.
     */
    private View getNavigateView(RouteDescriptionObject routeDescriptionObject) {
        View                        convertView         = inflater.inflate(R.layout.row_description_list, null);
        ImageView                   _image              = (ImageView) convertView.findViewById(R.id.description_imageview);
        TextView                    _lengthText         = (TextView) convertView.findViewById(R.id.description_length_textview);
        TextView                    _voiceText          = (TextView) convertView.findViewById(R.id.description_voice_textview);
        TextView                    _nameText           = (TextView) convertView.findViewById(R.id.description_name_textview);
        RouteDescriptionSetObject   routeDescriptionSet = getDescriptionImage(routeDescriptionObject.get_voiceId());
        _image.setImageResource(routeDescriptionSet.get_image());
        _lengthText.setText(routeDescriptionObject.get_length()+" "+activity.getResources().getString(R.string.meter));
        _voiceText.setText(routeDescriptionSet.get_text());
        _nameText.setText(routeDescriptionObject.get_name());

        return convertView;
    }

    /**
     * A linear search in which the first match wins; null is returned when no entry has the given
     * voiceId.
     */
    private RouteDescriptionSetObject getDescriptionImage(String voiceId) {
        RouteDescriptionSetObject routeDescriptionSet = null;
        for(RouteDescriptionSetObject obj : NavigationUtils.VOICE_LIST){
            if (obj.get_voiceId().equals(voiceId)){
                routeDescriptionSet = obj;
                break;
            }
        }
        return routeDescriptionSet;
    }

    /**
     * Groups the route descriptions by maneuver. For example, voiceIds 0,0,3,0,5 give three
     * groups: the two leading "0" lines, then 3 followed by its 0, then 5 alone.
     */
    private void setNavigationList() {
        // If any link in this chain is null, _navigationList keeps its previous contents, which is
        // the empty list on the first call.
        if (_app.get_routes() != null &&
            _app.get_routes().get_route() != null &&
            _app.get_routes().get_route().get_descriptionArray() != null){
            ArrayList<NavigationObject> navList         = new ArrayList<NavigationObject>();
            NavigationObject 	        tempNavObject   = new NavigationObject();
            ArrayList<RouteDescriptionObject>                 tempList        = new ArrayList<RouteDescriptionObject>();

            int index = 0;
            for (RouteDescriptionObject obj : _app.get_routes().get_route().get_descriptionArray()){
                index++;

                // A "0" voiceId marks a continuation line. These are held in tempList until the
                // next maneuver arrives or the list ends.
                if (obj.get_voiceId().equals("0")){
                    tempList.add(obj);

                    // On the last description, the pending "0" lines are flushed into the last
                    // group. If no group exists yet, they become a group of their own.
                    if (index == _app.get_routes().get_route().get_descriptionArray().size()){
                        if (navList.size() > 0){
                            for (RouteDescriptionObject tempRouteDesc : tempList) {
                                navList.get(navList.size() - 1).get_lineList().add(tempRouteDesc);
                            }
                        }else{
                            tempNavObject = new NavigationObject();
                            tempNavObject.set_lineList(tempList);
                            navList.add(tempNavObject);
                        }
                        tempList = new ArrayList<RouteDescriptionObject>();
                    }
                }
                else{
                    // The pending "0" lines belong to the previous group, or they form the leading
                    // group when none exists yet. After that, the maneuver itself always starts a
                    // new group.
                    if (tempList.size() > 0){
                        if (navList.size() > 0){
                            for (RouteDescriptionObject tempRouteDesc : tempList) {
                                navList.get(navList.size() - 1).get_lineList().add(tempRouteDesc);
                            }
                        }
                        else if(navList.size() == 0){
                            tempNavObject = new NavigationObject();
                            tempNavObject.set_lineList(tempList);
                            navList.add(tempNavObject);
                        }

                        // A fresh list is started, so later additions cannot reach the list just
                        // passed to set_lineList.
                        tempList = new ArrayList<RouteDescriptionObject>();
                        ArrayList<RouteDescriptionObject> tempList1    = new ArrayList<RouteDescriptionObject>();
                        tempList1.add(obj);

                        tempNavObject = new NavigationObject();
                        tempNavObject.set_lineList(tempList1);
                        navList.add(tempNavObject);

                        tempList = new ArrayList<RouteDescriptionObject>();

                    }

                    else if (tempList.size() == 0){
                        tempList.add(obj);
                        tempNavObject = new NavigationObject();
                        tempNavObject.set_lineList(tempList);
                        navList.add(tempNavObject);

                        // This reassignment keeps the next continuation lines out of the group
                        // just created from tempList.
                        tempList = new ArrayList<RouteDescriptionObject>();
                    }
                }
            }

            // The new list has to be in place before setNavigationCoordinates(), which reads
            // _navigationList.
            _navigationList = navList;
            setNavigationCoordinates();
        }
    }

    /**
     * Flips start and end points in place on the application's route data, so each description
     * runs toward the next one. Routes with fewer than two descriptions are left unchanged.
     */
    private void replaceCoordinates() {
        if (_app.get_routes().get_route().get_descriptionArray() != null && _app.get_routes().get_route().get_descriptionArray().size() >= 2) {
            MyMercator  myMercator = new MyMercator(6378136);

            // ilk direksiyonun baslangic ve bitis noktalari
            double dist00 = myMercator.distanceAsMeters(_app.get_routes().get_route().get_descriptionArray().get(0).get_startGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(0).get_startGeo().getLongitude(),
                    _app.get_routes().get_route().get_descriptionArray().get(1).get_startGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(1).get_startGeo().getLongitude());
            double dist01 = myMercator.distanceAsMeters(_app.get_routes().get_route().get_descriptionArray().get(0).get_startGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(0).get_startGeo().getLongitude(),
                    _app.get_routes().get_route().get_descriptionArray().get(1).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(1).get_endGeo().getLongitude());
            double dist1  = 0;
            // dist1 is how close description 0's start comes to either end of description 1,
            // truncated to whole meters, and dist2 below is the same for its end point. Example:
            // if description 1 begins right at description 0's start point, dist1 is about 0 and
            // description 0 gets reversed.
            if ((int) dist00 < (int) dist01)
                dist1 = (int) dist00;
            else
                dist1 = (int) dist01;

            double dist10 = myMercator.distanceAsMeters(_app.get_routes().get_route().get_descriptionArray().get(0).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(0).get_endGeo().getLongitude(),
                    _app.get_routes().get_route().get_descriptionArray().get(1).get_startGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(1).get_startGeo().getLongitude());
            double dist11 = myMercator.distanceAsMeters(_app.get_routes().get_route().get_descriptionArray().get(0).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(0).get_endGeo().getLongitude(),
                    _app.get_routes().get_route().get_descriptionArray().get(1).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(1).get_endGeo().getLongitude());
            double dist2  = 0;
            if ((int) dist10 < (int) dist11)
                dist2 = (int) dist10;
            else
                dist2 = (int) dist11;

            // The end of description 0 should be the point that touches description 1. If its
            // start is closer, the two points are swapped.
            if (dist1 < dist2){
                GeoPoint tempStart = _app.get_routes().get_route().get_descriptionArray().get(0).get_startGeo();
                GeoPoint tempEnd   = _app.get_routes().get_route().get_descriptionArray().get(0).get_endGeo();
                _app.get_routes().get_route().get_descriptionArray().get(0).set_startGeo(tempEnd);
                _app.get_routes().get_route().get_descriptionArray().get(0).set_endGeo(tempStart);
            }

            // Walks forward one pair at a time, so each check uses the already-fixed end of
            // description i. Description i+1 is flipped when its end lies nearer to that point
            // than its start does.
            for (int i=0; i<_app.get_routes().get_route().get_descriptionArray().size()-1; i++){
                double dist0  = myMercator.distanceAsMeters(
                        _app.get_routes().get_route().get_descriptionArray().get(i).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(i).get_endGeo().getLongitude(),
                        _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_startGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_startGeo().getLongitude());
                dist01 = myMercator.distanceAsMeters(
                        _app.get_routes().get_route().get_descriptionArray().get(i).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(i).get_endGeo().getLongitude(),
                        _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_endGeo().getLatitude(), _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_endGeo().getLongitude());

                if (dist01 < dist0) {
                    GeoPoint tempStart = _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_startGeo();
                    GeoPoint tempEnd   = _app.get_routes().get_route().get_descriptionArray().get(i + 1).get_endGeo();
                    _app.get_routes().get_route().get_descriptionArray().get(i + 1).set_startGeo(tempEnd);
                    _app.get_routes().get_route().get_descriptionArray().get(i + 1).set_endGeo(tempStart);
                }
            }
        }
    }

    /**
     * Replaces the first line of each maneuver group with one segment per step of the route's geo
     * list between that line's start and end. tempIndex carries the search position forward, so
     * each group searches only after the point where the previous group ended. Groups whose first
     * line is a "0" line are not touched.
     */
    private void setNavigationCoordinates() {
        int tempIndex = 0;
        MyMercator myMercator = new MyMercator(6378136);
        for (int i = 0; i < _navigationList.size(); i++) {
            if (!_navigationList.get(i).get_lineList().get(0).get_voiceId().equals("0")) {
                for (int j = tempIndex; j < _app.get_routes().get_route().get_geoList().size(); j++) {
                    if (myMercator.distanceAsMeters(_app.get_routes().get_route().get_geoList().get(j).getLatitude(), _app.get_routes().get_route().get_geoList().get(j).getLongitude(),
                            _navigationList.get(i).get_lineList().get(0).get_startGeo().getLatitude(), _navigationList.get(i).get_lineList().get(0).get_startGeo().getLongitude()) < 2 || i==0) {
                        double           distEnd         = 0;
                        ArrayList<GeoPoint> _tempGeoList = new ArrayList<GeoPoint>();
                        for (int k = j; k < _app.get_routes().get_route().get_geoList().size(); k++) {
                            distEnd = myMercator.distanceAsMeters(_app.get_routes().get_route().get_geoList().get(k).getLatitude(), _app.get_routes().get_route().get_geoList().get(k).getLongitude(),
                                                                  _navigationList.get(i).get_lineList().get(0).get_endGeo().getLatitude(), _navigationList.get(i).get_lineList().get(0).get_endGeo().getLongitude());
                            // The stretch closes at the first point within 2 m (after truncation)
                            // of the line's end. Example: a start at point 3 and an end at point 7
                            // give points 3 to 7, which is four segments.
                            if ((int) distEnd <= 2) {
                                _tempGeoList.add(_app.get_routes().get_route().get_geoList().get(k));
                                _navigationList.get(i).set_lineList(getLineList(_tempGeoList, _navigationList.get(i).get_lineList()));
                                tempIndex = k;
                                break;
                            }
                            else {
                                _tempGeoList.add(_app.get_routes().get_route().get_geoList().get(k));
                            }
                        }
                        // Only the first matching start is used. If no end point is found after
                        // it, the group's lines stay unchanged.
                        break;
                    }
                }
            }
        }
    }

    /**
     * ServiceSoundManager.init() runs on every call before the player is checked. The speed,
     * distance and street name are passed along with the sound list.
     */
    private void speak(ArrayList<Integer> spokenVoice, String voiceText, Location location, double dist1, String voiceStreet) {

        ServiceSoundManager.init();
        if (!ServiceSoundManager.mMediaPlayer.isPlaying()) {
            ServiceSoundManager.addSounds(activity, spokenVoice, location.getSpeed(), dist1, voiceStreet);
        }
    }

    private void description(RouteDescriptionObject routeDescriptionObject) {
    }


    /**
     * Splits the first line into one segment per consecutive pair of points. Each new segment
     * copies every attribute except its endpoints from the original line, including the full
     * original length. Example: four points give three segments, followed by the remaining
     * original lines. Note that the passed list loses its first element.
     */
    private ArrayList<RouteDescriptionObject> getLineList(ArrayList<GeoPoint> _geoList, ArrayList<RouteDescriptionObject> _lineList) {
        // With fewer than two points there is no segment to build, so the list is returned as
        // given.
        if (_geoList.size() < 2) {
            return _lineList;
        }
        RouteDescriptionObject        _lineObject = _lineList.get(0);
        _lineList.remove(0);
        ArrayList<RouteDescriptionObject>  _resultList = new ArrayList<RouteDescriptionObject>();

        for (int i = 0; i < _geoList.size() - 1; i++){
            RouteDescriptionObject        obj = new RouteDescriptionObject();
            obj.set_startGeo(_geoList.get(i));
            obj.set_endGeo(_geoList.get(i + 1));
            obj.set_avgtime(_lineObject.get_avgtime());
            obj.set_length(_lineObject.get_length());
            obj.set_name(_lineObject.get_name());
            obj.set_slimit(_lineObject.get_slimit());
            obj.set_voiceId(_lineObject.get_voiceId());
            obj.set_voiceText(_lineObject.get_voiceText());
            _resultList.add(obj);
        }
        _resultList.addAll(_lineList);

        return _resultList;
    }

    /**
     * Scales a time window by speed: the full window up to 5, half of it above 5 and up to 17, and
     * zero above 17. Example: a window of 10000 at a speed of 10 returns 5000.
     */
    private long getDifferenceTime(float speed, long  timeControl) {
        if (speed <= 5.0F){
            return timeControl;
        }
        else if (speed > 5.0F && speed <= 17.0F){
            return timeControl/2;
        }
        else{
            return 0;
        }
    }
}
