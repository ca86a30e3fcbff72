/*
 * Describes one asset of an advertisement, as held in AdvertiseInfo's marker, image, sound and
 * click lists: a type, a distance and a URL as strings. It also holds a Bitmap and a map icon
 * overlay, which start null and are attached later through their setters.
 */
package com.evmeno.dijiboxtrafik.objects;

import android.graphics.Bitmap;

import java.io.Serializable;

import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class AdvertisePropertyObject implements Serializable {
    private static final long serialVersionUID = 1L;
    String _type;
    /**
     * A string, so it must be parsed before comparing; as text, "100" sorts before "20".
     */
    String _distance;
    String _url;

    /**
     * Both start null, and getters return null until something is attached.
     */
    Bitmap _bitmap=null;
    ItemizedIconOverlay<OverlayItem> _icon=null;

    public String get_type() {
        return _type;
    }
    public void set_type(String _type) {
        this._type = _type;
    }
    public String get_distance() {
        return _distance;
    }
    public void set_distance(String _distance) {
        this._distance = _distance;
    }
    public String get_url() {
        return _url;
    }
    public void set_url(String _url) {
        this._url = _url;
    }
    public Bitmap get_bitmap() {
        return _bitmap;
    }
    public void set_bitmap(Bitmap _bitmap) {
        this._bitmap = _bitmap;
    }
    public ItemizedIconOverlay<OverlayItem> get_icon() {
        return _icon;
    }
    public void set_icon(ItemizedIconOverlay<OverlayItem> _icon) {
        this._icon = _icon;
    }
}
