package totp

// MFA by authenticator app: "mfa/totp/..." resources; their serializers are auth.session.ResourceFactory's.
data object TotpEnrollResource

data object TotpInitResource

data object TotpUnenrollResource

data object TotpVerifyResource
