/*
 * Holds the Study tab's content as a composable lambda. It lays out a full-size column that always
 * draws the toolbar first. Below it goes the study screen or the not-logged-in screen, chosen from
 * the session's login state.
 */
package study.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calravex.UserSession
import app.login.NotLoggedInScreen
import app.time.GlobalStateProvider
import logging.Logger

object StudyPageComposables {

    val studyPageContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            toolbarContent()

            if (UserSession.getLoginState().value) {
                studyScreenContent()
            } else {//未登录页面
                // This logs each time the signed-out branch is composed, not only once per visit.
                Logger.log("StudyPage UserHelper.isNoLogin")
                NotLoggedInScreen(GlobalStateProvider.navControllerLocal.current)
            }
        }
    }
}
