/*
 * Shows the main menu. The constructor initializes the sound pool and registers the sprite tween
 * accessor. show() builds and places the menu sprites from the game atlas and reads the stored
 * sound setting, and render() draws them each frame. A touch-up is converted to world coordinates
 * and tested against the play, share, feedback and sound buttons in that order, so only the first
 * match acts. Back falls through to ScreenHandler, which exits the application.
 */
package com.ixtafen.star.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.ixtafen.star.StarGame;
import com.ixtafen.star.accessors.SpriteAccessor;
import com.ixtafen.star.model.Assets;
import com.ixtafen.star.resource.TextureName;
import com.ixtafen.star.utils.GameInfo;
import com.ixtafen.star.utils.SoundPool;
import com.ixtafen.star.utils.Utils;

public class HomeScreen extends ScreenHandler
{

	private final TweenManager manager = new TweenManager();
	private final Vector3 screenPoints = new Vector3();

	private Sprite backgroundSprite;
	private Sprite btnPlay;
	private Sprite btnShare;
	private Sprite btnSoundOn;
	private Sprite btnSoundOff;
	private Sprite btnFeedBack;
	private boolean isSoundOn;

	public HomeScreen(StarGame game)
	{
		super(game);
		SoundPool.initialize();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

	}

	private void loadSprite(TextureAtlas atlas)
	{
		backgroundSprite = atlas.createSprite(TextureName.MAIN_SCREEN_BG);
		btnPlay = atlas.createSprite(TextureName.BTN_PLAY);
		btnShare = atlas.createSprite(TextureName.BTN_SHARE);
		btnFeedBack = atlas.createSprite(TextureName.BTN_FEEDBACK);
		btnSoundOn = atlas.createSprite(TextureName.BTN_SOUND_ON);
		btnSoundOff = atlas.createSprite(TextureName.BTN_SOUND_OFF);

	}

	private void positionSprite()
	{
		backgroundSprite.setPosition(0, 0);
		backgroundSprite.setOrigin(backgroundSprite.getWidth() / 2, backgroundSprite.getHeight() / 2);
		btnPlay.setPosition(camera.viewportWidth / 2 - btnPlay.getWidth() / 2, 300);
		btnShare.setPosition(40, 180);
		btnFeedBack.setPosition(320, 180);
		// Both sound sprites sit centred at y 80; drawUi draws one of them depending on isSoundOn.
		btnSoundOn.setPosition(camera.viewportWidth / 2 - btnSoundOn.getWidth() / 2, 80);
		btnSoundOff.setPosition(camera.viewportWidth / 2 - btnSoundOff.getWidth() / 2, 80);
	}

	@Override
	public void show()
	{
		super.show();
		TextureAtlas game_screen_atlas = Assets.assetManager.get(Assets.GAME_ATLAS, TextureAtlas.class);
		loadSprite(game_screen_atlas);
		positionSprite();
		isSoundOn = GameInfo.getSoundOption();

	}

	@Override
	public void render(float delta)
	{
		// The base render clears to white and sets the batch projection matrix before anything is
		// drawn.
		super.render(delta);
		manager.update(delta);
		batch.begin();
		drawUi();
		batch.end();

	}

	private void drawUi()
	{
		backgroundSprite.draw(batch);
		btnPlay.draw(batch);
		btnShare.draw(batch);
		btnFeedBack.draw(batch);
		if (isSoundOn)
			btnSoundOn.draw(batch);
		else
			btnSoundOff.draw(batch);

	}

	@Override
	protected void onDragConfirmed(float x, float y)
	{

	}

	@Override
	public void onTouchUp(float x, float y, int pointer)
	{
		super.onTouchUp(x, y, pointer);

		screenPoints.x = x;
		screenPoints.y = y;
		// Converts the touch into world coordinates, the same space the button sprites were
		// positioned in.
		camera.unproject(screenPoints);

		if (Utils.isInBound(screenPoints, btnPlay))
		{

			game.setScreen(new GameScreen(game));

		}

		else if (Utils.isInBound(screenPoints, btnShare))
		{

			game.androidWork.nativeshare();

		}
		
		else if(Utils.isInBound(screenPoints, btnFeedBack)){
			
			game.androidWork.feedBack();
		}

		else if (Utils.isInBound(screenPoints, btnSoundOn))
		{

			// Flips the flag and persists it, so drawUi shows the other sound image from the next
			// frame.
			if (isSoundOn)
				isSoundOn = false;

			else
				isSoundOn = true;

			GameInfo.saveSoundOption(isSoundOn);
		}

	}

	@Override
	protected void onBackPress()
	{

		super.onBackPress();

	}

}
