/*
 * Collects static helpers for several unrelated jobs: an AES-GCM check of a stored preference,
 * WAV-to-AAC encoding muxed into a video file, Content-Type and URL handling, mapping passkey and
 * user API models to domain models, AES-CMAC selection, charset decoding, a dependency-cycle
 * check, C-style byte escaping, TLS session summaries, and a reflective tracing check. Subclasses
 * of the abstract class supply typeface creation and UTF-8 coding. Most helpers stand alone.
 * verifyEncryptedPref reads through findPrefValue, and isTracingEnabled passes reflection failures
 * to handleReflectionError. The companion's reflective fields form the only shared mutable state,
 * filled on the first pre-API-29 tracing query and reused after that.
 */
package app.media.codec

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Trace
import android.util.Base64
import android.util.Log

import androidx.datastore.preferences.protobuf.z_2
import androidx.lifecycle.l0
import androidx.lifecycle.o_2

import accounts.CustomAuth
import accounts.DiscordOAuthAccount
import auth.session.EmailAccount
import auth.session.EmbeddedEthereumWalletAccount
import auth.session.EmbeddedSolanaWalletAccount
import accounts.ExternalIdAccount
import auth.session.ExternalWalletAccount
import accounts.OAuthAccount
import app.auth.PasskeyAccount
import accounts.PasskeyMfaMethod
import accounts.ProfileAccount
import accounts.SmsMfaMethod
import accounts.SocialAccount
import accounts.TotpMfaMethod
import accounts.User

import app.auth.ApiCustomAuthAccount
import app.auth.ApiDiscordOAuthAccount
import app.auth.ApiEmailAccount
import app.auth.ApiExternalIdAccount
import app.auth.ApiOAuthAccount
import app.auth.ApiPasskeyAccount
import app.auth.ApiPasskeyMfaMethod
import app.auth.ApiProfileAccount
import app.auth.ApiSmsMfaMethod
import app.auth.ApiSocialAccount
import app.auth.ApiTotpMfaMethod
import app.auth.ApiUnknownAccount
import app.auth.ApiUnknownMfaMethod
import app.auth.ApiUser
import app.auth.ApiWalletAccount

import passkey.ApiAuthenticationOptions
import passkey.ApiClientExtensionResults
import passkey.ApiPasskeyAuthenticationResponse
import passkey.ApiPasskeyRegistrationResponse
import passkey.ApiRegistrationOptions
import passkey.AuthenticationCredential
import passkey.AuthenticationOptions
import passkey.AuthenticatorAssertionResponse
import passkey.AuthenticatorAttestationResponse
import passkey.AuthenticatorSelection
import passkey.CredentialDescriptor
import passkey.PubKeyCredParam
import passkey.RegistrationCredential
import passkey.RegistrationOptions
import passkey.RelyingParty
import passkey.UserInfo

import arraycollections.ArrayCollectionBase
import bytesource.ByteInput
import bytesource.InputReading
import callbacks.IndexedCallback
import capability.Capability
import app.rpc.ChainType
import cmac.JavaAesCmac
import cmacwrap.CmacFunction
import components.ComponentLookupKey
import components.ComponentSpec
import components.CycleDetectedException
import components.DependencyGraphNode
import filecopy.FileCopier
import fontfamily.FamilyResourceEntry
import fontfiles.FontFileInfo
import fonts.FontInfoEntry
import headerparsing.HeaderParsing
import headervalues.HeaderValues
import http.MimeType
import http.ParameterSet
import http.UrlParts
import immutables.ImmutableLists
import jsonformat.JsonValueDecoder
import jsonformat.JsonValueEncoder
import operation.FailureSource
import operationerrors.FailedOperationException
import operationerrors.InterruptedOperationException
import outcome.Failure
import outcome.HttpFailure
import outcome.Outcome
import outcome.OutcomeException
import app.network.Success
import parsing.FormatException
import pooling.IoDefaults
import prf.CmacKey
import prf.KeyedFunction
import providers.SecurityProviders
import results.FailureHolder
import results.ResultBox
import results.ValuePair
import rpc.RequestExecutor
import runtimeops.IndexChecks
import runtimeops.RuntimeHost
import secret.SecretBytes
import serial.ValueDecoder
import serial.ValueEncoder
import sized.SizedInput
import state.ControlState
import state.Controller
import tls.CipherSuiteValue
import tls.SessionHandshake
import tracing.TraceApi29
import typeinfo.TypeReference
import unsupported.UnsupportedFailureException
import urlparams.EncodedParameters
import valuecopy.ValueCopying
import variance.VarianceKind
import variance.VarianceProjection

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.CharsetDecoder
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.cert.Certificate
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import com.google.crypto.tink.shaded.protobuf.i_2

/**
 * Abstract base that adds typeface-building and UTF-8 hooks to the KeyedFunction and Capability
 * contracts. Subclasses implement the abstract members, and the companion carries helpers that
 * need no instance.
 */
abstract class AudioCodecUtils : KeyedFunction, Capability {
    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(host: RuntimeHost)

    constructor(unused: Int)

    open fun isAvailable(): Boolean = throw NullPointerException()

    /**
     * The base version rejects every call, so a working result can come only from a subclass that
     * overrides it.
     */
    open fun createFromFontInfoWithFallback(context: Context, list: List<*>, style: Int): Typeface? =
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")

    /**
     * Returns null by default, so callers must handle the case where no font info is found.
     */
    open fun resolveFontInfo(context: Context, input: Any?): FontInfoEntry? = null

    abstract fun onResultIntent(intent: Intent?, resultCode: Int): Any?

    abstract fun createFromResourcesFamily(context: Context, entry: FamilyResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontFiles(context: Context, fonts: Array<FontFileInfo>, style: Int): Typeface?

    abstract fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String): Typeface?

    abstract fun createProviderIntent(context: Context, input: Any?): Intent

    @Throws(z_2::class)
    abstract fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String

    /**
     * Writes text into bytes inside the window given by offset and length. The returned Int is
     * defined by each implementation.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    companion object {
        /**
         * Holds the value read from Trace.TRACE_TAG_APP by isTracingEnabled on devices below API
         * 29. It stays 0 until that first lookup succeeds.
         */
        @JvmField
        var traceTagApp: Long = 0L

        /**
         * A cached reflective handle. While it is null, isTracingEnabled looks up both this method
         * and traceTagApp again, so a failed lookup is retried on the next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var asyncBeginMethod: Method? = null

        @JvmField
        var asyncEndMethod: Method? = null

        /** Checks that the stored value whose key contains [hash] decrypts with [key] (AES-GCM, 12-byte IV prefix). */
        @JvmStatic fun verifyEncryptedPref(context: Context, str: String, hash: String, key: ByteArray): Boolean {
            // A missing value and an empty preference file both end here as false, before any
            // decoding.
            val encrypted = findPrefValue(context, str, hash) ?: return false
            val decoded = try {
                // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 throws
                // IllegalArgumentException, and that is reported as false.
                Base64.decode(encrypted, 0)
            } catch (_: IllegalArgumentException) {
                return false
            }
            // The first 12 bytes are the IV, so at least one more byte must follow. A 12-byte
            // value returns false here. Values too short to hold a GCM tag get past this check and
            // then fail at doFinal.
            if (decoded.size <= 12) return false
            return try {
                val iv = Arrays.copyOfRange(decoded, 0, 12)
                val ciphertext = Arrays.copyOfRange(decoded, 12, decoded.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // 128 is the GCM tag length in bits, and the 12-byte prefix becomes the nonce.
                val spec = GCMParameterSpec(128, iv)
                // Mode 2 is Cipher.DECRYPT_MODE, and the raw key bytes are used directly as the
                // AES key.
                cipher.init(2, SecretKeySpec(key, "AES"), spec)
                // GCM checks the tag while decrypting, so a wrong key or altered data throws here.
                // The plaintext is discarded because only success matters.
                cipher.doFinal(ciphertext)
                true
            } catch (e: Throwable) {
                // VirtualMachineError, such as OutOfMemoryError, is rethrown rather than being
                // reported as a failed check.
                if (e is VirtualMachineError) {
                    throw e
                }
                false
            }
        }

        /** Alternates the characters of [x] and [y]; [x] may be at most one character longer. */
        @JvmStatic fun interleaveStrings(x: String, y: String): String? {
            // Only a length difference of 0 or 1 is allowed. For example, x="ace" and y="bd" give
            // "abcde", while x="ab" and y="abc" give null.
            val diff = x.length - y.length
            if (diff < 0 || diff > 1) {
                o_2.n("Invalid input received")
                return null
            }
            // The capacity is set to the exact output length, so the builder never grows.
            val n = StringBuilder(x.length + y.length)
            for (i in x.indices) {
                n.append(x[i])
                // When x is one character longer, its last character is appended with no partner
                // from y.
                if (i < y.length) {
                    n.append(y[i])
                }
            }
            return n.toString()
        }

        @JvmStatic fun closeWithNoneState(v: Controller) {
            val noneState = ControlState.NONE
            v.close()
        }

        /**
         * Encodes the 16-bit PCM audio of [wav] to AAC and muxes it with the first video track of
         * [video]; the result replaces [video].
         */
        @Throws(IOException::class)
        @JvmStatic fun transcodeWavToAac(video: File, wav: File) {
            // These defaults apply when no "fmt " chunk comes before the data chunk: 44.1 kHz
            // mono.
            var sampleRate = 44_100
            var channels = 1
            // use closes the file even when parsing throws. The block yields the raw bytes of the
            // data chunk, or null if none was found.
            val pcm: ByteArray = RandomAccessFile(wav, "r").use { raf ->
                val header = ByteArray(12)
                raf.readFully(header)
                // The 12-byte RIFF header holds "RIFF", a 4-byte size and "WAVE". The size field
                // is not checked.
                if (String(header, 0, 4, Charsets.UTF_8) != "RIFF" || String(header, 8, 4, Charsets.UTF_8) != "WAVE") {
                    throw IllegalArgumentException("not a WAV")
                }
                // Starts at 16, so a data chunk that arrives with no earlier "fmt " chunk is
                // accepted as 16-bit.
                var bitsPerSample = 16
                val chunkHeader = ByteArray(8)
                var dataBytes: ByteArray? = null
                // Reads a chunk only while a whole 8-byte chunk header remains. Reaching the end
                // with no data chunk yields null.
                while (raf.filePointer + 8 <= raf.length()) {
                    raf.readFully(chunkHeader)
                    val id = String(chunkHeader, 0, 4, Charsets.UTF_8)
                    // Chunk sizes are little-endian 32-bit values.
                    val size = ByteBuffer.wrap(chunkHeader, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
                    when (id) {
                        "fmt " -> {
                            val payload = ByteArray(size)
                            raf.readFully(payload)
                            val bb = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
                            // These are the standard WAVE fmt offsets: channels at byte 2, sample
                            // rate at 4 and bits per sample at 14. The format tag at offset 0 is
                            // not checked.
                            channels = bb.getShort(2).toInt()
                            sampleRate = bb.getInt(4)
                            bitsPerSample = bb.getShort(14).toInt()
                            // RIFF pads odd-sized chunks to an even length, so one extra byte is
                            // skipped after them.
                            if (size and 1 == 1) {
                                raf.skipBytes(1)
                            }
                        }
                        "data" -> {
                            // Only 16-bit samples can be fed to the encoder. For example, a 24-bit
                            // file throws "24-bit audio".
                            if (bitsPerSample != 16) throw IllegalArgumentException("$bitsPerSample-bit audio")
                            val bytes = ByteArray(size)
                            raf.readFully(bytes)
                            dataBytes = bytes
                            // Stops scanning at the first data chunk, so any chunks after it are
                            // ignored.
                            break
                        }
                        else -> {
                            // Unknown chunk: skip it together with its pad byte
                            raf.seek(raf.filePointer + size + (size and 1))
                        }
                    }
                }
                // A null result leaves video untouched and ends the call right after this block.
                dataBytes
            } ?: run {
                o_2.o("no audio data")
                return
            }

            // "audio/mp4a-latm" is the AAC MIME type, and AAC profile 2 is AAC-LC. The bitrate is
            // 192 kbps. max-input-size caps each input buffer at 16384 bytes.
            val format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channels)
            format.setInteger("aac-profile", 2)
            format.setInteger("bitrate", 192000)
            format.setInteger("max-input-size", 16384)
            val codec = MediaCodec.createEncoderByType("audio/mp4a-latm")
            val encoded = ArrayList<ValuePair>()
            var outputFormat: MediaFormat? = null
            try {
                // Flag 1 is CONFIGURE_FLAG_ENCODE, which sets the codec up as an encoder. There is
                // no surface and no crypto.
                codec.configure(format, null, null, 1)
                codec.start()
                // Bytes per sample frame for 16-bit audio. Mono gives 2 and stereo gives 4.
                val frameBytes = channels * 2
                val info = MediaCodec.BufferInfo()
                // The whole encode loop gets 60 seconds (60e9 ns) of wall-clock time.
                val deadline = System.nanoTime() + 60000000000L
                var inputDone = false
                var offset = 0
                var finished = false
                while (System.nanoTime() <= deadline) {
                    if (!inputDone) {
                        // Each dequeue waits up to 10 ms (10000 µs), so one loop pass never blocks
                        // long on either side.
                        val inputIndex = codec.dequeueInputBuffer(10000L)
                        if (inputIndex >= 0) {
                            val inputBuffer = codec.getInputBuffer(inputIndex)
                                ?: throw IllegalStateException("no input buffer")
                            (inputBuffer as Buffer).clear()
                            // Rounds the buffer space down to whole frames and caps it at the PCM
                            // left. For example, 16383 free bytes in stereo give 16380. At the end
                            // of the PCM the count becomes 0.
                            val count = Math.min(inputBuffer.remaining() / frameBytes * frameBytes, pcm.size - offset)
                            // The timestamp comes from the frames already consumed. For example,
                            // offset 88200 in stereo at 44100 Hz is 22050 frames, which gives
                            // 500000 µs.
                            val timeUs = offset / frameBytes * 1000000L / sampleRate
                            if (count <= 0) {
                                // Flag 4 is BUFFER_FLAG_END_OF_STREAM. An empty buffer with this
                                // flag tells the encoder no more input is coming.
                                codec.queueInputBuffer(inputIndex, 0, 0, timeUs, 4)
                                inputDone = true
                            } else {
                                inputBuffer.put(pcm, offset, count)
                                codec.queueInputBuffer(inputIndex, 0, count, timeUs, 0)
                                offset += count
                            }
                        }
                    }
                    val outputIndex = codec.dequeueOutputBuffer(info, 10000L)
                    // -2 is INFO_OUTPUT_FORMAT_CHANGED. The format seen here carries the
                    // codec-specific data that the muxer later needs for its audio track.
                    if (outputIndex == -2) {
                        outputFormat = codec.outputFormat
                        continue
                    }
                    // Any other negative result, such as "try again later", is ignored and the
                    // loop goes on.
                    if (outputIndex >= 0) {
                        val outputBuffer = codec.getOutputBuffer(outputIndex)
                            ?: throw IllegalStateException("no output buffer")
                        // Skip codec config data and empty buffers
                        if ((info.flags and 2) == 0 && info.size > 0) {
                            (outputBuffer as Buffer).position(info.offset)
                            (outputBuffer as Buffer).limit(info.offset + info.size)
                            // The data is copied out because the codec reuses the buffer once it
                            // is released below.
                            val copy = ByteBuffer.allocate(info.size).put(outputBuffer)
                            (copy as Buffer).flip()
                            val copyInfo = MediaCodec.BufferInfo()
                            // The copy starts at offset 0. Clearing the end-of-stream flag lets
                            // the muxer treat the last buffer as an ordinary sample.
                            copyInfo.set(0, info.size, info.presentationTimeUs, info.flags and 4.inv())
                            encoded.add(ValuePair(copy, copyInfo))
                        }
                        codec.releaseOutputBuffer(outputIndex, false)
                        // Leaves the loop only after the encoder returns its end-of-stream buffer,
                        // so every encoded sample has been collected.
                        if ((info.flags and 4) != 0) {
                            finished = true
                            break
                        }
                    }
                }
                // Reached when the deadline passes first. The finally block still releases the
                // codec.
                if (!finished) {
                    throw IllegalStateException("the AAC encoder never finished")
                }
            } finally {
                // stop can throw if the codec never started or is in an error state. Swallowing
                // that makes sure release always runs.
                try {
                    codec.stop()
                } catch (_: Throwable) {
                }
                codec.release()
            }

            val audioFormat = outputFormat
            // Stays null if the encoder never reported a format change. In that case the video is
            // left unchanged.
            if (audioFormat == null) {
                o_2.o("the AAC encoder gave no format")
                return
            }
            val extractor = MediaExtractor()
            val parentFile = video.parentFile
            val name = video.name
            val dot = name.lastIndexOf(".")
            // Writes to a sibling file with "-sound" appended, so "clip.mp4" becomes
            // "clip-sound.mp4". A name with no dot keeps its full name before the suffix.
            val tempFile = File(parentFile, (if (dot != -1) name.substring(0, dot) else name) + "-sound.mp4")
            try {
                extractor.setDataSource(video.path)
                // first throws NoSuchElementException when there is no video track. The catch
                // below then deletes the temp file and rethrows.
                val trackIndex = (0 until extractor.trackCount).first {
                    extractor.getTrackFormat(it).getString("mime")?.startsWith("video/") == true
                }
                val trackFormat = extractor.getTrackFormat(trackIndex)
                // The video track format must carry durationUs. That duration later limits how
                // much audio is written.
                val durationUs = trackFormat.getLong("durationUs")
                extractor.selectTrack(trackIndex)
                // Output format 0 is MUXER_OUTPUT_MPEG_4.
                val muxer = MediaMuxer(tempFile.path, 0)
                try {
                    // Both tracks must be added before start. The indices returned here route each
                    // sample to its track.
                    val videoTrack = muxer.addTrack(trackFormat)
                    val audioTrack = muxer.addTrack(audioFormat)
                    muxer.start()
                    // The sample buffer is at least 1 MiB, or larger if the track declares a
                    // bigger max-input-size.
                    val buffer = ByteBuffer.allocate(Math.max(1048576,
                        if (trackFormat.containsKey("max-input-size")) trackFormat.getInteger("max-input-size") else 0))
                    val info = MediaCodec.BufferInfo()
                    while (true) {
                        val sampleSize = extractor.readSampleData(buffer, 0)
                        if (sampleSize < 0) {
                            break
                        }
                        // Extractor sample flag 1 (SAMPLE_FLAG_SYNC) becomes buffer flag 1
                        // (BUFFER_FLAG_KEY_FRAME), so key frames stay marked.
                        info.set(0, sampleSize, extractor.sampleTime,
                            if ((extractor.sampleFlags and 1) != 0) 1 else 0)
                        muxer.writeSampleData(videoTrack, buffer, info)
                        extractor.advance()
                    }
                    // Audio samples are written after all the video, in the order they were
                    // encoded.
                    var index = 0
                    val count = encoded.size
                    while (index < count) {
                        val sample = encoded[index]
                        index++
                        val data = sample.first as ByteBuffer
                        val sampleInfo = sample.second as MediaCodec.BufferInfo
                        // Stops at the first audio sample past the video's end, so the audio is
                        // cut to the video length. With a 10 s video, samples after 10000000 µs
                        // are dropped.
                        if (sampleInfo.presentationTimeUs > durationUs) {
                            break
                        }
                        muxer.writeSampleData(audioTrack, data, sampleInfo)
                    }
                    // stop finishes the MP4 file. release runs in the finally block even if
                    // writing failed.
                    muxer.stop()
                } finally {
                    muxer.release()
                }
            } catch (e: Throwable) {
                // On any failure the partial temp file is deleted and the original exception
                // rethrown. The inner finally makes sure the extractor is still released.
                try {
                    tempFile.delete()
                    throw e
                } finally {
                    extractor.release()
                }
            }
            // Reached only on success, because the catch always rethrows.
            extractor.release()
            // When the rename fails, the temp file's contents are copied over the original and the
            // temp file is then deleted.
            if (!tempFile.renameTo(video)) {
                FileCopier.copy(tempFile, video)
                tempFile.delete()
            }
        }

        @JvmStatic fun parseMediaType(str: String): MimeType {
            // Blank input means no restriction and maps to MimeType.ANY.
            if (str.isBlank()) {
                return MimeType.ANY
            }
            // Only the last parsed header value is used. An empty parse result would make last()
            // throw.
            val headerValue = HeaderParsing.parseHeaderValue(str).last()
            val s = headerValue.value
            val parameters = headerValue.params
            val slash = s.indexOf('/')
            // With no slash, only "*" (spaces trimmed) is accepted. For example, "text" throws
            // FormatException.
            if (slash == -1) {
                if (s.trim() != "*") {
                    throw FormatException(11, "Bad Content-Type format: $str", false)
                }
                return MimeType.ANY
            }
            // Type and subtype are trimmed before checking. "text / plain" passes, but "/json",
            // "te xt/plain", "text/" and "a/b/c" are all rejected.
            val type = s.substring(0, slash).trim()
            if (type.isEmpty()) {
                throw FormatException(11, "Bad Content-Type format: $str", false)
            }
            val subtype = s.substring(slash + 1).trim()
            if (type.contains(' ') || subtype.contains(' ')) {
                throw FormatException(11, "Bad Content-Type format: $str", false)
            }
            if (subtype.isEmpty() || subtype.contains('/')) {
                throw FormatException(11, "Bad Content-Type format: $str", false)
            }
            // The parameters from the header parse are kept with the new type.
            return MimeType(type, subtype, parameters)
        }

        /**
         * Nulls the half-open range [from, to). When from is at or past to, nothing changes.
         * Indices outside the array throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic fun fillNulls(os: Array<Any?>, from: Int, to: Int) {
            var i = from
            while (i < to) {
                os[i] = null
                i++
            }
        }

        @JvmStatic fun findPrefValue(context: Context, str: String, hash: String): String? {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences(str, 0)

            val sharedPrefs = sharedPreferences.all
            // Returns the first String value whose key contains hash. Values of other types are
            // skipped. The order of the map returned by all is not defined, so when several keys
            // match, which one wins is not fixed.
            for ((key, value) in sharedPrefs.entries) {
                if (value is String && key.contains(hash)) {
                    return value
                }
            }
            return null
        }

        @JvmStatic fun stopWithNoneState(v: Controller) {
            val noneState = ControlState.NONE
            v.stop()
        }

        /**
         * Copies every URL component from source to target. The parameters go into a new
         * ParameterSet, and encodedParameters is rebuilt around that same set so both views of the
         * target agree.
         */
        @JvmStatic fun copyResponseFields(target: UrlParts, source: UrlParts) {
            target.scheme = source.scheme
            target.host = source.host
            target.updatePort(source.port)
            target.pathSegments = source.pathSegments
            target.user = source.user
            target.password = source.password
            val parameters = ParameterSet(0)
            ValueCopying.appendAll(parameters, source.parameters)
            target.parameters = parameters
            target.encodedParameters = EncodedParameters(parameters)
            target.fragment = source.fragment
            target.trailingQuery = source.trailingQuery
        }

        /**
         * Maps an assertion credential field by field into the API response. The extension results
         * are read by the keys "appid", "credProps" and "hmacCreateSecret", and a missing key
         * gives null.
         */
        @JvmStatic
        fun toCreateCredentialResponse(value: AuthenticationCredential): ApiPasskeyAuthenticationResponse =
            ApiPasskeyAuthenticationResponse(
                id = value.id,
                rawId = value.rawId,
                type = value.type,
                response =
                    AuthenticatorAssertionResponse(
                        authenticatorData = value.response.authenticatorData,
                        clientDataJSON = value.response.clientDataJSON,
                        signature = value.response.signature,
                        userHandle = value.response.userHandle,
                    ),
                authenticatorAttachment = value.authenticatorAttachment,
                clientExtensionResults =
                    ApiClientExtensionResults(
                        appId = value.clientExtensionResults["appid"],
                        credProps = value.clientExtensionResults["credProps"],
                        hmacCreateSecret = value.clientExtensionResults["hmacCreateSecret"],
                    ),
            )

        /**
         * Maps a registration credential field by field into the API registration response, using
         * the same three extension-result keys as the assertion mapping.
         */
        @JvmStatic
        fun toAssertionResponse(res: RegistrationCredential): ApiPasskeyRegistrationResponse =
            ApiPasskeyRegistrationResponse(
                id = res.id,
                rawId = res.rawId,
                type = res.type,
                response =
                    AuthenticatorAttestationResponse(
                        transports = res.response.transports,
                        publicKeyAlgorithm = res.response.publicKeyAlgorithm,
                        publicKey = res.response.publicKey,
                        authenticatorData = res.response.authenticatorData,
                        clientDataJSON = res.response.clientDataJSON,
                        attestationObject = res.response.attestationObject,
                    ),
                authenticatorAttachment = res.authenticatorAttachment,
                clientExtensionResults =
                    ApiClientExtensionResults(
                        appId = res.clientExtensionResults["appid"],
                        credProps = res.clientExtensionResults["credProps"],
                        hmacCreateSecret = res.clientExtensionResults["hmacCreateSecret"],
                    ),
            )

        /**
         * Converts an API user to the domain User. Linked accounts and MFA methods that map to
         * null are dropped. The shown path always returns a User.
         */
        @JvmStatic
        fun mapCredentialItems(res: ApiUser): User? {
            val linkedAccounts =
                res.linkedAccounts.mapNotNull {
                    when (it) {
                        is ApiEmailAccount -> EmailAccount(it.address, it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiWalletAccount -> {
                            val chainType = it.chainType
                            // A wallet is embedded only when walletClientType is "lanvira" and
                            // connectorType is "embedded", both exact matches. All other wallets
                            // become external wallets.
                            if (it.walletClientType == "lanvira" && it.connectorType == "embedded") {
                                val walletIndex = it.walletIndex
                                val delegated = it.delegated
                                // An embedded wallet with no walletIndex is dropped from the list.
                                if (walletIndex != null) {
                                    // Matches only the exact lowercase "solana". Any other value,
                                    // null included, produces an embedded Ethereum wallet.
                                    if (chainType == "solana") {
                                        EmbeddedSolanaWalletAccount(walletIndex, it.id, it.address, it.chainId,
                                            it.recoveryMethod, delegated ?: false)
                                    } else {
                                        EmbeddedEthereumWalletAccount(it.id, it.address, it.chainId, it.recoveryMethod,
                                            walletIndex, delegated ?: false, it.firstVerifiedAt, it.latestVerifiedAt)
                                    }
                                } else {
                                    null
                                }
                            } else {
                                // This comparison ignores case, and unknown or null values fall
                                // back to Ethereum. "SOLANA" maps to Solana, and "bitcoin" maps to
                                // Ethereum.
                                val lowerChainType = chainType?.lowercase(Locale.ROOT)
                                val chain = if (lowerChainType == "ethereum") ChainType.Ethereum
                                    else if (lowerChainType == "solana") ChainType.Solana else ChainType.Ethereum
                                ExternalWalletAccount(it.address, chain, it.chainId, it.walletClientType,
                                    it.connectorType, it.firstVerifiedAt, it.latestVerifiedAt)
                            }
                        }

                        is ApiCustomAuthAccount -> CustomAuth(it.customUserId)

                        is ApiExternalIdAccount -> ExternalIdAccount(it.identifier)

                        is ApiOAuthAccount ->
                            OAuthAccount(it.subject, it.email, it.name, it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiSocialAccount ->
                            SocialAccount(it.subject, it.username, it.name, it.email, it.profilePictureUrl,
                                it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiProfileAccount ->
                            ProfileAccount(it.subject, it.email, it.name, it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiDiscordOAuthAccount ->
                            DiscordOAuthAccount(it.subject, it.username, it.name, it.email, it.profilePictureUrl,
                                it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiPasskeyAccount ->
                            PasskeyAccount(it.credentialId, it.authenticatorName, it.publicKey, it.createdWithDevice,
                                it.createdWithOs, it.createdWithBrowser, it.enrolledInMfa, it.createdAt,
                                it.firstVerifiedAt, it.latestVerifiedAt)

                        is ApiUnknownAccount -> null
                    }
                }
            // Unknown MFA methods are dropped in the same way as unknown accounts.
            val mfaMethods =
                res.mfaMethods.mapNotNull {
                    when (it) {
                        is ApiSmsMfaMethod -> SmsMfaMethod(it.verifiedAt)
                        is ApiTotpMfaMethod -> TotpMfaMethod(it.verifiedAt)
                        is ApiPasskeyMfaMethod -> PasskeyMfaMethod(it.verifiedAt)
                        is ApiUnknownMfaMethod -> null
                    }
                }
            return User(
                id = res.id,
                linkedAccounts = linkedAccounts,
                mfaMethods = mfaMethods,
            )
        }

        @JvmStatic
        fun mapAuthRequest(options: ApiAuthenticationOptions): AuthenticationOptions {
            val challenge = options.challenge
            val rpId = options.rpId
            val timeout = options.timeout
            val userVerification = options.userVerification
            // A null allowCredentials stays null and does not become an empty list.
            val allowCredentials = options.allowCredentials?.map { CredentialDescriptor(id = it.id, type = it.type, transports = it.transports) }
            return AuthenticationOptions(challenge, rpId, timeout, userVerification, allowCredentials)
        }

        @JvmStatic fun mapRequestOptions(options: ApiRegistrationOptions): RegistrationOptions {
            val challenge = options.challenge
            val rp = RelyingParty(
                id = options.rp.id,
                name = options.rp.name,
            )
            val user = UserInfo(
                id = options.user.id,
                name = options.user.name,
                displayName = options.user.displayName,
            )
            val pubKeyCredParams = options.pubKeyCredParams.map { PubKeyCredParam(alg = it.alg, type = it.type) }
            val timeout = options.timeout
            val selection = options.authenticatorSelection
            // A missing authenticatorSelection stays null instead of becoming an object with
            // default values.
            val authenticatorSelection = if (selection != null) {
                AuthenticatorSelection(authenticatorAttachment = selection.authenticatorAttachment, requireResidentKey = selection.requireResidentKey, residentKey = selection.residentKey, userVerification = selection.userVerification)
            } else {
                null
            }
            // Like allowCredentials in mapAuthRequest, a null excludeCredentials is kept as null.
            val excludeCredentials = options.excludeCredentials?.map { CredentialDescriptor(id = it.id, type = it.type, transports = it.transports) }
            val attestation = options.attestation
            return RegistrationOptions(challenge, rp, user, pubKeyCredParams, timeout, authenticatorSelection, excludeCredentials, attestation)
        }

        /**
         * A Success gives back its bare value. A Failure is wrapped in a FailureHolder, so callers
         * tell the two apart by type.
         */
        @JvmStatic fun unwrapOutcome(outcome: Outcome): Any? = when (outcome) {
            is Success -> outcome.value
            is Failure -> {
                // Only an HttpFailure provides the status code and body. For any other Failure,
                // both are null in the exception.
                val httpFailure = outcome as? HttpFailure
                val code = httpFailure?.code
                val body = httpFailure?.body
                FailureHolder(OutcomeException(code, body, outcome.message, outcome.cause))
            }
        }

        @JvmStatic fun limitLength(s: String): String {
            // Keeps at most 127 characters. A 200-character string returns its first 127, and
            // shorter strings come back unchanged.
            if (s.length <= 127) {
                return s
            }
            return s.substring(0, 127)
        }

        @JvmStatic suspend fun awaitInvokeResult(executor: RequestExecutor, block: (Any?, Any?) -> Any?): Any? {
            val result = executor.execute(block, IndexedCallback(11), IndexedCallback(12))
            // The result must be a ResultBox. Any other type throws ClassCastException.
            return (result as ResultBox).value
        }

        @Throws(UnsupportedFailureException::class)
        @JvmStatic fun wrapException(source: FailureSource, s: String, e: Exception): Exception = when (e) {
            is InterruptedOperationException -> InterruptedOperationException(source, s)
            is FailedOperationException -> FailedOperationException(source, s)
            else -> throw UnsupportedFailureException()
        }

        @JvmStatic fun collectionToString(elements: Array<Any?>, offset: Int, length: Int, collection: ArrayCollectionBase): String =
            buildString(length * 3 + 2) {
                append("[")
                for (index in 0 until length) {
                    if (index > 0) {
                        append(", ")
                    }
                    val element = elements[offset + index]
                    // A collection that holds itself prints as "(this Collection)" instead of
                    // recursing. For example, [1, null, self] gives "[1, null, (this
                    // Collection)]".
                    if (element === collection) {
                        append("(this Collection)")
                    } else {
                        append(element)
                    }
                }
                append("]")
            }

        @JvmStatic fun requireJsonEncoder(d: ValueEncoder) {
            // Returns at once for a JSON encoder. Only other encoder types reach the call below.
            if ((d as? JsonValueEncoder) != null) {
                return
            }
            o_2.i(d::class, "This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ")
        }

        @JvmStatic fun requireJsonDecoder(c: ValueDecoder): JsonValueDecoder? {
            val decoder = c as? JsonValueDecoder
            if (decoder != null) {
                return decoder
            }
            // Reached only by non-JSON decoders. If the call returns, the result is null.
            o_2.i(c::class, "This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ")
            return null
        }

        @JvmStatic
        fun halfSizeCapped(input: SizedInput): Int {
            // Half the size, rounded up, with a cap of 256. A size of 5 gives 3, 1000 gives 256,
            // and 0 gives 0.
            val raw = (input.size() + 1) / 2
            return if (raw > 256) 256 else raw
        }

        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            // toIndex is an exclusive end, so toIndex equal to size is allowed. Only toIndex
            // greater than size fails.
            if (toIndex > size) {
                IndexChecks.throwIndexError("toIndex (", toIndex, ") is greater than size (", size, ").")
            }
        }

        /** Prefers the Conscrypt AES-CMAC when available, falling back to the plain implementation. */
        @JvmStatic fun createAesCmac(key: CmacKey): KeyedFunction {
            val keyData = key.keyData
            // The fallback is built first, so it is ready on every path that fails.
            val fallback: KeyedFunction = JavaAesCmac((keyData.value as SecretBytes).toByteArray())
            return try {
                val provider: Provider = SecurityProviders.conscrypt()
                    ?: throw GeneralSecurityException("Conscrypt not available")
                // Used only as a probe. If Conscrypt has no AESCMAC, this throws
                // NoSuchAlgorithmException, a GeneralSecurityException, and the fallback is
                // returned.
                Mac.getInstance("AESCMAC", provider)
                val providerCmac = CmacFunction((keyData.value as SecretBytes).toByteArray(), provider)
                CmacFunction(fallback, 11, providerCmac)
            } catch (e: GeneralSecurityException) {
                fallback
            }
        }

        @JvmStatic fun logDebug(s: String, s2: String, arg: Any?) {
            // Every tag gets the "TRuntime." prefix. Level 3 is Log.DEBUG, and the message is only
            // formatted when that level is enabled.
            val tag = "TRuntime.$s"
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, String.format(s2, arg))
            }
        }

        @JvmStatic fun decodeText(decoder: CharsetDecoder, input: ByteInput): String {
            // The buffer size is a Long, so it is clamped to Int.MAX_VALUE before it becomes the
            // builder capacity.
            val capacity = Math.min(Int.MAX_VALUE.toLong(), input.buffer().size).toInt()
            val builder = StringBuilder(capacity)
            val charset = decoder.charset()
            // UTF-8 input is read as text directly. Other charsets read every byte (-1 means no
            // limit) and then decode with the decoder's charset, not with the decoder object.
            if (charset == Charsets.UTF_8) {
                builder.append(InputReading.readText(input))
            } else {
                val size = input.buffer().size
                val bytes = InputReading.readBytes(input, -1)
                val pool = IoDefaults.defaultPool
                builder.append(String(bytes, decoder.charset()))
            }
            return builder.toString()
        }

        /** Orders nothing but verifies that the components form no dependency cycle. */
        @JvmStatic fun sortByDependencies(components: ArrayList<ComponentSpec>) {
            // Groups graph nodes by provided type and a set flag. That flag is true when
            // componentKind is not 0.
            val nodesByKey = HashMap<ComponentLookupKey, MutableSet<DependencyGraphNode>>(components.size)
            var visited = 0
            for (component in components) {
                val node = DependencyGraphNode(component)
                for (providedType in component.providedTypes) {
                    val isValue = component.componentKind == 0
                    val key = ComponentLookupKey(providedType, !isValue)
                    if (!nodesByKey.containsKey(key)) {
                        nodesByKey[key] = HashSet()
                    }
                    val nodes = nodesByKey[key]!!
                    // Only kind-0 components must be unique for a type. A second one providing the
                    // same type throws "Multiple components provide X." Other kinds share one key.
                    if (nodes.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $providedType.")
                    }
                    nodes.add(node)
                }
            }
            for (nodes in nodesByKey.values) {
                for (node in nodes) {
                    for (dependency in node.component.dependencies) {
                        // Only dependencies with injection 0 become graph edges. A dependency that
                        // no component provides is skipped.
                        if (dependency.injection == 0) {
                            val providers = nodesByKey[ComponentLookupKey(dependency.type, dependency.kind == 2)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // A component that provides several types sits under several keys, so the set removes
            // the duplicates.
            val allNodes = HashSet<DependencyGraphNode>()
            for (nodes in nodesByKey.values) {
                allNodes.addAll(nodes)
            }
            val pending = HashSet<DependencyGraphNode>()
            // Peeling starts from nodes that nothing depends on.
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    pending.add(node)
                }
            }
            // Removing a node drops its edge from each dependency. A dependency whose last
            // dependent is gone then becomes free to peel. Each removed node is counted.
            while (pending.isNotEmpty()) {
                val node = pending.iterator().next()
                pending.remove(node)
                visited++
                for (dependency in node.dependencies) {
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        pending.add(dependency)
                    }
                }
            }
            // Every component was peeled, so there is no cycle. For example, with A needing B and
            // B needing A, no node starts free, visited stays 0 against a size of 2, and this
            // throws.
            if (visited == components.size) {
                return
            }
            val cycle = ArrayList<ComponentSpec>()
            // Lists the unpeeled nodes that still have both dependents and dependencies.
            for (node in allNodes) {
                if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw CycleDetectedException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()))
        }

        @JvmStatic fun logError(s: String, s2: String, e: Exception) {
            val tag = "TRuntime.$s"
            // Level 6 is Log.ERROR. The exception is logged with the message only when that level
            // is enabled.
            if (Log.isLoggable(tag, 6)) {
                Log.e(tag, s2, e)
            }
        }

        /** Escapes the bytes C-style; non-printable bytes become three-digit octal escapes. */
        @JvmStatic fun escapeBytes(bytes: i_2): String {
            // The capacity assumes one character per byte, and escaped bytes make the string grow
            // beyond it.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val b = bytes.a(i).toInt()
                when (b) {
                    // 34, 39 and 92 are the double quote, single quote and backslash. Codes 7 to
                    // 13 are the control characters with named C escapes.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Printable ASCII from 32 to 126 is copied as it is.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            // Writes three octal digits from the low eight bits. For example, 0
                            // gives \000, 127 gives \177, and a negative b such as -1 gives \377.
                            builder.append(((b ushr 6 and 3) + 48).toChar())
                            builder.append(((b ushr 3 and 7) + 48).toChar())
                            builder.append(((b and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic fun appendHeaders(headers: HeaderValues, callback: (String, List<String>) -> Unit) {
            // Calls the callback once per header name, with all of its values, in the order
            // entries() returns them.
            for ((name, values) in headers.entries()) {
                callback(name, values)
            }
        }

        @JvmStatic fun toTlsInfo(sslSession: SSLSession): SessionHandshake? {
            val noCertificates: List<Certificate> = emptyList()
            // A missing cipher suite or protocol gives null instead of a partial summary.
            val cipherSuite = sslSession.cipherSuite ?: run {
                o_2.o("cipherSuite == null")
                return null
            }
            // Sessions that negotiated no cipher report one of the NULL suites
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                o_2.p("cipherSuite == $cipherSuite")
                return null
            }
            // The suite is resolved through the registry before the protocol is checked.
            val cipher = CipherSuiteValue.registry.forName(cipherSuite)
            val tlsVersionString = sslSession.protocol ?: run {
                o_2.o("tlsVersion == null")
                return null
            }
            // A protocol of "NONE" means no handshake was completed, so this also returns null.
            if ("NONE" == tlsVersionString) {
                o_2.p("tlsVersion == $tlsVersionString")
                return null
            }
            val tlsVersion = TlsVersionParser.parse(tlsVersionString)

            // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
            // verified. That case is stored as an empty list.
            val peerCertificates: List<Certificate> = try {
                val certificates = sslSession.peerCertificates
                if (certificates != null) ImmutableLists.of(*certificates) else noCertificates
            } catch (_: SSLPeerUnverifiedException) {
                noCertificates
            }
            // A null local certificate array becomes the empty list.
            val localCertificates = sslSession.localCertificates
            return SessionHandshake(
                tlsVersion, cipher,
                if (localCertificates != null) ImmutableLists.of(*localCertificates) else noCertificates,
                l0(8, peerCertificates))
        }

        @JvmStatic
        fun handleReflectionError(string: String, e: Exception) {
            // An InvocationTargetException means the invoked method itself threw. A
            // RuntimeException cause is rethrown as it is, and any other cause is wrapped in a
            // RuntimeException.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            // Lookup and access failures are only logged at verbose level, so the caller goes on
            // with its fallback value.
            Log.v("Trace", "Unable to call $string via reflection", e)
        }

        @JvmStatic fun finishWithNoneState(v: Controller) {
            val noneState = ControlState.NONE
            v.finish()
        }

        @JvmStatic fun invariantVariance(type: TypeReference): VarianceProjection =
            VarianceProjection(VarianceKind.INVARIANT, type)

        @JvmStatic fun isTracingEnabled(): Boolean {
            // From API 29 on, a public API answers directly. Older versions reach Trace's hidden
            // members by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }
            return try {
                // Look up the hidden trace API once
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                // A static method is invoked with a null receiver and its result is unboxed to
                // Boolean.
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // May throw if the traced method itself failed. Otherwise tracing is reported as
                // disabled.
                handleReflectionError("isTagEnabled", e)
                false
            }
        }
    }
}
