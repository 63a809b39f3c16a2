/*
 * Shared projectile type that adds no behaviour to BBEntity; ProjectileExplode builds its hit
 * handling on it.
 */
package MyApp.entity;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;

public class Projectile extends BBEntity {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public Projectile(BBEntityInfo info_){
		super(info_);
	}
	
	private void setup(){
		
	}
	
}
