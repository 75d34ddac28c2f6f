/*
 * Holds one poll answer: the id and text are fixed when it is built, and only the vote count can
 * change later.
 */
package com.galmebex.android.app;

/**
 * One answer of the current poll: its id, its text and the votes it has.
 */
public class PollAnswer {

	private final String answerId;
	private final String text;
	/**
	 * The only mutable field; setVotes replaces the count outright and does not add to it.
	 */
	private int votes;

	public PollAnswer(String answerId, String text, int votes) {
		this.answerId = answerId;
		this.text = text;
		this.votes = votes;
	}

	public String getAnswerId() {
		return answerId;
	}

	public String getText() {
		return text;
	}

	public int getVotes() {
		return votes;
	}

	public void setVotes(int votes) {
		this.votes = votes;
	}
}
