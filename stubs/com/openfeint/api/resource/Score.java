// Stand-in for an OpenFeint score: submitTo puts it on an in-memory board kept per leaderboard id.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Score {

	public static final HashMap<String, List<Score>> boards = new HashMap<String, List<Score>>();

	public final long score;
	public final String displayText;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	/**
	 * The score stays in memory and the callback runs at once, unlike OpenFeint, which submits
	 * scores to its server.
	 */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		if (OpenFeint.settings == null) {
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		List<Score> board = boards.get(leaderboard.resourceID);
		if (board == null) {
			board = new ArrayList<Score>();
			boards.put(leaderboard.resourceID, board);
		}
		board.add(this);
		cb.onSuccess(board.size() == 1);
	}

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean first);

		public abstract void onFailure(String exceptionMessage);
	}
}
