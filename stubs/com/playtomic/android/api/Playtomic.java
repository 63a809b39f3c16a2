// Stand-in for Playtomic's analytics: logged events wait in an offline queue until forceSend sends them.
package com.playtomic.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Playtomic {

	private static Playtomic instance;
	private static int offlineQueueMaxSize = 100;

	public final int gameId;
	public final String guid;
	public final String apiKey;
	public final List<String> queue = new ArrayList<String>();
	public int nbSent;

	private Playtomic(int gameId, String guid, String apiKey) {
		this.gameId = gameId;
		this.guid = guid;
		this.apiKey = apiKey;
	}

	public static Playtomic getInstance(int gameId, String guid, String apiKey, Context context) {
		instance = new Playtomic(gameId, guid, apiKey);
		return instance;
	}

	public static void setOfflineQueueMaxSize(int size) {
		offlineQueueMaxSize = size;
	}

	public static Playtomic Log() {
		return instance;
	}

	public void view() {
		add("view");
	}

	public void play() {
		add("play");
	}

	/**
	 * This only counts and clears the queued events, unlike Playtomic, which sends them to its
	 * servers.
	 */
	public void forceSend() {
		nbSent += queue.size();
		queue.clear();
	}

	private void add(String event) {
		// A full queue drops its oldest event.
		if (queue.size() >= offlineQueueMaxSize) queue.remove(0);
		queue.add(event);
	}
}
