package sdk

/** A change of the linked e-mail address or phone number, confirmed by a code sent to the new one. */
sealed interface UpdateContactRequest {
    class Email(val oldAddress: String, val newAddress: String, val code: String) : UpdateContactRequest

    class Phone(val oldNumber: String, val newNumber: String, val code: String) : UpdateContactRequest
}
