/*
 * Exposes the seven selectable backend environments as one fixed list, with Production first,
 * built once when the object initializes.
 */
package app.environment

import com.prinelio.learning.network.AppEnvironment

object AppEnvironments {
    val environments: List<AppEnvironment> = listOf(
        AppEnvironment.Production,
        AppEnvironment.Qa,
        AppEnvironment.Development,
        AppEnvironment.NewDevelopment,
        AppEnvironment.LocalService,
        AppEnvironment.Rating,
        AppEnvironment.Pre,
    )
}
