package BB.world;

import BB.entity.BBEntity;
import BB.entity.BBEntityInfo;

import MyApp.MyConfig;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class BBWorldFactory 
{
	
	public BBWorldFactory()
	{
		setup();
	}

	private void setup() 
	{
	
	}
	
	

	
	/**
	 * Builds the entity named by info.classString through its BBEntityInfo constructor, then a
	 * Box2D body with one fixture, and links each to the other. It overwrites info's position and
	 * angle, and keeps the pixel position and the angle in radians as birth values.
	 */
	Body addItem(World w,BBEntityInfo info,int x,int y,int angle)
	{		
		BBEntity entity = null;
		// Pixels to physics world units (1/32)
		float scale = 0.03125f;
		info.a = angle;
		info.x = x;
		info.y = y;
		info.xBirth = info.x;
		info.yBirth = info.y;
		
		// Degrees to radians
		info.aBirth = info.a * MathUtils.degreesToRadians;
		
		 try {
			 
		       Class<?> theClass = Class.forName(info.classString);
		       
		       Constructor<?> constructor = theClass.getConstructor(BBEntityInfo.class);
		       
		       //We got the constructor, now we have to invoke it.
		       entity = (BBEntity)constructor.newInstance( info);
		       
		   }
		   catch (ClassNotFoundException e) {
		       Gdx.app.log("EXCEPTION", "La classe n'existe pas");
		   }
		   catch (NoSuchMethodException e) {
		       Gdx.app.log("EXCEPTION", "La classe n'a pas le constructeur recherché");
		   }
		   catch (InstantiationException e) {
		       Gdx.app.log("EXCEPTION", "La classe est abstract ou est une interface");
		   }
		   catch (IllegalAccessException e) {
		       Gdx.app.log("EXCEPTION", "La classe n'est pas accessible");
		   }
		   //The underlying constructor threw an exception.
		   catch (InvocationTargetException e) {
		       Gdx.app.log("EXCEPTION", "Exception déclenchée si le constructeur invoqué a lui-même déclenché une exception");
		   }
		   //The argument passed to newInstance was erroneous.
		   catch (IllegalArgumentException e) {
			   Gdx.app.log("EXCEPTION", "Mauvais type de paramètre");
			   
		   }

		BodyDef bd = new BodyDef();
		bd.allowSleep = true;
		// Pixels to world units, e.g. x = 240 becomes 240 * 0.03125 = 7.5.
		bd.position.set(x*scale ,y*scale);
		// Degrees to radians, e.g. -180 becomes about -3.1416.
		bd.angle = angle * MathUtils.degreesToRadians;
		bd.type = info.bodyType;
		
		FixtureDef fix = new FixtureDef();
		fix.density = info.density ;
		fix.friction = info.friction ;
		fix.restitution = info.restitution ;
		fix.isSensor = info.isSensor ;
		// In Box2D, bodies sharing a negative group index never collide with each other.
		fix.filter.groupIndex = (short) info.groupIndex;
		// A circle has radius w2. For a box, setAsBox takes half sizes, so w2 and h2 are half the
		// width and half the height.
		switch(info.shapeType)
		{
			// Circle
			case MyConfig.SHAPE_CIRCLE:
			{
				CircleShape circle = new CircleShape();
				circle.setRadius(info.w2*scale);
				fix.shape = circle;
				break;
			}
			// Rectangle
			case MyConfig.SHAPE_RECTANGLE:
			{
				PolygonShape poly= new PolygonShape();
				poly.setAsBox(info.w2*scale, info.h2*scale);
				fix.shape = poly;
				break;
			}
			default:
				break;
		}

		Body b = w.createBody(bd);
		b.createFixture(fix);
		// The fixture holds its own copy, so the native shape can go.
		fix.shape.dispose();
		// BBWorldPhysics uses this user data to get back from a body to its entity.
		b.setUserData(entity);
		
		b.setLinearDamping(info.stat.linearDamping);
		b.setAngularDamping(info.stat.angularDamping);
		
		// The entity reaches its body through this link.
		entity.b = b;
		return b;
	}


}
