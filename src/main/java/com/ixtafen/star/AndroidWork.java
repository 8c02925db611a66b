/*
 * Platform hooks that StarGame keeps for connectivity checks, messages, sharing and event logging.
 */
package com.ixtafen.star;

public interface AndroidWork
{
    public boolean isInternetConnected();
    public void feedBack();
    public void showToast(String message);
    public void nativeshare();
    public void flurryEvent(String eventName);
}
