package com.ixtafen.star.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Utils 
{
	// return true if touched on object
	public static boolean isInBound(Vector3 touchPoints, Sprite sprite)
	{
		// The touch point must already be in the sprite's coordinates; z is ignored.
		return sprite.getBoundingRectangle().contains(touchPoints.x, touchPoints.y);
	}
	/**
	 *
	 * @param x It is touchpoints x
	 * @param y It is touchpoints y
	 * @param sprite It is new sprite creater to determine touch is inside the sprited area or not
	 * @return true if the point lies inside the sprite's bounding rectangle
	 */
	public static boolean isInBound(float x, float y, Sprite sprite)
	{
		return sprite.getBoundingRectangle().contains(x, y);
	}
	/**
	 * The screen point (400, 240) maps to world (0, 0), and (900, 740) maps to (0.5, 0.5). The y
	 * axis is not flipped.
	 */
	public static Vector2 getScreenToWorldPosition(float x, float y)
	{
		Vector2 positionInWorld = new Vector2();

		float worldOriginXPositionInScreen = 400f;
		float worldOriginYPositionInScreen = 240f;

		positionInWorld.x =  ((x - worldOriginXPositionInScreen) * 0.001f );
		positionInWorld.y =  ((y - worldOriginYPositionInScreen) * 0.001f );

		return positionInWorld;
	}
}
