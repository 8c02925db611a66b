/*
 * Tests PhysicsWorld on its own, on a fresh Box2D world. A driver run is used only to load the
 * atlas; contacts are then handed to beginContact by hand, and the world is stepped directly, with
 * no screen or frames. Game over is flagged only on the step after the contact, so each check
 * follows steps.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.ixtafen.star.model.Assets;
import com.ixtafen.star.model.PhysicsWorld;
import com.ixtafen.star.model.UserData.BODY_TYPE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact rules, with contacts handed to PhysicsWorld as Box2D would hand them. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsWorldTest {

  private TextureAtlas atlas;
  private World world;
  private PhysicsWorld physicsWorld;

  @Before
  public void start() throws Exception {
    // The launch is needed only because it loads the game atlas into Assets.assetManager.
    new GameDriver().started();
    atlas = Assets.assetManager.get(Assets.GAME_ATLAS, TextureAtlas.class);
    newWorld();
  }

  private void newWorld() {
    // Gravity is -10 on y, and the second argument lets resting bodies sleep.
    world = new World(new Vector2(0f, -10f), true);
    physicsWorld = new PhysicsWorld(world, atlas);
  }

  private Array<Body> bodies(BODY_TYPE type) {
    return GameDriver.bodies(world, type);
  }

  private void starTouches(BODY_TYPE type) {
    final Fixture star = bodies(BODY_TYPE.ACTOR).first().getFixtureList().first();
    final Fixture other = bodies(type).first().getFixtureList().first();
    // An anonymous Contact whose getters give the other body's first fixture as A and the star's
    // as B; 0 is passed as its native address.
    physicsWorld.beginContact(new Contact(world, 0) {
      @Override
      public Fixture getFixtureA() {
        return other;
      }

      @Override
      public Fixture getFixtureB() {
        return star;
      }
    });
  }

  private void steps(int count) {
    for (int i = 0; i < count; i++) {
      physicsWorld.step();
    }
  }

  /** Cutters inside the 4.8 wide arena: x counts those on the left half, 10 + x on the right. */
  private int cuttersIn(boolean left) {
    int in = 0;
    for (Body cutter : bodies(BODY_TYPE.CUTTER)) {
      float x = cutter.getPosition().x;
      // Each bound reaches 0.2 past the arena, so a cutter resting right at x = 0 or x = 4.8 still
      // counts.
      if (left ? x > -0.2f && x < 2.4f : x < 5.0f && x > 2.4f) {
        in++;
      }
    }
    return in;
  }

  @Test
  public void eachSideWallScoresAndSlidesCuttersInFromTheOtherSide() {
    // The cutter that comes in appears on the side away from the touched wall, so a LEFT touch
    // fills the right half.
    starTouches(BODY_TYPE.LEFT);
    steps(60);
    assertEquals(1, physicsWorld.getScore());
    assertEquals(1, cuttersIn(false));
    assertEquals(0, cuttersIn(true));

    // A RIGHT touch then empties the right half as a cutter slides in on the left.
    starTouches(BODY_TYPE.RIGHT);
    steps(60);
    assertEquals(2, physicsWorld.getScore());
    assertEquals(0, cuttersIn(false));
    assertEquals(1, cuttersIn(true));
    assertFalse(physicsWorld.getIsGameOver());
  }

  @Test
  public void everyThirdPointWakesOneMoreCutter() {
    // Pairs of points and the cutters expected follow 1 + points / 3 in integer division: 2 gives
    // 1, 3 gives 2 and 6 gives 3.
    int[][] pointsAndCutters = {{2, 1}, {3, 2}, {6, 3}};
    for (int[] expected : pointsAndCutters) {
      newWorld();
      // All touches land before any step, so the points add up at once and the cutters then slide
      // in together over 60 steps.
      for (int i = 0; i < expected[0]; i++) {
        starTouches(BODY_TYPE.RIGHT);
      }
      steps(60);
      assertEquals(expected[1], cuttersIn(true));
    }
  }

  @Test
  public void floorOrCutterEndsTheRoundAndTheFloatingStarScoresNoMore() {
    for (BODY_TYPE killer : new BODY_TYPE[] {BODY_TYPE.BASE, BODY_TYPE.CUTTER}) {
      newWorld();
      starTouches(killer);
      // The round is not over straight after the contact; the end takes effect on the next step.
      assertFalse(physicsWorld.getIsGameOver());
      steps(1);
      assertTrue(physicsWorld.getIsGameOver());
      Body copy = bodies(BODY_TYPE.ACTOR).first();
      assertEquals(1, bodies(BODY_TYPE.ACTOR).size);
      assertEquals(-1f, copy.getGravityScale(), 0f);

      // After the end, wall contacts, killer contacts and the jump force change nothing: no point
      // is scored, and the copy keeps rising above 4.
      starTouches(BODY_TYPE.RIGHT);
      starTouches(killer);
      physicsWorld.applyForceOnCharacter();
      steps(30);
      assertEquals(0, physicsWorld.getScore());
      assertTrue(copy.getPosition().y > 4f);
    }
  }
}
