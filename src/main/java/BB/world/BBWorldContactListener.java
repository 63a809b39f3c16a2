/*
 * Passes the start of each Box2D contact to the game's collision rules as the two touching bodies'
 * entities, while end, pre-solve and post-solve events are received and ignored.
 */
package BB.world;

import BB.entity.BBEntity;

import MyApp.world.MyWorldContactListener;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Hands each new contact's two entities (the bodies' user data) to the game's collision rules.
 */
public class BBWorldContactListener implements ContactListener
{
	@Override
	public void beginContact(Contact contact)
	{
		// Each body's user data is cast to BBEntity, so every body in the world must carry its
		// entity there.
		BBEntity e1 = (BBEntity)contact.getFixtureA().getBody().getUserData();
		BBEntity e2 = (BBEntity)contact.getFixtureB().getBody().getUserData();
		MyWorldContactListener.getInstance().doCollide(e1, e2);
	}

	@Override
	public void endContact(Contact contact)
	{
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}
}
