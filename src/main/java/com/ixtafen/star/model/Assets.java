/*
 * Holds one static AssetManager: load queues the texture atlas, isLoaded advances loading by one
 * step per call and reports completion, and dispose releases everything.
 */
package com.ixtafen.star.model;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

	public static final String		GAME_ATLAS	= "data/gamedata.atlas";
	public static AssetManager	assetManager;

	private Assets() {
	}

	/**
	 * Requires load to have run first, since assetManager is null before it.
	 */
	public static boolean isLoaded() {
		return assetManager.update();
	}

	public static void load() {
		assetManager = new AssetManager();
		assetManager.load(GAME_ATLAS, TextureAtlas.class);
	}

	public static void dispose() {
		assetManager.dispose();
		assetManager = null;
	}
}
