/*
 * Identifies a team by its lower-cased slug; getDrawableName swaps hyphens for underscores, as
 * Android resource names require, so "a-b" becomes "a_b".
 */
package com.pellevan.ligafutbolespana.model;

public class Team {
	
	private String slug;
	
	public Team(String slug) {
		super();
		this.slug = slug;
	}
	public String getSlug() {
		return slug;
	}

	public String getDrawableName() {
		return slug.replace("-", "_");
	}
}
