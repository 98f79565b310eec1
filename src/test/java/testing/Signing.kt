package testing

import java.math.BigInteger
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import lanvira.api.ServerWallets
import lanvira.page.WalletPage
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.HMacDSAKCalculator

/** What the tests' user does with their own keys: a wallet's personal_sign and an authenticator app's TOTP code. */
object Signing {
    /** The address that made [signatureHex], an EIP-191 personal_sign of [message]. */
    @JvmStatic
    fun personalSigner(message: String, signatureHex: String): String {
        val bytes = message.toByteArray()
        return ServerWallets.recoverAddress(ServerWallets.keccak("\u0019Ethereum Signed Message:\n${bytes.size}".toByteArray() + bytes), signatureHex)
    }

    /** The wallet's EIP-191 personal_sign of [message]: 0x r|s|v, low s, v = 27 + recovery id. */
    @JvmStatic
    fun personalSign(key: BigInteger, message: String): String {
        val bytes = message.toByteArray()
        val hash = ServerWallets.keccak("\u0019Ethereum Signed Message:\n${bytes.size}".toByteArray() + bytes)
        val curve = WalletPage.SECP256K1
        val signer = ECDSASigner(HMacDSAKCalculator(SHA256Digest()))
        signer.init(true, ECPrivateKeyParameters(key, ECDomainParameters(curve.curve, curve.g, curve.n, curve.h)))
        val (r, s) = signer.generateSignature(hash)
        val rs = "%064x%064x".format(r, if (s > curve.n.shiftRight(1)) curve.n - s else s)
        val signerAddress = WalletPage.ethereumAddress(curve.g.multiply(key))
        return listOf("1b", "1c").map { "0x$rs$it" }.first { ServerWallets.recoverAddress(hash, it) == signerAddress }
    }

    /** RFC 6238: HMAC-SHA1 of the 30 s step of [timeMs] under the Base32 [secret], truncated to 6 digits. */
    @JvmStatic
    @JvmOverloads
    fun totp(secret: String, timeMs: Long = System.currentTimeMillis()): String {
        val bits = secret.map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMs / 1000 / 30).array())
        val offset = hash.last().toInt() and 0xf
        val binary = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return "%06d".format(binary % 1_000_000)
    }
}
