/*
 * Lazily created single instance; it keeps no state, and its setup method is private.
 */
package BB.manager;

public class BBLeaderBoard {
	private static BBLeaderBoard instance;
	
	//----------
	public static BBLeaderBoard getInstance(){
		if(instance == null){
			instance = new BBLeaderBoard();
		}
		return instance;
	}
	
	//----------
	private BBLeaderBoard(){
	}
	
	//----------
	private void setup(){
	}
}
