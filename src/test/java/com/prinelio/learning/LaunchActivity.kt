package com.prinelio.learning

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (surefire skips the name): the body of the start command (RunApp). Opens the activity named
 * in runapp.activity with runapp.extras (key=value;... — a value i:5, l:5 or b:true is an int, long or
 * boolean), then takes runapp.steps, separated by ';':
 *   type:<view id or Compose field text>=<text>   click:<view id or text>   back   wait[:<rounds>]
 * and login:<name>/<password>, which signs in as the login screen does before the activity opens.
 * After opening and after each step it prints the screen and writes <runapp.screenshots>/step-N.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchActivity {
    @Test fun launch() {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(System.getProperty("runapp.activity")) as Class<out Activity>
        val extras = System.getProperty("runapp.extras", "").split(';').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            k to when {
                v.startsWith("i:") -> v.drop(2).toInt(); v.startsWith("l:") -> v.drop(2).toLong()
                v.startsWith("b:") -> v.drop(2).toBoolean(); else -> v
            }
        }
        val dir = File(System.getProperty("runapp.screenshots", "target/screenshots"))
        val app = AppDriver()
        var n = 0
        fun show(what: String) {
            println("== step $n: $what")
            app.screen().forEach { println(it) }
            println("== screenshot: ${app.screenshot(File(dir, "step-$n.png")).absolutePath}")
            n++
        }
        val (logins, steps) = System.getProperty("runapp.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .partition { it.startsWith("login:") }
        logins.forEach { it.removePrefix("login:").split('/', limit = 2).let { (name, pwd) -> signIn(name, pwd) } }
        app.start(cls, extras)
        show("open ${cls.name}")
        for (step in steps) {
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "type" -> arg.split('=', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                "click" -> app.click(arg)
                "back" -> app.back()
                "wait" -> app.waitIdle(arg.toIntOrNull() ?: 30)
                else -> error("unknown step: $step")
            }
            show(step)
        }
    }
}
