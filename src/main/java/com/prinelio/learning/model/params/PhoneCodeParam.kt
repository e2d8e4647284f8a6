/*
 * Parameters for requesting a phone code; captchaVerification may be null.
 */
package com.prinelio.learning.model.params

data class PhoneCodeParam(val scene: Int, val mobile: String, val captchaVerification: String?)
