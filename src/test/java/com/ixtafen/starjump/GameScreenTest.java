/*
 * Plays on the real GameScreen, reached from home, and checks its physics through private fields:
 * the star holds still until the first touch, wall points bring cutters in with a sound, the floor
 * ends the round after an animation, and back or escape returns home. Each test starts on a fresh
 * GameScreen; gameModel is read once, and its World and PhysicsWorld are read again for each
 * check.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.ixtafen.star.model.UserData.BODY_TYPE;
import com.ixtafen.star.screen.GameOverScreen;
import com.ixtafen.star.screen.GameScreen;
import com.ixtafen.star.screen.HomeScreen;
import com.ixtafen.star.utils.GameInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

  private GameDriver driver;
  private GameScreen screen;
  private Object model;

  @Before
  public void openGameScreen() throws Exception {
    driver = new GameDriver().started();
    driver.tap(240, 340);
    screen = (GameScreen) driver.screen();
    model = GameDriver.field(screen, "gameModel");
  }

  private Array<Body> bodies(BODY_TYPE type) throws Exception {
    // m_world is the Box2D world that holds the star, the cutters, the floor and the walls.
    return GameDriver.bodies((World) GameDriver.field(model, "m_world"), type);
  }

  private int score() throws Exception {
    // The score lives in the model's PhysicsWorld, not on the screen.
    return (Integer) GameDriver.field(GameDriver.field(model, "physicsWorld"), "score");
  }

  @Test
  public void starHangsUntilTheFirstTouchThenEachTouchMakesItJump() throws Exception {
    Body star = bodies(BODY_TYPE.ACTOR).first();
    // Thirty frames of gravity leave the star in place: a static body does not fall, so it stays
    // at y = 4 world units.
    driver.frames(30);
    assertEquals(BodyType.StaticBody, star.getType());
    assertEquals(4f, star.getPosition().y, 0f);

    driver.tap(100, 100);
    driver.frames(10);
    assertEquals(BodyType.DynamicBody, star.getType());
    // After ten frames the star has risen above 4.2 while gravity has cut its upward speed below
    // 1.
    assertTrue(star.getPosition().y > 4.2f);
    assertTrue(star.getLinearVelocity().y < 1f);

    driver.tap(400, 700);
    // The next touch gives a fresh upward push at once, within the tap's two frames.
    assertTrue(star.getLinearVelocity().y > 4f);
  }

  @Test
  public void wallPointSlidesCuttersInFromTheOtherSideWithTheBounceSound() throws Exception {
    driver.tap(240, 400);
    // Frames run until the star reaches a side wall, and that single contact plays the bounce
    // sound once.
    driver.runUntil(() -> score() > 0);
    assertEquals(1, GameDriver.plays("collide_sound"));
    driver.frames(60);
    int slidIn = 0;
    for (Body cutter : bodies(BODY_TYPE.CUTTER)) {
      float x = cutter.getPosition().x;
      // Only cutters inside the 0 to 4.8 arena count; the one that slid in must rest by the left
      // edge, with x under 0.1.
      if (x > 0 && x < 4.8f) {
        assertTrue(x < 0.1f);
        slidIn++;
      }
    }
    assertEquals(1, slidIn);
  }

  @Test
  public void soundsStaySilentWhenSoundIsOff() throws Exception {
    // Sound is turned off before the round, so neither sound should add a stream id.
    GameInfo.saveSoundOption(false);
    driver.tap(240, 400);
    driver.runUntil(() -> driver.screen() instanceof GameOverScreen);
    assertEquals(0, GameDriver.plays("collide_sound"));
    assertEquals(0, GameDriver.plays("over_sound"));
  }

  @Test
  public void floorEndsTheRoundTheStarFloatsAwayAndTheNibSlidesBeforeGameOver() throws Exception {
    driver.tap(240, 400);
    // A negative gravity scale marks the star's copy that floats up once the floor has ended the
    // round.
    driver.runUntil(() -> bodies(BODY_TYPE.ACTOR).first().getGravityScale() < 0);
    Body copy = bodies(BODY_TYPE.ACTOR).first();
    float startY = copy.getPosition().y;
    Sprite upperNib = (Sprite) GameDriver.field(screen, "upperNib");
    // Timing starts when the copy appears; game over must come more than 0.7 s later, after the
    // upper nib has slid to y = 25.
    long ended = System.nanoTime();
    driver.runUntil(() -> driver.screen() instanceof GameOverScreen);
    assertTrue(System.nanoTime() - ended > 700_000_000L);
    assertEquals(25f, upperNib.getY(), 0.01f);
    assertTrue(copy.getPosition().y > startY + 1);
    // There is still one star body: the copy took its place rather than adding a second.
    assertEquals(1, bodies(BODY_TYPE.ACTOR).size);
    assertEquals(1, GameDriver.plays("over_sound"));
    // The screen shown and the model agree on the single point.
    assertEquals(1, GameDriver.field(driver.screen(), "score"));
    assertEquals(1, score());
  }

  @Test
  public void backAndEscapeGoHome() throws Exception {
    driver.key(KeyEvent.KEYCODE_BACK);
    assertTrue(driver.screen() instanceof HomeScreen);
    driver.tap(240, 340);
    assertTrue(driver.screen() instanceof GameScreen);
    driver.key(KeyEvent.KEYCODE_ESCAPE);
    assertTrue(driver.screen() instanceof HomeScreen);
    // Back and escape during play return home while the activity keeps running.
    assertFalse(driver.activity.isFinishing());
  }
}
