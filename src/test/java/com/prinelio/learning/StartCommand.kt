package com.prinelio.learning

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Not a test (surefire skips the name): the body of the start command (RunApp). Opens the activity named
 * in runapp.activity with runapp.extras (key=value;... — a value i:5, l:5 or b:true is an int, long or
 * boolean), then takes runapp.steps, separated by ';':
 *   type:<view id or Compose field text>=<text>   click:<view id or text>   back   wait[:<rounds>]
 *   scroll:<view id or text>   enter:<view id or Compose field text>   slide:<seek bar id or index>=<progress>
 * (type's text @code is the last code the backend sent), and login:<name>/<password>, which signs in as the login
 * screen does, and screen:<qualifiers>, the screen (a phone's 411x891 dp unless named), both before the activity opens;
 * a last step stdin reads further steps from standard input.
 * After opening and after each step it prints the screen (and the latest toast, if one showed) and writes <runapp.screenshots>/step-N.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartCommand {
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
        var toasts = 0
        fun show(what: String) {
            println("== step $n: $what")
            app.screen().forEach { println(it) }
            if (ShadowToast.shownToastCount() > toasts) println("== toast: ${ShadowToast.getTextOfLatestToast()}")
            toasts = ShadowToast.shownToastCount()
            println("== screenshot: ${app.screenshot(File(dir, "step-$n.png")).absolutePath}")
            n++
        }
        val (before, steps) = System.getProperty("runapp.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .partition { it.startsWith("login:") || it.startsWith("screen:") }
        for ((verb, arg) in before.map { it.split(':', limit = 2) }) {
            if (verb == "screen") RuntimeEnvironment.setQualifiers(arg) else arg.split('/', limit = 2).let { (name, pwd) -> signIn(name, pwd) }
        }
        app.start(cls, extras)
        show("open ${cls.name}")
        // a last step "stdin" takes the further steps from standard input, one a line, as they come (to answer what a screen shows)
        val more = if (steps.lastOrNull() == "stdin") generateSequence { readLine()?.trim() }.filter { it.isNotEmpty() } else emptySequence()
        for (step in steps.filter { it != "stdin" }.asSequence() + more) {
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "type" -> arg.split('=', limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }.let { t -> if (t == "@code") lastCode() else t }) }
                "click" -> app.click(arg)
                "scroll" -> app.scroll(arg)
                "enter" -> app.enter(arg)
                "slide" -> arg.split('=', limit = 2).let { app.slide(it[0], it[1].toInt()) }
                "back" -> app.back()
                "wait" -> app.waitIdle(arg.toIntOrNull() ?: 30)
                else -> error("unknown step: $step")
            }
            show(step)
        }
    }

    /** The last code the backend sent to a phone or an address (it logs each one: "... code for <to>: <code>"). */
    private fun lastCode(): String =
        File(System.getProperty("backend.log", "target/backend.log")).readLines().last { " code for " in it }.substringAfterLast(": ").trim()
}
