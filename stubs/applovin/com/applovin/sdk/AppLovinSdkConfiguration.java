// Stand-in for the AppLovin ads SDK (com.applovin.sdk, not served by the registries here): the
// configuration handed to the initialization listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
