package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps an ordered list of RouteDescriptionObject entries. The constructor creates the list empty,
 * so get_lineList returns null only if set_lineList was given null.
 */
public class NavigationObject implements Serializable {
    private static final long serialVersionUID = 1L;
    ArrayList<RouteDescriptionObject> _lineList;

    public NavigationObject() {
        _lineList = new ArrayList<RouteDescriptionObject>();
    }
    public ArrayList<RouteDescriptionObject> get_lineList() {
        return _lineList;
    }
    public void set_lineList(ArrayList<RouteDescriptionObject> _lineList) {
        this._lineList = _lineList;
    }
}
