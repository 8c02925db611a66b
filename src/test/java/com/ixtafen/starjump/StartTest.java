/*
 * Launches the app and checks that HomeScreen comes first, and that input sent before the atlas
 * has loaded neither exits nor opens anything.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ixtafen.star.screen.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherShowsHomeScreenOnceTheAtlasHasLoaded() throws Exception {
    GameDriver driver = new GameDriver().started();
    assertTrue(driver.screen() instanceof HomeScreen);
  }

  @Test
  public void keysAndTouchesWhileTheAtlasLoadsAreIgnored() throws Exception {
    GameDriver driver = new GameDriver();
    // Both are sent before started, so they reach the game while the atlas is still loading.
    driver.key(KeyEvent.KEYCODE_BACK);
    driver.tap(240, 600);
    driver.started();
    assertTrue(driver.screen() instanceof HomeScreen);
    assertFalse(driver.activity.isFinishing());
  }
}
