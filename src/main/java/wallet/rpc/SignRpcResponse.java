/*
 * Holds the signature string returned from a signing call. Its only constructor takes the decoded
 * value and the presence mask from SignRpcResponseSerializer, and throws a missing-field exception
 * unless bit 0 is set. Equality and hashing use the signature alone.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable
public final class SignRpcResponse {
   public static final SignRpcResponseCompanion Companion = new SignRpcResponseCompanion();
   public final String signature;

   // Bit 0 of seen marks that "signature" was present while decoding.
   public SignRpcResponse(String signature, int seen) {
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SignRpcResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.signature = signature;
   }

   @Override
   public final String toString() {
      // Printed under the name WalletApiEthereumSecp256k1SignRpcResponse rather than the Java
      // class name.
      return "WalletApiEthereumSecp256k1SignRpcResponse(signature=" + this.signature + ")";
   }

   @Override
   public final int hashCode() {
      return this.signature.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignRpcResponse)) {
         return false;
      } else {
         SignRpcResponse response = (SignRpcResponse) other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.signature, response.signature);
      }
   }
}
