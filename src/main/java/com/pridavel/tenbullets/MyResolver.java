/*
 * Platform hooks the game calls for scores, analytics, leaderboard and dashboard screens, and
 * banner ads.
 */
package com.pridavel.tenbullets;

public interface MyResolver {
	public void doSendScore(int value, String name);
	public void doView();
	public void doPlay();
	public void showLeaderboard();
	public void showDashboard();
	
	public void refreshAds();
	public void showAds(long delay);
	public void hideAds();
}
