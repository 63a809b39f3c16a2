package MyApp.world;

import BB.entity.BBEntity;

import MyApp.MyEntityInfo;
import MyApp.MyGameLogic;

/**
 * Single shared instance, created on the first getInstance call.
 */
public class MyWorldContactListener {
	private static MyWorldContactListener instance;
	public static MyWorldContactListener getInstance() { if(instance==null) instance=new MyWorldContactListener(); return instance;	}
	private MyWorldContactListener() {		
	}
	
	/**
	 * Only pairs with a projectile do anything. When both are projectiles, e1 is passed first.
	 */
	public void doCollide(BBEntity e1, BBEntity e2) {
		int t1=e1.info.type;
		int t2=e2.info.type;
		
		// The bullet always goes first
		if(t1==MyEntityInfo.PROJECTILE) doContact(e1, e2);
		else if(t2==MyEntityInfo.PROJECTILE) doContact(e2, e1);
	}


	/**
	 * e1 is always the projectile here. Only a monster target is handled; any other pair is ignored.
	 */
	private void doContact(BBEntity e1, BBEntity e2) {
		switch(e1.info.type) {
			case MyEntityInfo.PROJECTILE:
				switch(e2.info.subType) {
					case MyEntityInfo.MONSTER:
						// Ignore monsters that have only just appeared
						if(e2.incrementFrame>5)
							MyGameLogic.getInstance().bulletVsMonster(e1, e2);
						break;
				}
		  }
	}
}
