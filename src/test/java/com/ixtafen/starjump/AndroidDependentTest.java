/*
 * Checks AndroidWork, the platform hooks StarGame receives, under Robolectric: the internet check
 * follows the shadowed connectivity service, and toasts always end up on the UI thread.
 */
package com.ixtafen.starjump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ixtafen.star.AndroidWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidDependentTest {

  private GameDriver driver;
  private AndroidWork androidWork;

  @Before
  public void start() {
    driver = new GameDriver();
    // This is the instance that AndroidLauncher passed to StarGame, reached without rendering any
    // frame.
    androidWork = driver.game.androidWork;
  }

  @Test
  public void internetConnectedFollowsTheConnectivityService() {
    assertTrue(androidWork.isInternetConnected());
    ConnectivityManager manager = (ConnectivityManager) driver.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Every network is marked disconnected, so no other network can keep the check true.
    for (NetworkInfo info : manager.getAllNetworkInfo()) {
      shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }
    assertFalse(androidWork.isInternetConnected());
  }

  @Test
  public void toastShowsOnTheUiThreadAndIsPostedThereFromAnother() throws Exception {
    androidWork.showToast("from the UI thread");
    assertEquals("from the UI thread", ShadowToast.getTextOfLatestToast());

    // Because this thread is not the main looper's, showToast must post the toast rather than show
    // it.
    Thread other = new Thread(() -> androidWork.showToast("from the GL thread"));
    other.start();
    other.join();
    // The posted toast has not run yet, because the main looper holds queued tasks until it is
    // idled.
    assertEquals("from the UI thread", ShadowToast.getTextOfLatestToast());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("from the GL thread", ShadowToast.getTextOfLatestToast());
  }
}
