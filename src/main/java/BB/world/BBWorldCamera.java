/*
 * Camera part of the world; its setup and per-frame update have empty bodies.
 */
package BB.world;

public class BBWorldCamera 
{

	public BBWorldCamera()
	{
		setup();
	}
		
	private void setup() {
	}

	void update() 
	{
	}
	
	
}
