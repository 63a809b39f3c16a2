/*
 * Timed monster spawner. Each update adds the frame time, and every time the total passes 0.17
 * seconds it counts a tick and spawns a monster with a 35% chance. Every tenth tick is skipped. A
 * spawn picks a side at random, places the monster just off that edge in one of five lanes, and
 * gives it the path that carries it across the screen.
 */
package MyApp;

import BB.core.BBPath;
import BB.entity.BBEntityInfo;
import BB.world.BBWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class MyGameLogicAI {

	int _nbMonsterAdded;
	int _incrementAddMonster;
	int _nbFramesBetweenMonsters;

	float _nbTimeBetweenMonsters;
	float _timeAddMonster;

	public MyGameLogicAI() {
		this.setup();
	}

	private void setup() {
		_nbFramesBetweenMonsters = 9;
		_nbMonsterAdded = 0;
		_incrementAddMonster = _nbFramesBetweenMonsters - 1;

		_timeAddMonster = 0f;
		_nbTimeBetweenMonsters = .17f;
	}

	public void update() {
		
		
		_incrementAddMonster++;

		_timeAddMonster += Gdx.graphics.getDeltaTime();
		
		// Setting the timer to 0 rather than subtracting the interval drops the overshoot, so real
		// spacing is slightly above 0.17 seconds and depends on frame time.
		if (_timeAddMonster > _nbTimeBetweenMonsters) {
			_timeAddMonster = 0;
			_nbMonsterAdded++;

			// Ticks 10, 20, 30 and so on never spawn.
			if (_nbMonsterAdded % 10 != 0) {
				if (MathUtils.random() < .35) {
					addOneMonster();
				}
			}
		}

	}

	private void addOneMonster() {
	
		// monster
		
		int x;
		int y;
		int angle;
		
		BBPath path;
		
		if(MathUtils.random()<.5){
			// x = -16 is half a 32 px monster left of the screen; 496 is 16 px past the 480 px
			// world width.
			x = -16;
			// MathUtils.random(4) returns an int from 0 to 4 inclusive, so y is 120, 152, 184, 216
			// or 248.
			y = MathUtils.random(4) * 32 + 30 * 4;
			angle = 90;
			path=MyPath.getOnePath(MyConfig.PATH_0);
		}else{
			x = 496;
			y = MathUtils.random(4) * 32 + 30 * 4;
			angle = -90;
			path=MyPath.getOnePath(MyConfig.PATH_1);
		}

		
		BBEntityInfo info = new MyEntityInfo(
				MyEntityInfo.CHARACTER,
				MyEntityInfo.MONSTER,
				0,
				0);

		info.x = x;
		info.y = y;
		info.a = angle;

		info.ai.setThePath(path);

		BBWorld.getInstance().getTheWorldPhysics().prepareToAdd(info);
	}

}
