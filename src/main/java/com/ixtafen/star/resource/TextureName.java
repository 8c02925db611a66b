/*
 * Holds the atlas region names that the screens pass to TextureAtlas.createSprite, so each value
 * must match a region packed in the game atlas.
 */
package com.ixtafen.star.resource;

public class TextureName
{

	// common
	public static final String PLAY_SCREEN_BG = "play_bg";
	public static final String BTN_FEEDBACK = "btn_feedback";

	public static final String MAIN_SCREEN_BG = "bg";
	public static final String GAME_OVER_SCREEN_BG = "transparent_bg";
	public static final String TITLE = "gametitle";
	public static final String GAMEOVER_TEXT = "game_over_txt";
	public static final String CURRENT_SCORE_BG = "score_bg";
	/**
	 * DEAD_CHARACTER and CHARACTER name the same region, so both constants give the same image.
	 */
	public static final String DEAD_CHARACTER = "star";

	public static final String CHARACTER = "star";
	public static final String CUTTER1 = "pencil";

	public static final String BTN_PLAY = "btn_play";
	public static final String BTN_LEADERBOARD = "leaderboard";
	public static final String BTN_SHARE = "btn_share";
	public static final String BTN_GAME_CONSOLE = "game_console";
	public static final String BTN_SOUND_OFF = "btn_sound_off";
	public static final String BTN_SOUND_ON = "btn_sound_on";
	/**
	 * The game-over screen draws this region at the origin as its bottom decoration.
	 */
	public static final String COLLIDE_NIBS = "nib_collide";

	public static final String LEFT_STRIP = "left_strip";
	public static final String RIGHT_STRIP = "right_strip";

	public static final String TOP_NIB = "upper_nib";
	public static final String BOTTOM_NIB = "lower_nib";

}
