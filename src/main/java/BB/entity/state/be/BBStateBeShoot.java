/*
 * One-shot state: on entry it launches the body and marks itself dead, so the next update removes
 * it.
 */
package BB.entity.state.be;

import BB.entity.BBEntity;
import BB.entity.state.BBState;

import com.badlogic.gdx.math.MathUtils;

public class BBStateBeShoot extends BBState {

	
	public BBStateBeShoot(BBEntity e) {
		super(e);
		_title="BE SHOOT";		
	}
	
	@Override
    public void onEnter() {
        super.onEnter();
        // A body angle of 0 gives a direction of -pi/2, so a speed of 10 gives a velocity of
        // (0,-10).
        float angle=e.b.getAngle()-MathUtils.HALF_PI;
        float speed=e.info.stat.speed*e.info.stat.speedMultiplicator;
        float vx=(float)(Math.cos(angle)*speed);
        float vy=(float)(Math.sin(angle)*speed);
        e.b.setLinearVelocity(vx,vy);
        isDead=true;
    }
	
	@Override
    public void onExit() {
        super.onExit();        
    }
    
    @Override
    public void update() {
        super.update();        
    }
}
