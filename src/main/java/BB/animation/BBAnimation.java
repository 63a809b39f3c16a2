/*
 * Frame animation: buildOnBatch makes one BBSprite per frame from the info's name and frame count,
 * and the goTo methods pick a frame range to show or play. Each update counts ticks, and nextFrame
 * steps the index, wraps it to the range start and spends or ends the loop budget.
 * refreshTheSprite swaps which frame sprite is visible and drawn. buildOnBatch must run before
 * draw or any goTo call, since it fills theSprite and aItems.
 */
package BB.animation;

import BB.core.BBSprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;



public class BBAnimation {

	BBAnimationInfo info;

	/**
	 * Indexes into aItems: the frame shown, the frame shown before it, and the inclusive start and
	 * end of the range being played.
	 */
	int _currentFrameIndex, _lastFrameIndex, _beginFrameIndex, _maxFrameIndex;
	int _nbFramesBetweenFrame, _increment, _zIndex, _nbLoop;
	boolean _mustRun;
	boolean _mustLoop;
	/**
	 * When set, refreshTheSprite leaves newly shown frames invisible, so hide lasts across frame
	 * changes.
	 */
	boolean _isHidden;
	BBSprite theSprite;

	SpriteBatch theBatch;

	/**
	 * One sprite per frame, entry i built from frame i; stays empty for a single-image animation.
	 */
	ArrayList<BBSprite> aItems;
	int _nbItems;
	String _sNameTrunk;


    //----------------------------------------------------------------------------------------------
    public BBAnimation(BBAnimationInfo info_) {
        
        info = info_;
        _nbItems = info.nbFrames;

        setup();
        
    }

    //----------------------------------------------------------------------------------------------
    private void setup() {

        aItems = new ArrayList<BBSprite>();
        
        _sNameTrunk = info.sName;
        
        // Defaults until a goTo call sets a range; with _mustRun false, update does nothing.
        _maxFrameIndex = 3;
        _nbFramesBetweenFrame = 1;
        _mustRun = false;
        _mustLoop = false;
        _isHidden = false;
                
    }

	//----------------------------------------------------------------------------------------------
	public void update() {
        
           
        if(_mustRun) {
            // With a gap of 1 the counter goes 1, then 2 and steps, so each frame lasts
            // _nbFramesBetweenFrame + 1 updates.
            _increment++;
            if(_increment > _nbFramesBetweenFrame) {
                _increment = 0;
                nextFrame();
            }
        }


	}


	//----------------------------------------------------------------------------------------------
	public void buildOnBatch(SpriteBatch b, Vector2 p, float angle, int zIndex) {

        theBatch = b;
        _currentFrameIndex = 0;

        if(_nbItems == 0) {
        	// single image, no frame index
        	BBSprite s = new BBSprite(b, _sNameTrunk, -1);
        	theSprite = s;
        }
        else {
            for(int i = 0; i < _nbItems; i++) {
            	BBSprite s = new BBSprite(b, _sNameTrunk, i);
                aItems.add(s);
            }
            theSprite = aItems.get(0);
        }

    }

    //----------------------------------------------------------------------------------------------
    public void draw(float x, float y, float angle) {
        
        theSprite.p(x, y);
        theSprite.a(90 + angle);
        theSprite.draw();
        
    }

    //----------------------------------------------------------------------------------------------
    public void goToAndStop(int index) {
        
        // Pins begin and end to index and shows that frame now; _mustRun is left as it was.
        _maxFrameIndex = index;
        // Begin equal to max makes any later step wrap straight back to index, so the shown frame
        // stays put.
        _beginFrameIndex = _maxFrameIndex;
        _currentFrameIndex = index;
        refreshTheSprite();
        
    }
	
	//----------------------------------------------------------------------------------------------
    public void goToAndPlayOnce(int from, int to) {
        
        _beginFrameIndex = from;
        _currentFrameIndex = _beginFrameIndex;
        refreshTheSprite();
        // With _nbLoop 0 the first wrap stops the run: from 0 to 3 shows 0, 1, 2, 3, then wraps to
        // 0 and stops there.
        _maxFrameIndex = to;
        _mustRun = true;
        _mustLoop = false;
        _nbLoop = 0;
        
    }


  //----------------------------------------------------------------------------------------------
    public void goToAndPlayXLoop(int from, int to, int nbLoop) {
        
        _beginFrameIndex = from;
        _currentFrameIndex = _beginFrameIndex;
        refreshTheSprite();
        _maxFrameIndex = to;
        _mustRun = true;
        _mustLoop = false;
        // The range plays nbLoop + 1 times: with nbLoop 2 the first two wraps count down to 0 and
        // the third stops the run on frame from.
        _nbLoop = nbLoop;
        
    }

    //---------------------------------------------------------------------------
    private void nextFrame() {
                
        _currentFrameIndex++;
        if(_currentFrameIndex > _maxFrameIndex) {
            _currentFrameIndex = _beginFrameIndex;
            if(_nbLoop > 0) {
                _nbLoop--;
            }
            else {
                _mustRun = false;
            }
        }        
        // Skips the refresh when the step lands on the frame already shown, as when begin equals
        // max.
        if(_lastFrameIndex != _currentFrameIndex) {
            refreshTheSprite();
        }
                
    }

    //---------------------------------------------------------------------------
    private void refreshTheSprite() {
        
    	// Hides the previous frame first, so only the current frame's sprite stays visible.
    	aItems.get(_lastFrameIndex).visible = false;
    	BBSprite s = aItems.get(_currentFrameIndex);

        if(!_isHidden) {
        	s.visible = true;
        }
        
        theSprite = s;
        _lastFrameIndex = _currentFrameIndex;
        
    }

    //---------------------------------------------------------------------------
    public void show() {
        for(int i = 0 ; i < aItems.size(); i++) {
        	BBSprite s = aItems.get(i);
        	s.visible = true;
        }
        // A single image has no frames in aItems.
        theSprite.visible = true;
        _isHidden = false;
    }

    //---------------------------------------------------------------------------
    public void hide() {
        for(int i = 0 ; i < aItems.size(); i++) {
        	BBSprite s = aItems.get(i);
        	s.visible = false;
        }
        theSprite.visible = false;
        _isHidden = true;
    }

    //---------------------------------------------------------------------------
	public String getSAnim() {

        // Trunk plus current index: trunk "x" at frame 2 gives "x2".
        return _sNameTrunk+_currentFrameIndex;

	}

   
}
