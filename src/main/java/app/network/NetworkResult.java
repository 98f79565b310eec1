package app.network;

/**
 * The result of one API call: a Success with its value, or a NetworkError (HttpError,
 * SerializationError, GenericError, NoNetworkError).
 */
public abstract class NetworkResult<T> {
}
