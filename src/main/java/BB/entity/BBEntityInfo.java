/*
 * Holds the settings for one entity, with positions in pixels and angles in degrees that BBEntity
 * converts for the body. The constructor fills in defaults, and onCreationComplete derives the
 * half sizes once w and h are set.
 */
package BB.entity;

import BB.animation.BBAnimationInfo;

import com.badlogic.gdx.physics.box2d.BodyDef;

public class BBEntityInfo {
	
	public String classString;
	public int type,tag,subType,subTag,index;
	public int shapeType;
	public int team;
	public int w,h,dx,dy,w2,h2,size2;
	public String initialStateString;
	public String sAnim;
	public BBAnimationInfo animationInfo;
	public BBEntityAI ai;
	public BodyDef.BodyType bodyType;
	public float density,friction,restitution;
	public boolean isSensor;
	public boolean isBullet;
	public int groupIndex;
	public int zIndex;
	public int deltaAngleView,deltaAngleInDegree;
	public int x,y,a;
	/**
	 * A reset parks the entity at this spot, while x, y and a are where wakeUp places it.
	 */
	public int xBirth,yBirth;
	public float aBirth;
	public boolean animationWillRotate;
	public boolean isRotationAllowedDuringGame;	
	public BBEntityStat stat;
	public BBEntity parent;
	public boolean isHumanControlled;
	public boolean mustBeDestroyedWhenOutOfTheScreen;
	public boolean mustBeResetWhenOutOfTheScreen;
	public String title;
		
	public BBEntityInfo(int type_,int subType_,int tag_,int subTag_){
		type=type_;
		subType=subType_;
		tag=tag_;
		subTag=subTag_;
		x=y=a=deltaAngleView=0;
		density=restitution=friction=0.3f;
		isSensor=isBullet=false;
		groupIndex=0;
		zIndex=0;
		animationWillRotate=isRotationAllowedDuringGame=false;
		isHumanControlled=false;
		mustBeDestroyedWhenOutOfTheScreen=false;
	}
	
	public void onCreationComplete(){
		// The casts truncate, so w=33 and h=20 give w2=16, h2=10 and size2=16.
		w2=(int)(w*.5f);
		h2=(int)(h*.5f);
		size2=(int)(Math.max(w,h)*.5f);
	}
}
