/*
 * Immutable request body carrying the wallet identity fields (access token, entropy id and
 * verifier, chain type and HD wallet index) together with a polymorphic RpcRequestInfo payload.
 * The static childSerializers array supplies the sealed-class serializer for that payload, and
 * RpcRequestDataSerializer uses it at index 5 for both encoding and decoding. One constructor
 * builds the object from WalletRequestParams, while the other checks a six-bit presence mask from
 * decoding. equals, hashCode and toString cover all six fields.
 */
package app.lanvira.iframe;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.rpc2.EthereumRpcRequestBody;
import app.rpc2.EthereumRpcRequestBodySerializer;
import app.rpc2.RpcRequestInfo;
import app.rpc2.SolanaSignMessageRequest;
import app.rpc2.SolanaSignMessageRequestSerializer;
import app.rpc2.SolanaSignTransactionRequest;
import app.rpc2.SolanaSignTransactionRequestSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;
import app.rpc.EntropyWalletDetails;
import wallet.WalletRequestParams;

@Serializable
public final class RpcRequestData {
   public static final RpcRequestDataCompanion Companion = new RpcRequestDataCompanion();
   // only the polymorphic request element needs its own serializer
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, null, null, null, new SealedClassSerializer("io.lanvira.wallet.rpc.RpcRequestInfo", Reflection.getOrCreateKotlinClass(RpcRequestInfo.class), new KClass[]{Reflection.getOrCreateKotlinClass(EthereumRpcRequestBody.class), Reflection.getOrCreateKotlinClass(SolanaSignMessageRequest.class), Reflection.getOrCreateKotlinClass(SolanaSignTransactionRequest.class)}, new KSerializer[]{EthereumRpcRequestBodySerializer.INSTANCE, SolanaSignMessageRequestSerializer.INSTANCE, SolanaSignTransactionRequestSerializer.INSTANCE}, new Annotation[0])};
   public final String accessToken;
   public final String chainType;
   public final String entropyId;
   public final String entropyIdVerifier;
   public final int hdWalletIndex;
   /**
    * Serialized through the sealed-class serializer in childSerializers. That serializer knows
    * only EthereumRpcRequestBody, SolanaSignMessageRequest and SolanaSignTransactionRequest, so
    * any other RpcRequestInfo subclass fails there.
    */
   public final RpcRequestInfo request;

   /**
    * Reads chainType, hdWalletIndex and the id pair from params and params.entropyWalletDetails;
    * request is stored as given.
    */
   public RpcRequestData(String accessToken, WalletRequestParams params, RpcRequestInfo request) {
      EntropyWalletDetails details = params.entropyWalletDetails;
      String entropyId = details.entropyId;
      String entropyIdVerifier = details.entropyIdVerifier;
      String chainType = params.chainType;
      int hdWalletIndex = params.hdWalletIndex;
      this.accessToken = accessToken;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
      this.chainType = chainType;
      this.hdWalletIndex = hdWalletIndex;
      this.request = request;
   }

   /**
    * Parameters follow descriptor index order (accessToken, entropyId, entropyIdVerifier,
    * chainType, hdWalletIndex, request), not the field declaration order.
    */
   public RpcRequestData(int seen, String accessToken, String entropyId, String entropyIdVerifier, String chainType, int hdWalletIndex, RpcRequestInfo request) {
      // every element is required
      if(63 != (seen & 63)) {
         // Mask 63 needs bits 1 through 32 for the six elements in descriptor order. For example,
         // seen = 31 lacks bit 32, so the request element is reported missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 63, RpcRequestDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.accessToken = accessToken;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
      this.chainType = chainType;
      this.hdWalletIndex = hdWalletIndex;
      this.request = request;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else {
         if(!(other instanceof RpcRequestData)) {
            return false;
         }

         RpcRequestData that = (RpcRequestData)other;
         if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyId, that.entropyId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyIdVerifier, that.entropyIdVerifier)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.chainType, that.chainType)) {
            return false;
         }

         if(this.hdWalletIndex != that.hdWalletIndex) {
            return false;
         }

         // request is compared through its own equals via Intrinsics.areEqual.
         if(!Intrinsics.areEqual(this.request, that.request)) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Folds entropyId, entropyIdVerifier and chainType into accessToken's hash times 31 with
      // hashCombine, in descriptor order rather than field order.
      int partial = ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(this.accessToken.hashCode() * 31, 31, this.entropyId), 31, this.entropyIdVerifier), 31, this.chainType);
      // The index hash is added and the sum multiplied by 31 before request's hash is added. A
      // null request or accessToken throws here.
      int withIndex = (Integer.hashCode(this.hdWalletIndex) + partial) * 31;
      return this.request.hashCode() + withIndex;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ObjectFormatter.builderOf("RpcRequestData(accessToken=", this.accessToken, ", entropyId=", this.entropyId, ", entropyIdVerifier=");
      ObjectFormatter.appendAll(builder, this.entropyIdVerifier, ", chainType=", this.chainType, ", hdWalletIndex=");
      return builder.append(this.hdWalletIndex).append(", request=").append(this.request).append(")").toString();
   }
}
