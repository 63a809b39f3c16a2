/*
 * Lazily creates one shared world that owns a physics part and a camera part, and advances both
 * once per frame, physics first and then the camera, passing the pause flag only to physics.
 */
package BB.world;

public class BBWorld
{
	private BBWorldPhysics 		_theWorldPhysics;
	private BBWorldCamera		_theWorldCamera;
	static private BBWorld instance;

	static public BBWorld getInstance() 
	{
		if(instance == null)
			instance = new BBWorld();
		return instance;
	}

	private BBWorld() {
		setup();

	}

	private void setup() 
	{
		_theWorldPhysics = new BBWorldPhysics();
		_theWorldCamera = new BBWorldCamera();
	}

	public void update(boolean isPaused) 
	{
		_theWorldPhysics.update(isPaused);
		_theWorldCamera.update();
	}

	public BBWorldPhysics getTheWorldPhysics() {
		return _theWorldPhysics;
	}

	

}
