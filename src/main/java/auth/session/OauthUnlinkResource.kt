package auth.session

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** "oauth/unlink": removes a linked OAuth identity (provider, subject) from the signed-in user. */
@Serializable
@Resource("oauth/unlink")
class OauthUnlinkResource
