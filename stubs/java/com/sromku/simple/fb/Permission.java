// Stand-in, written for this project, for simple-fb's Permission (simple-fb is not served by any reachable registry).
package com.sromku.simple.fb;

public enum Permission {
	PUBLIC_PROFILE, USER_GROUPS, USER_BIRTHDAY, USER_LIKES, USER_PHOTOS, USER_VIDEOS, USER_FRIENDS, USER_EVENTS,
	USER_RELATIONSHIPS, READ_STREAM, PUBLISH_ACTION
}
