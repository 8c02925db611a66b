/*
 * Callbacks a screen implements to receive touch and key-up events from TouchGestureDetector.
 */
package com.ixtafen.star.input;

public interface TouchInputListener {

	public void onTouchDown(float x, float y, int pointer);

	public void onTouchDrag(float x, float y, int pointer);

	public void onTouchUp(float x, float y, int pointer);

	public void onKeyUp(int keycode);

}
