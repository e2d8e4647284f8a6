/*
 * Closed set of profile results delivered as UI state: loaded account data, area or industry
 * choices, and the outcomes of uploads and saves.
 */
package app.profile

import app.mvi.UiState
import com.prinelio.learning.model.AreaModel
import com.prinelio.learning.model.IndustryModel
import com.prinelio.learning.model.xinwei.UserModel2

sealed interface AccountResult: UiState {

    data class AccountInfo(val accountInfo: UserModel2?): AccountResult
    data class ShowAddressSelect(val areaModels: List<AreaModel>): AccountResult
    data class ShowIndustry(val industryModels: List<IndustryModel>): AccountResult

    /**
     * Carries only a pass/fail flag for the image upload.
     */
    data class UploadImg(val success: Boolean): AccountResult

    data class SaveUserInfoSuccess(val userInfo: UserModel2?): AccountResult

}
