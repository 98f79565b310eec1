/*
 * NetworkResult that carries a successful value; equality, hash and text all defer to that value.
 */
package app.network;

public final class Success extends NetworkResult {
    public final Object value;

    public Success(Object obj) {
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Success) {
                // The value is dereferenced here and in hashCode, so a null value throws
                // NullPointerException.
                if (this.value.equals(((Success) obj).value)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
