/*
 * Forwards raw key and touch events to the current screen through TouchInputListener, then lets
 * GestureDetector handle the same event for gesture recognition. The screen is looked up on every
 * event, so forwarding follows screen changes without re-registering. The value each method
 * returns comes only from the gesture handling, never from the screen callback.
 */
package com.ixtafen.star.input;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.input.GestureDetector;

public class TouchGestureDetector extends GestureDetector {

	private Game	game;
	/**
	 * Passes the gesture timing and distance thresholds straight to GestureDetector; the
	 * two-argument constructor uses its defaults.
	 */
	public TouchGestureDetector(float halfTapSquareSize, float tapCountInterval
			, float longPressDuration, float maxFlingDelay, GestureListener listener,Game game) {
		super(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay, listener);
		this.game = game;
	}

	public TouchGestureDetector(GestureListener listener, Game game) {
		super(listener);
		this.game = game;
	}


	/**
	 * Until the first screen is set, events go only to gesture detection. A screen must implement
	 * TouchInputListener, or the cast throws.
	 */
	@Override
	public boolean keyUp(int keycode) {
		if (game.getScreen() != null)
			((TouchInputListener) game.getScreen()).onKeyUp(keycode);
		return super.keyUp(keycode);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (game.getScreen() != null)
			((TouchInputListener) game.getScreen()).onTouchDown(x, y, pointer);
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(float x, float y, int pointer) {
		if (game.getScreen() != null)
			((TouchInputListener) game.getScreen()).onTouchDrag(x, y, pointer);
		return super.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(float x, float y, int pointer, int button) {
		if (game.getScreen() != null)
			((TouchInputListener) game.getScreen()).onTouchUp(x, y, pointer);
		return super.touchUp(x, y, pointer, button);
	}
}
