/*
 * Loads one texture atlas into a static field and looks up its regions by name. load must run
 * before any lookup, since every getter reads atlas. Image pages named in the atlas file are found
 * under the internal "assets" directory.
 */
package BB.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BBGraphic {

	public static TextureAtlas atlas;
	public static Texture sheet; //Pour les backgrounds...
	
	//---
	public static void load(){
		
		//---
		String textureFile;
		
		textureFile="assets/sheet13.txt";

		//---
		atlas = new TextureAtlas(Gdx.files.internal(textureFile), Gdx.files.internal("assets"));
	}

	public static TextureRegion getTexture(String name){
		// libGDX findRegion returns null when no region has this name.
		return atlas.findRegion(name);
	}
	
	public static TextureRegion getTexture(String name,int index){
		return atlas.findRegion(name,index);
	}
	
	/**
	 * Same lookup as the indexed getTexture, kept under a frame-oriented name.
	 */
	public static TextureRegion getFrame(String name,int index){
		return atlas.findRegion(name, index);
	}
}
