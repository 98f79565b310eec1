/*
 * Converts UnsignedEthereumTransaction objects to and from any kotlinx.serialization format as a
 * structure of eleven optional, nullable elements. One descriptor is built in the static
 * initializer and fixes each element's name and its index from 0 to 10. childSerializers,
 * serialize and deserialize all address elements by those same indices, so the addElement calls,
 * the array entries and the switch cases must stay in the same order. Writing skips null fields
 * unless the encoder asks for defaults. Reading accepts keys in any order, records which indices
 * it saw in a bitmask, and passes that mask with the values to the transaction's constructor.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no state of its own beyond the shared descriptor, so the single INSTANCE serves every
 * call.
 */
public final class UnsignedEthereumTransactionSerializer implements GeneratedSerializer {

  /**
   * Declared before the static block, so it is already set when the descriptor is built with it;
   * static initializers run in textual order, and moving this below the block would hand the
   * descriptor null.
   */
  public static final UnsignedEthereumTransactionSerializer INSTANCE =
    new UnsignedEthereumTransactionSerializer();
  /**
   * The position of each element in this descriptor is the index every encode and decode call
   * below uses.
   */
  private static final SerialDescriptor descriptor;

  static {
    // The count 11 must equal the number of addElement calls that follow, or adding elements and
    // later lookups by index go out of step.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
            "io.lanvira.wallet.walletApi.rpc.ethereum.UnsignedEthereumTransaction",
            INSTANCE,
            11);
    // The true argument marks the element optional, so a decoder accepts input with this key
    // missing; an empty object therefore decodes to a transaction whose fields are all null.
    pluginGeneratedSerialDescriptor.addElement("from", true);
    pluginGeneratedSerialDescriptor.addElement("to", true);
    pluginGeneratedSerialDescriptor.addElement("nonce", true);
    pluginGeneratedSerialDescriptor.addElement("gasLimit", true);
    pluginGeneratedSerialDescriptor.addElement("gasPrice", true);
    pluginGeneratedSerialDescriptor.addElement("data", true);
    // In serialize and deserialize this property is held in a local named amount, but its serial
    // name stays value.
    pluginGeneratedSerialDescriptor.addElement("value", true);
    pluginGeneratedSerialDescriptor.addElement("chainId", true);
    pluginGeneratedSerialDescriptor.addElement("type", true);
    pluginGeneratedSerialDescriptor.addElement("maxFeePerGas", true);
    pluginGeneratedSerialDescriptor.addElement("maxPriorityFeePerGas", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  /**
   * Every entry is nullable because any field may be absent or null.
   */
  @Override
  public KSerializer[] childSerializers() {
    // Entries follow descriptor order. from, to and data use strings, type uses IntSerializer, and
    // the seven quantity fields use QuantitySerializer, each passed through getNullable.
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    KSerializer fromSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
    KSerializer toSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
    QuantitySerializer quantitySerializer = QuantitySerializer.INSTANCE;
    return new KSerializer[] {
      fromSerializer,
      toSerializer,
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
      kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(quantitySerializer),
    };
  }

  @Override
  public KSerializer[] typeParametersSerializers() {
    // The transaction type has no type parameters, so the library's shared empty array is
    // returned.
    return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // The cast throws ClassCastException when value is not an UnsignedEthereumTransaction; all
    // eleven fields are read first and then written in descriptor order.
    UnsignedEthereumTransaction transaction = (UnsignedEthereumTransaction) value;
    String from = transaction.from;
    String to = transaction.to;
    Quantity nonce = transaction.nonce;
    Quantity gasLimit = transaction.gasLimit;
    Quantity gasPrice = transaction.gasPrice;
    String data = transaction.data;
    Quantity amount = transaction.value;
    Quantity chainId = transaction.chainId;
    Integer type = transaction.type;
    Quantity maxFeePerGas = transaction.maxFeePerGas;
    Quantity maxPriorityFeePerGas = transaction.maxPriorityFeePerGas;
    SerialDescriptor serialDescriptor = descriptor;
    // The structure opened here must be closed by the endStructure call after the last field.
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // A field is written only when it is non-null or the encoder asks for default values. With
    // only to and value set and defaults off, the output holds just those two keys; with defaults
    // on, the nine null fields are written as nulls too.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || from != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, from);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || to != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, to);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || nonce != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, QuantitySerializer.INSTANCE, nonce);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || gasLimit != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, QuantitySerializer.INSTANCE, gasLimit);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || gasPrice != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, QuantitySerializer.INSTANCE, gasPrice);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || data != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, data);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || amount != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, QuantitySerializer.INSTANCE, amount);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || chainId != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, QuantitySerializer.INSTANCE, chainId);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || type != null) {
      // type goes through IntSerializer here and in deserialize, matching entry 8 of
      // childSerializers, while the other numeric fields use QuantitySerializer.
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, type);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || maxFeePerGas != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, QuantitySerializer.INSTANCE, maxFeePerGas);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || maxPriorityFeePerGas != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, QuantitySerializer.INSTANCE, maxPriorityFeePerGas);
    }
    // Closes the structure only after all eleven checks, whether or not any field was written.
    compositeEncoder.endStructure(serialDescriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    boolean decoding = true;
    String from = null;
    String to = null;
    Quantity nonce = null;
    Quantity gasLimit = null;
    Quantity gasPrice = null;
    String data = null;
    Quantity amount = null;
    Quantity chainId = null;
    Integer type = null;
    Quantity maxFeePerGas = null;
    Quantity maxPriorityFeePerGas = null;
    // Bit i is set once element i has been read. Input carrying from and chainId gives 1 | 128 =
    // 129, and an empty object leaves 0.
    int seen = 0;
    while (decoding) {
      // The decoder maps each incoming key to its descriptor index and returns -1 once the
      // structure has no more elements, so keys can arrive in any order.
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      switch (index) {
        case -1:
          decoding = false;
          break;
        case 0:
          // The current value is passed as the previous value; a key that appears twice is decoded
          // again and the later result replaces the earlier one.
          from = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, from);
          seen |= 1;
          break;
        case 1:
          to = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, to);
          seen |= 2;
          break;
        case 2:
          nonce = (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, QuantitySerializer.INSTANCE, nonce);
          seen |= 4;
          break;
        case 3:
          gasLimit =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, QuantitySerializer.INSTANCE, gasLimit);
          seen |= 8;
          break;
        case 4:
          gasPrice =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, QuantitySerializer.INSTANCE, gasPrice);
          seen |= 16;
          break;
        case 5:
          data = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, data);
          seen |= 32;
          break;
        case 6:
          amount =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, QuantitySerializer.INSTANCE, amount);
          seen |= 64;
          break;
        case 7:
          chainId =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, QuantitySerializer.INSTANCE, chainId);
          seen |= 128;
          break;
        case 8:
          // The result is a boxed Integer, so a missing or null type stays null rather than 0.
          type = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, type);
          seen |= 256;
          break;
        case 9:
          maxFeePerGas =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, QuantitySerializer.INSTANCE, maxFeePerGas);
          seen |= 512;
          break;
        case 10:
          maxPriorityFeePerGas =
            (Quantity) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, QuantitySerializer.INSTANCE, maxPriorityFeePerGas);
          seen |= 1024;
          break;
        default:
          // An index outside 0 to 10 goes to errors.SerializationErrors.unknownField; if that call
          // returns, the method returns null without reaching endStructure.
          errors.SerializationErrors.unknownField(index);
          return null;
      }
    }
    // Reached only after index -1, and closes the structure opened above before the object is
    // built.
    compositeDecoder.endStructure(serialDescriptor);
    // The seen mask goes first, then the eleven values in descriptor order; any key absent from
    // the input leaves its value null and its bit clear.
    return new UnsignedEthereumTransaction(
            seen,
            from,
            to,
            nonce,
            gasLimit,
            gasPrice,
            data,
            amount,
            chainId,
            type,
            maxFeePerGas,
            maxPriorityFeePerGas);
  }
}
