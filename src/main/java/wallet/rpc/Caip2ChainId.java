/*
 * Wraps a CAIP-2 chain id string and compares, hashes and prints it by that text alone. The
 * pattern is kept here, but only Caip2ChainIdSerializer checks it, when decoding. The constructors
 * store whatever string they are given.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlinx.serialization.Serializable;

@Serializable(with = Caip2ChainIdSerializer.class)
public final class Caip2ChainId {
  public static final Caip2ChainIdCompanion Companion = new Caip2ChainIdCompanion();

  /**
   * The namespace is 3 to 8 lowercase letters, digits or hyphens, then a colon, then a reference
   * of 1 to 32 letters, digits, hyphens or underscores. For example, "eip155:1" passes, while
   * "EIP155:1" fails on its uppercase namespace and "ab:1" fails on a namespace that is too short.
   */
  public static final Regex chainIdPattern;
  public final String value;

  static {
    Regex regex = new Regex("^[-a-z0-9]{3,8}:[-_a-zA-Z0-9]{1,32}$");
    chainIdPattern = regex;
  }

  // Builds an EIP-155 chain id from its numeric reference.
  public Caip2ChainId(String str, int num) {
    this("eip155:" + str);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Caip2ChainId)) return false;
    Caip2ChainId that = (Caip2ChainId) other;

    if (!Intrinsics.areEqual(this.value, that.value)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + this.value.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return this.value;
  }

  public Caip2ChainId(String value) {
    this.value = value;
  }
}
