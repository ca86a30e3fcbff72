/*
 * Serializable pair of a version name string and an integer code, with plain accessors.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class VersionObject implements Serializable {


	private static final long serialVersionUID = 1L;
	
	String _name;
	int _code;
	
	public String get_name() {
		return _name;
	}
	public void set_name(String _name) {
		this._name = _name;
	}
	public int get_code() {
		return _code;
	}
	public void set_code(int _code) {
		this._code = _code;
	}
	
	
	
	
	
	
}
