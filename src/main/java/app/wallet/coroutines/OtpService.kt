/*
 * Sends a one-time code to a phone number or e-mail address, then uses that code to sign in, link,
 * update or unlink that contact through the auth client. The kind field picks the phone or e-mail
 * variant for every call. A successful send stores the address in defaultAddress, so login and
 * link calls made afterwards may pass null.
 */
package app.wallet.coroutines

import app.network.toResult

import auth.session.AuthSessionManager as AuthClient

import app.auth2.AuthException
import app.auth2.EmailCredential as EmailOtpVerification
import app.auth2.EmailCredential as EmailSignInRequest
import app.auth2.SmsCredential as PhoneOtpVerification
import app.auth2.SmsCredential as PhoneSignInRequest

import logging.Logger2 as AppLogger

import otprequest.EmailOtpRequest
import otprequest.PhoneOtpRequest
import sdk.CredentialLink

import api.ApiClient as OtpApi

import tasks.OtpTask

// kind 0 selects the phone number flow, any other value the e-mail flow.
class OtpService(
    val api: OtpApi,
    val client: AuthClient,
    val logger: AppLogger,
    val kind: Int
) {
    /**
     * Written only by a successful sendCode, and read by login and link when their address
     * argument is null.
     */
    var defaultAddress: String? = null

    suspend fun sendCode(address: String?): Result<Unit> {
        val response = when (kind) {
            0 -> api.send(PhoneOtpRequest(address))
            else -> api.send(EmailOtpRequest(address))
        }
        // The caller gets this same Result back after the side effects below.
        val result = response.toResult()

        if (result.isSuccess) {
            // A failed send leaves the previously remembered address in place.
            defaultAddress = address
        }

        // A failure is logged but not thrown; the caller still receives it as a failed Result.
        result.exceptionOrNull()?.let {
            logger.error("Error sending OTP: ${it.message}")
        }

        return result
    }

    suspend fun login(code: String, address: String?) = when (kind) {
        0 -> client.authenticate(PhoneSignInRequest(address ?: defaultAddress, code))
        else -> {
            val addr = address ?: defaultAddress
            if (addr == null) Result.failure(AuthException("Email address not specified."))
            else client.authenticate(EmailSignInRequest(addr, code))
        }
    }

    suspend fun link(code: String, address: String?) = when (kind) {
        0 -> {
            val addr = address ?: defaultAddress
            if (addr == null) Result.failure(AuthException("Phone number not specified."))
            else client.linkCredential(CredentialLink(PhoneOtpVerification(addr, code)))
        }
        else -> {
            val addr = address ?: defaultAddress
            if (addr == null) Result.failure(AuthException("Email address not specified."))
            else client.linkCredential(CredentialLink(EmailOtpVerification(addr, code)))
        }
    }

    /**
     * The address is passed as given, with no defaultAddress fallback.
     */
    suspend fun update(code: String, address: String?) = when (kind) {
        0 -> client.updateContactInfo(PhoneOtpVerification(address, code))
        else -> client.updateContactInfo(EmailOtpVerification(address, code))
    }

    /**
     * Both branches run an OtpTask holding this service and the address inside the client's
     * session, and they differ only in the final constant.
     */
    suspend fun unlink(address: String?) = when (kind) {
        0 -> client.withSession(OtpTask(this, address, null, 5))
        else -> client.withSession(OtpTask(this, address, null, 18))
    }
}
