package com.prinelio.learning;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * RobolectricTestRunner that also creates the manifest's content providers, as a device does, so
 * androidx.startup's InitializationProvider runs BaseInitializer and the initializers it depends on.
 */
public class AppRunner extends RobolectricTestRunner {
  public AppRunner(Class<?> testClass) throws InitializationError { super(testClass); }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    // a phone's runtime gives every process a default handler for uncaught exceptions, which the statistics SDK's own
    // handler wraps and calls on; the JVM has none, so the SDK's handler failed on it and hid the exception. This one
    // ends the test with the exception, as the phone's ends the app.
    Thread.setDefaultUncaughtExceptionHandler(AppRunner::crash);
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
    env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
    // androidx.startup keeps a process-wide singleton; a sandbox lives across tests, so start each test afresh
    clearStatic(loader, "androidx.startup.AppInitializer", "sInstance");
    // so does WorkManager, which its initializer would refuse to set up a second time
    clearStatic(loader, "androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
    clearStatic(loader, "androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
    // BasePopup sets itself up once, on the first test's application, and then follows no later test's activities: a
    // popup made for a page not yet attached (MyRatingFragment's filter) found only an earlier test's activity, or none
    // once that was collected, and failed to build its view
    clearStatic(loader, "razerdp.basepopup.BasePopupSDK", "mApplicationContext");
    // the main thread outlives the test, and with it AnimationUtils' latest animation time, which never goes back: after a
    // test whose clock ran two minutes, the next test's scrolls (a ViewPager2 page change) stood still until its clock caught up
    Field a = loader.loadClass("android.view.animation.AnimationUtils").getDeclaredField("sAnimationState");
    a.setAccessible(true);
    ((ThreadLocal<?>) a.get(null)).remove();
    super.beforeTest(sandbox, method, bootstrappedMethod);
    // Robolectric binds every service and hands the connection a null binder; a phone without Huawei's ID service
    // refuses the statistics SDK's bind, which otherwise fails on that binder each time it reads the device's ids
    Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
    Object shadow = loader.loadClass("org.robolectric.Shadows").getMethod("shadowOf", loader.loadClass("android.app.Application")).invoke(null, app);
    shadow.getClass().getMethod("declareActionUnbindable", String.class).invoke(shadow, "com.uodis.opendevice.OPENIDS_SERVICE");
  }

  private static void clearStatic(ClassLoader loader, String className, String fieldName) throws ReflectiveOperationException {
    Field f = loader.loadClass(className).getDeclaredField(fieldName);
    f.setAccessible(true);
    f.set(null, null);
  }

  private static void crash(Thread thread, Throwable e) {
    System.err.println("FATAL EXCEPTION: " + thread.getName());
    e.printStackTrace();
    if (e instanceof RuntimeException) throw (RuntimeException) e;
    if (e instanceof Error) throw (Error) e;
    throw new RuntimeException(e);
  }
}
