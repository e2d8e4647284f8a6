/*
 * A debug screen that shows the current environment and offers one button for each known
 * environment. Tapping a button stores that environment in AppEnvManager and rebuilds the captcha
 * server from the new base URL. onCreate sets the layout first, then the toolbar, then the
 * buttons, because both helpers look up their views by id in that layout.
 */
package com.prinelio.learning.ui.appdebug

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.environment.AppEnvironments
import logging.Logger
import com.prinelio.captcha.network.CaptchaConfiguration
import com.prinelio.learning.R
import com.prinelio.learning.network.AppEnvManager

class ChangeEnvActivity : AppCompatActivity() {

    private fun populateEnvironments() {
        val tvCurrentEnv = findViewById<TextView>(R.id.tvCurrentEnv)
        // This label is set once when the screen is built, so each button's listener must rewrite
        // it after a tap.
        tvCurrentEnv.text = "当前环境：" + AppEnvManager.env.name

        val ll = findViewById<LinearLayout>(R.id.ll)
        // One button per environment, added in the order environments lists them.
        AppEnvironments.environments.forEach { environment ->
            val environmentButton = AppCompatButton(this)
            environmentButton.text = environment.name
            environmentButton.setOnClickListener {
                tvCurrentEnv.text = "当前环境：" + environment.name
                AppEnvManager.env = environment
                // Reads env after it is set, so the captcha URL follows the tapped environment; a
                // microServerUrl of "m" gives "m/xinwei-auth/".
                val baseUrl = AppEnvManager.env.microServerUrl + "/xinwei-auth/"
                Logger.e("验证码的baseUrl$baseUrl")
                // This replaces the shared captcha server with one built from the button's context
                // and the new base URL.
                CaptchaConfiguration.server = CaptchaConfiguration.initCaptchaServer(
                    environmentButton.context,
                    baseUrl
                )
            }
            ll.addView(environmentButton)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_change_env)
        setupToolbar()
        // Both calls must come after setContentView, since their findViewById lookups need the
        // inflated layout.
        populateEnvironments()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolbar reports android.R.id.home, so finishing here closes
        // the screen; the super call still runs afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
