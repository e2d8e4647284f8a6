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
    Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
    env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
    // androidx.startup keeps a process-wide singleton; a sandbox lives across tests, so start each test afresh
    Field f = sandbox.getRobolectricClassLoader().loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance");
    f.setAccessible(true);
    f.set(null, null);
    // so does WorkManager, which its initializer would refuse to set up a second time
    for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
      Field w = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl").getDeclaredField(name);
      w.setAccessible(true);
      w.set(null, null);
    }
    // the main thread outlives the test, and with it AnimationUtils' latest animation time, which never goes back: after a
    // test whose clock ran two minutes, the next test's scrolls (a ViewPager2 page change) stood still until its clock caught up
    Field a = sandbox.getRobolectricClassLoader().loadClass("android.view.animation.AnimationUtils").getDeclaredField("sAnimationState");
    a.setAccessible(true);
    ((ThreadLocal<?>) a.get(null)).remove();
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }
}
