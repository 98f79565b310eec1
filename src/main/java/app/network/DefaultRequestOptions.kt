package app.network

/** The request auth mode of a call made without an access token. */
data object DefaultRequestOptions : MfaRequestFactory
