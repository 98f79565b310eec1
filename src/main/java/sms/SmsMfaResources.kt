package sms

// MFA by SMS: "mfa/passwordless_sms/..." resources; their serializers are auth.session.ResourceFactory's.
data object SmsMfaEnrollResource

data object SmsMfaInitResource

data object SmsMfaUnenrollResource

data object SmsMfaVerifyResource
