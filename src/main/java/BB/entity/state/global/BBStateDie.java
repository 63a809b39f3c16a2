package BB.entity.state.global;

import BB.entity.BBEntity;
import BB.entity.state.BBState;

/**
 * Death: the entity is marked for destruction, so BBWorldPhysics removes its body at the end of
 * this world update, before the next step.
 */
public class BBStateDie extends BBState {

	public BBStateDie(BBEntity e) {
		super(e);
		_title="DIE";
	}

	@Override
	public void onEnter() {
		super.onEnter();
		e.mustBeDestroyed=true;
	}
}
