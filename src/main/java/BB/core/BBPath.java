/*
 * Plain data: a point list plus closed and relative-position flags.
 */
package BB.core;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;




public class BBPath {

	public boolean isClosed;
    public ArrayList<Vector2> aPoints;
    public boolean isPositionRelative;
	

}
