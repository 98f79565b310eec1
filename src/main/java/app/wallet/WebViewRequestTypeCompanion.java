/*
 * Returns the lazily created enum serializer, creating it on the first call.
 */
package app.wallet;

public final class WebViewRequestTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) WebViewRequestType.serializerDelegate).getValue();
    }
}
