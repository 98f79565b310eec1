/*
 * Describes an unsigned transaction as eleven optional, nullable fields. Addresses and data are
 * strings, amounts and limits are Quantity, and type is an Integer. Its only constructor takes a
 * presence mask in which bit i stands for the i-th field in declaration order. A field whose bit
 * is clear is stored as null, whatever argument was passed for it.
 * UnsignedEthereumTransactionSerializer builds this mask while decoding. equals, hashCode and
 * toString cover all eleven fields and treat null as an ordinary value.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class UnsignedEthereumTransaction {
  public static final UnsignedEthereumTransactionCompanion Companion = new UnsignedEthereumTransactionCompanion();

  /**
   * The declaration order here must match the mask bits and the serializer's element indices 0 to
   * 10. Reordering one without the others would pair values with the wrong fields.
   */
  public final String from;
  public final String to;
  public final Quantity nonce;
  public final Quantity gasLimit;
  public final Quantity gasPrice;
  public final String data;
  public final Quantity value;
  public final Quantity chainId;
  public final Integer type;
  public final Quantity maxFeePerGas;
  public final Quantity maxPriorityFeePerGas;

  /**
   * Intrinsics.areEqual treats two nulls as equal, so two transactions with the same absent fields
   * can still compare equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UnsignedEthereumTransaction)) return false;
    UnsignedEthereumTransaction that = (UnsignedEthereumTransaction) other;

    if (!Intrinsics.areEqual(this.from, that.from)) return false;
    if (!Intrinsics.areEqual(this.to, that.to)) return false;
    if (!Intrinsics.areEqual(this.nonce, that.nonce)) return false;
    if (!Intrinsics.areEqual(this.gasLimit, that.gasLimit)) return false;
    if (!Intrinsics.areEqual(this.gasPrice, that.gasPrice)) return false;
    if (!Intrinsics.areEqual(this.data, that.data)) return false;
    if (!Intrinsics.areEqual(this.value, that.value)) return false;
    if (!Intrinsics.areEqual(this.chainId, that.chainId)) return false;
    if (!Intrinsics.areEqual(this.type, that.type)) return false;
    if (!Intrinsics.areEqual(this.maxFeePerGas, that.maxFeePerGas)) return false;
    if (!Intrinsics.areEqual(this.maxPriorityFeePerGas, that.maxPriorityFeePerGas)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An absent field adds 0 before the next multiply by 31, so a transaction with every field
    // null hashes to 0.
    int result = 0;
    result = result * 31 + (this.from == null ? 0 : this.from.hashCode());
    result = result * 31 + (this.to == null ? 0 : this.to.hashCode());
    result = result * 31 + (this.nonce == null ? 0 : this.nonce.hashCode());
    result = result * 31 + (this.gasLimit == null ? 0 : this.gasLimit.hashCode());
    result = result * 31 + (this.gasPrice == null ? 0 : this.gasPrice.hashCode());
    result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
    result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
    result = result * 31 + (this.chainId == null ? 0 : this.chainId.hashCode());
    result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
    result = result * 31 + (this.maxFeePerGas == null ? 0 : this.maxFeePerGas.hashCode());
    result = result * 31 + (this.maxPriorityFeePerGas == null ? 0 : this.maxPriorityFeePerGas.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "UnsignedEthereumTransaction(from="
            + this.from
            + ", to="
            + this.to
            + ", nonce="
            + this.nonce
            + ", gasLimit="
            + this.gasLimit
            + ", gasPrice="
            + this.gasPrice
            + ", data="
            + this.data
            + ", value="
            + this.value
            + ", chainId="
            + this.chainId
            + ", type="
            + this.type
            + ", maxFeePerGas="
            + this.maxFeePerGas
            + ", maxPriorityFeePerGas="
            + this.maxPriorityFeePerGas
            + ')';
  }

  /**
   * A caller building one directly must set the bit of every field it wants kept. For example,
   * seen = 2047 (0b11111111111) keeps all eleven, while seen = 0b101 = 5 keeps only from and nonce
   * and drops to, even if it is passed.
   */
  public UnsignedEthereumTransaction(
          int seen,
          String from,
          String to,
          Quantity nonce,
          Quantity gasLimit,
          Quantity gasPrice,
          String data,
          Quantity value,
          Quantity chainId,
          Integer type,
          Quantity maxFeePerGas,
          Quantity maxPriorityFeePerGas) {
    // Bit 0 (value 1) guards from. Each later block moves the bit one place left, ending at bit 10
    // (value 1024) for maxPriorityFeePerGas.
    if (0b1 != (seen & 0b1)) {
      this.from = null;
    } else {
      this.from = from;
    }

    if (0b10 != (seen & 0b10)) {
      this.to = null;
    } else {
      this.to = to;
    }

    if (0b100 != (seen & 0b100)) {
      this.nonce = null;
    } else {
      this.nonce = nonce;
    }

    if (0b1000 != (seen & 0b1000)) {
      this.gasLimit = null;
    } else {
      this.gasLimit = gasLimit;
    }

    if (0b10000 != (seen & 0b10000)) {
      this.gasPrice = null;
    } else {
      this.gasPrice = gasPrice;
    }

    if (0b100000 != (seen & 0b100000)) {
      this.data = null;
    } else {
      this.data = data;
    }

    if (0b1000000 != (seen & 0b1000000)) {
      this.value = null;
    } else {
      this.value = value;
    }

    if (0b10000000 != (seen & 0b10000000)) {
      this.chainId = null;
    } else {
      this.chainId = chainId;
    }

    // Bit 8 (value 256) guards type, the only Integer field.
    if (0b100000000 != (seen & 0b100000000)) {
      this.type = null;
    } else {
      this.type = type;
    }

    if (0b1000000000 != (seen & 0b1000000000)) {
      this.maxFeePerGas = null;
    } else {
      this.maxFeePerGas = maxFeePerGas;
    }

    if (0b10000000000 != (seen & 0b10000000000)) {
      this.maxPriorityFeePerGas = null;
    } else {
      this.maxPriorityFeePerGas = maxPriorityFeePerGas;
    }
  }
}
