package otprequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of "passwordless/init": asks for a code by e-mail. */
@Serializable
data class EmailOtpRequest(val email: String?)

/** Body of "passwordless_sms/init": asks for a code by SMS. */
@Serializable
data class PhoneOtpRequest(@SerialName("phone_number") val phoneNumber: String?)
