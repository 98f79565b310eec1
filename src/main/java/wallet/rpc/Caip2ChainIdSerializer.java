/*
 * Converts a Caip2ChainId to and from a bare string rather than a structure, under a primitive
 * string descriptor. Writing emits the stored text unchanged. Reading accepts only text that
 * matches Caip2ChainId.chainIdPattern and rejects anything else with IllegalArgumentException.
 */
package wallet.rpc;

import kotlin.text.Regex;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class Caip2ChainIdSerializer implements KSerializer<Object> {

  public static final Caip2ChainIdSerializer INSTANCE = new Caip2ChainIdSerializer();

  public static final SerialDescriptor serialDescriptor =
      kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("WalletApiCAIP2", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

  @Override
  public SerialDescriptor getDescriptor() {
    return serialDescriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A value that is not a Caip2ChainId fails here with ClassCastException.
    Caip2ChainId chainId = (Caip2ChainId) value;
    encoder.encodeString(chainId.value);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    String chainIdString = decoder.decodeString();
    Regex regex = Caip2ChainId.chainIdPattern;
    // Kotlin's Regex.matches needs the whole input to fit the pattern, so extra text such as a
    // trailing space makes the input fail.
    Caip2ChainId chainId = regex.matches(chainIdString)
        ? new Caip2ChainId(chainIdString)
        : null;
    if (chainId != null) {
      return chainId;
    }
    throw new IllegalArgumentException(
            "Chain ID must be a valid CAIP-2 chain ID, e.g. 'eip155:1'");
  }
}
