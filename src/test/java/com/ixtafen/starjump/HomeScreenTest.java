/*
 * Taps each HomeScreen button by its place on the 480x800 screen and checks what it starts: the
 * game screen, a share intent, a mail chooser for feedback, the stored sound option, exit on back
 * or escape, sound release on return, and nothing for a blank spot.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Sound;
import com.ixtafen.star.screen.GameScreen;
import com.ixtafen.star.screen.HomeScreen;
import com.ixtafen.star.utils.GameInfo;
import com.ixtafen.star.utils.SoundPool;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

  private GameDriver driver;

  @Before
  public void start() throws Exception {
    driver = new GameDriver().started();
  }

  private Intent startedIntent() {
    // Robolectric records started activities instead of launching them; each call takes the next
    // one recorded, or null when none was started.
    return shadowOf(driver.activity).getNextStartedActivity();
  }

  @Test
  public void playOpensGameScreen() {
    driver.tap(240, 340);
    assertTrue(driver.screen() instanceof GameScreen);
  }

  @Test
  public void shareSendsTheMessageAsPlainText() {
    // The share button is at (100, 220), feedback at (380, 220) and sound at (240, 120).
    driver.tap(100, 220);
    Intent intent = startedIntent();
    assertEquals(Intent.ACTION_SEND, intent.getAction());
    assertEquals("text/plain", intent.getType());
    assertEquals(driver.activity.getString(R.string.msg), intent.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void feedbackOffersMailAppsWithTheSupportSubject() {
    driver.tap(380, 220);
    Intent chooser = startedIntent();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // SENDTO with a mailto URI narrows the chooser to mail apps.
    assertEquals("mailto", mail.getData().getScheme());
    assertEquals("Support - Star Jump", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void soundButtonFlipsTheStoredOptionAndTheButtonShown() throws Exception {
    driver.tap(240, 120);
    // The preference is read directly; because the default here is true, only a stored false can
    // pass.
    assertFalse(driver.activity.getSharedPreferences("settings", 0).getBoolean("soundoption", true));
    assertEquals(false, GameDriver.field(driver.screen(), "isSoundOn"));
    driver.tap(240, 120);
    assertTrue(GameInfo.getSoundOption());
    assertEquals(true, GameDriver.field(driver.screen(), "isSoundOn"));
  }

  @Test
  public void backAndEscapeExit() throws Exception {
    driver.key(KeyEvent.KEYCODE_BACK);
    // libGDX's exit posts finish to the main looper, so the looper is idled before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(driver.activity.isFinishing());

    // This is a second launch, because the first activity is already finishing.
    GameDriver other = new GameDriver().started();
    other.key(KeyEvent.KEYCODE_ESCAPE);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(other.activity.isFinishing());
  }

  @Test
  public void returningHomeReleasesTheSoundsLoadedBefore() throws Exception {
    final List<String> calls = new ArrayList<String>();
    // A proxy Sound that records the name of each method called and answers null.
    Object loaded = Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
        (proxy, method, args) -> {
          calls.add(method.getName());
          return null;
        });
    for (String name : new String[] {"collide_sound", "over_sound"}) {
      Field field = SoundPool.class.getDeclaredField(name);
      field.setAccessible(true);
      // Both static sounds are replaced before play, so the proxy sees every call the screens make
      // on them.
      field.set(null, loaded);
    }
    // Play and then back: returning home must dispose each sound exactly once and call nothing
    // else on them.
    driver.tap(240, 340);
    driver.key(KeyEvent.KEYCODE_BACK);
    assertTrue(driver.screen() instanceof HomeScreen);
    assertEquals(Arrays.asList("dispose", "dispose"), calls);
  }

  @Test
  public void touchOnNoButtonChangesNothing() {
    // (240, 600) hits no button.
    driver.tap(240, 600);
    assertTrue(driver.screen() instanceof HomeScreen);
    assertNull(startedIntent());
    assertTrue(GameInfo.getSoundOption());
  }
}
