/*
 * Calls logout on the login API and returns any thrown failure as a Result instead of propagating
 * it.
 */
package app.profile

import app.data.AppServices

class LogoutRequestCoroutine {
    suspend operator fun invoke(): Result<Unit> =
        runCatching<Unit> {
            val api = AppServices.ApiProvider.loginApi
            api.logout()
        }
}
