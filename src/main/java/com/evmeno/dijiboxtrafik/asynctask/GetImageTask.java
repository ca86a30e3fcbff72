/*
 * Downloads an image on a background thread and, back on the UI thread, either shows it in an
 * ImageView or stores it on the matching advertisement held by the Parameters application object.
 * For advertisements, propertyType "1" treats the bitmap as a map marker: it is scaled, wrapped in
 * an icon overlay and stored. Once every marker of every advertisement has an icon, the shared map
 * overlays are redrawn. Whichever task fills the last missing marker icon triggers that redraw.
 * propertyType "2" only stores the bitmap as an advertisement image.
 */
package com.evmeno.dijiboxtrafik.asynctask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.evmeno.dijiboxtrafik.Parameters;
import com.evmeno.dijiboxtrafik.myneeds.MyOverlay;
import com.evmeno.dijiboxtrafik.myneeds.MyViews;
import com.evmeno.dijiboxtrafik.objects.AdvertiseInfo;
import com.evmeno.dijiboxtrafik.objects.AdvertiseObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePointObject;
import com.evmeno.dijiboxtrafik.objects.AdvertisePropertyObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class GetImageTask extends AsyncTask<String, Void, Bitmap> {
    Parameters _app;
    Activity activity;
    public ImageView imageView;
    public AdvertiseInfo info;
    public String propertyType;
    public int propertyIndex;

    /**
     * Leaves activity, _app and info unset, so the result is only displayed and never saved.
     */
    public GetImageTask(ImageView imageView) {
        this.imageView = imageView;

    }

    /**
     * _pt selects how the bitmap is stored, and _pi is its index in that advertisement's marker or
     * image list.
     */
    public GetImageTask(Activity _act, AdvertiseInfo _ads, String _pt, int _pi) {
        activity = _act;
        info = _ads;
        propertyType = _pt;
        propertyIndex = _pi;
        _app = (Parameters) activity.getApplication();
    }

    protected Bitmap doInBackground(String... urls) {
        String urldisplay = urls[0];
        Bitmap bitmap = null;
        // The entity is fully buffered before decoding. Any failure leaves bitmap null, and the
        // connection manager is shut down in every case.
        HttpClient httpclient = new DefaultHttpClient();
        try {

            URL url = new URL(urldisplay);
            HttpGet httpRequest = new HttpGet(url.toURI());
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
            InputStream instream = bufHttpEntity.getContent();

            bitmap = BitmapFactory.decodeStream(instream);
        } catch (Exception e) {
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        if (result != null && imageView != null) {
            imageView.setImageBitmap(result);
        }
        // Saving needs an advertisement and a non-empty type; one result can be both displayed and
        // saved.
        if (result != null && info != null && propertyType != null && !propertyType.equals("")) {
            saveImage(result);
        }
    }

    private void saveImage(Bitmap _bmp) {
        try {
            if (_bmp == null || info == null || _app.get_advertisePoints() == null || _app
                    .get_advertisePoints().size() <= 0) {
                return;
            }

            // Only the first advertisement whose info type equals info's type is updated, and the
            // method returns right after it.
            for (int i = 0; i < _app.get_advertisePoints().size(); i++) {
                if (_app.get_advertisePoints().get(i).get_info().get_type().equals(info.get_type()
                )) {
                    //kontrol marker
                    if (propertyType.equals("1")) {
                        Bitmap _bmp2 = reSizeBitmap(_bmp);
                        _app.get_advertisePoints().get(i).get_info()
                                .get_marker().get(propertyIndex).set_bitmap(_bmp2);
                        _app.get_advertisePoints().get(i).get_info()
                                .get_marker().get(propertyIndex).set_icon(getAdvertiseOverlay
                                (_app.get_advertisePoints
                                        ().get(i), _bmp2));
                        // Runs after each marker is set, so the map is drawn as soon as the last
                        // missing icon arrives.
                        controlMarker();
                        return;
                    } else if (propertyType.equals("2")) {
                        _app.get_advertisePoints().get(i).get_info()
                                .get_image().get(propertyIndex).set_bitmap(_bmp);
                    }
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    private ItemizedIconOverlay<OverlayItem> getAdvertiseOverlay(AdvertiseObject _aop, Bitmap
            _bmp) {
        MyOverlay _myOverlay = new MyOverlay(_app.get_mapOverlays().getActivity());
        ArrayList<GeoPoint> _geoList = new ArrayList<GeoPoint>();
        ArrayList<AdvertisePointObject> points = _aop.get_points();
        for (AdvertisePointObject obj : points) {
            // Coordinates are stored as strings and GeoPoint takes latitude first, so they are
            // parsed and passed in that order.
            Double lng = Double.parseDouble(obj.get_longitude());
            Double lat = Double.parseDouble(obj.get_latitude());
            _geoList.add(new GeoPoint(lat, lng));
        }
        ItemizedIconOverlay<OverlayItem> _iconOverlay = _myOverlay.getAdvertiseIconsOverlay(_aop,
                _geoList, _bmp, 0f);
        return _iconOverlay;
    }

    private void controlMarker() {
        boolean isControl = true;

        // A single marker with a null icon anywhere blocks the redraw.
        for (AdvertiseObject item : _app.get_advertisePoints()) {
            for (AdvertisePropertyObject marker : item.get_info().get_marker()) {
                if (marker.get_icon() == null) {
                    isControl = false;
                }
            }
        }

        if (isControl) {
            _app.get_mapOverlays().drawAllObjects();
        }
    }

    private Bitmap reSizeBitmap(Bitmap _bmp) {
        // Markers are scaled to 42 by 63 density-independent pixels, converted to pixels for this
        // activity's screen, with filtering enabled.
        int thisWidth = MyViews.dpToPx(activity, 42);
        int thisHeight = MyViews.dpToPx(activity, 63);
        return Bitmap.createScaledBitmap(_bmp, thisWidth, thisHeight, true);
    }

}
