/*
 * Plain holder for one fixture between two teams: scores, penalty counts, stadium and kickoff
 * time, read and written through getters and setters. Only isPlayed derives anything from the
 * fields.
 */
package com.pellevan.ligafutbolespana.model;

import java.util.Date;

public class Match {

	private Team home;
	private Team away;
	/**
	 * Both scores start at 0 as int fields, so a Match whose scores are never set reads as played;
	 * to mean "not played" a caller must set them negative.
	 */
	private int homeScore;
	private int awayScore;
	private int homePenalty;
	private int awayPenalty;
	private String stadium;
	private Date time;

	/**
	 * A missing score is stored as -1, so a match counts as played only when both scores are
	 * known.
	 */
	public boolean isPlayed() {
		return homeScore >= 0 && awayScore >= 0;
	}
	public Team getHome() {
		return home;
	}
	public void setHome(Team home) {
		this.home = home;
	}
	public Team getAway() {
		return away;
	}
	public void setAway(Team away) {
		this.away = away;
	}
	public int getHomeScore() {
		return homeScore;
	}
	public void setHomeScore(int homeScore) {
		this.homeScore = homeScore;
	}
	public int getAwayScore() {
		return awayScore;
	}
	public void setAwayScore(int awayScore) {
		this.awayScore = awayScore;
	}
	public void setHomePenalty(int homePenalty) {
		this.homePenalty = homePenalty;
	}
	public void setAwayPenalty(int awayPenalty) {
		this.awayPenalty = awayPenalty;
	}
	public String getStadium() {
		return stadium;
	}
	public void setStadium(String stadium) {
		this.stadium = stadium;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
}
