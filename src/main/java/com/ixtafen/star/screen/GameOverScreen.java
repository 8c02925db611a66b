/*
 * Shows the end-of-round result. The constructor stores a new best score and submits the score
 * through the game's leaderboard hook. show() builds and places the sprites from the game atlas,
 * and render() draws them each frame together with the score and best score. Touches on the play,
 * share and sound buttons start a new round, ask the platform to share, or flip the stored sound
 * setting, and back returns to the home screen. loadSprite must run before positionSprite and
 * drawUi, because both dereference the sprites it creates.
 */
package com.ixtafen.star.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.ixtafen.star.StarGame;
import com.ixtafen.star.accessors.SpriteAccessor;
import com.ixtafen.star.model.Assets;
import com.ixtafen.star.resource.TextureName;
import com.ixtafen.star.utils.Fonts;
import com.ixtafen.star.utils.GameInfo;
import com.ixtafen.star.utils.Utils;

public class GameOverScreen extends ScreenHandler
{

	private final TweenManager manager = new TweenManager();
	private final Vector3 screenPoints = new Vector3();
	private Sprite backgroundSprite;
	private Sprite title;
	private Sprite btnPlay;
	private Sprite btnSoundOn;
	private Sprite btnSoundOff;
	private Sprite btnShare;
	/**
	 * Read from the stored option when the screen is constructed, then toggled locally and saved
	 * on each sound-button touch; drawUi uses it to pick which of the two overlapping sound
	 * sprites to draw.
	 */
	private boolean isSoundOn = GameInfo.getSoundOption();
	private Sprite nibBottom;
	private BitmapFont bitmapFont;
	/**
	 * Counts rendered frames since this screen appeared; onTouchUp drops every touch that arrives
	 * before the tenth frame.
	 */
	private int touchCounter;
	private int score;
	private int bestScore;

	/**
	 * setting up sprites
	 * 
	 * @param atlas
	 */
	private void loadSprite(TextureAtlas atlas)
	{
		backgroundSprite = atlas.createSprite(TextureName.GAME_OVER_SCREEN_BG);
		title = atlas.createSprite(TextureName.GAMEOVER_TEXT);
		btnPlay = atlas.createSprite(TextureName.BTN_PLAY);
		btnSoundOn = atlas.createSprite(TextureName.BTN_SOUND_ON);
		btnSoundOff = atlas.createSprite(TextureName.BTN_SOUND_OFF);
		btnShare = atlas.createSprite(TextureName.BTN_SHARE);
		nibBottom = atlas.createSprite(TextureName.COLLIDE_NIBS);
	}

	/**
	 * positions the sprites created by {@link #loadSprite}
	 */
	private void positionSprite()
	{

		backgroundSprite.setPosition(0, 0);
		backgroundSprite.setOrigin(backgroundSprite.getWidth() / 2, backgroundSprite.getHeight() / 2);
		title.setPosition(camera.viewportWidth / 2 - title.getWidth() / 2, 600);
		btnPlay.setPosition(camera.viewportWidth / 2 - btnPlay.getWidth() / 2, 150);
		// Both sound sprites share this spot; only one is drawn per frame, and a touch inside
		// either one's bounds counts as the sound button.
		btnSoundOn.setPosition(40, 150);
		btnSoundOff.setPosition(40, 150);
		btnShare.setPosition(330, 150);
		nibBottom.setPosition(0, 0);
	}

	public GameOverScreen(StarGame game, int score)
	{
		super(game);
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		this.score = score;
		if (GameInfo.getBestScore() < score)
		{
			GameInfo.setBestScore(score);
		}

		// submit score
		game.leaderBordImp.submitScoreGPGS(score);

	}

	@Override
	public void show()
	{

		super.show();
		bitmapFont = Fonts.getBitmapFont(50, Fonts.HANDLE);
		bitmapFont.setColor(Color.WHITE);
		// Re-checks against the stored best, e.g. score 12 with stored best 8 saves 12 and shows
		// 12 as the best; a tie leaves the stored value unchanged.
		bestScore = GameInfo.getBestScore();
		// checking for best score
		if (bestScore < score)
		{
			GameInfo.setBestScore(score);
			bestScore = score;

		}

		TextureAtlas game_screen_atlas = Assets.assetManager.get(Assets.GAME_ATLAS, TextureAtlas.class);
		loadSprite(game_screen_atlas);
		positionSprite();

	}

	@Override
	public void render(float delta)
	{
		super.render(delta);
		batch.setProjectionMatrix(camera.combined);
	
		manager.update(delta);
		touchCounter++;
		batch.begin();
		drawUi();
		batch.end();

	}

	private void drawUi()
	{
		backgroundSprite.draw(batch);
		title.draw(batch);
		btnPlay.draw(batch);
		if (isSoundOn)
			btnSoundOn.draw(batch);
		else
			btnSoundOff.draw(batch);

		btnShare.draw(batch);
		bitmapFont.draw(batch, "Score         " + score, 40, 475);
		bitmapFont.draw(batch, "Best Score    " + bestScore, 40, 385);
		nibBottom.draw(batch);
	}

	@Override
	protected void onDragConfirmed(float x, float y)
	{

	}

	@Override
	public void onTouchUp(float x, float y, int pointer)
	{
		super.onTouchUp(x, y, pointer);

		// ignore touches during the first frames after the screen appears
		if (touchCounter >= 10)
		{

			screenPoints.x = x;
			screenPoints.y = y;
			// unproject turns screen pixels into camera world coordinates, the same space the
			// sprite positions were set in, before the bounds tests.
			camera.unproject(screenPoints);

			if (Utils.isInBound(screenPoints, btnPlay))
			{

				game.setScreen(new GameScreen(game));

			}

			else if (Utils.isInBound(screenPoints, btnShare))
			{

				game.androidWork.nativeshare();

			}
			else if (Utils.isInBound(screenPoints, btnSoundOn) || Utils.isInBound(screenPoints, btnSoundOff))
			{

				if (isSoundOn)
				{

					isSoundOn = false;
					GameInfo.saveSoundOption(false);

				}
				else
				{

					isSoundOn = true;
					GameInfo.saveSoundOption(true);
				}

			}

		}
	}

	@Override
	protected void onBackPress()
	{

		game.setScreen(new HomeScreen(game));
	}

}
