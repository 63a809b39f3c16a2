/*
 * Row of ten bullet sprites showing the weapon's remaining stock; refresh shows the first value
 * sprites and hides the rest.
 */
package MyApp.panel;

import BB.core.BBItem;
import BB.scene.BBScene;

import java.util.ArrayList;

public class MyPanelStatusLife extends BBItem {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public MyPanelStatusLife(BBScene scene){
		theDelegate = scene;
		
		setup();		
	}
	
	private void setup(){
		aItems = new ArrayList<BBItem>();
		
		// build an "array" of item
		for(int i = 0; i < 10; i++){
			addOneItem();
		}

	}
	
	
	// -----------------------
	// GAME LOOP
	// -----------------------

	public void refresh(int value){
		
		// With value 3, sprites 0 to 2 show; 0 or less hides all of them, and 10 or more shows all
		// of them.
		for(int i = 0; i < aItems.size(); i++){
			BBItem item = aItems.get(i);
			item.visible = i < value;// show nb items
		}
	}
	
	// -----------------------
	// SPECIFIC METHODS
	// -----------------------

	private void addOneItem(){

		// Sprites sit 15 apart starting at x 16, so the row spans x 16 to 151 at y 304.
		BBItem item = theDelegate.addOneSpriteAtFront
				("projectile_0_", aItems.size()*15 + 16, 304);
		
		aItems.add(item);
	}
	
	private ArrayList<BBItem> aItems;
	
}
