package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * GPU stand-in, test scope only: replaces Android's EGLContextImpl, which EGL10 builds for
 * EGL_NO_CONTEXT, without the native GLImpl that the test host cannot load.
 */
public class EGLContextImpl extends EGLContext {

  long mEGLContext;

  public EGLContextImpl(long ctx) {
    mEGLContext = ctx;
  }

  @Override
  public GL getGL() {
    return null;
  }
}
