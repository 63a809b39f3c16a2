package BB.manager.tween;

/**
 * One animated property. type selects the field (MyConfig.TWEEN_X or TWEEN_Y), target is the end
 * value, and delta is the per-frame step set by BBTweenItem.
 */
public class BBTweenInfo {

	public int type;
	public float target;
	public float delta;
	
	public BBTweenInfo(int type_, float target_) {
		this.type = type_;
		this.target = target_;
	}
}
