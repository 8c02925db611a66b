/*
 * Box2D bodies carry an instance as their user data, and GameDriver.bodies filters a world's
 * bodies by the type it returns.
 */
package com.ixtafen.star.model;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Tags each Box2D body with what it is and, for drawn bodies, its sprite and half extents.
 */
public class UserData {

	public enum BODY_TYPE {
		ACTOR, CUTTER, BASE, LEFT, RIGHT
	}

	private BODY_TYPE	type;
	private Sprite		sprite;
	private Vector2		size;

	/**
	 * For bodies with nothing to draw, the sprite and the size stay null.
	 */
	public UserData(BODY_TYPE type) {
		this(type, null, null);
	}

	public UserData(BODY_TYPE type, Sprite sprite, Vector2 size) {
		this.type = type;
		this.sprite = sprite;
		this.size = size;
	}

	public BODY_TYPE getType() {
		return type;
	}

	public Sprite getSprite() {
		return sprite;
	}

	public Vector2 getSize() {
		return size;
	}
}
