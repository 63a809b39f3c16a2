/*
 * Tuning numbers for an entity; speedMultiplicator starts at 1, so speed is unscaled by default.
 */
package BB.entity;

public class BBEntityStat {

	public int lifeTotal;
	public float speed;
	public float speedMultiplicator=1;
	public int stock;
	public float damages;
	public float linearDamping;
	public float angularDamping;
	public int nbFramesBetweenShoot;
	public int nbFramesReload;

}
