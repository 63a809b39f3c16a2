/*
 * Ties a game object to a Box2D body. Each update copies the body's position and angle into pixel
 * and degree fields, runs the states and the animation, then turns the pushes queued by
 * prepareToApplyForce into one velocity. An entity flagged for reset leaves play once it passes
 * the screen edges, waiting asleep at its birth point until mustWakeUp brings it back. The body b
 * is not created here and must be set before onCreationComplete or update.
 */
package BB.entity;

import BB.animation.BBAnimation;
import BB.entity.state.BBStatable;
import BB.manager.BBGameManager;
import BB.manager.BBSound;
import BB.world.BBWorldPhysics;

import MyApp.MyConfig;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class BBEntity extends BBStatable {

	public BBEntityInfo info;
	public String sAnim;
	public boolean mustBeDestroyed;
	public boolean _mustUpdate;
	public boolean isSleeping;
	public boolean mustWakeUp;
	public boolean mustReset;
	public Body b;	
	public Vector2 pos,_forceToApply,_vZero,_vMove;
	public float x,y,a,aRadians;
	public int level;
	public int experience;
	public int experienceStep;
	public int life;
	public boolean isInvincible;
	public int incrementFrame;
	public boolean isHidden;
	public BBAnimation theAnimation;
	public BBEntity attacker;
	protected BBGameManager G;
	protected BBSound SM;
	public boolean isVisible;
	public BBWorldPhysics WP;
		
	public BBEntity(BBEntityInfo eInfo){
		info=eInfo;
		setup();
	}
	
	/**
	 * Needs info.stat to be set, since life starts at lifeTotal.
	 */
	private void setup(){
		x=y=0;
		life=info.stat.lifeTotal;
		level=0;
		experience=0;
		experienceStep=2;
		isVisible=true;		
		isInvincible=false;
		mustBeDestroyed=false;
		sAnim=info.sAnim;	
		incrementFrame=0;
		if(info.animationInfo!=null)theAnimation=new BBAnimation(info.animationInfo);
		_forceToApply=new Vector2(0,0);
		_mustUpdate=true;
		isSleeping=false;
		G=BBGameManager.getInstance();
		SM=BBSound.getInstance();
	}
	
	/**
	 * Positions are kept in pixels and the body in meters, at 32 pixels per meter, so a birth
	 * point of (64,96) puts the body at (2,3).
	 */
	void resetReaffectation(){
		x=info.xBirth;
		y=info.yBirth;
		a=info.aBirth;				
		b.setTransform(new Vector2(x/32.0f,y/32.0f), a*MathUtils.degreesToRadians);
		b.setAwake(false);
		b.setLinearVelocity(new Vector2());		
		isVisible=false;
		_mustUpdate=false;
		isSleeping=true;
		mustReset=false;
		incrementFrame=0;		
	}
	
	/**
	 * Runs from update when mustWakeUp is set, and places the body from info.x, info.y and info.a
	 * rather than from the birth fields.
	 */
	void wakeUp(){
		isSleeping=false;
		_mustUpdate=true;		
		b.setAwake(true);		
		b.setTransform(new Vector2(info.x/32.0f,info.y/32.0f),(info.a+info.deltaAngleView)*MathUtils.degreesToRadians);		
		switchToState(info.initialStateString);
		isVisible=true;
		mustReset=false;		
	}
		
	public void onCreationComplete(){		
		// Added before any reset. wakeUp's switchToState keeps it if a live state of that class is
		// still present, and enters it again if it has died, as a one-shot state does.
		if(info.initialStateString!=null)addState(info.initialStateString);
		if(info.mustBeResetWhenOutOfTheScreen)resetReaffectation();
	}	
	
	public void update(){		
		if(mustWakeUp){
			mustWakeUp=false;
			wakeUp();			
		}
		if(_mustUpdate){			
			pos=b.getPosition();
			aRadians=b.getAngle();						
			// Converts radians to degrees, then adds the view offset.
			a=aRadians*57.29578f+info.deltaAngleView;					
			x=pos.x*32.0f;
			y=pos.y*32.0f;
			if(info.mustBeResetWhenOutOfTheScreen){
				// The margin is the entity's own size, so it must be fully off screen before it
				// resets, and the reset runs at the end of this same update.
				if(y>info.h+MyConfig.WORLD_H || y<0-info.h || x<-info.w || x>info.w+MyConfig.WORLD_W) mustReset=true;				
			}			
			super.update();
			if(this.theAnimation!=null)theAnimation.update();
			// Queued pushes set a velocity of fixed size: (3,0) then (0,4) sum to (3,4), which
			// normalizes to (0.6,0.8) and, at a speed of 10, gives (6,8).
			if(_forceToApply.len()>0){				
				Vector2 v=_forceToApply;
				v.nor();
				v.scl(info.stat.speed*info.stat.speedMultiplicator);				
				b.setLinearVelocity(v);
				b.setAwake(true);
				// v is this same vector, changed in place, so a fresh one starts the next sum.
				_forceToApply=new Vector2(0,0);
			}			
		}
		if(mustReset){
			resetReaffectation();
		}
	}
	
	public void destroy(){
		
	}
	
	void refreshView(){
		
	}
	
	public void prepareToApplyForce(Vector2 vForce){
		_forceToApply.add(vForce);
	}
	
	public boolean beHit(BBEntity mover){
		return false;
	}
	
	public void onHit(BBEntity hiter){
		
	}

	public void stop(){	
			
	}
	
	public void onReachDestination(){
		
	}
	
	//Return true if just died
	public boolean addDamages(float dam){
		boolean justDie=false;
		float lifePrev=life;
		// The int field keeps the float result truncated, so life 10 minus 2.5 leaves 7.
		life-=dam;
		// Only the step from above zero to zero or below counts: with life 5, damage 5 returns
		// true and a second damage 5 returns false.
		if(life<=0 && lifePrev>0){
			justDie=true;
		}
		return justDie;
	}
}
