/*
 * Serializable profile of a user from a social login, with every attribute kept as a string.
 * UserObject keeps one of these in each of its Facebook, Twitter and Google slots.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class SocialUserObject  implements Serializable {



	/**
	 * Fixed at 1 so the serialized form does not depend on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All fields are package-private and start null. _location here is a plain string, unlike the
	 * Location object in SafePointObject, and _type is free text with no checked set of values.
	 */
	String _id, _name, _firstName ,_userName ,_lastName ,
			_gender ,_locale ,_link, _pictureLink,
			_email ,_birthDay ,_hometown,_location, _type;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public String get_firstName() {
		return _firstName;
	}

	public void set_firstName(String _firstName) {
		this._firstName = _firstName;
	}

	public String get_userName() {
		return _userName;
	}

	public void set_userName(String _userName) {
		this._userName = _userName;
	}

	public String get_lastName() {
		return _lastName;
	}

	public void set_lastName(String _lastName) {
		this._lastName = _lastName;
	}

	public String get_gender() {
		return _gender;
	}

	public void set_gender(String _gender) {
		this._gender = _gender;
	}

	public String get_locale() {
		return _locale;
	}

	public void set_locale(String _locale) {
		this._locale = _locale;
	}

	public String get_link() {
		return _link;
	}

	public void set_link(String _link) {
		this._link = _link;
	}

	public String get_pictureLink() {
		return _pictureLink;
	}

	public void set_pictureLink(String _pictureLink) {
		this._pictureLink = _pictureLink;
	}

	public String get_email() {
		return _email;
	}

	public void set_email(String _email) {
		this._email = _email;
	}

	public String get_birthDay() {
		return _birthDay;
	}

	public void set_birthDay(String _birthDay) {
		this._birthDay = _birthDay;
	}

	public String get_hometown() {
		return _hometown;
	}

	public void set_hometown(String _hometown) {
		this._hometown = _hometown;
	}

	public String get_location() {
		return _location;
	}

	public void set_location(String _location) {
		this._location = _location;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

}
