/*
 * Holds one decorative sprite whose start point, velocity, bounds and lifetime are chosen by type
 * in setup. Each unpaused update applies gravity and damping, moves the item and checks its
 * bounds. Looping items jump back to their start point when they leave the bounds. The explosion
 * item, which does not loop, marks itself dead on leaving its bounds or when its frame counter
 * runs out, and BBDecor then removes it.
 */
package CybeDor;

import BB.core.BBSprite;

public class BBDecorItem 
{
	float angle , x, y , vx , vy ,x0,y0,xMin,xMax,yMin,yMax;
	private BBDecor _theDelegate;
	private BBSprite _theSprite;
	private boolean 	_mustCheckHorizontal , _mustCheckVertical , _mustFlotte ,_mustLoop; 
	public int type;
	public boolean isDead;
	
	public float gravityX,gravityY,damping;
	public int increment;
	
	public void destroy() {
	}

	public BBDecorItem(BBDecor d , int type_)
	{
		_theDelegate = d;
		type= type_;
		setup();
	}

	private void setup() 
	{
		_mustCheckVertical 	= false;
		_mustCheckHorizontal 	= false;
		isDead = false;
		_mustLoop = true;
		_mustFlotte = false;
		increment = 0;
		damping = 1;
		switch(type)
		{
			case BBDecor.DECOR_CLOUD:
			{
				_mustCheckHorizontal = true;
				_theSprite = new BBSprite(_theDelegate.theBatch, "cloud" , -1);
				angle = 0;
				x0  = x =  (float)(480 +Math.random()*480);
				y0 = y = (float)(220 + Math.random()*60);
				vx = (float)(-0.2-Math.random()*0.2 );	
				vy = 0;
				xMin = (float)(-40 - Math.random() *40);
				break;
			}
			case BBDecor.DECOR_RAIN:
			{
				_mustCheckVertical = true;
				_theSprite = new BBSprite(_theDelegate.theBatch, "particule_rain_0_" , 0);
				angle =0;
				x0  = x = (float)(Math.random()*580) ;
				y0 = y = (float) (320+ Math.random()*70);
				// Rain starts up to 320 above y0 so the first drops are staggered, while each
				// reset returns to y0.
				y = (float) (y+320*Math.random());
				vx = (float)(-0.2 - Math.random()/2 );	
				vy = (float) (- 1.5f - Math.random());
				yMin = 38;
				break;
			}
			case BBDecor.DECOR_MONSTER:
			{
				_mustCheckHorizontal = true;
				_theSprite = new BBSprite(_theDelegate.theBatch, "monster_0_" , 0);
				// Half of the monsters enter from the left moving right, checked against xMax, and
				// the other half enter from the right moving left, checked against xMin.
				if(Math.random() < 0.5)
				{
					angle =-90;
					x0  = x = (float)(-30 -Math.random()*480);
					y0 = y = (float)(150 + Math.random()*150);
					vx = (float)(1.0f +Math.random()*0.5);	
					vy = 0;
					xMax = (float)(480+ Math.random()*480);
				}
				else
				{
					angle =90;
					x0  =x = (float)(480 +Math.random()*480);
					y0 = y = (float)(150 +Math.random()*150);
					vx = (float)(-1.0f-Math.random()*0.5 );	
					vy = 0;
					xMin = (float)(-40 - Math.random() *480);
				}
				break;
			}
			case BBDecor.DECOR_EXPLOSION:
			{
				_mustCheckVertical = true;
				_mustCheckHorizontal = true;
				_theSprite = new BBSprite(_theDelegate.theBatch, "particule_small_stuff_3_" , 0);
				angle =0;
				xMin = -20;
				xMax = 500;
				yMin = 38;
				yMax = 420;
				_mustLoop = false;
				_mustFlotte = true;
				// With 200, the item dies on its 201st unpaused update, when the counter first
				// drops below zero.
				increment = 200;
				damping  = 0.995f;
				break;
			}
		}
		_theSprite.p(x,y);
		_theSprite.a = angle;

	}


	public void update(boolean isPaused)
	{
		if(!isPaused)
		{
			vx += gravityX;
			vy += gravityY;
	
			// Position advances twice per update, once before damping and once after, so with
			// damping 1 and vx 1, x gains 2 per frame.
			x += vx;
			y += vy;
			
			vx *= damping;
			vy *= damping;
			
			x += vx;
			y += vy;
			
			_theSprite.p((int)x,(int)y);
			if(_mustCheckHorizontal)
			{
				// The sign of the velocity chooses the bound: moving left or down tests the
				// minimum, otherwise the maximum.
				if(vx < 0)
				{
					if(x< xMin)
					{
						resetStats();
					}
				}
				else
				{
					if(x > xMax)
					{
						resetStats();
					}
				}
			}
			
			if(_mustCheckVertical)
			{
	
			
				if(vy < 0)
				{
					if(y< yMin)
					{
						resetStats();
					}
				}
				else
				{
					if(y > yMax)
					{
						resetStats();
					}
				}
			}
			if(!_mustLoop)
			{
				increment--;
				if(increment < 0 )
					isDead = true;
				
			}
		}
		// Drawing happens even while paused, so the scene stays visible.
		_theSprite.draw();



	}
	/**
	 * Non-looping items die instead of restarting.
	 */
	private void resetStats() {
		if(_mustLoop)
			{
				x = x0;
				y = y0;
			}
			else
			{
				isDead = true;
			}
	}













}
