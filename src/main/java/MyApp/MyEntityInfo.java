/*
 * Fills in one entity's settings from its type and subtype codes. The base constructor stores the
 * four codes, then nested switches overwrite body type, size, shape, animation, team, collision
 * group and stats for a monster character, a simple canon weapon and an exploding bullet
 * projectile. super.onCreationComplete() runs last, so it sees the overridden values. Types other
 * than these three keep the base defaults.
 */
package MyApp;

import BB.animation.BBAnimationInfo;
import BB.entity.BBEntityAI;
import BB.entity.BBEntityInfo;
import BB.entity.BBEntityStat;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Each game entity has info, whose class description is this
 * contains all info.
 */
public class MyEntityInfo extends BBEntityInfo {
	/**
	 * Values for type, the first constructor argument, which selects the outer switch case.
	 */
	public static final int CHARACTER = 0;
	public static final int WEAPON = 1;
	public static final int PROJECTILE = 2;
	public static final int ITEM = 3;
	public static final int BLOCK = 4;
	public static final int SENSOR = 5;
	public static final int DECO = 6;

	/**
	 * Values for subType, grouped by family: weapons in the 100s, projectiles in the 200s,
	 * powerups in the 300s and so on.
	 */
	public static final int HERO = 0;
	public static final int MONSTER = 2;
	public static final int CANON_SIMPLE = 100;
	public static final int BULLET_SIMPLE = 200;
	public static final int BULLET_EXPLODE = 203;
	public static final int POWERUP_NONE = 300;
	public static final int SENSOR_END_LEVEL = 500;
	public static final int DECO_TEMPLE = 600;
	public static final int SQUARE_32x32 = 400;

	public MyEntityInfo(int type_, int subType_, int tag_, int subTag_) {
		super(type_, subType_, tag_, subTag_);

		// overide whatever default configuration
		switch (type) {
		case CHARACTER:
			bodyType = BodyDef.BodyType.DynamicBody;
			animationWillRotate = true;
			deltaAngleInDegree = 5;
			switch (subType) {
			case MONSTER:
				classString = "MyApp.entity.Monster";

				h = 32;
				w = 32;
				shapeType = MyConfig.SHAPE_CIRCLE;

				initialStateString = "BB.entity.state.move.BBStateFollowPath";

				deltaAngleView = 90;
				title = "Monster";
				animationInfo = new BBAnimationInfo("monster_0_");
				team = MyConfig.TEAM_MONSTER;
				// physics
				density = 0.1f;
				// In a Box2D collision filter, fixtures that share a negative group index never
				// collide with each other. Monsters use -2 and the canon uses -1.
				groupIndex = -2;

				// ai
				ai = new BBEntityAI();

				// stats
				stat = new BBEntityStat();
				stat.speed = 2;
				stat.linearDamping = .3f;
				stat.lifeTotal = 5;

				break;
			default:
				break;
			}
			break;
		case WEAPON:
			bodyType = BodyDef.BodyType.StaticBody;
			isSensor = true;
			zIndex = 1;
			classString = "MyApp.entity.Weapon";
			deltaAngleView = 90;
			animationWillRotate = true;
			deltaAngleInDegree = 3;
			// The stat object is created before the subtype switch, so every weapon subtype has a
			// non-null stat, even one that no case matches.
			stat = new BBEntityStat();

			switch (subType) {
			case CANON_SIMPLE:
				h = 32;
				w = 32;
				shapeType = MyConfig.SHAPE_CIRCLE;
				title = "Canon simple";
				animationInfo = new BBAnimationInfo("weapon_0_");
				animationInfo.nbFrames = 2;
				team = MyConfig.TEAM_HERO;
				groupIndex = -1;
				stat.nbFramesBetweenShoot = 10;
				stat.lifeTotal = 5;
				// Ten shots in stock. MyGameLogic starts its game-over check once this reaches 0.
				stat.stock = 10;
				break;
			default:
				break;
			}
			break;

		case PROJECTILE:
			bodyType = BodyDef.BodyType.DynamicBody;
			mustBeResetWhenOutOfTheScreen = true;

			animationWillRotate = true;
			deltaAngleInDegree = 5;

			isSensor = true;

			// stats
			stat = new BBEntityStat();
			stat.speed = 16;
			stat.nbFramesBetweenShoot = 30;
			stat.nbFramesReload = 5;

			// Only BULLET_EXPLODE gets a class, animation, size and shape. Any other projectile
			// subtype keeps the base values for these.
			switch (subType) {
			case BULLET_EXPLODE:
				classString = "MyApp.entity.projectile.ProjectileExplode";
				animationInfo = new BBAnimationInfo("projectile_0_");
				deltaAngleView = 90;
				w = 12;
				h = 12;
				shapeType = MyConfig.SHAPE_CIRCLE;
				title = "Bullet explode";
				mustBeResetWhenOutOfTheScreen = true;
				stat.damages = 5;
				break;

			}
			break;
		default:
			break;
		}

		super.onCreationComplete();

	}

}
