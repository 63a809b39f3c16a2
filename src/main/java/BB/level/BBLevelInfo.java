/*
 * Holds the entity descriptions for one level, starting empty.
 */
package BB.level;

import BB.entity.BBEntityInfo;

import java.util.ArrayList;

public class BBLevelInfo {

	public ArrayList<BBEntityInfo> aItems;

	public BBLevelInfo(int levelIndex){
		aItems=new ArrayList<BBEntityInfo>();
	}
}
