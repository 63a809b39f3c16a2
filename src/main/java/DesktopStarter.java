import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.pridavel.tenbullets.TenBullets;

public class DesktopStarter {
	public static void main (String[] argv) {
		// Window is 480x320, matching the 480 width assumed when centering text.
		new JoglApplication(new TenBullets(null), "10 Bullets", 480, 320, false);
	}
}
