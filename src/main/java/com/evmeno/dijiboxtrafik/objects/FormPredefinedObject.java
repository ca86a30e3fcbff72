/*
 * Serializable key, value and description triple with setters only; nothing in this class reads
 * the fields back.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class FormPredefinedObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _key;
    private String _value;
    private String _description;

    public void set_key(String _key) {
        this._key = _key;
    }
    public void set_value(String _value) {
        this._value = _value;
    }
    public void set_description(String _description) {
        this._description = _description;
    }
}
