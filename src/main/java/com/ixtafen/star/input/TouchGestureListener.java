/*
 * Overrides nothing, so every GestureAdapter callback returns false and leaves each gesture
 * unconsumed.
 */
package com.ixtafen.star.input;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.ixtafen.star.StarGame;

/**
 * The gesture listener given to TouchGestureDetector. Screens take their touches from the
 * detector itself, so every gesture keeps GestureAdapter's answer and the game is not needed yet.
 */
public class TouchGestureListener extends GestureAdapter {

	/**
	 * The argument is never stored, so a null game is accepted.
	 */
	public TouchGestureListener(StarGame game) {
	}
}
