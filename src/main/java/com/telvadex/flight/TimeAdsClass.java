/*
 * Creates one AdsClass shortly after construction. A Timer fires off the main thread and posts to
 * a Handler made on the constructing thread. The posted task adds the ad unless timeads is set,
 * then calls cancelTime, which stops the timer and nulls the shared static fields.
 */
package com.telvadex.flight;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimeAdsClass {
	public static Handler handler = null ;
	public static Timer timer = null ;
	public static String pos = "5" ;
	public static String adsType = "0" ;
	public static boolean timeads = false ;
	
	public TimeAdsClass ( final Activity activity ) {
		handler =new Handler() ;
		timer = new Timer() ;
		timeads = false ;
			
		// The first tick comes after 60 ms; the 5000 ms period normally never repeats, since the
		// posted task cancels the timer.
		timer.scheduleAtFixedRate(new TimerTask() {
			    @Override
			    public void run() {
			        handler.post(new Runnable() {
			            @Override
			            public void run() {
			            	try {
			            		if ( !timeads ) {
			            			addAds( activity ) ;
			            		}
			            	} catch (Exception e){}       
			            	cancelTime();
			            }
			        });
			    }
		}, 60, 5000 );
	}
		
	public void addAds ( final Activity activity ) {
		try {
			new AdsClass( activity, pos, adsType ) ;
		}catch ( Exception e ){}
	}
	
	public static void cancelTime (){
		try {
			// Setting timeads first stops a task that is already posted from adding an ad.
			timeads = true ;
			if ( timer!=null ) {
				timer.cancel();
				timer=null ;
			}
			if ( handler!=null ) {
				handler=null ;
			}
			Log.i("------------------------------", "1++++++++++++++++++++++++++++++++++++++++++++++");
		} catch ( Exception e ) {
			Log.i("------------------------------", "2++++++++++++++++++++++++++++++++++++++++++++++");
		}
	}
}
