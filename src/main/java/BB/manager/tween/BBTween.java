/*
 * Drives frame-based position tweens for scene items through one lazily created shared instance.
 * xy reads an item's current position into a new BBTweenItem and registers it. Each update call
 * then advances the registered tweens, respecting the pause flags, and notes which ones have
 * finished. Finished tweens are removed only after the advancing loop, and their item is killed
 * first when mustBeDestroyedAtTheEnd is set.
 */
package BB.manager.tween;

import BB.core.BBItem;

import MyApp.MyConfig;

import java.util.ArrayList;

public class BBTween {

	// -------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------ Build a Singleton
	// -------------------------------------------------------------------------------------------
	
	private static BBTween instance;

	/**
	 * Created on first use, so every caller shares the same tween lists.
	 */
	public static BBTween getInstance() {
		if (instance == null) {
			instance = new BBTween();
		}
		return instance;
	}

	
	// -------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------------------- Setup
	// -------------------------------------------------------------------------------------------
	private ArrayList<BBTweenItem> _aItems;
	/**
	 * Finished tweens are gathered here so that _aItems does not shrink while the loop is indexing
	 * it. This list is emptied at the end of every update.
	 */
	private ArrayList<BBTweenItem> _aItemsToDelete;
	
	private BBTween() {
		setup();
	}
	
	private void setup() {
		_aItems = new ArrayList<BBTweenItem>();
		_aItemsToDelete = new ArrayList<BBTweenItem>();
	}
	
	// ------------------------------------------------------------------------------------------
	// ------------------------------------------------------------------------- Set animation XY
	// ------------------------------------------------------------------------------------------
	public BBTweenItem xy(BBItem item_, int nbFrames_, float x_, float y_) {
		// Per-frame deltas are computed in the BBTweenItem constructor from the item's position at
		// this moment, so moving the item afterwards shifts the whole path instead of changing the
		// end point.
		BBTweenInfo tObj;
		
		ArrayList<BBTweenInfo> aParams = new ArrayList<BBTweenInfo>();
		// BBTweenItem switches on these same types.
		tObj = new BBTweenInfo(MyConfig.TWEEN_X, x_);		aParams.add(tObj);
		tObj = new BBTweenInfo(MyConfig.TWEEN_Y, y_);		aParams.add(tObj);
		
		// The tween is registered at once. The returned object lets callers set flags such as
		// mustBeDestroyedAtTheEnd before the next update reads them.
		BBTweenItem tweenItem = new BBTweenItem(this, item_, nbFrames_, aParams);
		_aItems.add(tweenItem);
		return tweenItem;
	}
	
	// -------------------------------------------------------------------------------------------
	// ---------------------------------------------------------------------------------- Update()
	// -------------------------------------------------------------------------------------------
	public void update(boolean isPaused) {
		// Normal work
		int i;
		for(i=0; i<_aItems.size(); i++) {
			BBTweenItem item = _aItems.get(i);
			
			// While paused, only tweens flagged mustPlayDuringPause advance. The others keep their
			// frame count until the pause ends.
			if(item.mustPlayDuringPause || isPaused == false) {
			    item.update();
			}
			
			if(item.isFinished) {
				_aItemsToDelete.add(item);
			}
		}	
		
		// Garbage
		for(i=0; i<_aItemsToDelete.size(); i++) {
			BBTweenItem item = _aItemsToDelete.get(i);
			if(item.mustBeDestroyedAtTheEnd) {
				item._theItem.kill();
			}
			// A killed item is also dropped from the tween list, so its tween never runs again.
			_aItems.remove(item);
		}	
		_aItemsToDelete.clear();
	}
}
