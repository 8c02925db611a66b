/*
 * Sets up the shared camera, sprite batch and asset loading in create, then polls asset loading on
 * every render and switches to HomeScreen once loading completes. Platform and leaderboard hooks
 * passed to the constructor stay in public fields for later use. All input goes through one
 * TouchGestureDetector, which forwards events to whichever screen is current.
 */
package com.ixtafen.star;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixtafen.star.input.TouchGestureDetector;
import com.ixtafen.star.input.TouchGestureListener;
import com.ixtafen.star.model.Assets;
import com.ixtafen.star.screen.HomeScreen;
import com.ixtafen.star.utils.C;

public class StarGame extends Game {

	public SpriteBatch			batch;
	public OrthographicCamera	camera;
	private boolean				isScreenLoaded	= false;
	public AndroidWork			androidWork;

    public LeaderBordImp leaderBordImp;

	public StarGame(AndroidWork androidDependent,LeaderBordImp bordImp) {
		this.androidWork = androidDependent;
        this.leaderBordImp=bordImp;
    }


	@Override
	public void create() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, C.WIDTH, C.HEIGHT);
		camera.update();
		batch = new SpriteBatch();
		Assets.load();
        // With the back key caught, pressing it reaches the current screen's onKeyUp.
        Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(new TouchGestureDetector(new TouchGestureListener(this), StarGame.this));
	}

	@Override
	public void render() {
		// The flag makes sure HomeScreen is set only once.
		if (Assets.isLoaded() && !isScreenLoaded) {
			isScreenLoaded = true;
			setScreen(new HomeScreen(this));
		}
		super.render();
	}

	@Override
	public void dispose() {
		Assets.dispose();
		batch.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
