/*
 * Loads all sound effects and two music tracks from internal assets into static fields. It plays
 * effects at full volume and keeps at most one music track current. load must run before any
 * playback, since it fills the fields and switches sound on. Switching tracks through playMusic
 * stops the previous one. The instance methods only pause, resume or stop that current track.
 * toggleSound flips the flag that gates new playback and pauses or resumes the current track.
 */
package BB.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class BBSound {

	public static Sound GAME_OVER;
	public static Sound NB_BULLETS_0;
	public static Sound NB_BULLETS_1;
	public static Sound NB_BULLETS_2;
	public static Sound NB_BULLETS_3;
	public static Sound NB_BULLETS_4;
	public static Sound NB_BULLETS_5;
	public static Sound NB_BULLETS_6;
	public static Sound NB_BULLETS_7;
	public static Sound NB_BULLETS_8;
	public static Sound NB_BULLETS_9;
	public static Sound NB_BULLETS_10;
	
	
	public static Sound LETTER_TYPING;
	public static Sound SHOOT_1;
	
	public static Music MUSIC_INTRO;
	public static Music MUSIC_GAME;
	
	public static Sound EXPLOSION_0;
	public static Sound EXPLOSION_1;
	public static Sound EXPLOSION_2;
	public static Sound EXPLOSION_3;
	
	/**
	 * False until load runs, so before that playFx and playMusic do nothing.
	 */
	private static boolean _isSoundOn;
	/**
	 * The track last started by playMusic; null before any music and after stopMusic.
	 */
	private static Music _currentMusic;
	
	//Instance
	private static BBSound instance;
	
	//----------
	public static BBSound getInstance(){
		if(instance == null){
			instance = new BBSound();
		}
		return instance;
	}

	//----------
	private BBSound(){
	}
	
	//----------
	public static void load(){
		//Load assets
		LETTER_TYPING=loadSound("letterTyping_1.mp3");
		
		
		// One clip per remaining bullet count, from 10 down to 0.
		NB_BULLETS_10=loadSound("10bullets.mp3");
		NB_BULLETS_9=loadSound("9bullets.mp3");
		NB_BULLETS_8=loadSound("8bullets.mp3");
		NB_BULLETS_7=loadSound("7bullets.mp3");
		NB_BULLETS_6=loadSound("6bullets.mp3");
		NB_BULLETS_5=loadSound("5bullets.mp3");
		NB_BULLETS_4=loadSound("4bullets.mp3");
		NB_BULLETS_3=loadSound("3bullets.mp3");
		NB_BULLETS_2=loadSound("2bullets.mp3");
		NB_BULLETS_1=loadSound("1bullets.mp3");
		NB_BULLETS_0=loadSound("0bullets_shit.mp3");
		
		EXPLOSION_0=loadSound("explosion0.mp3");
		EXPLOSION_1=loadSound("explosion1.mp3");
		EXPLOSION_2=loadSound("explosion2.mp3");
		EXPLOSION_3=loadSound("explosion3.mp3");
		
		GAME_OVER=loadSound("gameOver.mp3");
		
		MUSIC_INTRO=loadMusic("musicIntro.mp3");
		MUSIC_GAME=loadMusic("musicGame.mp3");
		
		//Set true now but can be turn off
		_isSoundOn=true;
	}
	
	
	//Sound
	private static Sound loadSound(String filename){
		// Sounds are short clips held in memory, read from the fx folder.
		return Gdx.audio.newSound(Gdx.files.internal("assets/sound/fx/"+filename));
	}
	
	//Music
	private static Music loadMusic(String filename){
		// Music is streamed from the music folder rather than held in memory.
		return Gdx.audio.newMusic(Gdx.files.internal("assets/sound/music/"+filename));
	}
	
	
	
	//----------
	public static void playFx(Sound sound){
		if(_isSoundOn){
			sound.play(1);
		}
	}
	public static void playMusic(Music music){
		// Asking for the track already current does nothing, so it does not restart. With sound
		// off the request is dropped entirely, and toggling sound back on will not start it.
		if(_currentMusic!=music && _isSoundOn){
			
			//Stop previous
			if(_currentMusic!=null){
				// Stop, not pause, so the old track starts from its beginning next time.
				_currentMusic.stop();
			}
			
			//Play the new
			music.setLooping(true);
			music.play();
			
			_currentMusic=music;
		}
	}
	
	public void toggleSound(){
		
		//---
		_isSoundOn=!_isSoundOn;
		
		if(_isSoundOn){
			// unMute and mute act only on the current track; the flag alone gates later effects.
			unMute();
		}
		else{
			mute();
		}
	}
	
	public void stopFx(String sname){
	}
	
	/**
	 * The name is not used; whatever track is current is stopped and forgotten, so playMusic with
	 * that same track will start it again.
	 */
	public void stopMusic(String sname){

		//Stop the other sounds
		if(_currentMusic!=null){
			_currentMusic.stop();
		}
		
		_currentMusic=null;
	}
	
	//------------------------------------------------------
	// MUTE!
	//------------------------------------------------------
	public void mute(){
		// Pause, not stop, so unMute continues from the same position.
		if(_currentMusic!=null){
			_currentMusic.pause();
		}
	}
	
	//------------------------------------------------------
	// UN MUTE!
	//------------------------------------------------------
	public void unMute(){
		 if(_currentMusic!=null){
			 _currentMusic.play();
		 }
	}
	
	//------------------------------------------------------
	// PAUSE
	//------------------------------------------------------
	public void pause(){
		// Unlike toggleSound this leaves the sound flag untouched, so game pause and the sound
		// setting stay independent.
		if(_currentMusic!=null){
			_currentMusic.pause();
		}
	}
	
	//------------------------------------------------------
	// RESUME
	//------------------------------------------------------
	public void resume(){
		 // Music.play continues a paused track from where it was paused.
		 if(_currentMusic!=null){
			 _currentMusic.play();
		 }
	}
	
}
