package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * GPU stand-in, test scope only: replaces Android's EGLContext, whose EGL reaches native code that
 * the test host has not. Its EGL reports one config and answers every other call with true, 0 or
 * null, which is what libGDX's AndroidGraphics needs to start.
 */
public abstract class EGLContext {

  private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
      new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
        // Only the config count is written; the configs array stays unfilled, unlike real EGL.
        if (method.getName().equals("eglChooseConfig")) {
          ((int[]) args[4])[0] = 1;
        }
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
      });

  public static EGL getEGL() {
    return EGL_INSTANCE;
  }

  public abstract GL getGL();
}
