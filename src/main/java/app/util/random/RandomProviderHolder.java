/*
 * Picks one shared RandomProvider when the class initializes: the thread-local provider below SDK
 * 34, and otherwise the platform provider, which also covers an unknown SDK.
 */
package app.util.random;

import sdk.SdkVersion;

import platform.PlatformRandomProvider;

public abstract class RandomProviderHolder {

	public static final RandomProvider provider;

	static {
		final Integer sdkVersion = SdkVersion.value;
		provider = sdkVersion != null && sdkVersion.intValue() < 34
				? new ThreadLocalRandomProvider()
				: new PlatformRandomProvider();
	}

	public RandomProviderHolder() {
	}

	public RandomProviderHolder(int ignored) {
	}
}
