package app.sdk

import retrofit2.Response
import rest.models.ApiResponse
import sdkphonepos.Loader

// Loads the native library that implements execute when this file's class is initialized.
private val nativeLibrary = run {
    System.loadLibrary("sdkphonepos")
    Loader.l(2053828013)
}

/**
 * Unlike SecureCall.execute, send receives the body as type R, not an EncryptedPayload.
 */
external suspend fun <R, T : ApiResponse> execute(
    service: ServiceContract,
    body: R,
    send: suspend (R) -> Response<T>,
): T
