/*
 * Byte codes for the top-level screens, from 0 to 13 with no gaps, plus EXIT_APPLICATION as a
 * negative sentinel.
 */
package com.renrolia.footballchampionship;

interface State
{
// states of game
public static final byte
LOAD_MENU=0,
MENU=1,
MENU_PLAY=2,
ASK_NEW_TOURNAMENT=3,
ASK_MODE=4,
HELP=5,
OPTIONS=6,
SETUP_KEYS=7,
CONTROL_SYSTEM=8,
CREDITS=9,
ENDED=10,
MORE_GAMES=11,
RUN_GAME_FOOTBALL=12,
PAUSE_GAME=13,

EXIT_APPLICATION=-1;

}
