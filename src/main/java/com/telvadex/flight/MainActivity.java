/*
 * Entry activity that keeps itself in a static field for lookup and builds a TimeAdsClass on each
 * creation.
 */
package com.telvadex.flight;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    private static MainActivity instance;

    /**
     * Returns null until some onCreate has run, and afterwards the most recently created activity.
     */
    public static MainActivity GetInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        new TimeAdsClass(this);
    }
}
