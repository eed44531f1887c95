/*
 * Holds shared constants: the remote source of the league document, the private file it is saved
 * to, and the season's round count.
 */
package com.pellevan.ligafutbolespana.core;

public class KConstraints {
	
	public static final String JSON_URL = "http://globoesporte.globo.com/dynamo/futebol/campeonato/campeonatoespanhol/campeonato-espanhol-2013-14/classificacao.json";
	public static final String JSON_DATABASE_FILE = "database.json";
	public static final int ROUNDS = 38;
}
