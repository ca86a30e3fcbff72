/*
 * Pairs one AdvertiseInfo with a single AdvertisePointObject, unlike AdvertiseObject, which holds
 * a list of points. Both fields stay null until set.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class AdvertiseLayoutObject implements Serializable {
    private static final long serialVersionUID = 1L;
    AdvertiseInfo _info;
    AdvertisePointObject _point;
    public AdvertiseInfo get_info() {
        return _info;
    }
    public void set_info(AdvertiseInfo _info) {
        this._info = _info;
    }
    public AdvertisePointObject get_point() {
        return _point;
    }
    public void set_point(AdvertisePointObject _point) {
        this._point = _point;
    }
}
