package com.ixtafen.star.utils;

/**
 * Interface File Classes store all the configuration constants.
 */

public interface C 
{	
	// Virtual Width & Height
	public static final float WIDTH  = 480;
	public static final float HEIGHT = 800;
	
	// Aspect ratio
	public static final float WORLD_WIDTH  = 4.8f;
	/**
	 * World size is the virtual size divided by 100, so 480 x 800 pixels becomes 4.8 x 8 units.
	 */
	public static final float WORLD_HEIGHT = 8f;
	
	// Enum for Sound
	public static enum SOUND_TYPE{COLLIDE_SOUND,GAMEOVE_SOUND};
	
	// Enum for Movement Control
	public static enum Side{LEFT,RIGHT,BOTTOM,TOP,CENTER};
}
