package errors;

import kotlinx.serialization.UnknownFieldException;

/** The generated deserializers' answer to an element index they don't know. */
public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
