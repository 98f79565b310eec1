@file:JvmName("NetworkResults")

package app.network

/**
 * A NetworkResult as a kotlin.Result: an HttpError fails with ApiException(code, body, message, cause),
 * no network with NoInternetException, any other error with ApiException(null, null, message, cause).
 */
@Suppress("UNCHECKED_CAST")
fun <T> NetworkResult<T>.toResult(): Result<T> = when (val result: Any = this) {
    is Success -> Result.success(result.value as T)
    is HttpError -> Result.failure(ApiException(result.code, result.body, result.message, result.exception))
    is NoNetworkError -> Result.failure(NoInternetException.NOT_CONNECTED)
    is NetworkError -> Result.failure(ApiException(null, null, result.humanReadableMessage, result.cause))
    else -> throw IllegalStateException("Unknown network result $result")
}
