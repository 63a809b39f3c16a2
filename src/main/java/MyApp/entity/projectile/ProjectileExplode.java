/*
 * Bullet that, when its hit kills the target, bursts into a ring of slower bullets at the kill
 * point. Each fragment carries a tag one higher, so every further kill in a chain spawns more
 * fragments.
 */
package MyApp.entity.projectile;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;
import BB.manager.BBSound;
import BB.popup.BBPopUp;

import MyApp.entity.Projectile;

import com.badlogic.gdx.math.Vector2;

public class ProjectileExplode extends Projectile {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public ProjectileExplode(BBEntityInfo info_){
		super(info_);
	}
	
	private void setup(){
		
	}
	
	// -----------------------
	// GAME LOOP
	// -----------------------
	
	@Override
	public void onHit(BBEntity target){
		mustReset = true;
		target.attacker = this;
		
		// OVERRIDE TO SPAWN SMALL EXPLOSIONS (at most 24)
		if(target.beHit(this)){
			float angle0 = 0;
			int nbExplosion = info.tag;
			
			// The popup shows at most X25, but at most 24 fragments spawn: with tag 30 it shows
			// X25 and spawns 24 fragments, 15 degrees apart.
			if(nbExplosion > 25) nbExplosion = 25;
			
			String t = "X" + nbExplosion;
			Vector2 p = new Vector2(target.x, target.y);
			BBPopUp.getInstance().showMessageOneShot(p, t, 30, 20, G.SG);
			if(nbExplosion > 24)nbExplosion = 24;

			for(int i = 0; i < nbExplosion; i++){
				// Integer division sets the step: with 7 fragments, 360/7 is 51, giving angles 0,
				// 51 and so on up to 306.
				addOneProjectile(p, 360/nbExplosion*i + angle0);
			}
			if(nbExplosion < 5) BBSound.playFx(BBSound.EXPLOSION_0);
			else if(nbExplosion < 10) BBSound.playFx(BBSound.EXPLOSION_1);
			else if(nbExplosion < 15) BBSound.playFx(BBSound.EXPLOSION_2);
			else BBSound.playFx(BBSound.EXPLOSION_3);
		}
	}

	private void addOneProjectile(Vector2 p, float angleToShoot){

		BBEntity bullet = WP.getOneBullet();
		if(bullet != null){
			
			bullet.info.x = (int)p.x;
			bullet.info.y = (int)p.y;
			bullet.info.a = (int)angleToShoot;
			bullet.info.initialStateString = "BB.entity.state.be.BBStateBeShoot";

			bullet.info.tag = info.tag + 1;
			bullet.info.groupIndex = info.groupIndex;
			
			// 0.47 makes fragments slower than the weapon's shot, which uses 1.
			bullet.info.stat.speedMultiplicator = 0.47f;
			bullet.mustWakeUp = true;
		}
	}
	
}
