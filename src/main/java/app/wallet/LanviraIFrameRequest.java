/*
 * Generic envelope of a request id, an event of type WebViewRequestType and a payload of any type.
 * The static descriptor lists three elements in the order id, event, data. $childSerializers
 * supplies a serializer for the event slot only. One constructor serves decoded input and checks a
 * bitmask of the elements read, while the other takes the values directly with no check.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class LanviraIFrameRequest<T> {
    public static final @org.jetbrains.annotations.NotNull LanviraIFrameRequestCompanion Companion = new LanviraIFrameRequestCompanion();
    /**
     * Slots follow the descriptor's element order, and only slot 1, the event element, is filled.
     */
    public static final KSerializer[] $childSerializers = {null, WebViewRequestType.Companion.serializer(), null};
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final Object data;
    @org.jetbrains.annotations.NotNull
    public final WebViewRequestType event;
    @org.jetbrains.annotations.NotNull
    public final String id;

    static {
        // Built with no serializer reference and a capacity of three; the addElement calls below
        // assign indices 0, 1 and 2 in that order.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameRequest", null, 3);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("event", false);
        generatedDescriptor.addElement("data", false);
        descriptor = generatedDescriptor;
    }

    public LanviraIFrameRequest(int seenFields, String id, WebViewRequestType event, Object data) {
        // 7 is binary 111, one bit per element. Example: id and event present but data absent give
        // mask 3, and 3 & 7 = 3 differs from 7, so the missing-field exception is thrown.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, LanviraIFrameRequest.descriptor);
            throw null;
        }
        this.id = id;
        this.event = event;
        this.data = data;
    }

    public LanviraIFrameRequest(String id, WebViewRequestType event, T data) {
        this.id = id;
        this.event = event;
        this.data = data;
    }

    @Override
    public String toString() {
        return "LanviraIFrameRequest(id=" + this.id + ", event=" + this.event + ", data=" + this.data + ')';
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination in which a null data contributes 0. Example: id hash 1,
        // event hash 2 and null data give (1*31 + 2)*31 + 0 = 1023.
        return (this.id.hashCode() * 0x1F + this.event.hashCode()) * 0x1F + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LanviraIFrameRequest)) {
            return false;
        }

        LanviraIFrameRequest<?> that = (LanviraIFrameRequest<?>) other;
        if(!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }

        // event is compared by reference, not with equals.
        if(this.event != that.event) {
            return false;
        }

        if(!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }

        return true;
    }
}
