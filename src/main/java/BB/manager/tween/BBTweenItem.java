/*
 * Moves one BBItem toward target coordinates over a fixed number of update calls. The constructor
 * turns each BBTweenInfo into a per-frame delta measured from the item's current position. update
 * adds those deltas each frame until the last one, where it writes the exact targets and raises
 * isFinished for BBTween to collect.
 */
package BB.manager.tween;

import BB.core.BBItem;

import MyApp.MyConfig;

import java.util.ArrayList;

public class BBTweenItem {

	int  _nbFrames;
	int  _increment;
	BBTween _theDelegate;
	public BBItem _theItem;
	ArrayList<BBTweenInfo> _aParams;
	public boolean mustBeDestroyedAtTheEnd;
	public boolean mustPlayDuringPause;
	public boolean isFinished;
			
	// -------------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------------
	public BBTweenItem(BBTween delegate_, BBItem item_, int nbFrames_, ArrayList<BBTweenInfo> aParams_) {
		_theDelegate = delegate_;
		_theItem = item_;
		_nbFrames = nbFrames_;
		_aParams = aParams_;
		
		setup();
	}
	
	// -------------------------------------------------------------------------------------------
	// -------------------------------------------------------------------------------------------	
	private void setup() {
		// mustPlayDuringPause is reset here, so callers must set it after construction.
		_increment = 0;
		mustPlayDuringPause = false;
		
		for(int i=0; i<_aParams.size(); i++) {
			BBTweenInfo info = _aParams.get(i);
			
			switch(info.type) {
				case MyConfig.TWEEN_X :
					// Example: moving x from 100 to a target of 130 over 3 frames gives a delta of
					// 10.
					info.delta = (info.target - _theItem.x) / _nbFrames;
					break;
					
				case MyConfig.TWEEN_Y :
					info.delta = (info.target - _theItem.y) / _nbFrames;
					break;
				
			}
		}
		
	}
	
	public void update() {
		_increment++;
		// With 3 frames, calls 1 and 2 step x to 110 and 120, and call 3 snaps it to 130. This way
		// float rounding never leaves the item off target.
		if(_increment < _nbFrames) {
			refresh();
		} else {
            finalStep();
			isFinished = true;
		}
	}
	
	private void refresh() {
		int i;
		
		for(i=0; i<_aParams.size(); i++) {
			BBTweenInfo info = _aParams.get(i);
			switch(info.type) {
				case MyConfig.TWEEN_X : _theItem.x += info.delta; break;
				case MyConfig.TWEEN_Y : _theItem.y += info.delta; break;
			}
		}
	}
	
	private void finalStep() {
		int i;
		
		for(i=0; i<_aParams.size(); i++) {
			BBTweenInfo info = _aParams.get(i);
			
			switch(info.type) {
				case MyConfig.TWEEN_X : _theItem.x = info.target; break;
				case MyConfig.TWEEN_Y : _theItem.y = info.target; break;
			}
		}
		
	}
}
