package app.crypto.hpke;

import androidx.lifecycle.b0_2;

import app.core.KeyGenerators;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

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
    public final a4.e_2 keyPair;
    public final qc.b_2 hpkeState;

    // Generates a fresh EC key pair and keeps its Base64 SubjectPublicKeyInfo encoding
    public HpkeCipher() {
        // Suite state that supplies the KEM, the KDF and the AEAD key length used by decrypt.
        this.hpkeState = new qc.b_2();
        m5.b_2 generator = KeyGenerators.ecKeyPairGenerator;
        // n, the order of the generator. The private scalar must fall below it.
        BigInteger order = ((tc.d_2) generator.e).g;
        int bitLength = order.bitLength();
        // Minimum non-adjacent-form weight for the scalar: a quarter of the order's bit length,
        // e.g. 64 for a 256-bit order.
        int minWeight = bitLength >>> 2;
        a4.e_2 generatedPair;
        // Rejection-samples a private scalar in [1, n) with a sufficient NAF weight
        while (true) {
            SecureRandom random = (SecureRandom) generator.f;
            int bigIntegersConstant = ad.b_2.a;
            if (bitLength < 1) {
                androidx.lifecycle.o_2.n("bitLength must be at least 1");
                generatedPair = null;
                break;
            }
            // Bytes needed to hold bitLength bits, rounded up. For example, 256 bits gives 32
            // bytes and 521 bits gives 66.
            int byteLength = (bitLength + 7) / 8;
            byte[] randomBytes = new byte[byteLength];
            random.nextBytes(randomBytes);
            // Clears the surplus high bits of the first byte so the candidate has at most
            // bitLength bits. With 521 bits in 66 bytes there are 7 surplus bits and the mask is
            // 0x01; with 256 bits the shift is 0 and nothing is cleared.
            randomBytes[0] &= (byte) (255 >>> byteLength * 8 - bitLength);
            BigInteger candidate = new BigInteger(1, randomBytes);
            // Rejects candidates below wc.a_2.c, at or above n, or with a NAF weight (the popcount
            // of 3k XOR k) under minWeight. A rejected candidate is replaced by fresh random
            // bytes.
            if (candidate.compareTo(wc.a_2.c) < 0 || candidate.compareTo(order) >= 0
                    || (candidate.signum() == 0 ? 0 : candidate.shiftLeft(1).add(candidate).xor(candidate).bitCount()) < minWeight) {
                continue;
            }
            // The public point is the domain generator multiplied by the accepted scalar.
            wc.b_2 publicPoint = new wc.c_2(0).b(((tc.d_2) generator.e).f, candidate);
            Object pairMarker = a4.e_2.g;
            tc.d_2 publicDomain = (tc.d_2) generator.e;
            tc.g_2 publicKeyParameters = new tc.g_2(publicPoint, publicDomain);
            tc.d_2 privateDomain = (tc.d_2) generator.e;
            tc.f_2 privateKeyParameters = new tc.f_2(candidate, privateDomain);
            // Public parameters go in as the first argument and private as the third; the rest of
            // the class reads them back as fields e and f.
            generatedPair = new a4.e_2(publicKeyParameters, 26, privateKeyParameters);
            break;
        }
        this.keyPair = generatedPair;
        ca.a_2 encoding = ca.c_2.e;
        zb.l_2 keyParameter = (zb.l_2) this.keyPair.e;
        int factoryConstant = uc.a_2.a;
        ic.a_2 subjectPublicKeyInfo;
        // Builds the SubjectPublicKeyInfo for the public key's type; any unrecognised type throws.
        if (keyParameter instanceof tc.g_2) {
            tc.g_2 ecPublicKeyParameters = (tc.g_2) keyParameter;
            tc.d_2 eCDomainParameters = ecPublicKeyParameters.h;
            jc.a_2 algorithmIdentifier;
            // Without domain parameters, the algorithm parameters fall back to the fixed value
            // gc.i_2.f.
            if (eCDomainParameters == null) {
                algorithmIdentifier = new jc.a_2();
                algorithmIdentifier.g = gc.i_2.f;
            } else {
                // Explicit domain parameters: curve, base point, order, cofactor and seed are all
                // written out rather than a curve identifier.
                Object parametersMarker = jc.c_2.l;
                xc.a_2 curve = eCDomainParameters.d;
                yc.b_2 field = curve.a;
                wc.b_2 generatorPoint = eCDomainParameters.f;
                jc.a_2 basePoint = new jc.a_2(generatorPoint);
                BigInteger groupOrder = eCDomainParameters.g;
                BigInteger cofactor = eCDomainParameters.h;
                byte[] seed = j4.b_2.Q(eCDomainParameters.e);
                jc.c_2 params = new jc.c_2();
                params.g = curve;
                params.h = basePoint;
                params.i = groupOrder;
                params.j = cofactor;
                params.k = j4.b_2.Q(seed);
                field.getClass();
                BigInteger characteristic = field.a;
                // The field identifier carries the curve's field characteristic.
                ic.a_2 fieldID = new ic.a_2(2);
                fieldID.g = jc.d_2.a;
                fieldID.h = new gc.b_2(characteristic);
                params.f = fieldID;
                algorithmIdentifier = new jc.a_2();
                algorithmIdentifier.g = null;
                algorithmIdentifier.g = params.a();
            }
            // The encoded public point becomes the key bits of the structure.
            byte[] encoding2 = ecPublicKeyParameters.i.c();
            gc.e_2 algorithmOid = jc.d_2.c;
            ic.a_2 keyAlgorithm = new ic.a_2(0);
            keyAlgorithm.g = algorithmOid;
            keyAlgorithm.h = algorithmIdentifier;
            subjectPublicKeyInfo = new ic.a_2(keyAlgorithm, encoding2);
        } else if (keyParameter instanceof tc.i_2) {
            gc.e_2 algorithmOid = vc.a_2.b;
            ic.a_2 algorithmIdentifier5 = new ic.a_2(algorithmOid);
            byte[] publicKey2 = j4.b_2.Q(null);
            subjectPublicKeyInfo = new ic.a_2(algorithmIdentifier5, publicKey2);
        } else if (keyParameter instanceof tc.h_2) {
            gc.e_2 algorithmOid = vc.a_2.a;
            ic.a_2 algorithmIdentifier5 = new ic.a_2(algorithmOid);
            byte[] publicKey2 = j4.b_2.Q(null);
            subjectPublicKeyInfo = new ic.a_2(algorithmIdentifier5, publicKey2);
        } else {
            androidx.lifecycle.o_2.p("key parameters not recognized");
            throw null;
        }
        // Encodes the structure into bytes before Base64. The resulting string is what senders
        // encrypt to.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        subjectPublicKeyInfo.a().d(new b0_2(2, bOut));
        byte[] input = bOut.toByteArray();
        input.getClass();
        this.encodedPublicKey = ca.c_2.b(encoding, input);
    }

    // Opens an HPKE base-mode message (KEM 0x0010, KDF 0x0001, AEAD 0x0003) sent to this key pair
    public final String decrypt(String cipherText, String senderPublicKey) throws a0.a_2 {
        // Both arguments are Base64 in the same encoding as encodedPublicKey. senderPublicKey is
        // the sender's encapsulated key (enc). A null argument fails here.
        cipherText.getClass();
        senderPublicKey.getClass();
        ca.a_2 encoding = ca.c_2.e;
        byte[] ciphertext = ca.c_2.a(encoding, cipherText);
        byte[] enc = ca.c_2.a(encoding, senderPublicKey);
        qc.b_2 hpke = hpkeState;
        n5.t hkdf = hpke.b;
        qc.a_2 kem = hpke.a;
        u8.a_2 agreement = kem.b;
        tc.d_2 kemDomain = kem.e;
        // enc must decode to a point on the KEM curve.
        wc.b_2 senderPoint = kemDomain.d.d(enc);
        tc.g_2 senderKey = new tc.g_2(senderPoint, kemDomain);
        a4.e_2 recipientKeyPair = keyPair;
        zb.l_2 recipientPrivate = (zb.l_2) recipientKeyPair.f;
        agreement.getClass();
        tc.e_2 privateKey = (tc.f_2) recipientPrivate;
        agreement.d = privateKey;
        zb.l_2.e(privateKey.h.d);
        ((kc.d_2) kc.f_2.c.get()).getClass();
        tc.d_2 domain = ((tc.f_2) agreement.d).h;
        BigInteger agreementValue;
        String errorMessage;
        // ECDH with cofactor against the sender's ephemeral public key
        if (domain.equals(senderKey.h)) {
            // The shared scalar is the cofactor times the private scalar, reduced mod n, which
            // clears any small-subgroup part of the sender point.
            BigInteger scalar = domain.h.multiply(((tc.f_2) agreement.d).i).mod(domain.g);
            xc.a_2 curve = domain.d;
            wc.b_2 publicPoint = senderKey.i;
            // The sender point must belong to the same curve before it is re-imported into it.
            if (!curve.e(publicPoint.a)) {
                androidx.lifecycle.o_2.n("Point must be on the same curve");
                agreementValue = null;
            } else {
                wc.b_2 importedPoint = curve.d(publicPoint.c());
                if (!importedPoint.f()) {
                    xc.a_2 pointCurve = importedPoint.a;
                    if (pointCurve.g == null) {
                        pointCurve.g = new wc.c_2(1);
                    }
                    // Normalising the product makes its affine x coordinate readable.
                    wc.b_2 sharedPoint = pointCurve.g.b(importedPoint, scalar).i();
                    if (!sharedPoint.f()) {
                        if (!sharedPoint.g()) {
                            androidx.lifecycle.o_2.o("point not in normal form");
                        }
                        // Only the x coordinate of the shared point becomes the DH value.
                        agreementValue = sharedPoint.b.j();
                    } else {
                        errorMessage = "Infinity is not a valid agreement value for ECDHC";
                        androidx.lifecycle.o_2.o(errorMessage);
                        agreementValue = null;
                    }
                } else {
                    errorMessage = "Infinity is not a valid public key for ECDHC";
                    androidx.lifecycle.o_2.o(errorMessage);
                    agreementValue = null;
                }
            }
        } else {
            errorMessage = "ECDHC public key has wrong domain parameters";
            androidx.lifecycle.o_2.o(errorMessage);
            agreementValue = null;
        }
        // toByteArray may add a leading sign byte or drop leading zeros, so the value is resized
        // to the field width. For a 256-bit field, 33 bytes lose their first byte and 31 bytes
        // gain one leading zero.
        byte[] agreementBytes = agreementValue.toByteArray();
        int fieldSize = (((tc.f_2) agreement.d).h.d.g() + 7) / 8;
        byte[] dh = new byte[fieldSize];
        if (agreementBytes.length <= fieldSize) {
            System.arraycopy(agreementBytes, 0, dh, fieldSize - agreementBytes.length, agreementBytes.length);
        } else {
            System.arraycopy(agreementBytes, agreementBytes.length - fieldSize, dh, 0, fieldSize);
        }
        // kem_context is enc followed by the recipient's own encoded public key. Both sides must
        // use the same point encoding, or the shared secrets differ.
        byte[] kemContext = j4.b_2.T(enc, ((tc.g_2) (zb.l_2) recipientKeyPair.e).i.c());
        // KEM suite id: "KEM" followed by the 2-byte KEM id 16 (0x0010).
        byte[] kemSuiteId = j4.b_2.T(ad.f_2.a("KEM"), n3.b_2.y0((short) 16));
        // Labelled extract of the DH value with no salt, then expand to kem.d bytes bound to
        // kemContext.
        byte[] eaePrk = kem.c.b(null, kemSuiteId, "eae_prk", dh);
        byte[] sharedSecret = kem.c.a(eaePrk, kemSuiteId, "shared_secret", kemContext, kem.d);
        // No PSK and no PSK id are given, so both checks pass and the base-mode schedule always
        // runs.
        boolean noPsk = Arrays.equals((byte[]) null, (byte[]) null);
        if (!noPsk == !Arrays.equals((byte[]) null, (byte[]) null)) {
            if (noPsk) {
                // Key schedule
                byte[] hpkeSuiteId = j4.b_2.V(ad.f_2.a("HPKE"), n3.b_2.y0((short) 16), n3.b_2.y0((short) 1),
                        n3.b_2.y0((short) 3));
                byte[] pskIdHash = hkdf.b(null, hpkeSuiteId, "psk_id_hash", null);
                byte[] infoHash = hkdf.b(null, hpkeSuiteId, "info_hash", emptyBytes);
                // The leading 0 is the base-mode byte. The context is mode, psk_id_hash and
                // info_hash, in that order.
                byte[] keyScheduleContext = j4.b_2.U(new byte[]{0}, pskIdHash, infoHash);
                // The extract uses sharedSecret as the salt and the absent PSK as the input keying
                // material.
                byte[] secret = hkdf.b(sharedSecret, hpkeSuiteId, "secret", null);
                // The key length comes from hpke.c and must be 32 to pass the AEAD check below.
                // The base nonce is 12 bytes.
                byte[] key = hpke.b.a(secret, hpkeSuiteId, "key", keyScheduleContext, hpke.c);
                byte[] baseNonce = hpke.b.a(secret, hpkeSuiteId, "base_nonce", keyScheduleContext, 12);
                int exporterLength = hkdf.b;
                int inputOffset = 0;
                hkdf.a(secret, hpkeSuiteId, "exp", keyScheduleContext, exporterLength);
                sc.a_2 aead = new sc.a_2();
                int remaining = ciphertext.length;
                if (ciphertext.length >= 0) {
                    if (remaining <= ciphertext.length) {
                        int keyLength = key.length;
                        h2.i_2 keyParameter = new h2.i_2(keyLength, key);
                        // Nonce for sequence number 0
                        byte[] sequenceBytes = new byte[8];
                        n3.b_2.k0(0, 0L, sequenceBytes);
                        int nonceLength = baseNonce.length;
                        byte[] nonce = j4.b_2.Q(baseNonce);
                        // XORs the 8 sequence bytes into the last 8 nonce bytes. With sequence 0
                        // the nonce equals baseNonce, so each call opens only the first message of
                        // a context.
                        for (int i = 0; i < 8; i++) {
                            nonce[nonceLength - 8 + i] ^= sequenceBytes[i];
                        }
                        int ivLength = nonce.length;
                        new m2.a_2(13);
                        byte[] iv = new byte[ivLength];
                        System.arraycopy(nonce, 0, iv, 0, ivLength);
                        byte[] keyBytes = (byte[]) keyParameter.e;
                        // The key must be 32 bytes and the nonce 12 bytes. Any other size ends at
                        // the messages further down.
                        if (32 == keyBytes.length) {
                            if (12 == iv.length) {
                                if (keyBytes.length == 32) {
                                    System.arraycopy(keyBytes, 0, aead.c, 0, 32);
                                    System.arraycopy(iv, 0, aead.d, 0, 12);
                                    oc.a_2 engine = aead.a;
                                    engine.getClass();
                                    if (iv.length == 12) {
                                        int[] engineState = engine.c;
                                        if (keyBytes != null) {
                                            if (keyBytes.length != 32) {
                                                androidx.lifecycle.o_2.n("ChaCha7539 requires 256 bit key");
                                            } else {
                                                // (32 - 16) / 4 = 4, which selects sigma[4..7], the
                                                // constants for a 256-bit key.
                                                int constantsIndex = (keyBytes.length - 16) / 4;
                                                int[] sigma = oc.a_2.j;
                                                engineState[0] = sigma[constantsIndex];
                                                engineState[1] = sigma[constantsIndex + 1];
                                                engineState[2] = sigma[constantsIndex + 2];
                                                engineState[3] = sigma[constantsIndex + 3];
                                                // State layout: words 0-3 hold the constants, 4-11
                                                // the key, 12 the block counter and 13-15 the nonce.
                                                n3.b_2.j0(keyBytes, engineState, 4, 8);
                                                n3.b_2.j0(iv, engineState, 13, 3);
                                            }
                                        } else {
                                            n3.b_2.j0(iv, engineState, 13, 3);
                                        }
                                        ((kc.d_2) kc.f_2.c.get()).getClass();
                                        // Counter word 12 restarts at 0 before the first block is
                                        // generated.
                                        engine.b = 0;
                                        engine.g = 0;
                                        engine.h = 0;
                                        engine.i = 0;
                                        engine.c[12] = 0;
                                        engine.a(engine.e);
                                        engine.f = true;
                                        // State 5 marks decryption as started. States 1-3 are the
                                        // encryption path; 5-7 are decryption (started, AAD taken,
                                        // data begun).
                                        aead.i = 5;
                                        aead.c(true, false);
                                        byte[] aad = emptyInput;
                                        // Empty AAD only moves the state from 5 to 6; nothing is
                                        // fed to the MAC.
                                        if (aad != null) {
                                            if (aad.length - 0 < 0) {
                                                throw new kc.g_2("Input buffer too short");
                                            }
                                            int aadState = aead.i;
                                            if (aadState != 1) {
                                                if (aadState != 2) {
                                                    if (aadState != 4) {
                                                        if (aadState != 5) {
                                                            if (aadState != 6) {
                                                                throw new IllegalStateException();
                                                            }
                                                        } else {
                                                            aead.i = 6;
                                                        }
                                                    } else {
                                                        androidx.lifecycle.o_2.o("ChaCha20Poly1305 cannot be reused for encryption");
                                                    }
                                                }
                                            } else {
                                                aead.i = 2;
                                            }
                                        } else {
                                            ec.x_2.f("'in' cannot be null");
                                        }
                                        // Output size is the input plus buffered bytes minus the
                                        // 16-byte tag, floored at 0. For example, 50 bytes of
                                        // ciphertext yield 34 bytes of plaintext.
                                        int outputSize = Math.max(0, remaining) + aead.j;
                                        int outputState = aead.i;
                                        int outputLength;
                                        if (outputState != 1 && outputState != 2 && outputState != 3) {
                                            if (outputState != 5 && outputState != 6 && outputState != 7) {
                                                throw new IllegalStateException();
                                            }
                                            outputSize -= 16;
                                            outputLength = Math.max(0, outputSize);
                                        } else {
                                            outputLength = outputSize + 16;
                                        }
                                        byte[] plaintext = new byte[outputLength];
                                        if (remaining >= 0) {
                                            if (ciphertext.length - remaining < 0) {
                                                throw new kc.g_2("Input buffer too short");
                                            }
                                            int processState = aead.i;
                                            byte[] zeroes = sc.a_2.k;
                                            rc.b_2 mac = aead.b;
                                            switch (processState) {
                                                case 1:
                                                case 2:
                                                    {
                                                        // Pads the AAD to a 16-byte boundary in the MAC.
                                                        // aead.g counts AAD bytes, so 5 bytes need 11 zero
                                                        // bytes; empty AAD adds none.
                                                        int padding = (int) aead.g & 0xf;
                                                        if (padding != 0) {
                                                            mac.d(zeroes, 0, 16 - padding);
                                                        }
                                                        aead.i = 3;
                                                        break;
                                                    }
                                                case 3:
                                                case 7:
                                                    break;
                                                case 4:
                                                    androidx.lifecycle.o_2.o("ChaCha20Poly1305 cannot be reused for encryption");
                                                    return null;
                                                case 5:
                                                case 6:
                                                    {
                                                        int padding = (int) aead.g & 0xf;
                                                        if (padding != 0) {
                                                            mac.d(zeroes, 0, 16 - padding);
                                                        }
                                                        aead.i = 7;
                                                        break;
                                                    }
                                                default:
                                                    throw new IllegalStateException();
                                            }
                                            int bufferState = aead.i;
                                            byte[] buffer = aead.e;
                                            int outputOffset;
                                            if (bufferState != 3) {
                                                if (bufferState != 7) {
                                                    throw new IllegalStateException();
                                                }
                                                // Decryption keeps the last 16 bytes buffered as the tag
                                                outputOffset = 0;
                                                // When the buffer fills, its first 64 bytes are
                                                // MACed as ciphertext and then decrypted. The
                                                // trailing 16 bytes move to the front because they
                                                // may turn out to be the tag.
                                                for (int index = 0; index < remaining; index++) {
                                                    int position = aead.j;
                                                    buffer[position] = ciphertext[index];
                                                    if ((aead.j = position + 1) == buffer.length) {
                                                        mac.d(buffer, 0, 64);
                                                        aead.b(0, 64, outputOffset, buffer, plaintext);
                                                        System.arraycopy(buffer, 64, buffer, 0, 16);
                                                        aead.j = 16;
                                                        outputOffset += 64;
                                                    }
                                                }
                                            } else {
                                                // Encryption path: bytes are gathered into 64-byte
                                                // blocks, and the MAC runs over the produced
                                                // ciphertext.
                                                if (aead.j != 0) {
                                                    int readIndex = 0;
                                                    while (true) {
                                                        if (remaining <= 0) {
                                                            outputOffset = 0;
                                                            inputOffset = readIndex;
                                                            break;
                                                        }
                                                        remaining--;
                                                        int position = aead.j;
                                                        inputOffset = readIndex + 1;
                                                        buffer[position] = ciphertext[readIndex];
                                                        if ((aead.j = position + 1) == 64) {
                                                            aead.b(0, 64, 0, buffer, plaintext);
                                                            mac.d(plaintext, 0, 64);
                                                            aead.j = 0;
                                                            outputOffset = 64;
                                                            break;
                                                        }
                                                        readIndex = inputOffset;
                                                    }
                                                } else {
                                                    outputOffset = 0;
                                                }
                                                while (remaining >= 64) {
                                                    aead.b(inputOffset, 64, outputOffset, ciphertext, plaintext);
                                                    mac.d(plaintext, outputOffset, 64);
                                                    inputOffset += 64;
                                                    remaining -= 64;
                                                    outputOffset += 64;
                                                }
                                                if (remaining > 0) {
                                                    System.arraycopy(ciphertext, inputOffset, buffer, 0, remaining);
                                                    aead.j = remaining;
                                                }
                                            }
                                            // The state is already 3 or 7 here, so this switch
                                            // only rejects an unexpected state.
                                            if (outputOffset >= 0) {
                                                switch (aead.i) {
                                                    case 1:
                                                    case 2:
                                                        {
                                                            int padding = (int) aead.g & 0xf;
                                                            if (padding != 0) {
                                                                mac.d(zeroes, 0, 16 - padding);
                                                            }
                                                            aead.i = 3;
                                                            break;
                                                        }
                                                    case 3:
                                                    case 7:
                                                        break;
                                                    case 4:
                                                        androidx.lifecycle.o_2.o("ChaCha20Poly1305 cannot be reused for encryption");
                                                        return null;
                                                    case 5:
                                                    case 6:
                                                        {
                                                            int padding = (int) aead.g & 0xf;
                                                            if (padding != 0) {
                                                                mac.d(zeroes, 0, 16 - padding);
                                                            }
                                                            aead.i = 7;
                                                            break;
                                                        }
                                                    default:
                                                        throw new IllegalStateException();
                                                }
                                                byte[] tag = aead.f;
                                                // tag is zeroed before aead.a fills it from the MAC
                                                // and it is compared below.
                                                Arrays.fill(tag, (byte) 0);
                                                int finalState = aead.i;
                                                if (finalState != 3) {
                                                    if (finalState != 7) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int bufferedLength = aead.j;
                                                    // Fewer than 16 buffered bytes leave no room for a
                                                    // tag, so any ciphertext under 16 bytes fails with
                                                    // a0.a_2.
                                                    if (bufferedLength < 16) {
                                                        throw new a0.a_2(7, "data too short", false);
                                                    }
                                                    // The bytes before the tag are the final partial
                                                    // block of ciphertext.
                                                    int dataLength = bufferedLength - 16;
                                                    if (outputOffset > outputLength - dataLength) {
                                                        throw new kc.i_2("Output buffer too short");
                                                    }
                                                    if (dataLength > 0) {
                                                        mac.d(buffer, 0, dataLength);
                                                        aead.b(0, dataLength, outputOffset, buffer, plaintext);
                                                    }
                                                    aead.a(8);
                                                    if (tag.length - 16 < 0) {
                                                        androidx.lifecycle.o_2.k("'aOff' value invalid for specified length");
                                                        return null;
                                                    }
                                                    if (dataLength > buffer.length - 16) {
                                                        androidx.lifecycle.o_2.k("'bOff' value invalid for specified length");
                                                        return null;
                                                    }
                                                    // Constant-time tag comparison
                                                    int difference = 0;
                                                    for (int tagIndex = 0; tagIndex < 16; tagIndex++) {
                                                        difference |= tag[tagIndex] ^ buffer[dataLength + tagIndex];
                                                    }
                                                    // A mismatch throws before any plaintext is
                                                    // returned. The text is decoded only after the tag
                                                    // verifies.
                                                    if (difference != 0) {
                                                        throw new a0.a_2(7, "mac check in ChaCha20Poly1305 failed",
                                                                false);
                                                    }
                                                } else {
                                                    int bufferedLength = aead.j;
                                                    if (outputOffset > outputLength - (bufferedLength + 16)) {
                                                        throw new kc.i_2("Output buffer too short");
                                                    }
                                                    if (bufferedLength > 0) {
                                                        aead.b(0, bufferedLength, outputOffset, buffer, plaintext);
                                                        mac.d(plaintext, outputOffset, aead.j);
                                                    }
                                                    aead.a(4);
                                                    System.arraycopy(tag, 0, plaintext, outputOffset + aead.j, 16);
                                                }
                                                // Resets the AEAD once the message is finished.
                                                aead.c(false, true);
                                                // Plaintext bytes are decoded with the charset
                                                // ma.a_2.a.
                                                Charset charset = ma.a_2.a;
                                                return new String(plaintext, charset);
                                            }
                                            androidx.lifecycle.o_2.n("'outOff' cannot be negative");
                                            return null;
                                        }
                                        androidx.lifecycle.o_2.n("'len' cannot be negative");
                                        return null;
                                    }
                                    androidx.lifecycle.o_2.n("ChaCha7539 requires exactly 12 bytes of IV");
                                    return null;
                                }
                                androidx.lifecycle.o_2.n("len");
                                return null;
                            }
                            androidx.lifecycle.o_2.n("Nonce must be 96 bits");
                            return null;
                        }
                        androidx.lifecycle.o_2.n("Key must be 256 bits");
                        return null;
                    }
                    androidx.lifecycle.o_2.k("Invalid length");
                    return null;
                }
                androidx.lifecycle.o_2.k("Invalid offset");
                return null;
            }
            androidx.lifecycle.o_2.n("PSK input provided when not needed");
            return null;
        }
        androidx.lifecycle.o_2.n("Inconsistent PSK inputs");
        return null;
    }
}
