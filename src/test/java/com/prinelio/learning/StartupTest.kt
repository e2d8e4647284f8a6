/*
 * Checks the app's start in one test: the Robolectric application is the App singleton,
 * androidx.startup ran BaseInitializer at startup, and a driver can open MainActivity and keep it
 * alive.
 */
package com.prinelio.learning

import androidx.startup.AppInitializer
import com.prinelio.learning.initializer.BaseInitializer
import com.prinelio.learning.ui.main.MainActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppRunner::class)
class StartupTest {
    /** The program's start: App, the manifest's InitializationProvider running BaseInitializer, then the launcher. */
    @Test fun appStartsAndOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
        // isEagerlyInitialized is true only for initializers run from the manifest's provider at
        // startup, not for ones initialized later in code.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(BaseInitializer::class.java))
        val driver = AppDriver().start(MainActivity::class.java)
        // isFinishing is checked too, since an activity that finishes during creation is still a
        // MainActivity instance.
        assertTrue(driver.activity is MainActivity && !driver.activity.isFinishing)
    }
}
