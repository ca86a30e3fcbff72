// Stand-in, written for this project, for Google Play services' Plus Person (not served by any reachable registry).
package com.google.android.gms.plus.model.people;

public class Person {

	public static class Gender {
		public static final int MALE = 0;
		public static final int FEMALE = 1;
	}

	public static class Name {
		final String _givenName, _familyName;

		Name(String givenName, String familyName) {
			_givenName = givenName;
			_familyName = familyName;
		}

		public String getGivenName() {
			return _givenName;
		}

		public String getFamilyName() {
			return _familyName;
		}
	}

	public static class Image {
		final String _url;

		Image(String url) {
			_url = url;
		}

		public String getUrl() {
			return _url;
		}
	}

	final String _id, _nickname, _displayName, _birthday, _url, _currentLocation;
	final Name _name;
	final int _gender;
	final Image _image;

	public Person(String id, String nickname, String displayName, String givenName, String familyName, int gender,
			String birthday, String url, String currentLocation, String imageUrl) {
		_id = id;
		_nickname = nickname;
		_displayName = displayName;
		_name = new Name(givenName, familyName);
		_gender = gender;
		_birthday = birthday;
		_url = url;
		_currentLocation = currentLocation;
		_image = new Image(imageUrl);
	}

	public String getId() {
		return _id;
	}

	public String getNickname() {
		return _nickname;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public Name getName() {
		return _name;
	}

	public int getGender() {
		return _gender;
	}

	public String getBirthday() {
		return _birthday;
	}

	public String getUrl() {
		return _url;
	}

	public String getCurrentLocation() {
		return _currentLocation;
	}

	public Image getImage() {
		return _image;
	}
}
