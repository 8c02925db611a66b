/*
 * Builds a white BitmapFont at a given pixel size from a TrueType file by running the FreeType
 * generator once and releasing it.
 */
package com.ixtafen.star.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Fonts {

	/**
	 * Resolved when the class loads, so the class must not be touched before libGDX has set up
	 * Gdx.files.
	 */
	public final static FileHandle HANDLE = Gdx.files.internal("font/font.ttf");

	public static BitmapFont getBitmapFont(int size, FileHandle handle) {
		FreeTypeFontGenerator ftFontGen = new FreeTypeFontGenerator(handle);
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		BitmapFont font = ftFontGen.generateFont(parameter);

		// The generator is only needed to build the font, so it is released at once; the returned
		// font belongs to the caller.
		ftFontGen.dispose();
		font.setColor(Color.WHITE);

		return font;
	}
}
