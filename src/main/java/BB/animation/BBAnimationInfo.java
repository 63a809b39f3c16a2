/*
 * Holds an image name and frame count; BBAnimation treats nbFrames 0 as one unindexed image.
 */
package BB.animation;



public class BBAnimationInfo {
    
	public int nbFrames;
	public String sName;

	//----------------------------------------------------------------------------------------------
    public BBAnimationInfo(String sName_) {

        sName = sName_;
        
    }

   
}
