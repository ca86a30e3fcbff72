// Stand-in, written for this project, for simple-fb's SimpleFacebookConfiguration (simple-fb is not served by any reachable registry).
package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

public class SimpleFacebookConfiguration {

	final String _appId, _namespace;
	final Permission[] _permissions;
	final SessionDefaultAudience _defaultAudience;
	final boolean _askForAllPermissionsAtOnce;

	private SimpleFacebookConfiguration(Builder builder) {
		_appId = builder._appId;
		_namespace = builder._namespace;
		_permissions = builder._permissions;
		_defaultAudience = builder._defaultAudience;
		_askForAllPermissionsAtOnce = builder._askForAllPermissionsAtOnce;
	}

	public static class Builder {
		String _appId, _namespace;
		Permission[] _permissions;
		SessionDefaultAudience _defaultAudience;
		boolean _askForAllPermissionsAtOnce = true;

		public Builder setAppId(String appId) {
			_appId = appId;
			return this;
		}

		public Builder setNamespace(String namespace) {
			_namespace = namespace;
			return this;
		}

		public Builder setPermissions(Permission[] permissions) {
			_permissions = permissions;
			return this;
		}

		public Builder setDefaultAudience(SessionDefaultAudience defaultAudience) {
			_defaultAudience = defaultAudience;
			return this;
		}

		public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce) {
			_askForAllPermissionsAtOnce = askForAllPermissionsAtOnce;
			return this;
		}

		public SimpleFacebookConfiguration build() {
			return new SimpleFacebookConfiguration(this);
		}
	}
}
