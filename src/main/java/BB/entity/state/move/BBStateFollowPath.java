package BB.entity.state.move;

import BB.entity.BBEntity;
import BB.entity.state.BBState;

import com.badlogic.gdx.math.Vector2;

public class BBStateFollowPath extends BBState {

	int _incrementAcceleration;

	public BBStateFollowPath(BBEntity entity) {
		super(entity);

		_title="FOLLOW PATH";
	}
	@Override
	public void onEnter() {
		super.onEnter();
		
		_incrementAcceleration=100;
		// A relative path starts where the entity is, in pixels like the path.
		if(e.info.ai.isPositionRelative){
			e.info.ai.translateThePath(new Vector2(e.info.x,e.info.y));
		}
	}
	@Override
	public void onExit() {
		super.onExit();
	}
	@Override
	public void update() {
		super.update();

		_incrementAcceleration++;
		if(_incrementAcceleration>100){
			_incrementAcceleration=100;
		}
		// _incrementAcceleration is capped at 100, so the multiplier stays at most 1 and never
		// exceeds the full stat speed.
		float dAcceleration=(_incrementAcceleration/100);
		e.info.stat.speedMultiplicator=dAcceleration;

		Vector2 v;
		Vector2 tp=e.info.ai.getCurrentPathPoint();

		// Offsets in meters from the entity to the current path point, given in pixels (32 a
		// meter); a positive dx means the target is to the right.
		float dx=tp.x/32.0f-e.pos.x;
		float dy=tp.y/32.0f-e.pos.y;
		
		//Power
		float power=e.info.stat.speed*dAcceleration;

		//Distance
		float dist=(Math.abs(dx)+Math.abs(dy));

		//Angle
		float angle=(float)Math.atan2(dy,dx);

		//Trop proche, point suivant
		if(dist<0.3){
			// Manhattan distance, not straight-line: dx=0.2, dy=0.2 gives 0.4, which is not close
			// enough to move on.
			boolean wasPathOver=e.info.ai.isPathOver;
			e.info.ai.nextPathPoint();

			// Fires only on the advance that ends the path, not on each later frame spent at the
			// last point.
			if(e.info.ai.isPathOver && !wasPathOver){
				e.onReachDestination();
			}

		}
		else{

			//Normalisation de la puissance
			float vx=(float)Math.cos(angle)*power;
			// cos/sin of the heading times power give a force of length power whatever the
			// distance: power 5 at angle 0 gives (5,0).
			float vy=(float)Math.sin(angle)*power;
			v=new Vector2(vx,vy);

			e.prepareToApplyForce(v);
		}
	}

}
