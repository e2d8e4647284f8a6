/*
 * Sends the NavController to the confirmCourse route, with the order id as its path segment.
 */
package com.prinelio.learning.ui.course

import androidx.navigation.NavController

class NavigateToConfirmCourse(val navController: NavController,val orderId:String) {

    fun navigate(){
        navController.navigate("confirmCourse/${orderId}")
    }
}
