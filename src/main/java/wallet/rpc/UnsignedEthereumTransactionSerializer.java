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
 * Serializer for UnsignedEthereumTransaction. All eleven elements are optional and nullable, so an
 * empty object decodes to a transaction with every field null.
 */
public final class UnsignedEthereumTransactionSerializer implements GeneratedSerializer {

  public static final UnsignedEthereumTransactionSerializer INSTANCE =
    new UnsignedEthereumTransactionSerializer();
  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
            "io.lanvira.wallet.walletApi.rpc.ethereum.UnsignedEthereumTransaction",
            INSTANCE,
            11);
    // Element order fixes indices 0 to 10 and seen bits 1 to 1024. The array in a() and the switch
    // in deserialize follow the same order, so insert or reorder in all three together.
    pluginGeneratedSerialDescriptor.addElement("from", true);
    pluginGeneratedSerialDescriptor.addElement("to", true);
    pluginGeneratedSerialDescriptor.addElement("nonce", true);
    pluginGeneratedSerialDescriptor.addElement("gasLimit", true);
    pluginGeneratedSerialDescriptor.addElement("gasPrice", true);
    pluginGeneratedSerialDescriptor.addElement("data", true);
    pluginGeneratedSerialDescriptor.addElement("value", true);
    pluginGeneratedSerialDescriptor.addElement("chainId", true);
    pluginGeneratedSerialDescriptor.addElement("type", true);
    pluginGeneratedSerialDescriptor.addElement("maxFeePerGas", true);
    pluginGeneratedSerialDescriptor.addElement("maxPriorityFeePerGas", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public KSerializer[] a() {
    // Entries follow descriptor order. from, to and data use strings, type uses IntSerializer, and
    // the seven quantity fields use QuantitySerializer, each passed through j4.b_2.k0.
    StringSerializer stringSerializer = StringSerializer.a;
    KSerializer fromSerializer = j4.b_2.k0(stringSerializer);
    KSerializer toSerializer = j4.b_2.k0(stringSerializer);
    QuantitySerializer quantitySerializer = QuantitySerializer.INSTANCE;
    return new KSerializer[] {
      fromSerializer,
      toSerializer,
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(stringSerializer),
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(IntSerializer.a),
      j4.b_2.k0(quantitySerializer),
      j4.b_2.k0(quantitySerializer),
    };
  }

  @Override
  public KSerializer[] b() {
    return mb.y0_2.b;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    UnsignedEthereumTransaction transaction = (UnsignedEthereumTransaction) value;
    String from = transaction.from;
    String to = transaction.to;
    Quantity nonce = transaction.nonce;
    Quantity gasLimit = transaction.gasLimit;
    Quantity gasPrice = transaction.gasPrice;
    String data = transaction.data;
    // The value field is held as amount here. It is element 6, key "value".
    Quantity amount = transaction.value;
    Quantity chainId = transaction.chainId;
    Integer type = transaction.type;
    Quantity maxFeePerGas = transaction.maxFeePerGas;
    Quantity maxPriorityFeePerGas = transaction.maxPriorityFeePerGas;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.a(serialDescriptor);
    // A non-null field is always written. A null field is written only when compositeEncoder.y
    // returns true.
    if (compositeEncoder.y(serialDescriptor) || from != null) {
      compositeEncoder.t(serialDescriptor, 0, StringSerializer.a, from);
    }
    if (compositeEncoder.y(serialDescriptor) || to != null) {
      compositeEncoder.t(serialDescriptor, 1, StringSerializer.a, to);
    }
    if (compositeEncoder.y(serialDescriptor) || nonce != null) {
      compositeEncoder.t(serialDescriptor, 2, QuantitySerializer.INSTANCE, nonce);
    }
    if (compositeEncoder.y(serialDescriptor) || gasLimit != null) {
      compositeEncoder.t(serialDescriptor, 3, QuantitySerializer.INSTANCE, gasLimit);
    }
    if (compositeEncoder.y(serialDescriptor) || gasPrice != null) {
      compositeEncoder.t(serialDescriptor, 4, QuantitySerializer.INSTANCE, gasPrice);
    }
    if (compositeEncoder.y(serialDescriptor) || data != null) {
      compositeEncoder.t(serialDescriptor, 5, StringSerializer.a, data);
    }
    if (compositeEncoder.y(serialDescriptor) || amount != null) {
      compositeEncoder.t(serialDescriptor, 6, QuantitySerializer.INSTANCE, amount);
    }
    if (compositeEncoder.y(serialDescriptor) || chainId != null) {
      compositeEncoder.t(serialDescriptor, 7, QuantitySerializer.INSTANCE, chainId);
    }
    if (compositeEncoder.y(serialDescriptor) || type != null) {
      compositeEncoder.t(serialDescriptor, 8, IntSerializer.a, type);
    }
    if (compositeEncoder.y(serialDescriptor) || maxFeePerGas != null) {
      compositeEncoder.t(serialDescriptor, 9, QuantitySerializer.INSTANCE, maxFeePerGas);
    }
    if (compositeEncoder.y(serialDescriptor) || maxPriorityFeePerGas != null) {
      compositeEncoder.t(serialDescriptor, 10, QuantitySerializer.INSTANCE, maxPriorityFeePerGas);
    }
    compositeEncoder.b(serialDescriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.a(serialDescriptor);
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
    int seen = 0;
    // Keys may arrive in any order. Each case stores its field and sets bit 1 << index, so index 7
    // (chainId) sets 128.
    while (decoding) {
      int index = compositeDecoder.z(serialDescriptor);
      switch (index) {
        case -1:
          decoding = false;
          break;
        case 0:
          from = (String) compositeDecoder.j(serialDescriptor, 0, StringSerializer.a, from);
          seen |= 1;
          break;
        case 1:
          to = (String) compositeDecoder.j(serialDescriptor, 1, StringSerializer.a, to);
          seen |= 2;
          break;
        case 2:
          nonce = (Quantity) compositeDecoder.j(serialDescriptor, 2, QuantitySerializer.INSTANCE, nonce);
          seen |= 4;
          break;
        case 3:
          gasLimit =
            (Quantity) compositeDecoder.j(serialDescriptor, 3, QuantitySerializer.INSTANCE, gasLimit);
          seen |= 8;
          break;
        case 4:
          gasPrice =
            (Quantity) compositeDecoder.j(serialDescriptor, 4, QuantitySerializer.INSTANCE, gasPrice);
          seen |= 16;
          break;
        case 5:
          data = (String) compositeDecoder.j(serialDescriptor, 5, StringSerializer.a, data);
          seen |= 32;
          break;
        case 6:
          amount =
            (Quantity) compositeDecoder.j(serialDescriptor, 6, QuantitySerializer.INSTANCE, amount);
          seen |= 64;
          break;
        case 7:
          chainId =
            (Quantity) compositeDecoder.j(serialDescriptor, 7, QuantitySerializer.INSTANCE, chainId);
          seen |= 128;
          break;
        case 8:
          type = (Integer) compositeDecoder.j(serialDescriptor, 8, IntSerializer.a, type);
          seen |= 256;
          break;
        case 9:
          maxFeePerGas =
            (Quantity) compositeDecoder.j(serialDescriptor, 9, QuantitySerializer.INSTANCE, maxFeePerGas);
          seen |= 512;
          break;
        case 10:
          maxPriorityFeePerGas =
            (Quantity) compositeDecoder.j(serialDescriptor, 10, QuantitySerializer.INSTANCE, maxPriorityFeePerGas);
          seen |= 1024;
          break;
        // An index outside 0..10 returns null without building a transaction.
        default:
          ec.x_2.c(index);
          return null;
      }
    }
    compositeDecoder.b(serialDescriptor);
    // seen tells the constructor which fields came from input. With only "to" and "chainId"
    // present, seen is 2 | 128 = 130 and the other nine fields stay null.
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
