import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pridavel.tenbullets.TenBullets;

public class DesktopStarter {
	public static void main (String[] argv) {
		// Window is 480x320, matching the 480 width assumed when centering text.
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("10 Bullets");
		config.setWindowedMode(480, 320);
		new Lwjgl3Application(new TenBullets(null), config);
	}
}
