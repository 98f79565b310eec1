package app.network;

/**
 * How a request is authorised (the request auth mode passed to the network client), e.g.
 * Authorization with an access token.
 */
public interface MfaRequestFactory {
}
