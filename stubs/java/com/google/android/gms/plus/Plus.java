// Stand-in, written for this project, for Google Play services' Plus API (not served by any reachable registry).
// A plain sign-in stand-in: the signed-in account is a fixed local sample account, handed out once the client is connected;
// its picture is on this machine's replacement server.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public class Plus {

	static final String ACCOUNT_NAME = "deniz.yilmaz@example.com";

	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	public static class People {
		public Person getCurrentPerson(GoogleApiClient client) {
			if (!client.isConnected())
				return null;
			return new Person("108765432109876543210", "", "Deniz Yılmaz", "Deniz", "Yılmaz", Person.Gender.MALE, "1986/04/23",
					"https://plus.google.com/108765432109876543210", "İstanbul",
					"http://127.0.0.1:" + Integer.getInteger("http.proxyPort", 18480) + "/files/user108765432109876543210.jpg");
		}
	}

	public static class Account {
		public String getAccountName(GoogleApiClient client) {
			return client.isConnected() ? ACCOUNT_NAME : null;
		}
	}
}
