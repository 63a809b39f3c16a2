// Stand-in for OpenFeint's dashboard: it keeps what was opened last.
package com.openfeint.api.ui;

public class Dashboard {

	public static String opened;

	public static void open() {
		opened = "dashboard";
	}

	public static void openLeaderboard(String leaderboardId) {
		opened = "leaderboard " + leaderboardId;
	}
}
