package com.ixtafen.starjump;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.ixtafen.star.StarGame;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/**
 * Starts AndroidLauncher as a phone would and does the GL thread's part: the 480x800 surface,
 * then frame after frame. Touches and keys go to libGDX's GL view; y counts up from the bottom,
 * as in the game's camera.
 */
class GameDriver {

  final AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
  final StarGame game = (StarGame) activity.getApplicationListener();
  private final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
  private final View view = graphics.getView();

  GameDriver() {
    graphics.onSurfaceCreated(ShadowGpu.GL, null);
    graphics.onSurfaceChanged(ShadowGpu.GL, 480, 800);
  }

  /** Renders until the atlas has loaded and a screen shows. */
  GameDriver started() throws InterruptedException {
    for (int i = 0; i < 200 && game.getScreen() == null; i++) {
      frames(1);
      Thread.sleep(10);
    }
    return this;
  }

  void frames(int count) {
    for (int i = 0; i < count; i++) {
      graphics.onDrawFrame(ShadowGpu.GL);
    }
  }

  void tap(float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
    frames(1);
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 800 - y, 0));
    frames(1);
  }

  void key(int keyCode) {
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    frames(1);
  }

  Screen screen() {
    return game.getScreen();
  }

  /** Reads a private field of the game's own objects; given a Class, a static one. */
  static Object field(Object owner, String name) throws ReflectiveOperationException {
    Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner instanceof Class ? null : owner);
  }
}
