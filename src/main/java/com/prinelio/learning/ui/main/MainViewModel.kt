/*
 * Holds the fixed order of the four bottom navigation tabs: home, course, study and profile.
 */
package com.prinelio.learning.ui.main

import androidx.lifecycle.ViewModel
import app.navigation.NavTab

class MainViewModel : ViewModel() {

    val tabs = arrayListOf<NavTab>(
        NavTab.HomeTab, NavTab.CourseTab, NavTab.StudyTab, NavTab.ProfileTab
    )
}
