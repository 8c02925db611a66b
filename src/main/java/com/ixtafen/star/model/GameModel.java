/*
 * Creates a Box2D world with gravity of 10 pointing down and hands it to PhysicsWorld, which holds
 * the bodies and game rules, and to WorldRenderer, which draws them. update advances the
 * simulation by one fixed step and then draws, so each frame moves the physics by the same amount.
 */
package com.ixtafen.star.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class GameModel {

	private World			m_world;
	private PhysicsWorld	physicsWorld;
	private WorldRenderer	renderer;

	public GameModel(TextureAtlas game_screen_atlas) {
		initWorld();
		physicsWorld = new PhysicsWorld(m_world, game_screen_atlas);
		renderer = new WorldRenderer(m_world);
	}

	private void initWorld() {
		// The second argument lets resting bodies sleep.
		m_world = new World(new Vector2(0f, -10f), true);
		m_world.setContinuousPhysics(true);
		m_world.setWarmStarting(true);
	}

	public void update(SpriteBatch batch, float deltaTime) {
		physicsWorld.step();
		renderer.drawWorld(batch);
	}

	public void applyForceOnCharacter() {
		physicsWorld.applyForceOnCharacter();
	}

	public boolean isGameOver(){
		return physicsWorld.getIsGameOver();
	}
	public int getScore() {
		return physicsWorld.getScore();
	}
}
