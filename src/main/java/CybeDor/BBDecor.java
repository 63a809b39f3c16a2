/*
 * Keeps the list of decorative particles (clouds, rain, monsters, explosion debris) that draw
 * through one shared batch. Callers add items by type, and each update moves and draws every item,
 * then drops the dead ones.
 */
package CybeDor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class BBDecor
{
	public SpriteBatch theBatch;
	private ArrayList<BBDecorItem> _aItems;

	public static final int DECOR_CLOUD				= 0;
	public static final int DECOR_RAIN				= 1;
	public static final int DECOR_MONSTER			= 2;
	public static final int DECOR_EXPLOSION			= 3;
	

	public BBDecor(SpriteBatch theBatch_)
	{
		theBatch = theBatch_;
		setup();
	}

	private void setup() {
		_aItems = new ArrayList<BBDecorItem>();
	}

	public void update(boolean isPaused) 
	{
		for(int i = 0 ; i < _aItems.size() ; i++)
		{	
			BBDecorItem item = _aItems.get(i);
			item.update(isPaused);
			if(item.isDead)
			{
				// The index steps back after a removal, so the element that shifts into slot i is
				// not skipped.
				_aItems.remove(item);
				item.destroy();
				i--;
			}
		}

	}

	public void addDecor(int type ,int nb) 
	{
		for( int j = 0 ; j <nb ; j++)
		{
			addOneItem(type);
		}

	}
	public void addExplosion(int type ,int nb,float x ,float y , float vx , float vy) 
	{
		float angle = (float)Math.atan2(vy, vx);
		for( int j = 0 ; j <nb ; j++)
		{
			BBDecorItem item = addOneItem(type);
			item.x = x;
			item.y = y;
			// Debris takes a fifth of the horizontal and a twentieth of the vertical input speed,
			// plus jitter of up to ±1 and ±0.75, then falls under gravity; for example, vx 10
			// gives 2 ± 1.
			item.vx = (float)(vx/5.0f+(Math.random()-0.5f)*2);
			item.vy = (float)(vy/20.0f+(Math.random()-0.5f)*1.5);
			item.gravityY = -0.035f;
		}

	}

	private BBDecorItem addOneItem(int type) 
	{ 	
		BBDecorItem item;
		item = new BBDecorItem(this , type);
		_aItems.add(item);
		return item;
	}

}
