package passkey

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** "passkeys/unlink": the project names no unlink path; this one follows passkeys/link. */
@Serializable
@Resource("passkeys/unlink")
class PasskeyUnlinkResource
