/*
 * Singleton that applies the per-frame rules of a round. setup() must run before update(), because
 * it caches the physics world, game manager and sound instances and creates the monster spawner.
 * update() runs the spawner while the game is not over and shoots the weapon on a new touch. Once
 * the weapon's stock is empty, it ends the game when no exploding bullet is still awake.
 * onEntityBirth records the weapon, and killOneMonster adds score and triggers the shake, music
 * and explosion effects.
 */
package MyApp;

import BB.entity.BBEntity;
import BB.manager.BBGameManager;
import BB.manager.BBSound;
import BB.world.BBWorld;
import BB.world.BBWorldPhysics;

import CybeDor.BBDecor;

import MyApp.entity.Weapon;
import MyApp.panel.MyPanel;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class MyGameLogic {
	
	/**
	 * Frame counters for the out-of-ammo check; reset() sets them back to zero for each level.
	 */
	private  int _incrementCheck=0;
	private  int _incrementNoMoreBullet=0;
	
	private static  MyGameLogic _theGL;
	
	private BBWorldPhysics worldPhysics;
	private BBGameManager gameManager;
	private BBSound sound;
	
	private Weapon _theWeapon;
	
	// AI
	private MyGameLogicAI _theAI;
	
	/**
	 * Creates the single instance on the first call and returns the same one afterwards.
	 */
	public static MyGameLogic getInstance(){
		if(_theGL==null)
			_theGL=new MyGameLogic();
		return _theGL;
	}
	
	private MyGameLogic(){
	}
	
	public void setup(){
		worldPhysics=BBWorld.getInstance().getTheWorldPhysics();
		gameManager=BBGameManager.getInstance();
		sound=BBSound.getInstance();
		
		_theAI=new MyGameLogicAI();		
	}
	
	public void reset(){
		_incrementNoMoreBullet=0;
		_incrementCheck=0;
	}
	
	public void onExit(){
		// With no weapon, update() neither shoots nor checks stock until onEntityBirth sees a new
		// canon.
		_theWeapon=null;
	}
	

	public void update(){
	
		if(!gameManager.isGameOver)
			_theAI.update();
		
		if(_theWeapon!=null){
			// A touch flagged as a button tap does not shoot. MySceneGame clears that flag each
			// frame after this update runs.
			if(Gdx.input.justTouched() && !gameManager.isButtonTapped){
				_theWeapon.shoot();	
			}
			
			if(_theWeapon.info.stat.stock==0){
				_incrementCheck++;
				_incrementNoMoreBullet++;
				// Both counters rise together on each empty-stock frame after reset. The check
				// needs a multiple of 10 above 15, so the first scan runs on the 20th empty frame,
				// then on the 30th, 40th and so on.
				if(_incrementCheck % 10==0 && _incrementNoMoreBullet>15){
					// if there is no more bullet, check if there is still alive bullet on the scene
					int nbBulletsAlive=0;					
					ArrayList <BBEntity> entities=worldPhysics.getEntityByType(MyEntityInfo.PROJECTILE, MyEntityInfo.BULLET_EXPLODE);
					for(int i = 0, size = entities.size(); i < size ; i++) {
						BBEntity e=entities.get(i);
						// Sleeping projectiles count as spent, so only awake bullets delay game
						// over.
						if(!e.isSleeping)
							nbBulletsAlive++;
					}
					if(nbBulletsAlive==0)
						gameManager.onGameOver();
					return;
				}
			}
		}
	}
	
	public void onGameOver(){
		MyPanel.getInstance().getTheGameOver().showGameOver(gameManager.getTheScore());
		BBSound.playFx(BBSound.GAME_OVER);
		BBSound.playMusic(BBSound.MUSIC_INTRO);
	}
	
	public void onEntityBirth(BBEntity e){
		// Only simple canon births are tracked, and a later canon replaces the earlier one.
		switch(e.info.subType){
		case MyEntityInfo.CANON_SIMPLE:
			_theWeapon=(Weapon) e;
			break;
		}
	}
	
	
	public void bulletVsMonster(BBEntity e1, BBEntity e2){
		e1.onHit(e2);
	}
	
	public void killOneMonster(BBEntity e){
	
		gameManager.addScore(1);
		gameManager.getSG().doShake(10,10);
		gameManager.getSG().onFirstExplosion();
		
		// The debris takes the attacker body's velocity. This needs e.attacker to be set and its
		// body to exist.
		float vx=e.attacker.b.getLinearVelocity().x;
		float vy=e.attacker.b.getLinearVelocity().y;
		
		gameManager.getSG().getTheDecor().addExplosion(BBDecor.DECOR_EXPLOSION,8,e.x,e.y,vx,vy);

	}
}
