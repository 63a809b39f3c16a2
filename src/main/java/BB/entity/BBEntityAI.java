/*
 * Follows a list of path points copied from a BBPath, so translating them leaves the source
 * untouched. nextPathPoint moves forward and either wraps on a closed path or stops on the last
 * point.
 */
package BB.entity;

import BB.core.BBPath;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class BBEntityAI {

	public boolean isPositionRelative;
	public boolean isClosed;
	public boolean isPathOver;
	int _currentPointIndex;
	ArrayList<Vector2> aPath;
	
	void reset(){
		_currentPointIndex=0;
		isPathOver=false;
	}
	
	public void translateThePath(Vector2 vPos){
		for(int i=0;i<aPath.size();i++){
			aPath.get(i).add(vPos);
		}
	}
	
	public void setThePath(BBPath path){
		isClosed=path.isClosed;
		isPositionRelative=path.isPositionRelative;
		aPath=new ArrayList<Vector2>();
		for(int i=0;i<path.aPoints.size();i++){
			Vector2 v=path.aPoints.get(i);
			aPath.add(new Vector2(v.x,v.y));
		}
		reset();		
	}

	public Vector2 nextPathPoint(){
		_currentPointIndex++;
		// With 3 points, index 3 becomes 2 and sets isPathOver on an open path, or becomes 0 on a
		// closed one.
		if(_currentPointIndex>=aPath.size()){
			if(!isClosed){
				isPathOver=true;
				_currentPointIndex=Math.max(aPath.size()-1,0);
			}else _currentPointIndex=0;			
		}		
		return getCurrentPathPoint();
	}
	
	public Vector2 getCurrentPathPoint(){		
		return _currentPointIndex<aPath.size() ? aPath.get(_currentPointIndex) : new Vector2(0,0);
	}
}
