/*
 * Draws each body that carries UserData as a sprite centred on the body, sized from the UserData
 * half-extents and rotated by the body angle. The camera spans C.WORLD_WIDTH by C.WORLD_HEIGHT in
 * world units and is centred at (2.4, 4). Only ACTOR and CUTTER bodies are drawn; walls, floor and
 * ceiling fall through the switch.
 */
package com.ixtafen.star.model;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.ixtafen.star.utils.C;

public class WorldRenderer {

	private World				m_world;
	private OrthographicCamera	cameraWorld;
	private Array<Body>			bodies;

	public WorldRenderer(World m_world) {
		this.m_world = m_world;
		this.bodies = new Array<Body>();
		initCamera();
	}

	private void initCamera() {
		cameraWorld = new OrthographicCamera();
		cameraWorld.setToOrtho(false, C.WORLD_WIDTH, C.WORLD_HEIGHT);
		cameraWorld.position.set(2.4f, 4, 0);
		cameraWorld.update();
	}

	public void drawWorld(SpriteBatch batch) {

		batch.setProjectionMatrix(cameraWorld.combined);
		// getBodies refills the reused array every frame, so the dead copy made at game over
		// appears without extra bookkeeping.
		m_world.getBodies(bodies);
		batch.begin();
		for (Body body : bodies) {
			UserData bodyInfo = (UserData) body.getUserData();
			if (bodyInfo != null) {
				Vector2 position = body.getPosition();
				Vector2 size = bodyInfo.getSize();
				Sprite sprite = bodyInfo.getSprite();
				switch (bodyInfo.getType()) {
					case ACTOR:
						// size holds half-extents, so (size.x, size.y) is the sprite's centre for
						// rotation, and doubling gives the full width and height.
						batch.draw(sprite, (position.x - size.x), (position.y - size.y), size.x, size.y, size.x * 2, size.y * 2, 1, 1,
								(float) Math.toDegrees(body.getAngle()));
						break;
					case CUTTER:
						batch.draw(sprite, (position.x - size.x), (position.y - size.y), size.x, size.y, size.x * 2, size.y * 2, 1, 1,
								(float) Math.toDegrees(body.getAngle()));
						break;
				}

			}
		}
		batch.end();
	}

}
