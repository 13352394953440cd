/*
 * Byte codes for the match sub-states, from team setup through play situations to charts, stadium
 * and weather. The numbering skips 7 between PRESENTATION and RUN, and every other value from 0 to
 * 24 is used once.
 */
package com.renrolia.footballchampionship;

interface StateFootball
{
// states of football_game
public static final byte
    LOAD=0,
    SELECT_TEAM=1,
    SET_GAME_ALINEACION=2,
    SET_GAME_TIME=3,
	SET_GAME_CONTROL=4,
    LOAD_GAME=5,
    PRESENTATION=6,
	RUN=8,
    RUN_SAQUE_INICIAL=9,
	RUN_FAULT=10,
	RUN_PENALTY=11,
	RUN_FUERA_DE_BANDA=12,
	RUN_CORNER=13,
	RUN_SAQUE_DE_PUERTA=14,
	RUN_GOAL=15,
	END_GAME=16,
	PENALTIES=17,
	SHOW_SCORERES=18,
	CLASSIFICATION_CHART=19,
	CLASSIFICATION_TREE=20,
	SET_GAME_STADIUM=21,
	GET_GAME_STADIUM=22,
	SET_GAME_WEATHER=23,
	GET_GAME_WEATHER=24;

}
