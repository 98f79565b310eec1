package passkey

// MFA by passkey: "mfa/passkeys/..." resources; their serializers are auth.session.ResourceFactory's.
data object PasskeyMfaEnrollmentResource

data object PasskeyMfaInitResource

data object PasskeyMfaVerifyResource
