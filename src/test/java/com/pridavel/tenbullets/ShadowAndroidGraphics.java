package com.pridavel.tenbullets;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that stands in for the device's GPU: libGDX's AndroidGraphics.checkGL20 asks
 * EGL, whose natives Robolectric lacks, for OpenGL ES 2.0, and this answers that it is there.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
