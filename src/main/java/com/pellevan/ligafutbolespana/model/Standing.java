/*
 * One row of a league table: a team's position, points, games, results, goals and efficiency, plus
 * the band it falls in. Values are stored as given, and none is computed from another.
 */
package com.pellevan.ligafutbolespana.model;

public class Standing {

	private int position;
	private Team team;
	private int points;
	private int gamesPlayed;
	private int wins;
	private int ties;
	private int losses;
	private int goalsFor;
	private int goalsAgainst;
	/**
	 * Set independently of goalsFor and goalsAgainst, and nothing here checks that it equals their
	 * difference, so whoever fills a Standing must keep the three consistent.
	 */
	private int goalDifference;
	/**
	 * The only fractional figure, stored as given with no range check or rounding applied here.
	 */
	private double efficiency;
	/**
	 * Stays null until setType is called, since nothing in this class initialises it.
	 */
	private StandingType type;

	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public Team getTeam() {
		return team;
	}
	public void setTeam(Team team) {
		this.team = team;
	}
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public int getGamesPlayed() {
		return gamesPlayed;
	}
	public void setGamesPlayed(int gamesPlayed) {
		this.gamesPlayed = gamesPlayed;
	}
	public int getWins() {
		return wins;
	}
	public void setWins(int wins) {
		this.wins = wins;
	}
	public int getTies() {
		return ties;
	}
	public void setTies(int ties) {
		this.ties = ties;
	}
	public int getLosses() {
		return losses;
	}
	public void setLosses(int losses) {
		this.losses = losses;
	}
	public int getGoalsFor() {
		return goalsFor;
	}
	public void setGoalsFor(int goalsFor) {
		this.goalsFor = goalsFor;
	}
	public int getGoalsAgainst() {
		return goalsAgainst;
	}
	public void setGoalsAgainst(int goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}
	public int getGoalDifference() {
		return goalDifference;
	}
	public void setGoalDifference(int goalDifference) {
		this.goalDifference = goalDifference;
	}
	public double getEfficiency() {
		return efficiency;
	}
	public void setEfficiency(double efficiency) {
		this.efficiency = efficiency;
	}
	public StandingType getType() {
		return type;
	}
	public void setType(StandingType type) {
		this.type = type;
	}
}
