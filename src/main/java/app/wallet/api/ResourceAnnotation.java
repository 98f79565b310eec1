/*
 * Gives the Ktor Resource annotation interface a plain object form, so a serial descriptor can
 * carry a route path. The wallet serializers here push one onto their descriptors with paths such
 * as wallets/{walletId}. Every method switches on variant, yet each branch does the same thing, so
 * behaviour rests on pathValue alone. path returns it, equals and hashCode compare and hash it,
 * and toString prints it in annotation form.
 */
package app.wallet.api;

/** Runtime instance of the resource annotation carrying a resource path. */
public final class ResourceAnnotation implements io.ktor.resources.Resource {
    /**
     * Only selects a switch branch. Because all branches match, any int, including the 0 that the
     * serializers pass, behaves the same.
     */
    public final int variant;
    /**
     * The route template, for example wallets/{walletId}/rpc, which path() returns as is.
     */
    public final String pathValue;

    /**
     * Arguments come path first, then variant. A null path makes equals and hashCode throw
     * NullPointerException.
     */
    public ResourceAnnotation(String pathValue, int variant) {
        this.variant = variant;
        this.pathValue = pathValue;
    }

    @Override
    public final Class annotationType() {
        switch (variant) {
            case 0:
                return io.ktor.resources.Resource.class;
            case 1:
                return io.ktor.resources.Resource.class;
            case 2:
                return io.ktor.resources.Resource.class;
            case 3:
                return io.ktor.resources.Resource.class;
            default:
                return io.ktor.resources.Resource.class;
        }
    }

    /**
     * null and objects that are not Resources return false.
     */
    @Override
    public final boolean equals(Object o) {
        // Equality depends only on the path, never on variant. Any io.ktor.resources.Resource with an equal path()
        // matches, not only this class.
        switch (variant) {
            case 0: {
                if (o instanceof io.ktor.resources.Resource) {
                    io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
                    if (pathValue.equals(other.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (o instanceof io.ktor.resources.Resource) {
                    io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
                    if (pathValue.equals(other.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (o instanceof io.ktor.resources.Resource) {
                    io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
                    if (pathValue.equals(other.path())) {
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                if (o instanceof io.ktor.resources.Resource) {
                    io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
                    if (pathValue.equals(other.path())) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                if (o instanceof io.ktor.resources.Resource) {
                    io.ktor.resources.Resource other = (io.ktor.resources.Resource) o;
                    if (pathValue.equals(other.path())) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        switch (variant) {
            case 0:
                hashCode = pathValue.hashCode();
                break;
            case 1:
                hashCode = pathValue.hashCode();
                break;
            case 2:
                hashCode = pathValue.hashCode();
                break;
            case 3:
                hashCode = pathValue.hashCode();
                break;
            default:
                hashCode = pathValue.hashCode();
                break;
        }
        // The path hash is XORed with a fixed constant, so a path whose hash is 0 yields
        // 0x19fdae5b itself.
        return hashCode ^ 0x19fdae5b;
    }

    @Override
    public final String path() {
        switch (variant) {
            case 0:
                return pathValue;
            case 1:
                return pathValue;
            case 2:
                return pathValue;
            case 3:
                return pathValue;
            default:
                return pathValue;
        }
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0:
                return format.ObjectFormatter.format("@io.ktor.resources.Resource(path=", pathValue, ")");
            case 1:
                return format.ObjectFormatter.format("@io.ktor.resources.Resource(path=", pathValue, ")");
            case 2:
                return format.ObjectFormatter.format("@io.ktor.resources.Resource(path=", pathValue, ")");
            case 3:
                return format.ObjectFormatter.format("@io.ktor.resources.Resource(path=", pathValue, ")");
            default:
                return format.ObjectFormatter.format("@io.ktor.resources.Resource(path=", pathValue, ")");
        }
    }
}
