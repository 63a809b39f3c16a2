/*
 * Runs a zero-gravity Box2D world in which bodies are only ever created or destroyed inside
 * update, never at the moment they are requested. buildLevel flags a destroy-all and queues the
 * level items, a pool of 150 bullets and one weapon. Each update steps the world, updates and
 * draws every entity through the shared batch, builds the queued items, then destroys the flagged
 * ones. Entities are reached through body user data, and each holds a back reference to this
 * object. setTheBatch must be called before the first update.
 */
package BB.world;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;
import BB.level.BBLevelInfo;

import MyApp.MyEntityInfo;
import MyApp.MyGameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

public class BBWorldPhysics
{
	private World _theWorld;

	private Vector2 _gravity;
	private BBWorldContactListener _theContactListener;
	private BBWorldFactory _theWorldFactory;

	public ArrayList<BBEntityInfo>	_aToAdd;
	private ArrayList<BBEntity> 	_aToDelete;
	private Box2DDebugRenderer _theDebugRenderer;
	/**
	 * Two-step destroy-all: destroyAll sets the first flag, and the next update turns it into
	 * _mustDestroyAll, which sends every body present before that update's creations to the delete
	 * list.
	 */
	boolean					_mustPrepareToDestroyAll;
	boolean					_mustDestroyAll;
	SpriteBatch _theBatch;
	ArrayList<BBEntity>				_aPoolBullets;
	int _nbBullets,_currentBulletIndex;

	public BBWorldPhysics()
	{
		setup();
	}

	private void setup() 
	{
		_aToAdd = new ArrayList<BBEntityInfo>();
		_aToDelete = new ArrayList<BBEntity>();
		_gravity = new Vector2(0,0f);
		_theWorld = new World(_gravity, true);
		_theWorldFactory = new BBWorldFactory();

		_theWorld.setContinuousPhysics(true);
		_theContactListener = new BBWorldContactListener();
		_theWorld.setContactListener(_theContactListener);	
	}

	public void buildLevel(BBLevelInfo levelInfo) 
	{
		destroyAll();
		// Level items, queued so that the pending destroy-all takes only the old bodies
		ArrayList<BBEntityInfo> items = levelInfo.aItems;
		for(int i = 0 ; i < items.size() ; i++)
		{
			prepareToAdd(items.get(i));
		}
		
		_nbBullets 			= 150;
		// Pool objects
		_currentBulletIndex	= 0;
		_aPoolBullets 		= new ArrayList<BBEntity>();
		int currentX = 0;
		int currentY = 0;
		for(int i = 0 ; i < _nbBullets ; i++)
		{
			BBEntityInfo info = new MyEntityInfo(MyEntityInfo.PROJECTILE , MyEntityInfo.BULLET_EXPLODE , 0,0);
			// All bullets share the negative group index -1, so under Box2D filtering they never
			// collide with each other.
			info.groupIndex = -1;
			info.x = currentX;	
			info.y = currentY;
			info.index = i;
			prepareToAdd(info);
			currentX += 15;
			// Bullets are laid out 15 apart in rows wrapping after x 480, which gives 33 per row;
			// 150 bullets fill four rows, and the last 18 sit at y 60.
			if(currentX >480 )
			{
				currentX = 0;
				currentY+=15;
			}

		}
		BBEntityInfo info = new MyEntityInfo(MyEntityInfo.WEAPON , MyEntityInfo.CANON_SIMPLE , 0,0);
		info.x = 240;	
		info.y = 62;
		info.a = - 180;
		prepareToAdd(info);

	}
	void update(boolean isPaused)
	{	

		// The delete list is emptied at the start, so it holds only this frame's entities.
		_aToDelete.clear();
		if(!isPaused)
			_theWorld.step(Gdx.app.getGraphics().getDeltaTime(), 3, 3);

		if(_mustPrepareToDestroyAll)
		{
			_mustPrepareToDestroyAll = false;
			_mustDestroyAll = true;
		}
		_theBatch.begin();
		Array<Body> bodies = new Array<Body>();
		_theWorld.getBodies(bodies);
		Iterator<Body> iter = bodies.iterator();
		while( iter.hasNext() )
		{
			Body b = iter.next();
			if ( b.getUserData() != null ) {
				BBEntity e = (BBEntity)b.getUserData();

				if(!isPaused)
					e.update();
				if(e.isVisible)
					e.theAnimation.draw(e.x, e.y , e.a);		
				
				if(e.mustBeDestroyed || _mustDestroyAll)
				{
					_aToDelete.add(e);
				}
			}
		}

		_theBatch.end();
		// Create awaiting items
		BBEntityInfo info;
		// The size is read again on each pass, so items queued by birth or creation callbacks
		// during this loop are built in the same frame.
		for(int i = 0 ; i< _aToAdd.size() ; i++)
		{
			info = _aToAdd.get(i);
			BBEntity e = addItem(info ,info.x , info.y  , info.a);

			switch(info.subType)
			{
				// Bullets go to the pool
				case MyEntityInfo.BULLET_EXPLODE:
				{
					_aPoolBullets.add(e);
					break;
				}
			}
		}
		_aToAdd.clear();
		// FLUSH destroyed items
		for(int i = 0 ; i< _aToDelete.size() ; i++)
		{
			BBEntity e = _aToDelete.get(i);
			// Bodies are destroyed only after the drawing loop, so each doomed entity is still
			// updated and drawn this frame.
			_theWorld.destroyBody(e.b);
			e.destroy();
		}

		_mustDestroyAll = false;
	}

	BBEntity addItem(BBEntityInfo info,int x,int y,int angle)
	{
		// Create physics body
		Body b = _theWorldFactory.addItem(_theWorld,info,x,y,angle);
		// link to app logic body
		BBEntity e = (BBEntity)b.getUserData();
		// Add a reference to the physics world
		e.WP = this;
		// The game logic is told of the birth before the animation is built and onCreationComplete
		// runs.
		MyGameLogic.getInstance().onEntityBirth(e);
		// Build the animation on the batch
		e.theAnimation.buildOnBatch(_theBatch,  new Vector2(x,y), angle,0);
		e.onCreationComplete();
		return e;

	}
	public void prepareToAdd(BBEntityInfo info) {

		_aToAdd.add(info);

	}
	public void destroyAll() {
		_mustPrepareToDestroyAll = true;
		// Items queued before destroyAll are dropped, so only those queued afterwards survive into
		// the new level.
		_aToAdd.clear();

	}
	public ArrayList<BBEntity> getEntityByType(int type,int subType) 
	{
		ArrayList<BBEntity> entities = new ArrayList<BBEntity>();
		Array<Body> bodies = new Array<Body>();
		_theWorld.getBodies(bodies);
		Iterator<Body> iter = bodies.iterator();
		while( iter.hasNext() )
		{
			Body b = iter.next();
			if ( b.getUserData() != null) {
				BBEntity e = (BBEntity)b.getUserData();
				// Passing -1 for type or subType matches any value; for example,
				// (MyEntityInfo.PROJECTILE, -1) returns projectiles of every subtype.
				if( ( e.info.type == type || type ==-1) && ( e.info.subType == subType || subType ==-1) )
				{
					entities.add(e);
				}
			}
		}
		return entities;

	}


	public World getTheWorld() {
		return _theWorld;
	}


	public void setTheBatch(SpriteBatch b) {
		_theBatch = b;
	}

	public BBEntity getOneBullet()
	{
		BBEntity entity;
		if(_aPoolBullets.size() > 0)
		{
			// The index is incremented before it is read and wraps at _nbBullets, so bullets are
			// handed out round-robin without leaving the pool: after a build the first call
			// returns entry 1 and the 150th returns entry 0. Null comes back only while the pool
			// is empty, that is, before the update that builds the bullets.
			_currentBulletIndex++;
			if(_currentBulletIndex>= _nbBullets)
			{
				_currentBulletIndex= 0;
			}
			entity = _aPoolBullets.get(_currentBulletIndex);
		}
		else
			entity = null;
		return entity;
	}
}
