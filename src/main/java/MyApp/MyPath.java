/*
 * Builds a one-point path flagged as relative for each of the two path ids: an x offset of +540
 * for PATH_0 and -540 for PATH_1, which matches monsters spawned at x -16 and 496. An unknown id
 * gives an open path with no points.
 */
package MyApp;

import BB.core.BBPath;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class MyPath {
	
	public static BBPath getOnePath(int pathId) {
		BBPath path = new BBPath();
		ArrayList<Vector2> aPoints = new ArrayList<Vector2>();
		boolean isClosed = false;
		boolean isPositionRelative = false;
	
		switch (pathId){
		case MyConfig.PATH_0:
			aPoints.add(new Vector2(540, 0));
			isClosed = false;
			isPositionRelative = true;
			break;
		case MyConfig.PATH_1:
			aPoints.add(new Vector2(-540, 0));
			isClosed = false;
			isPositionRelative = true;
			break;
		}
		

		path.aPoints = aPoints;
		path.isClosed = isClosed;
		path.isPositionRelative = isPositionRelative;
		
		return path;
}

}
