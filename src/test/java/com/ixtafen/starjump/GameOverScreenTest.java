/*
 * Checks GameOverScreen after a real round started from home: the score and best shown, the best
 * stored in GameInfo and submitted to the leaderboard, the guard on early touches, the Play, share
 * and sound buttons, and the back keys.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.Screen;
import com.ixtafen.star.screen.GameOverScreen;
import com.ixtafen.star.screen.GameScreen;
import com.ixtafen.star.screen.HomeScreen;
import com.ixtafen.star.utils.GameInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverScreenTest {

  private GameDriver driver;

  @Before
  public void playOneRound() throws Exception {
    driver = new GameDriver().started().playedOneRound();
  }

  @Test
  public void showsTheScoreAndTheBestAndSubmitsTheScore() throws Exception {
    Screen screen = driver.screen();
    // The driver's round always scores one wall point, so with no earlier best, both the score and
    // the best read 1.
    assertEquals(1, GameDriver.field(screen, "score"));
    assertEquals(1, GameDriver.field(screen, "bestScore"));
    assertEquals(1, GameInfo.getBestScore());
    // The cast reaches the in-memory best that the leaderboard received.
    assertEquals(1, ((PlayGamesStandIn) driver.game.leaderBordImp).bestScore);
  }

  @Test
  public void theBestIsStoredOnlyWhenThisScoreIsHigher() throws Exception {
    GameInfo.setBestScore(5);
    // The screen is built directly, without a round, so only the score passed in counts; 3 is
    // below the stored 5, so the best stays 5.
    driver.game.setScreen(new GameOverScreen(driver.game, 3));
    assertEquals(5, GameInfo.getBestScore());
    assertEquals(5, GameDriver.field(driver.screen(), "bestScore"));

    // 7 beats 5, so it is stored, shown and submitted.
    driver.game.setScreen(new GameOverScreen(driver.game, 7));
    assertEquals(7, GameInfo.getBestScore());
    assertEquals(7, GameDriver.field(driver.screen(), "bestScore"));
    assertEquals(7, ((PlayGamesStandIn) driver.game.leaderBordImp).bestScore);
  }

  @Test
  public void touchesAreIgnoredForTenFramesThenPlayOpensANewGame() {
    Screen screen = driver.screen();
    // Counting frames from the switch: this tap takes frames 1 and 2, the pause 3 to 7, and the
    // next tap 8 and 9, all under ten, so the screen stays; the third tap's frames 10 and 11 pass
    // the guard.
    driver.tap(240, 190);
    driver.frames(5);
    driver.tap(240, 190);
    assertSame(screen, driver.screen());
    driver.tap(240, 190);
    assertTrue(driver.screen() instanceof GameScreen);
  }

  @Test
  public void shareAndSoundButtons() throws Exception {
    // Ten frames first, so the guard on touches has passed.
    driver.frames(10);
    // (390, 190) is this screen's share button and (95, 190) its sound button.
    driver.tap(390, 190);
    Intent intent = shadowOf(driver.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals(driver.activity.getString(R.string.msg), intent.getStringExtra(Intent.EXTRA_TEXT));

    driver.tap(95, 190);
    assertFalse(GameInfo.getSoundOption());
    assertEquals(false, GameDriver.field(driver.screen(), "isSoundOn"));
    driver.tap(95, 190);
    assertTrue(GameInfo.getSoundOption());
  }

  @Test
  public void backAndEscapeGoHome() throws Exception {
    driver.key(KeyEvent.KEYCODE_BACK);
    assertTrue(driver.screen() instanceof HomeScreen);
    driver.playedOneRound();
    driver.key(KeyEvent.KEYCODE_ESCAPE);
    assertTrue(driver.screen() instanceof HomeScreen);
    // Here back returns home instead of closing the activity, unlike on HomeScreen.
    assertFalse(driver.activity.isFinishing());
  }
}
