/*
 * Holds one hash string as serializable signing parameters. The one-argument constructor builds it
 * directly. The two-argument form is the decoding path and throws a missing-field exception when
 * bit 0 of the mask is clear.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable
public final class EthereumSignParams {
   public static final EthereumSignParamsCompanion Companion = new EthereumSignParamsCompanion();
   public final String hash;

   public EthereumSignParams(String hash) {
      this.hash = hash;
   }

   // Bit 0 of seen marks that "hash" was present while decoding.
   public EthereumSignParams(String hash, int seen) {
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, EthereumSignParamsSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.hash = hash;
   }

   @Override
   public final String toString() {
      return "WalletApiEthereumSecp256k1SignRpcParams(hash=" + this.hash + ")";
   }

   @Override
   public final int hashCode() {
      // Dereferences hash, so a null hash passed to the one-argument constructor throws a
      // NullPointerException here.
      return this.hash.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EthereumSignParams)) {
         return false;
      } else {
         EthereumSignParams params = (EthereumSignParams) other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.hash, params.hash);
      }
   }
}
