package com.telvadex.flight;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows nothing and only logs the
 * ad request with its pos and adsType.
 */
public class AdsClass {

	public AdsClass ( Activity activity, String pos, String adsType ) {
		Log.i("AdsClass", "ad request pos=" + pos + " adsType=" + adsType);
	}
}
