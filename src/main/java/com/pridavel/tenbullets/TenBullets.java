/*
 * libgdx entry point of the game. The constructor stores a resolver in the game manager, falling
 * back to the no-op desktop one when given null. create() loads textures, sounds and ads, builds
 * the camera, batch, black transition layer and hidden loading sprite, publishes the batch and
 * camera through MyConfig, and then starts the menu scene. Dispose, pause and resume are each
 * forwarded to the current scene when one exists. render updates the scene, or clears the screen
 * to black when there is none, and then lets the director update.
 */
package com.pridavel.tenbullets;

import BB.core.BBLayerColor;
import BB.core.BBSprite;
import BB.manager.BBAdsManager;
import BB.manager.BBDirector;
import BB.manager.BBGameManager;
import BB.manager.BBGraphic;
import BB.manager.BBSound;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TenBullets extends BBDirector {

	//CONSTRUCTOR
	public TenBullets(MyResolver theResolver_) {
		MyResolver theResolver=theResolver_;
		// A null resolver, for example on desktop, is replaced so later resolver calls never need
		// a null check.
		if (theResolver_ == null) theResolver = new MyResolverDesktop();
		BBGameManager.getInstance().theResolver=theResolver;
	}

	@Override
	public void create () {
		super.create();

		// Runs in create(), after the Android activity has started its analytics, so the view is
		// logged.
		BBGameManager.getInstance().theResolver.doView();

		//Create Cam
		theCamera = new OrthographicCamera(MyConfig.WORLD_W, MyConfig.WORLD_H);
		// The centre is fixed at (240,160) rather than derived from WORLD_W and WORLD_H.
		theCamera.position.set(240.0F, 160.0F, 0);
		screenWidth=MyConfig.APP_W;
		screenHeight=MyConfig.APP_H;
		
		//Texture
		BBGraphic.load();
		
		//Sound
		BBSound.load();
		
		//Ads
		BBAdsManager.getInstance().setup();
		
		//Batch
		theBatch = new SpriteBatch();
		
		
		//Intro
		_bmpTransition=new BBLayerColor(theBatch, MyConfig.APP_W, MyConfig.APP_H, MyConfig.COLOR_BLACK, 1, false);
		
		//LOADING
		_theLoading=new BBSprite(this.theBatch, "loading", -1);
		// Created hidden, so nothing covers the screen until a scene shows it.
		_theLoading.visible=false;
		
		//WORLD
		MyConfig.theBatch=this.theBatch;
		// Both are published before setScene, because scenes reach the batch and camera through
		// MyConfig.
		MyConfig.theCamera=this.theCamera;
		
		// Called last, so the menu starts only after assets, ads, batch and camera are ready.
		setScene("MySceneMenu");
	}

	@Override
	public void dispose () {
		if(this.scene!=null) this.scene.dispose();
	}

	@Override
	public void pause () {
		if(this.scene!=null) this.scene.pause();
	}

	@Override
	public void render () {	
		if(this.scene!=null) this.scene.update(Gdx.graphics.getDeltaTime());
		else {
			GL20 gl = Gdx.gl;
	        gl.glClearColor(0, 0, 0, 1);
	        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		}
		
		// The director update runs after the scene on every frame, even when no scene is set.
		super.update(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize (int width, int height) {
		super.resize(width, height);
		
		// Rebuilt at the fixed 480x320 size after every resize; the old one is released.
		_bmpTransition.destroy();
		_bmpTransition=new BBLayerColor(theBatch, MyConfig.APP_W, MyConfig.APP_H, MyConfig.COLOR_BLACK, 1, false);
	}

	@Override
	public void resume () {
		if(this.scene!=null) this.scene.resume();
	}
}
