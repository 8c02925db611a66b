package com.ixtafen.starjump;

import android.opengl.GLES20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * GPU stand-in, test scope only: no GPU is rebuilt here. This GLES20 shadow adds to Robolectric's
 * (ids from glCreate and glGen) the calls libGDX makes through buffers: every shader compiles and
 * every program links, and the GL names itself OpenGL ES 2.0 with no extensions. GL is the GL10
 * that the test hands to the renderer in place of the GL thread, answering glGetString alike.
 */
@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {

  public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
      new Class<?>[] {GL10.class}, (proxy, method, args) ->
          method.getName().equals("glGetString") ? glGetString((Integer) args[0]) : null);

  @Implementation
  protected static String glGetString(int name) {
    return name == GL10.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
  }

  @Implementation
  protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
    // Any shader query gets 1, where a real driver reports the actual status.
    params.put(params.position(), 1);
  }

  @Implementation
  protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
    // Other program queries, such as log length, read 0.
    params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
  }
}
