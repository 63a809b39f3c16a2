// Stand-in for an OpenFeint leaderboard, known by its id.
package com.openfeint.api.resource;

public class Leaderboard {

	public final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
