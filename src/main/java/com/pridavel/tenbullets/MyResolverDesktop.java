/*
 * No-op hooks, used when the game is given no resolver, so it runs without ads, analytics or
 * leaderboards.
 */
package com.pridavel.tenbullets;

public class MyResolverDesktop implements MyResolver {
	public MyResolverDesktop() {
		
	}

	@Override
	public void doView() {
		
	}

	@Override
	public void doPlay() {
		
	}
	
	@Override
	public void doSendScore(int value, String name) {
		
	}

	@Override
	public void showLeaderboard() {
		
		
	}

	@Override
	public void showDashboard() {
		
		
	}

	@Override
	public void refreshAds() {
		
	}

	@Override
	public void showAds(long delay) {
		
	}

	@Override
	public void hideAds() {
		
	}
}
