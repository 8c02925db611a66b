/*
 * The Android entry point: onCreate hands libGDX a StarGame built from AndroidDependent and a
 * PlayGamesStandIn, under the default configuration.
 */
package com.ixtafen.starjump;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ixtafen.star.StarGame;

/**
 * The launcher activity: runs StarGame with the Android hooks and the Play Games stand-in.
 */
public class AndroidLauncher extends AndroidApplication {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run first, because libGDX's initialize then builds the GL view and sets
    // it as the content.
    super.onCreate(savedInstanceState);
    initialize(new StarGame(new AndroidDependent(this), new PlayGamesStandIn()), new AndroidApplicationConfiguration());
  }
}
