// Stand-in, written for this project, for signing in with Twitter (the OAuth exchange with Twitter's servers, which this
// project cannot reach). twitter4j itself is the real library; this plain stand-in only hands back the signed-in account,
// a fixed local sample account, as twitter4j parses a user; its picture is on this machine's replacement server.
package twitter4j.auth;

import twitter4j.TwitterException;
import twitter4j.TwitterObjectFactory;
import twitter4j.User;

public class TwitterSignIn {

	public static User signIn() throws TwitterException {
		return TwitterObjectFactory.createUser("{\"id\":2849173650,\"screen_name\":\"mert_kaya\",\"name\":\"Mert Kaya\",\"lang\":\"tr\","
				+ "\"url\":\"https://twitter.com/mert_kaya\",\"location\":\"İzmir\","
				+ "\"profile_image_url\":\"http://127.0.0.1:" + Integer.getInteger("http.proxyPort", 18480) + "/files/user2849173650.jpg\"}");
	}
}
