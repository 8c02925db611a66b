/*
 * The tween engine calls getValues once to read a sprite's starting y, then calls setValues on
 * each update with the interpolated y; both switch on the tween type.
 */
package com.ixtafen.star.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine move a Sprite. Type 2 is its y position, the one the screens tween.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int	POSITION_Y	= 2;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POSITION_Y:
				returnValues[0] = target.getY();
				return 1;
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POSITION_Y:
				target.setY(newValues[0]);
				// Any other tween type leaves the sprite as it is.
				break;
		}
	}
}
