/*
 * Runs the real app inside Robolectric. The activity is built and set up, and the GL renderer
 * callbacks that libGDX would get from its GL thread are called directly with ShadowGpu.GL. Each
 * input is a real Android event followed by a rendered frame, so libGDX processes it. Tests create
 * one driver per launch, call started before touching any screen, and read private state through
 * field and plays.
 */
package com.ixtafen.starjump;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.ixtafen.star.StarGame;
import com.ixtafen.star.model.UserData;
import com.ixtafen.star.model.UserData.BODY_TYPE;
import com.ixtafen.star.screen.GameOverScreen;
import com.ixtafen.star.utils.SoundPool;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Starts AndroidLauncher as a phone would and does the GL thread's part: the 480x800 surface,
 * then frame after frame. Touches and keys go to libGDX's GL view; y counts up from the bottom,
 * as in the game's camera.
 */
class GameDriver {

  /**
   * setup runs create, start, resume and visible, so onCreate has built StarGame before the fields
   * below read it.
   */
  final AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
  final StarGame game = (StarGame) activity.getApplicationListener();
  private final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
  private final View view = graphics.getView();

  GameDriver() {
    // The surface is created and then sized, as the GL thread would do; the same height 800 flips
    // y in tap.
    graphics.onSurfaceCreated(ShadowGpu.GL, null);
    graphics.onSurfaceChanged(ShadowGpu.GL, 480, 800);
  }

  interface Check {
    boolean done() throws Exception;
  }

  /** Renders frame by frame, a few milliseconds apart, until the check passes; fails after 10 s. */
  void runUntil(Check check) throws Exception {
    // The check runs before each frame, so a check that is already true renders nothing; the 5 ms
    // sleep lets real time, and so libGDX's frame delta, advance between frames.
    for (long end = System.nanoTime() + 10_000_000_000L; !check.done(); Thread.sleep(5)) {
      if (System.nanoTime() > end) {
        throw new AssertionError("not reached in 10 s");
      }
      frames(1);
    }
  }

  /** Renders until the atlas has loaded and a screen shows. */
  GameDriver started() throws Exception {
    runUntil(() -> game.getScreen() != null);
    return this;
  }

  /** From HomeScreen: Play, one touch that launches the star, then frames until the round ends. */
  GameDriver playedOneRound() throws Exception {
    // (240, 340) is HomeScreen's Play button; the second touch launches the star, and that unaided
    // jump scores one wall point before the round ends, which the screen tests rely on.
    tap(240, 340);
    tap(240, 400);
    runUntil(() -> game.getScreen() instanceof GameOverScreen);
    return this;
  }

  void frames(int count) {
    for (int i = 0; i < count; i++) {
      graphics.onDrawFrame(ShadowGpu.GL);
    }
  }

  void tap(float x, float y) {
    // Both events share one timestamp; the frame rendered after each one makes libGDX process the
    // down on its own before the up, as on a device.
    long now = SystemClock.uptimeMillis();
    // Android's y counts down from the top, so 800 - y turns the game's bottom-up y into view
    // pixels; for example, y = 340 becomes 460.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
    frames(1);
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 800 - y, 0));
    frames(1);
  }

  void key(int keyCode) {
    // Down and up are queued together and handled by libGDX in the single frame that follows.
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    frames(1);
  }

  Screen screen() {
    return game.getScreen();
  }

  /** The bodies of the world that carry the given type. */
  static Array<Body> bodies(World world, BODY_TYPE type) {
    Array<Body> all = new Array<Body>();
    world.getBodies(all);
    Array<Body> found = new Array<Body>();
    for (Body body : all) {
      // Every body must carry a UserData; a body without one makes this line throw.
      if (((UserData) body.getUserData()).getType() == type) {
        found.add(body);
      }
    }
    return found;
  }

  /** How often the game has played one of its sounds ("collide_sound" or "over_sound"). */
  static int plays(String sound) throws ReflectiveOperationException {
    // The static Sound read from SoundPool is libGDX's AndroidSound, whose declared streamIds
    // gains one id per play, so its size counts the plays.
    return ((IntArray) field(field(SoundPool.class, sound), "streamIds")).size;
  }

  /** Reads a private field of the game's own objects; given a Class, a static one. */
  static Object field(Object owner, String name) throws ReflectiveOperationException {
    // A Class owner means a static field, read with a null receiver; getDeclaredField only sees
    // fields declared on that exact class, not inherited ones.
    Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner instanceof Class ? null : owner);
  }
}
