package com.ixtafen.starjump;

import static org.junit.Assert.assertTrue;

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
}
