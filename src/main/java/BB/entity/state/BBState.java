/*
 * Base state with empty hooks; BBStatable reads isPaused and isDead, and subclasses need a public
 * constructor taking the entity.
 */
package BB.entity.state;

import BB.entity.BBEntity;

public class BBState {

	public int _increment;
	public BBEntity e;
	public boolean isPaused;
	public boolean isDead;
	public String _title;
	public int _nbFrames;
	
	public BBState(BBEntity e){
		this.e=e;
	}
	
	private void setup(){
		
	}
	
	public void update(){
		
	}
	
	public void onEnter(){
		
	}
	
	public void onExit(){
		
	}
	
	public void onPause(){
		
	}
	
	public void onResume(){
		
	}
}
