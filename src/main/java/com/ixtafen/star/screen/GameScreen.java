/*
 * Runs one round of play. The constructor creates a GameModel over the game atlas, and show()
 * builds the backdrop, the score panel and the two nib sprites. render() draws these and the
 * score, then passes the batch to the model's update outside the begin/end pair. Each touch-down
 * calls applyForceOnCharacter on the model. Once the model reports game over, update() tweens the
 * upper nib down a single time and, when that finishes, plays the game-over sound and switches to
 * GameOverScreen with the model's score.
 */
package com.ixtafen.star.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.ixtafen.star.StarGame;
import com.ixtafen.star.accessors.SpriteAccessor;
import com.ixtafen.star.model.Assets;
import com.ixtafen.star.model.GameModel;
import com.ixtafen.star.resource.TextureName;
import com.ixtafen.star.utils.C;
import com.ixtafen.star.utils.Fonts;
import com.ixtafen.star.utils.SoundPool;

public class GameScreen extends ScreenHandler
{

	private Sprite backgroundSprite;
	private Sprite currentScoreBgSprite;
	private Vector3 screenPoints = new Vector3();
	private Sprite upperNib;
	private Sprite lowerNib;
	private final TweenManager tweenManager = new TweenManager();
	private BitmapFont font;
	private GameModel gameModel;
	/**
	 * Keeps the game-over tween from starting more than once, since render calls update every
	 * frame after the model reports game over.
	 */
	private boolean isGameOverAnimationStart;

	public GameScreen(StarGame game)
	{
		super(game);
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		TextureAtlas game_screen_atlas = Assets.assetManager.get(Assets.GAME_ATLAS, TextureAtlas.class);
		gameModel = new GameModel(game_screen_atlas);

	}

	@Override
	public void show()
	{
		super.show();
		font = Fonts.getBitmapFont(60, Fonts.HANDLE);
		font.setColor(Color.WHITE);
		TextureAtlas game_screen_atlas = Assets.assetManager.get(Assets.GAME_ATLAS, TextureAtlas.class);
		loadSprite(game_screen_atlas);
		positionSprite();

	}

	/**
	 * positions the sprites created by {@link #loadSprite}
	 */
	private void positionSprite()
	{
		backgroundSprite.setPosition(0, 0);
		backgroundSprite.setOrigin(-backgroundSprite.getWidth() / 2, -backgroundSprite.getHeight() / 2);
		currentScoreBgSprite.setPosition(game.camera.viewportWidth / 2 - currentScoreBgSprite.getWidth() / 2, game.camera.viewportHeight / 2 - currentScoreBgSprite.getHeight() / 2);
		upperNib.setPosition(0, 750);
		lowerNib.setPosition(0, -20);

	}

	private void loadSprite(TextureAtlas atlas)
	{
		backgroundSprite = atlas.createSprite(TextureName.PLAY_SCREEN_BG);
		currentScoreBgSprite = atlas.createSprite(TextureName.CURRENT_SCORE_BG);
		upperNib = atlas.createSprite(TextureName.TOP_NIB);
		lowerNib = atlas.createSprite(TextureName.BOTTOM_NIB);

	}

	@Override
	public void render(float delta)
	{

		tweenManager.update(delta);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		drawUi();
		int score = gameModel.getScore();

		// two-digit scores are shifted left to stay centred
		if (score > 9)
		{
			// Any score of two or more digits uses x 200.
			font.draw(batch, score + "", 200, 400);
		}
		else
			font.draw(batch, score + "", 220, 400);
		batch.end();
		// Runs after batch.end(), so whatever the model does with the batch happens outside this
		// screen's begin/end pair.
		gameModel.update(batch, delta);

		update();

	}

	private void update()
	{

		if (gameModel.isGameOver() && !isGameOverAnimationStart)
		{
			isGameOverAnimationStart = true;
			// Slides the upper nib from y 750 to y 25 over 0.8 seconds at constant speed; the
			// tween moves forward only through tweenManager.update at the top of render.
			Tween.to(upperNib, SpriteAccessor.POSITION_Y, 0.8f).target(25).ease(Linear.INOUT).start(tweenManager).setCallback(new TweenCallback()
			{
				@Override
				public void onEvent(int type, BaseTween<?> source)
				{
					// Only the COMPLETE event switches screens, so the change happens once the nib
					// has reached its target.
					if (type == COMPLETE)
					{
						SoundPool.playSound(C.SOUND_TYPE.GAMEOVE_SOUND);
						game.setScreen(new GameOverScreen(game, gameModel.getScore()));
					}
				}
			});
		}
	}

	private void drawUi()
	{
		backgroundSprite.draw(batch);
		currentScoreBgSprite.draw(batch);
		upperNib.draw(batch);
		lowerNib.draw(batch);

	}

	@Override
	protected void onDragConfirmed(float x, float y)
	{

	}

	@Override
	public void onTouchDown(float x, float y, int pointer)
	{

		super.onTouchDown(x, y, pointer);
		screenPoints.x = x;
		screenPoints.y = y;
		camera.unproject(screenPoints);
	    gameModel.applyForceOnCharacter();

	}

	@Override
	public void onTouchUp(float x, float y, int pointer)
	{

		super.onTouchUp(x, y, pointer);

	}

	@Override
	protected void onBackPress()
	{

		game.setScreen(new HomeScreen(game));
	}

}
