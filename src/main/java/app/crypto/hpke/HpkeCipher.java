package app.crypto.hpke;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.encoding.Base64;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.hpke.HPKE;
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * Holds one recipient EC key pair, created once in the constructor, and opens HPKE messages sent
 * to it. The pair is never replaced, so senders must encrypt to encodedPublicKey from this same
 * instance.
 */
public final class HpkeCipher {
    /**
     * Empty associated data for the AEAD, so the message is authenticated without any AAD.
     */
    public static final byte[] emptyInput = new byte[0];
    /**
     * Empty info for the key schedule. Senders must also use empty info, or the derived key and
     * nonce differ.
     */
    public static final byte[] emptyBytes = new byte[0];

    public final String encodedPublicKey;
    public final AsymmetricCipherKeyPair keyPair;
    public final HPKE hpkeState;

    // Generates a fresh EC key pair and keeps its Base64 SubjectPublicKeyInfo encoding
    public HpkeCipher() {
        // Suite state that supplies the KEM, the KDF and the AEAD used by decrypt.
        this.hpkeState = new HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305);
        this.keyPair = this.hpkeState.generatePrivateKey();
        byte[] input;
        try {
            // Encodes the structure into bytes before Base64. The resulting string is what senders
            // encrypt to.
            input = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyPair.getPublic()).getEncoded();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.encodedPublicKey = Base64.Default.encode(input, 0, input.length);
    }

    // Opens an HPKE base-mode message (KEM 0x0010, KDF 0x0001, AEAD 0x0003) sent to this key pair
    public final String decrypt(String cipherText, String senderPublicKey) throws InvalidCipherTextException {
        // Both arguments are Base64 in the same encoding as encodedPublicKey. senderPublicKey is
        // the sender's encapsulated key (enc). A null argument fails here.
        cipherText.getClass();
        senderPublicKey.getClass();
        byte[] ciphertext = Base64.Default.decode(cipherText, 0, cipherText.length());
        byte[] enc = Base64.Default.decode(senderPublicKey, 0, senderPublicKey.length());
        // Empty info and empty associated data; a tag mismatch throws InvalidCipherTextException.
        byte[] plaintext = hpkeState.open(enc, keyPair, emptyBytes, emptyInput, ciphertext, null, null, null);
        Charset charset = kotlin.text.Charsets.UTF_8;
        return new String(plaintext, charset);
    }
}
