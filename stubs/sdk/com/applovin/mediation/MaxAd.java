// Stand-in for the AppLovin SDK: the ad that a listener hears of.
package com.applovin.mediation;

public interface MaxAd {
}
