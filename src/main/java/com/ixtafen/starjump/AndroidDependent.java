/*
 * Gives the game Android services through the AndroidWork interface: a network check, toasts, a
 * text share sheet and an email feedback chooser. Instance methods pass the stored Context to the
 * static helpers, which can also be called with any Context. Toasts shown from a non-main thread
 * are posted to the UI thread through the Context as an Activity.
 */
package com.ixtafen.starjump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import com.ixtafen.star.AndroidWork;

public class AndroidDependent implements AndroidWork {

  private Context context;

  /**
   * Should be an Activity, since showToast casts it to post work from background threads.
   */
  public AndroidDependent(Context context) {
    this.context = context;
  }

  public boolean isInternetConnected() {
    return isInternetConnected(context,  false);
  }

  public void showToast(String msg) {
    showToast(context,  msg);
  }

  public void nativeshare() {

    // The shared text comes from the app's string resources.
    String shareText = context.getResources().getString(R.string.msg);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT,  shareText);
    context.startActivity(intent);
  }

  public static boolean isInternetConnected(Context context,
                                            boolean showToast) {

    boolean connected = false;
    ConnectivityManager con_manager = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo[] info = con_manager.getAllNetworkInfo();
    // Stops at the first connected network; with no networks the result stays false.
    for (NetworkInfo networkInfo : info) {
      if (networkInfo.isConnected()) {
        connected = true;
        break;
      }
    }
    // Only shows the message when asked to and no network is connected.
    if (!connected && showToast) {
      showToast(context, "Not Connected To Internet");
    }
    return connected;
  }

  public static void showToast(final Context context, final String message) {
    try {
      // Toasts must be created on the main thread. A non-Activity context off that thread makes
      // the cast throw, and the catch drops the toast silently.
      if (isUIThread()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      } else {
        ((Activity) context).runOnUiThread(new Runnable() {
          public void run() {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
          }
        });
      }
    } catch (Exception e) {
      // No worries we tried.
    }
  }

  /**
   * True only when called on the thread that owns the main Looper.
   */
  public static boolean isUIThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public void flurryEvent(String s) {

  }

  @Override
  public void feedBack()
  {

    // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support - Star Jump");
    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
  }

}
