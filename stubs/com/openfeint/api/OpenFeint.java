// Stand-in for OpenFeint's entry point: initialize keeps what it was given.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {

	public static Context context;
	public static OpenFeintSettings settings;
	public static OpenFeintDelegate delegate;

	public static void initialize(Context context_, OpenFeintSettings settings_, OpenFeintDelegate delegate_) {
		context = context_;
		settings = settings_;
		delegate = delegate_;
	}
}
