/*
 * Android launcher. It builds a full-screen RelativeLayout holding the libgdx game view, with a
 * banner ad in the top-right corner. It initializes OpenFeint and starts Playtomic analytics. The
 * resolver is created before the game, so the game's constructor registers it. The resolver then
 * receives the AdView and, if startup succeeds, the Playtomic flag.
 */
package com.pridavel.tenbullets;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.playtomic.android.api.Playtomic;

public class TenBulletsandroidActivity extends AndroidApplication {
	static final String gameID = "YOUR_OPENFEINT_GAME_ID";
    static final String gameKey = "YOUR_OPENFEINT_GAME_KEY";
    static final String gameSecret = "YOUR_OPENFEINT_GAME_SECRET";
    static final String gameName = "10 Bullets";
    
    private Playtomic playtomic = null;
    public MyResolverAndroid theResolver;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	RelativeLayout layout=new RelativeLayout(this);
    	// Window features have to be requested before setContentView, which comes later in this
    	// method.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 
    	
    	//OpenFeint
    	OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey, gameSecret, gameID);
    	// An empty delegate keeps OpenFeint's default callback behaviour.
    	OpenFeint.initialize(this, settings, new OpenFeintDelegate() {
    	});
    	
    	
		//init our resolver		
		this.theResolver=new MyResolverAndroid(this);
    	// initializeForView wraps the game in an Android view instead of making it the whole
    	// content, so it can share the layout with the ad.
    	View gameView = initializeForView(new TenBullets(theResolver)); 
    	
    	//AdMob
    	AdView theAdView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        // The resolver needs the AdView before any showAds or hideAds runnable runs, since they
        // use it directly.
        theResolver.theAdView=theAdView;
        
    	// create the layout
    	layout.addView(gameView);

    	// add the AdView to the top right corner
    	RelativeLayout.LayoutParams adParam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	adParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	adParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// Adds 4 pixels of top and right padding, keeping the banner just off the screen corner.
    	theAdView.setPadding(0, 2*2, 2*2, 0);
    	// Added after the game view, so the banner is drawn above it.
    	layout.addView(theAdView, adParam);
    	
     	setContentView(layout);  
     	
     	//Playtomic log
     	try {
     		playtomic=Playtomic.getInstance(0, "YOUR_PLAYTOMIC_GUID", "YOUR_PLAYTOMIC_API_KEY", this);
     		// Caps the offline queue at 512 entries.
     		Playtomic.setOfflineQueueMaxSize(512);
     		// Reached only when getInstance did not throw; on an exception the flag stays false
     		// and logging calls are skipped.
     		theResolver.isPlaytomicLaunched=true;
     		Gdx.app.log("PLAYTOMIC OK", "OKOK");
     	} catch ( Exception ex){ 
     	    Gdx.app.log("PLAYTOMIC PROBLEM", ""+ex);
     	}
    }
}
