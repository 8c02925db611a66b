/*
 * Serves as the base for the screens: it shares the game's camera, batch and asset manager and
 * clears to white on each render. Raw touch callbacks are converted into world coordinates and
 * forwarded to onDragConfirmed, onTouchDownConfirmed and onTouchUpConfirmed. A key-up of ESCAPE or
 * BACK routes to onBackPress, which exits the app unless a subclass overrides it. Subclasses that
 * override the touch methods must call super for the confirmed hooks to fire.
 */
package com.ixtafen.star.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.ixtafen.star.StarGame;
import com.ixtafen.star.input.TouchInputListener;
import com.ixtafen.star.model.Assets;

public abstract class ScreenHandler implements Screen, TouchInputListener {

	/**
	 * Reused for every touch conversion, so its value holds only during the current callback.
	 */
	private final Vector3 touchPoint = new Vector3();
	protected StarGame game;
	protected OrthographicCamera camera;
	protected SpriteBatch batch;
	protected AssetManager assetManager;

	public ScreenHandler(StarGame game) {
		this.game = game;
		camera = game.camera;
		batch = game.batch;
		assetManager = Assets.assetManager;
	}

	@Override
	public void render(float delta) {

		// Subclasses call super.render before drawing, so this clear runs first in each frame.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	protected void onBackPress() {

		Gdx.app.exit();
	}

	@Override
	public void onKeyUp(int keyCode) {

		if (keyCode == Keys.ESCAPE || keyCode == Keys.BACK) {
			onBackPress();
		}

	}

	protected abstract void onDragConfirmed(float x, float y);

	protected void onTouchUpConfirmed(float x, float y) {

	}

	protected void onTouchDownConfirmed(float x, float y) {

	}

	@Override
	public void onTouchDrag(float x, float y, int pointer) {

		touchPoint.set(x, y, 0);
		camera.unproject(touchPoint);
		onDragConfirmed(touchPoint.x, touchPoint.y);

	}

	@Override
	public void onTouchDown(float x, float y, int pointer) {

		touchPoint.set(x, y, 0);
		camera.unproject(touchPoint);
		onTouchDownConfirmed(touchPoint.x, touchPoint.y);

	}

	@Override
	public void onTouchUp(float x, float y, int pointer) {

		touchPoint.set(x, y, 0);
		camera.unproject(touchPoint);
		onTouchUpConfirmed(touchPoint.x, touchPoint.y);

	}

}
