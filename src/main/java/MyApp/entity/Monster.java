/*
 * Enemy entity: each frame it bumps an inherited counter, it dies on reaching its destination, and
 * on a fatal hit it dies and reports the kill to the game logic.
 */
package MyApp.entity;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;

import MyApp.MyGameLogic;

public class Monster extends BBEntity {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public Monster(BBEntityInfo info_){
		super(info_);
	}
	
	private void setup(){
		
	}
	
	// -----------------------
	// GAME LOOP
	// -----------------------

	public void update(){
		super.update();

		incrementFrame++;
	}

	@Override
	public void onReachDestination(){
		switchToState("BB.entity.state.global.BBStateDie");
	}
	
	@Override
	public boolean beHit(BBEntity attacker){
		boolean isDead = false;
		// A true result from addDamages is taken as fatal. The returned flag lets the projectile
		// that hit it react to the kill.
		if(addDamages(attacker.info.stat.damages)){
			switchToState("BB.entity.state.global.BBStateDie");
			MyGameLogic.getInstance().killOneMonster(this);
			isDead = true;
		}
		
		return isDead;
	}
	
}
