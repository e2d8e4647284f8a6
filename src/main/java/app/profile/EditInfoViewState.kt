package app.profile

import app.mvi.ViewState
import com.prinelio.learning.model.xinwei.AccountModel

/**
 * The defaults describe the idle state: not loading, with no data and no error.
 */
data class EditInfoViewState(
    val loading: Boolean = false,
    val data: AccountModel? = null,
    val error: Throwable? = null,
) : ViewState
