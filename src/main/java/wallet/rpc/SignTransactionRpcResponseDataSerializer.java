/*
 * Maps SignTransactionRpcResponseData to a structure with one required string element. Its wire
 * name is signed_transaction, while the Java field is named signedTransaction. Writing emits that
 * string at index 0. Reading collects the string and a presence bit and passes both to the
 * constructor, whose mask check rejects input that lacks the key.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SignTransactionRpcResponseDataSerializer
  implements GeneratedSerializer {

  public static final SignTransactionRpcResponseDataSerializer INSTANCE =
    new SignTransactionRpcResponseDataSerializer();
  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
            "io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcResponseData",
            INSTANCE,
            1);
    // This key alone decides the wire name, so renaming it changes both the accepted and the
    // produced format. The Java field name plays no part in serialization.
    pluginGeneratedSerialDescriptor.addElement("signed_transaction", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public KSerializer[] childSerializers() {
    // Holds one entry, matching element index 0.
    return new KSerializer[] { StringSerializer.INSTANCE };
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    SignTransactionRpcResponseData ethereumSignTransactionRpcResponseData =
      (SignTransactionRpcResponseData) value;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // The element is required, so it is always written.
    compositeEncoder.encodeStringElement(serialDescriptor, 0, ethereumSignTransactionRpcResponseData.signedTransaction);
    compositeEncoder.endStructure(serialDescriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    int decoding = 1;
    // Only bit 0 is used, so after a complete decode seen is 1.
    int seen = 0;
    String signedTransaction = null;
    while (decoding != 0) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (index == -1) {
        decoding = 0;
      } else {
        if (index != 0) {
          // An unexpected index is passed to unknownField, and the method returns null before
          // endStructure is called.
          errors.SerializationErrors.unknownField(index);
          return null;
        }
        // A repeated key overwrites the earlier string, so only the last value remains.
        signedTransaction = compositeDecoder.decodeStringElement(serialDescriptor, 0);
        seen |= 1;
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // The string comes first and the mask second, matching this class's constructor rather than
    // the request classes.
    return new SignTransactionRpcResponseData(signedTransaction, seen);
  }
}
