/*
 * Runs an entity's states in a fixed cycle. Each update first calls update on every unpaused
 * state, then calls onExit on states marked dead and removes them, then adds the class names
 * queued in _aStatesToAdd. During updates states leave only by being marked isDead, so a state
 * marked dead stays until the next cleanup pass.
 */
package BB.entity.state;

import BB.entity.BBEntity;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

/**
 * Holds at most one live state per class, created by reflection from a class name.
 */
public class BBStatable {
		
	ArrayList<BBState> _aStates;
	ArrayList<String> _aStatesToAdd;	
	
	public BBStatable(){
		setup();
	}
	
	private void setup(){
		_aStates=new ArrayList<BBState>();
		_aStatesToAdd=new ArrayList<String>();
	}
	
	public void update(){		
		for(int i=0;i<_aStates.size();i++){
			BBState state=_aStates.get(i);
			// States already marked dead still get this update before they are removed.
			if(!state.isPaused)state.update();
		}		
		//DELETE DEAD STATES
		for(int i=0;i<_aStates.size();i++){
			BBState state=_aStates.get(i);
			if(state.isDead){
				state.onExit();
				_aStates.remove(state);
				// Steps back so the element that slid into this slot is not skipped.
				i--;
			}
		}		
		//ADD STATES
		for(int i=0;i<_aStatesToAdd.size();i++){
			addState(_aStatesToAdd.get(i));
		}
		_aStatesToAdd.clear();
		
	}
	
	/**
	 * Clears the list without calling onExit.
	 */
	void removeAllStates(){
		_aStates.clear();
	}
	
	void pauseState(String classString){
		BBState state=getStateByClass(classString);
		if(state!=null){
			// A paused state stays in the list and still counts as live for lookups.
			state.isPaused=true;
			state.onPause();
		}		
	}
	
	void resumeState(String classString){
		BBState state=getStateByClass(classString);
		if(state!=null){
			state.isPaused=false;		
			state.onResume();
		}		
	}
	
	void removeState(String classString){
		
		BBState state=getStateByClass(classString);		
		// onExit runs at the next update, not now.
		if(state!=null)state.isDead=true;
	}
	
	public void switchToState(String classString){
		
		BBState state=getStateByClass(classString);
		// Does nothing if a live state of that class is present. Otherwise old states exit next
		// update, while the new one enters now.
		if(state==null){	
			for(int i=0;i<_aStates.size();i++){
				_aStates.get(i).isDead=true;
			}
			addState(classString);
		}		
	}
	
	public void addState(String classString){
		
		BBState state=getStateByClass(classString);
		// The class needs a public constructor taking a BBEntity. On any of the reflection errors
		// listed below, only a log line is written and no state is added. onEnter runs after the
		// state has joined the list.
		if(state==null && classString!=null){
			try {
				Class<?> theClass=Class.forName(classString);
				Constructor<?> constructor=theClass.getConstructor(BBEntity.class);
				state=(BBState)constructor.newInstance(this);
				_aStates.add(state);
				state.onEnter();
			}catch(ClassNotFoundException ex){
				Gdx.app.log("EXCEPTION","La classe n'existe pas");
			}catch(NoSuchMethodException ex){
				Gdx.app.log("EXCEPTION","La classe n'a pas le constructeur recherché");
			}catch(InstantiationException ex){
				Gdx.app.log("EXCEPTION","La classe est abstract ou est une interface");
			}catch(IllegalAccessException ex){
				Gdx.app.log("EXCEPTION","La classe n'est pas accessible");
			}catch(InvocationTargetException ex){
				Gdx.app.log("EXCEPTION","Exception déclenchée si le constructeur invoqué a lui-même déclenché une exception");
			}catch(IllegalArgumentException ex){
				Gdx.app.log("EXCEPTION","Mauvais type de paramètre");
			}
		}
	}
	
	BBState getStateByClass(String classString){
		
		BBState theState=null;
		for(int i=0; i<_aStates.size();i++){			
			BBState state=_aStates.get(i);
			try {
				// An unknown name matches nothing, and an empty list returns null without loading
				// any class.
				Class  theClass=Class.forName(classString);				
				// Subclass instances also match. A dead state waiting for removal does not.
				if(theClass.isInstance(state) && !state.isDead){
					theState=state;
					break;
				}
			}catch(ClassNotFoundException ex){				
			}
		}
		return theState;
	}
}
