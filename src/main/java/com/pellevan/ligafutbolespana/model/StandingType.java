/*
 * Pairs a label's string resource id with a colour value for one standings band; both default to
 * 0.
 */
package com.pellevan.ligafutbolespana.model;

public class StandingType {

	private int name;
	private int color;

	/**
	 * A string resource id.
	 */
	public int getName() {
		return name;
	}
	public void setName(int name) {
		this.name = name;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
}
