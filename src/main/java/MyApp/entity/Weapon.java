/*
 * Player weapon with a limited stock of shots and a reload counted in frames. Each update counts
 * frames until the bullet type's reload length is reached. A ready shoot call then spends one
 * stock, refreshes the life panel, announces the remaining count and places a pooled bullet at the
 * weapon's position, aimed at 90 degrees. The life panel shows the stock once on creation and
 * again after every successful shot.
 */
package MyApp.entity;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;
import BB.manager.BBSound;

import MyApp.MyEntityInfo;
import MyApp.panel.MyPanel;

public class Weapon extends BBEntity {

	
	// -----------------------
	// CONSTRUCTOR & SETUP
	// -----------------------
	
	public Weapon(BBEntityInfo info_){
		super(info_);
	}
	
	private void setup(){
		
	}
	
	// -----------------------
	// GAME LOOP
	// -----------------------

	@Override
	public void onCreationComplete(){
		super.onCreationComplete();
		
		bulletInfo = new MyEntityInfo(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE, 0, 0);
		
		MyPanel.getInstance().getTheLife().refresh(info.stat.stock);
	}
	
	public void update(){
		
		super.update();

		// Reads bulletInfo, which is assigned only in onCreationComplete.
		if(!_isReadyToShoot){
			_incrementReload++;
			if(_incrementReload >= bulletInfo.stat.nbFramesReload){
				_isReadyToShoot = true;
			}
			
		}
		
	}

	// -----------------------
	// SPECIFIC METHODS
	// -----------------------

	public void shoot(){
		
		if(info.stat.stock == 10){
			G.getSG().onFirstShoot();
		}
		
		// Stock is decremented before a bullet is requested, so a shot counts even if no bullet is
		// returned. Counts above 9 play no announcement.
		if(_isReadyToShoot && info.stat.stock > 0){
			_isReadyToShoot = false;
			_incrementReload = 0;
			
			info.stat.stock--;
			MyPanel.getInstance().getTheLife().refresh(info.stat.stock);
			
			// announce the remaining number of bullets
			switch (info.stat.stock) {
				case 0: BBSound.playFx(BBSound.NB_BULLETS_0); break;
				case 1: BBSound.playFx(BBSound.NB_BULLETS_1); break;
				case 2: BBSound.playFx(BBSound.NB_BULLETS_2); break;
				case 3: BBSound.playFx(BBSound.NB_BULLETS_3); break;
				case 4: BBSound.playFx(BBSound.NB_BULLETS_4); break;
				case 5: BBSound.playFx(BBSound.NB_BULLETS_5); break;
				case 6: BBSound.playFx(BBSound.NB_BULLETS_6); break;
				case 7: BBSound.playFx(BBSound.NB_BULLETS_7); break;
				case 8: BBSound.playFx(BBSound.NB_BULLETS_8); break;
				case 9: BBSound.playFx(BBSound.NB_BULLETS_9); break;
				default: break;
			}
			addOneProjectile();
		}
	}
	
	int _incrementReload;
	/**
	 * Starts false, so even the first shot after creation waits a full reload.
	 */
	boolean _isReadyToShoot;
	
	private void addOneProjectile(){

		BBEntity bullet = WP.getOneBullet();
		if(bullet != null){
			theAnimation.goToAndPlayOnce(0, 1);

			bullet.info.x = (int)x;
			bullet.info.y = (int)y;
			bullet.info.a = 90;
			bullet.info.initialStateString = "BB.entity.state.be.BBStateBeShoot";

			// Tag 2 sets how many fragments this bullet spreads into when it kills, as read by
			// ProjectileExplode.
			bullet.info.tag = 2;
			bullet.info.groupIndex = info.groupIndex;
			
			bullet.info.stat.speedMultiplicator = 1;
			bullet.mustWakeUp = true;
		}
	}

	MyEntityInfo bulletInfo;
	
	
}
