/*
 * Groups one advertisement's AdvertiseInfo with a list of the AdvertisePointObject entries where
 * it applies. Both start null, so a fresh instance has neither info nor points until the setters
 * run.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvertiseObject implements Serializable {
    private static final long serialVersionUID = 1L;
    AdvertiseInfo _info=null;
    ArrayList<AdvertisePointObject> _points=null;

    public AdvertiseInfo get_info() {
        return _info;
    }
    public void set_info(AdvertiseInfo _info) {
        this._info = _info;
    }
    public ArrayList<AdvertisePointObject> get_points() {
        return _points;
    }
    public void set_points(ArrayList<AdvertisePointObject> _points) {
        this._points = _points;
    }
}
