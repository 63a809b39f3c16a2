/*
 * Asks the platform resolver to refresh ads on a timer driven by real frame time. setup must run
 * before update, since it sets the first interval. Each refresh lengthens the next wait by 5
 * seconds up to a ceiling, so refreshes come after 30, 35, 40 and so on up to 60 seconds, then
 * every 60 seconds.
 */
package BB.manager;

import com.badlogic.gdx.Gdx;

public class BBAdsManager {
	private static BBAdsManager instance;
	
	private int _incrementRefresh;
	private int _maxNbFrames;
	private int _minNbFrames;
	private int _nbFramesBetweenRefresh;
	
	private float _timeRefresh;
	private float _maxTime;
	private float _minTime;
	private float _nbTimeBetweenRefresh;
	
	//----------
	public static BBAdsManager getInstance(){
		if(instance == null){
			instance = new BBAdsManager();
		}
		return instance;
	}
	
	//----------
	private BBAdsManager(){
	}
	
	//------------------------------------------------------
	// SETUP
	//------------------------------------------------------
	public void setup(){
		_incrementRefresh=0;
		_minNbFrames=1800;
		_maxNbFrames=3600;
		_nbFramesBetweenRefresh=_minNbFrames;
		
		_timeRefresh=0;
		_minTime=30;
		_maxTime=60;
		_nbTimeBetweenRefresh=_minTime;
	}
	
	//------------------------------------------------------
	// UPDATE
	//------------------------------------------------------
	public void update(){
		
		_timeRefresh+=Gdx.graphics.getDeltaTime();
		// Strict comparison, so the refresh fires on the first frame past the interval; resetting
		// to 0 drops any overshoot.
		if(_timeRefresh>_nbTimeBetweenRefresh){
			_timeRefresh=0;
			BBGameManager.getInstance().theResolver.refreshAds();
			
			_nbTimeBetweenRefresh+=5;
			if(_nbTimeBetweenRefresh>_maxTime){
				_nbTimeBetweenRefresh=_maxTime;
			}
		}
	}
}
