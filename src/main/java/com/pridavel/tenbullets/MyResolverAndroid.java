/*
 * Android side of the game's platform hooks. Ad changes are posted to a Handler, so they run on
 * the thread that built the resolver. Analytics calls are skipped until the activity sets the
 * Playtomic flag. Scores go to an OpenFeint leaderboard, which is opened once a submit succeeds.
 */
package com.pridavel.tenbullets;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.playtomic.android.api.Playtomic;

public class MyResolverAndroid implements MyResolver {

	//STATIC
	static Handler uiThread;
	
	//GLOBAL
	public AdView theAdView; //Banner ads
	/**
	 * Set by the activity only after Playtomic starts without an exception; while false, doView
	 * and doPlay do nothing.
	 */
	public boolean isPlaytomicLaunched;
	
	//LOCAL
	Context appContext;
	
	public MyResolverAndroid(Context appContext) {
    	// A no-argument Handler binds to the looper of the calling thread, here the activity's
    	// onCreate, so the posted ad runnables run on the UI thread.
    	uiThread = new Handler();
    	this.appContext=appContext;
    }

	@Override
	public void refreshAds() {
		// Hide is posted with no delay and show with 1000 ms on the same Handler, so the banner
		// disappears first and reloads a second later.
		hideAds();
		showAds(1000);
	}

	@Override
	public void showAds(final long delay) {
		uiThread.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each show requests a fresh ad before making the banner visible; theAdView is the
				// one the activity assigns after construction.
				theAdView.loadAd(new AdRequest());
				theAdView.setVisibility(View.VISIBLE);
			}
		}, delay);
	}

	@Override
	public void hideAds() {
		uiThread.postDelayed(new Runnable() {
			@Override
			public void run() {
				theAdView.setVisibility(View.INVISIBLE);
			}
		}, 0);
	}

	@Override
	public void doView() {
		if(isPlaytomicLaunched) Playtomic.Log().view();
	}

	@Override
	public void doPlay() { 
		if(isPlaytomicLaunched) {
			Playtomic.Log().play();
			// Sends the queued play event right away instead of waiting for a later batch.
			Playtomic.Log().forceSend();
		}
	}
	
	@Override
	public void doSendScore(int value, String name) {
		// Only the value is submitted; the name is not passed on.
		postLeaderboard(value);
	}

	@Override
	public void showLeaderboard() {
		Dashboard.openLeaderboard("1065187");
	}

	@Override
	public void showDashboard() {
		Dashboard.open();
	}
	
	//OPEN FEINT
	public void postLeaderboard(int score) {
        final Score s = new Score(score, null);
        Leaderboard l = new Leaderboard("1065187");
        // The callback opens the same leaderboard ID after a successful submit; a failure is
        // silently dropped.
        s.submitTo(l, new Score.SubmitToCB() {   
        	
            @Override
            public void onSuccess(boolean first) {
                showLeaderboard();
            }
            
            @Override
            public void onFailure(String exceptionMessage) {
            }                
        });        
    }
}
