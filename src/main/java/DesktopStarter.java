/*
 * Desktop entry point: opens an LWJGL3 window sized and titled from the app config and runs the
 * game class, built with a null argument.
 */
import MyApp.MyConfig;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.pridavel.tenbullets.TenBullets;

public class DesktopStarter {
	public static void main (String[] argv) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(MyConfig.APP_NAME);
		config.setWindowedMode(MyConfig.APP_W, MyConfig.APP_H);
		new Lwjgl3Application(new TenBullets(null), config);
	}
}
