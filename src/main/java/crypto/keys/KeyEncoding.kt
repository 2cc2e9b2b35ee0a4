/*
 * Holds a payload whose meaning depends on the caller: a Class checked against decoded ASN.1
 * values in fromTagged, a TextMatcher in matches, or a KeyType in peerIdFor. The companion builds
 * protobuf public-key messages, derives a PeerId from a key's serialized form, and parses
 * serialized public keys into RSA, EC or Ed25519 key objects. It also produces Ed25519 signatures,
 * computing the scalar in 21-bit limbs held in Longs and returning R followed by s. fromTagged
 * unwraps tagged values and hands implicit encodings to subclass hooks, which throw unless
 * overridden.
 */
package crypto.keys

import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DLSequence
import asn1.AsnTaggedValue
import org.bouncycastle.asn1.ASN1Primitive
import com.google.protobuf.ByteString
import keys.PublicKeyBuilder
import crypto.pb.`Crypto$PublicKey`
import ed25519.Ed25519
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.subtle.EngineFactory
import multiformats.Multihash
import multiformats.HashType
import multiformats.PeerId
import keys.KeyType
import publickeys.Ed25519Key
import publickeys.RsaOrEcKey

import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Objects

/**
 * Abstract base: subclasses supply the default match, float access, byte encoding and signature
 * check, while this class holds the shared unwrapping and matching logic.
 */
abstract class KeyEncoding {
    /**
     * Selector stored alongside the payload; the only value the code here interprets is 4, set by
     * the Class constructor, which makes equals compare by reference.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped value whose expected type depends on the method: ensureInstance needs a Class,
     * matches a TextMatcher or null, and peerIdFor a KeyType; any other type makes those casts
     * throw.
     */
    @JvmField
    val payload: Any?

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Form used for ASN.1 type checks: kind becomes 4 and the payload is the expected class; a
     * null class still constructs, but the cast in ensureInstance then throws.
     */
    constructor(type: Class<*>?) {
        this.kind = 4
        this.payload = type
    }

    /**
     * Rejects a decoded value that is not an instance of the Class payload, naming its runtime
     * class in the message; isInstance also accepts subclasses of the expected type.
     */
    fun ensureInstance(value: ASN1Primitive) {
        if (!(payload as Class<*>).isInstance(value)) {
            throw IllegalStateException("unexpected object: " + value.javaClass.name)
        }
    }

    /**
     * What matches returns when there is no matcher, or when the matcher answers neither 0 nor 1.
     */
    abstract fun defaultMatch(): Boolean

    /**
     * Hook for implicit tags over constructed content; the base version throws, so subclasses that
     * never meet such encodings need not override it.
     */
    open fun fromImplicitConstructed(sequence: ASN1Sequence): ASN1Primitive {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    /**
     * Hook for implicit tags over primitive content, passed as a DEROctetString; throws unless
     * overridden.
     */
    open fun fromImplicitPrimitive(encoding: DEROctetString): ASN1Primitive {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    /**
     * Final, so subclasses cannot change it: kind 4 instances equal only themselves, and other
     * kinds defer to the inherited equals.
     */
    final override fun equals(other: Any?): Boolean {
        return when (kind) {
            4 -> this === other
            else -> super.equals(other)
        }
    }

    /**
     * Unwraps a tagged ASN.1 value and returns its content as the payload's Class. With explicit
     * true, the tag must report isExplicit. Otherwise the explicitness code picks the path: 1 is
     * rejected, 3 wraps the content for fromImplicitConstructed, 4 sends a sequence to
     * fromImplicitConstructed and anything else to fromImplicitPrimitive, and other codes are
     * type-checked directly.
     */
    fun fromTagged(tagged: AsnTaggedValue, explicit: Boolean): ASN1Primitive {
        val content = tagged.content
        var value: ASN1Primitive
        if (explicit) {
            if (!tagged.isExplicit()) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            // Explicit content is the inner object itself, so it only needs the type check.
            value = content.toASN1Primitive()
            ensureInstance(value)
        } else {
            val explicitness = tagged.explicitness
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            value = content.toASN1Primitive()
            // Code 3: the content is wrapped as a one-element DLSequence before the constructed
            // hook sees it.
            if (explicitness == 3) {
                value = fromImplicitConstructed(DLSequence(value))
            } else if (explicitness == 4) {
                value = if (value is ASN1Sequence) {
                    fromImplicitConstructed(value)
                } else {
                    // Non-sequence content under code 4 must be a DEROctetString; any other
                    // primitive fails this cast with ClassCastException.
                    fromImplicitPrimitive(value as DEROctetString)
                }
            } else {
                // Other codes keep the content as decoded; it is checked here and again below.
                ensureInstance(value)
            }
        }
        // Checked again after conversion, since the subclass hooks may return any ASN1Primitive.
        ensureInstance(value)
        return value
    }

    /**
     * Reads a float from target; the base class never calls it, so its contract is set by
     * subclasses together with writeFloat.
     */
    abstract fun readFloat(target: Any?): Float

    /**
     * Tests whether the text from start onward matches, using the TextMatcher payload. start may
     * equal the length, leaving an empty remainder, but not exceed it; a null sequence or negative
     * start throws IllegalArgumentException before the payload is read.
     */
    fun matches(sequence: CharSequence?, start: Int): Boolean {
        if (sequence == null || start < 0 || sequence.length - start < 0) {
            throw IllegalArgumentException()
        }
        // A null payload means no matcher, so the subclass default decides.
        val matcher = payload as TextMatcher?
        if (matcher == null) {
            return defaultMatch()
        }
        // For example, a result of 1 returns false even when defaultMatch() would be true, while 2
        // or -1 defers to defaultMatch().
        val result = matcher.match(sequence, start)
        // 0 means a match, 1 means no match, anything else falls back to the default
        return if (result != 0) (if (result != 1) defaultMatch() else false) else true
    }

    /**
     * Serialized key bytes; peerIdFor places them in the data field of the protobuf key it
     * encodes, so keys with equal type and bytes get equal PeerIds.
     */
    abstract fun toBytes(): ByteArray

    /**
     * Counterpart of readFloat, storing value into target.
     */
    abstract fun writeFloat(target: Any?, value: Float)

    /**
     * Returns nothing, so an invalid signature can only be reported by throwing.
     */
    @Throws(Exception::class)
    abstract fun verifySignature(data: ByteArray, signature: ByteArray)

    companion object {
        // Builds a protobuf public key of type Ed25519 whose data is a copy of bytes; the length
        // is taken as given.
        @JvmStatic
        fun ed25519PublicKey(bytes: ByteArray): `Crypto$PublicKey` {
            Objects.requireNonNull(bytes)
            val builder: PublicKeyBuilder = `Crypto$PublicKey`.newBuilder()
            val type = KeyType.Ed25519
            builder.setType(type)
            // ByteString.copyFrom copies, so later changes to bytes do not alter the built
            // message.
            val data = ByteString.copyFrom(bytes, 0, bytes.size)
            builder.setData(data)
            return builder.build() as `Crypto$PublicKey`
        }

        // Derives a PeerId from the protobuf encoding of the key's type and toBytes(). The 42-byte
        // cutoff picks the form: a 36-byte encoding is wrapped whole in an identity multihash,
        // while a 300-byte one is replaced by its 32-byte SHA-256 digest in a sha2_256 multihash.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun peerIdFor(key: KeyEncoding): PeerId {
            val builder: PublicKeyBuilder = `Crypto$PublicKey`.newBuilder()
            // The key's payload must hold its KeyType, or this cast throws.
            val type = key.payload as KeyType
            builder.setType(type)
            val data = ByteString.copyFrom(key.toBytes())
            builder.setData(data)
            // The whole serialized message, type field included, is what gets embedded or hashed.
            val encoded = (builder.build() as `Crypto$PublicKey`).toByteArray()
            // short encodings are embedded as they are, longer ones are hashed with SHA-256
            if (encoded.size <= 42) {
                val hashBytes = Multihash.create(HashType.id, encoded).toBytes()
                return PeerId(hashBytes)
            }
            val sha256 = MessageDigest.getInstance("SHA-256")
            val hashBytes = Multihash.create(HashType.sha2_256, sha256.digest(encoded)).toBytes()
            return PeerId(hashBytes)
        }

        // Signs data with a 32-byte Ed25519 seed. The seed is expanded; the nonce is SHA-512 of
        // the expanded key's second half plus the message; R is the nonce times the base point; s
        // combines the reduced hash of R, public key and message with key and nonce. Throws
        // GeneralSecurityException in FIPS-only mode and IllegalArgumentException for other key
        // lengths.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun signEd25519(privateKey: ByteArray, data: ByteArray): ByteArray {
            Objects.requireNonNull(privateKey)
            // Checked before the length, so FIPS-only mode rejects even well-formed keys.
            if (TinkFipsUtil.useOnlyFips()) {
                throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
            }
            if (privateKey.size != 32) {
                throw IllegalArgumentException(String.format("Given private key's length is not %s", 32))
            }
            // Bytes 0..31 of the expanded key act as the secret scalar, loaded into the b limbs
            // below, and bytes 32..63 feed the nonce hash, so this array must hold at least 64
            // bytes.
            val hashedKey = Ed25519.expandPrivateKey(privateKey)
            val publicKey = Ed25519.scalarMultBase(hashedKey).toBytes()
            // Works on a copy, so both hashes read the same message bytes.
            val message = Arrays.copyOfRange(data, 0, data.size)
            val parts = arrayOfNulls<ByteArray>(2)
            val digest = EngineFactory.MESSAGE_DIGEST.getInstance("SHA-512")
            digest.update(hashedKey, 32, 32)
            digest.update(message)
            val nonceHash = digest.digest()
            // Reduces in place; the first 32 bytes of nonceHash then hold the scalar used both for
            // R and for the c limbs.
            Ed25519.reduce(nonceHash)
            // Only 32 bytes of the encoded point are kept as R.
            val rBytes = Arrays.copyOfRange(Ed25519.scalarMultBase(nonceHash).toBytes(), 0, 32)
            parts[0] = rBytes
            // Reset so the second hash starts empty after the nonce digest.
            digest.reset()
            digest.update(rBytes)
            digest.update(publicKey)
            digest.update(message)
            val hram = digest.digest()
            // As with nonceHash, the limb loads below read only the first 32 bytes of the reduced
            // hram.
            Ed25519.reduce(hram)
            val scalar = ByteArray(32)

            // s = hram * key + nonce, computed and reduced in 21-bit limbs
            val a0 = Ed25519.load3(0, hram) and 0x1fffffL
            // Limb i starts at bit 21*i: a1 reads from byte 2 (bit 16) and shifts 5 to reach bit
            // 21, a2 reads byte 5 (bit 40) and shifts 2 to reach bit 42; the 0x1fffff mask keeps
            // 21 bits.
            val a1 = (Ed25519.load4(2, hram) shr 5) and 0x1fffffL
            val a2 = (Ed25519.load3(5, hram) shr 2) and 0x1fffffL
            val a3 = (Ed25519.load4(7, hram) shr 7) and 0x1fffffL
            val a4 = (Ed25519.load4(10, hram) shr 4) and 0x1fffffL
            val a5 = (Ed25519.load3(13, hram) shr 1) and 0x1fffffL
            val a6 = (Ed25519.load4(15, hram) shr 6) and 0x1fffffL
            val a7 = (Ed25519.load3(18, hram) shr 3) and 0x1fffffL
            val a8 = Ed25519.load3(21, hram) and 0x1fffffL
            val a9 = (Ed25519.load4(23, hram) shr 5) and 0x1fffffL
            val a10 = (Ed25519.load3(26, hram) shr 2) and 0x1fffffL
            // The top limb starts at bit 231 (byte 28, shift 7) and stays unmasked, since it holds
            // all remaining high bits.
            val a11 = Ed25519.load4(28, hram) shr 7
            // Key limbs use the same offsets over the first 32 bytes of the expanded key.
            val b0 = Ed25519.load3(0, hashedKey) and 0x1fffffL
            val b1 = (Ed25519.load4(2, hashedKey) shr 5) and 0x1fffffL
            val b2 = (Ed25519.load3(5, hashedKey) shr 2) and 0x1fffffL
            val b3 = (Ed25519.load4(7, hashedKey) shr 7) and 0x1fffffL
            val b4 = (Ed25519.load4(10, hashedKey) shr 4) and 0x1fffffL
            val b5 = (Ed25519.load3(13, hashedKey) shr 1) and 0x1fffffL
            val b6 = (Ed25519.load4(15, hashedKey) shr 6) and 0x1fffffL
            val b7 = (Ed25519.load3(18, hashedKey) shr 3) and 0x1fffffL
            val b8 = Ed25519.load3(21, hashedKey) and 0x1fffffL
            val b9 = (Ed25519.load4(23, hashedKey) shr 5) and 0x1fffffL
            val b10 = (Ed25519.load3(26, hashedKey) shr 2) and 0x1fffffL
            val b11 = Ed25519.load4(28, hashedKey) shr 7
            // Nonce limbs, same layout; they are added only into the low twelve product columns.
            val c0 = Ed25519.load3(0, nonceHash) and 0x1fffffL
            val c1 = (Ed25519.load4(2, nonceHash) shr 5) and 0x1fffffL
            val c2 = (Ed25519.load3(5, nonceHash) shr 2) and 0x1fffffL
            val c3 = (Ed25519.load4(7, nonceHash) shr 7) and 0x1fffffL
            val c4 = (Ed25519.load4(10, nonceHash) shr 4) and 0x1fffffL
            val c5 = (Ed25519.load3(13, nonceHash) shr 1) and 0x1fffffL
            val c6 = (Ed25519.load4(15, nonceHash) shr 6) and 0x1fffffL
            val c7 = (Ed25519.load3(18, nonceHash) shr 3) and 0x1fffffL
            val c8 = Ed25519.load3(21, nonceHash) and 0x1fffffL
            val c9 = (Ed25519.load4(23, nonceHash) shr 5) and 0x1fffffL
            val c10 = (Ed25519.load3(26, nonceHash) shr 2) and 0x1fffffL
            val c11 = Ed25519.load4(28, nonceHash) shr 7

            // Schoolbook product: column k sums every a_i*b_j with i+j=k, giving 23 columns
            // s0..s22, and c_k is added to columns 0 through 11. Each product of two 21-bit limbs
            // fits well inside a Long.
            var s0 = a0 * b0 + c0
            var s1 = a1 * b0 + (a0 * b1 + c1)
            var s2 = a2 * b0 + (a1 * b1 + (a0 * b2 + c2))
            var s3 = a3 * b0 + (a2 * b1 + (a1 * b2 + (a0 * b3 + c3)))
            var s4 = a4 * b0 + (a3 * b1 + (a2 * b2 + (a1 * b3 + (a0 * b4 + c4))))
            var s5 = a5 * b0 + (a4 * b1 + (a3 * b2 + (a2 * b3 + (a1 * b4 + (a0 * b5 + c5)))))
            var s6 = a6 * b0 + (a5 * b1 + (a4 * b2 + (a3 * b3 + (a2 * b4 + (a1 * b5 + (a0 * b6 + c6))))))
            var s7 = a7 * b0 +
                (a6 * b1 + (a5 * b2 + (a4 * b3 + (a3 * b4 + (a2 * b5 + (a1 * b6 + (a0 * b7 + c7)))))))
            var s8 = a8 * b0 + (a7 * b1 +
                (a6 * b2 + (a5 * b3 + (a4 * b4 + (a3 * b5 + (a2 * b6 + (a1 * b7 + (a0 * b8 + c8))))))))
            var s9 = a9 * b0 + (a8 * b1 + (a7 * b2 +
                (a6 * b3 + (a5 * b4 + (a4 * b5 + (a3 * b6 + (a2 * b7 + (a1 * b8 + (a0 * b9 + c9)))))))))
            var s10 = a10 * b0 + (a9 * b1 + (a8 * b2 + (a7 * b3 +
                (a6 * b4 + (a5 * b5 + (a4 * b6 + (a3 * b7 + (a2 * b8 + (a1 * b9 + (a0 * b10 + c10))))))))))
            var s11 = b0 * a11 + (a10 * b1 + (a9 * b2 + (a8 * b3 + (a7 * b4 +
                (a6 * b5 + (a5 * b6 + (a4 * b7 + (a3 * b8 + (a2 * b9 + (a1 * b10 + (a0 * b11 + c11)))))))))))
            // Columns 12 and above carry no nonce term.
            var s12 = b1 * a11 + (a10 * b2 + (a9 * b3 +
                (a8 * b4 + (a7 * b5 + (a6 * b6 + (a5 * b7 + (a4 * b8 + (a3 * b9 + (a2 * b10 + a1 * b11)))))))))
            var s13 = b2 * a11 + (a10 * b3 +
                (a9 * b4 + (a8 * b5 + (a7 * b6 + (a6 * b7 + (a5 * b8 + (a4 * b9 + (a3 * b10 + a2 * b11))))))))
            var s14 = b3 * a11 +
                (a10 * b4 + (a9 * b5 + (a8 * b6 + (a7 * b7 + (a6 * b8 + (a5 * b9 + (a4 * b10 + a3 * b11)))))))
            var s15 = b4 * a11 + (a10 * b5 + (a9 * b6 + (a8 * b7 + (a7 * b8 + (a6 * b9 + (a5 * b10 + a4 * b11))))))
            var s16 = b5 * a11 + (a10 * b6 + (a9 * b7 + (a8 * b8 + (a7 * b9 + (a6 * b10 + a5 * b11)))))
            var s17 = b6 * a11 + (a10 * b7 + (a9 * b8 + (a8 * b9 + (a7 * b10 + a6 * b11))))
            var s18 = b7 * a11 + (a10 * b8 + (a9 * b9 + (a8 * b10 + a7 * b11)))
            var s19 = b8 * a11 + (a10 * b9 + (a9 * b10 + a8 * b11))
            var s20 = b9 * a11 + (a10 * b10 + a9 * b11)
            var s21 = b10 * a11 + a10 * b11
            var s22 = a11 * b11

            // Adding 1048576 (2^20) before the shift rounds the carry to nearest, so each limb
            // ends in -2^20..2^20-1 rather than 0..2^21-1. Even columns are carried first, then
            // odd ones.
            var carry0 = (s0 + 1048576L) shr 21
            s1 += carry0
            s0 -= carry0 shl 21
            var carry2 = (s2 + 1048576L) shr 21
            s3 += carry2
            s2 -= carry2 shl 21
            var carry4 = (s4 + 1048576L) shr 21
            s5 += carry4
            s4 -= carry4 shl 21
            var carry6 = (s6 + 1048576L) shr 21
            s7 += carry6
            s6 -= carry6 shl 21
            var carry8 = (s8 + 1048576L) shr 21
            s9 += carry8
            s8 -= carry8 shl 21
            var carry10 = (s10 + 1048576L) shr 21
            s11 += carry10
            s10 -= carry10 shl 21
            var carry12 = (s12 + 1048576L) shr 21
            s13 += carry12
            s12 -= carry12 shl 21
            var carry14 = (s14 + 1048576L) shr 21
            s15 += carry14
            s14 -= carry14 shl 21
            var carry16 = (s16 + 1048576L) shr 21
            s17 += carry16
            s16 -= carry16 shl 21
            val carry18 = (s18 + 1048576L) shr 21
            s19 += carry18
            s18 -= carry18 shl 21
            val carry20 = (s20 + 1048576L) shr 21
            s21 += carry20
            s20 -= carry20 shl 21
            // The carry out of the top column starts a new limb, s23.
            val carry22 = (s22 + 1048576L) shr 21
            val s23 = carry22
            s22 -= carry22 shl 21

            // Second half of the pass: odd columns.
            var carry1 = (s1 + 1048576L) shr 21
            s2 += carry1
            s1 -= carry1 shl 21
            var carry3 = (s3 + 1048576L) shr 21
            s4 += carry3
            s3 -= carry3 shl 21
            var carry5 = (s5 + 1048576L) shr 21
            s6 += carry5
            s5 -= carry5 shl 21
            var carry7 = (s7 + 1048576L) shr 21
            s8 += carry7
            s7 -= carry7 shl 21
            var carry9 = (s9 + 1048576L) shr 21
            s10 += carry9
            s9 -= carry9 shl 21
            var carry11 = (s11 + 1048576L) shr 21
            s12 += carry11
            s11 -= carry11 shl 21
            var carry13 = (s13 + 1048576L) shr 21
            s14 += carry13
            s13 -= carry13 shl 21
            // carry15 is not applied to s15 or s16 here; the next fold step adds it in.
            var carry15 = (s15 + 1048576L) shr 21
            val carry17 = (s17 + 1048576L) shr 21
            s18 += carry17
            s17 -= carry17 shl 21
            val carry19 = (s19 + 1048576L) shr 21
            s20 += carry19
            s19 -= carry19 shl 21
            val carry21 = (s21 + 1048576L) shr 21
            s22 += carry21
            s21 -= carry21 shl 21

            // Folds s18..s23 down: each s_k is spread over columns k-12 through k-7 with the same
            // six multipliers in the same order, so s23 reaches s11..s16 and s18 reaches s6..s11.
            s16 = s16 + carry15 - s23 * 683901L
            s15 = s23 * 136657L + (s15 - (carry15 shl 21)) - s22 * 683901L
            s14 = s22 * 136657L + (s14 - s23 * 997805L) - s21 * 683901L
            s13 = s21 * 136657L + (s23 * 654183L + s13 - s22 * 997805L) - s20 * 683901L
            s12 = s20 * 136657L + (s22 * 654183L + (s23 * 470296L + s12) - s21 * 997805L) - s19 * 683901L
            s6 = s18 * 666643L + s6
            s8 = s18 * 654183L + (s19 * 470296L + (s20 * 666643L + s8))
            s10 = s18 * 136657L + (s20 * 654183L + (s21 * 470296L + (s22 * 666643L + s10)) - s19 * 997805L)
            // Carries are interleaved with the folds, so each touched column shrinks back before a
            // later fold or carry uses it.
            carry6 = (s6 + 1048576L) shr 21
            s7 = s18 * 470296L + (s19 * 666643L + s7) + carry6
            s6 -= carry6 shl 21
            carry8 = (s8 + 1048576L) shr 21
            s9 = s19 * 654183L + (s20 * 470296L + (s21 * 666643L + s9)) - s18 * 997805L + carry8
            carry10 = (s10 + 1048576L) shr 21
            s11 = s19 * 136657L + (s21 * 654183L + (s22 * 470296L + (s23 * 666643L + s11)) - s20 * 997805L) -
                s18 * 683901L + carry10
            s10 -= carry10 shl 21
            carry12 = (s12 + 1048576L) shr 21
            s13 += carry12
            carry14 = (s14 + 1048576L) shr 21
            s15 += carry14
            carry16 = (s16 + 1048576L) shr 21
            s17 += carry16
            carry7 = (s7 + 1048576L) shr 21
            s8 = s8 - (carry8 shl 21) + carry7
            s7 -= carry7 shl 21
            // carry9 is held back and added into s10 at the start of the next fold.
            carry9 = (s9 + 1048576L) shr 21
            carry11 = (s11 + 1048576L) shr 21
            s12 = s12 - (carry12 shl 21) + carry11
            s11 -= carry11 shl 21
            carry13 = (s13 + 1048576L) shr 21
            s14 = s14 - (carry14 shl 21) + carry13
            s13 -= carry13 shl 21
            carry15 = (s15 + 1048576L) shr 21
            s16 = s16 - (carry16 shl 21) + carry15
            s15 -= carry15 shl 21

            // Second fold, same pattern: s12..s17 are spread into columns 0 through 10.
            s10 = s10 + carry9 - s17 * 683901L
            s9 = s17 * 136657L + (s9 - (carry9 shl 21)) - s16 * 683901L
            s8 = s16 * 136657L + (s8 - s17 * 997805L) - s15 * 683901L
            s7 = s15 * 136657L + (s17 * 654183L + s7 - s16 * 997805L) - s14 * 683901L
            s6 = s14 * 136657L + (s16 * 654183L + (s17 * 470296L + s6) - s15 * 997805L) - s13 * 683901L
            s0 = s12 * 666643L + s0
            s2 = s12 * 654183L + (s13 * 470296L + (s14 * 666643L + s2))
            s4 = s12 * 136657L + (s14 * 654183L + (s15 * 470296L + (s16 * 666643L + s4)) - s13 * 997805L)
            carry0 = (s0 + 1048576L) shr 21
            s1 = s12 * 470296L + (s13 * 666643L + s1) + carry0
            s0 -= carry0 shl 21
            carry2 = (s2 + 1048576L) shr 21
            s3 = s13 * 654183L + (s14 * 470296L + (s15 * 666643L + s3)) - s12 * 997805L + carry2
            s2 -= carry2 shl 21
            carry4 = (s4 + 1048576L) shr 21
            s5 = s13 * 136657L + (s15 * 654183L + (s16 * 470296L + (s17 * 666643L + s5)) - s14 * 997805L) -
                s12 * 683901L + carry4
            s4 -= carry4 shl 21
            carry6 = (s6 + 1048576L) shr 21
            s7 += carry6
            s6 -= carry6 shl 21
            carry8 = (s8 + 1048576L) shr 21
            s9 += carry8
            s8 -= carry8 shl 21
            carry10 = (s10 + 1048576L) shr 21
            s11 += carry10
            s10 -= carry10 shl 21
            carry1 = (s1 + 1048576L) shr 21
            s2 += carry1
            s1 -= carry1 shl 21
            carry3 = (s3 + 1048576L) shr 21
            s4 += carry3
            s3 -= carry3 shl 21
            carry5 = (s5 + 1048576L) shr 21
            s6 += carry5
            carry7 = (s7 + 1048576L) shr 21
            s8 += carry7
            s7 -= carry7 shl 21
            carry9 = (s9 + 1048576L) shr 21
            s10 += carry9
            s9 -= carry9 shl 21
            carry11 = (s11 + 1048576L) shr 21
            // The carry out of s11 becomes the new s12, which is folded again below.
            s12 = carry11
            s11 -= carry11 shl 21

            // Folds the remaining s12. From here carries use a plain shift, which floors, so each
            // limb ends in 0..2^21-1, as byte packing needs.
            s0 = s12 * 666643L + s0
            s5 = s5 - (carry5 shl 21) - s12 * 683901L
            carry0 = s0 shr 21
            s1 = s12 * 470296L + s1 + carry0
            s0 -= carry0 shl 21
            carry1 = s1 shr 21
            s2 = s12 * 654183L + s2 + carry1
            s1 -= carry1 shl 21
            carry2 = s2 shr 21
            s3 = s3 - s12 * 997805L + carry2
            s2 -= carry2 shl 21
            carry3 = s3 shr 21
            s4 = s12 * 136657L + s4 + carry3
            s3 -= carry3 shl 21
            carry4 = s4 shr 21
            s5 += carry4
            s4 -= carry4 shl 21
            carry5 = s5 shr 21
            s6 += carry5
            s5 -= carry5 shl 21
            carry6 = s6 shr 21
            s7 += carry6
            s6 -= carry6 shl 21
            carry7 = s7 shr 21
            s8 += carry7
            s7 -= carry7 shl 21
            carry8 = s8 shr 21
            s9 += carry8
            s8 -= carry8 shl 21
            carry9 = s9 shr 21
            s10 += carry9
            s9 -= carry9 shl 21
            carry10 = s10 shr 21
            s11 += carry10
            s10 -= carry10 shl 21
            carry11 = s11 shr 21
            s12 = carry11
            s11 -= carry11 shl 21

            // A second identical pass folds whatever the first left in s12; after it, s12 is not
            // used again.
            s0 = 666643L * s12 + s0
            s5 = s5 - s12 * 683901L
            carry0 = s0 shr 21
            s1 = 470296L * s12 + s1 + carry0
            s0 -= carry0 shl 21
            carry1 = s1 shr 21
            s2 = 654183L * s12 + s2 + carry1
            s1 -= carry1 shl 21
            carry2 = s2 shr 21
            s3 = s3 - 997805L * s12 + carry2
            s2 -= carry2 shl 21
            carry3 = s3 shr 21
            s4 = 136657L * s12 + s4 + carry3
            s3 -= carry3 shl 21
            carry4 = s4 shr 21
            s5 += carry4
            s4 -= carry4 shl 21
            carry5 = s5 shr 21
            s6 += carry5
            s5 -= carry5 shl 21
            carry6 = s6 shr 21
            s7 += carry6
            s6 -= carry6 shl 21
            carry7 = s7 shr 21
            s8 += carry7
            s7 -= carry7 shl 21
            carry8 = s8 shr 21
            s9 += carry8
            s8 -= carry8 shl 21
            carry9 = s9 shr 21
            s10 += carry9
            s9 -= carry9 shl 21
            carry10 = s10 shr 21
            s11 += carry10
            s10 -= carry10 shl 21

            // Packs twelve 21-bit limbs into 32 little-endian bytes. s1 starts at bit 21, so byte
            // 2 takes bits 16..20 of s0 plus s1 shifted left 5, while s8 starts at bit 168,
            // exactly byte 21, needing no merge. toByte keeps the low 8 bits of each value.
            scalar[0] = s0.toInt().toByte()
            scalar[1] = (s0 shr 8).toInt().toByte()
            scalar[2] = ((s0 shr 16) or (s1 shl 5)).toInt().toByte()
            scalar[3] = (s1 shr 3).toInt().toByte()
            scalar[4] = (s1 shr 11).toInt().toByte()
            scalar[5] = ((s1 shr 19) or (s2 shl 2)).toInt().toByte()
            scalar[6] = (s2 shr 6).toInt().toByte()
            scalar[7] = ((s2 shr 14) or (s3 shl 7)).toInt().toByte()
            scalar[8] = (s3 shr 1).toInt().toByte()
            scalar[9] = (s3 shr 9).toInt().toByte()
            scalar[10] = ((s3 shr 17) or (s4 shl 4)).toInt().toByte()
            scalar[11] = (s4 shr 4).toInt().toByte()
            scalar[12] = (s4 shr 12).toInt().toByte()
            scalar[13] = ((s4 shr 20) or (s5 shl 1)).toInt().toByte()
            scalar[14] = (s5 shr 7).toInt().toByte()
            scalar[15] = ((s5 shr 15) or (s6 shl 6)).toInt().toByte()
            scalar[16] = (s6 shr 2).toInt().toByte()
            scalar[17] = (s6 shr 10).toInt().toByte()
            scalar[18] = ((s6 shr 18) or (s7 shl 3)).toInt().toByte()
            scalar[19] = (s7 shr 5).toInt().toByte()
            scalar[20] = (s7 shr 13).toInt().toByte()
            scalar[21] = s8.toInt().toByte()
            scalar[22] = (s8 shr 8).toInt().toByte()
            scalar[23] = ((s8 shr 16) or (s9 shl 5)).toInt().toByte()
            scalar[24] = (s9 shr 3).toInt().toByte()
            scalar[25] = (s9 shr 11).toInt().toByte()
            scalar[26] = ((s9 shr 19) or (s10 shl 2)).toInt().toByte()
            scalar[27] = (s10 shr 6).toInt().toByte()
            scalar[28] = ((s10 shr 14) or (s11 shl 7)).toInt().toByte()
            scalar[29] = (s11 shr 1).toInt().toByte()
            scalar[30] = (s11 shr 9).toInt().toByte()
            // s11's bits 17..20 land at bits 248..251, the highest bits written.
            scalar[31] = (s11 shr 17).toInt().toByte()
            parts[1] = scalar

            // signature is R followed by s
            var total = 0
            // Sums the part lengths, guarding against Int overflow; with two 32-byte parts the
            // total is 64.
            for (index in 0 until 2) {
                // The !! holds because both slots were filled above.
                val part = parts[index]!!
                if (total > Int.MAX_VALUE - part.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                total += part.size
            }
            val result = ByteArray(total)
            var offset = 0
            // Copies R and then s back to back.
            for (index in 0 until 2) {
                val part = parts[index]!!
                System.arraycopy(part, 0, result, offset, part.size)
                offset += part.size
            }
            return result
        }

        // Parses a protobuf public key and builds a key object from its type and data. Malformed
        // bytes make parseFrom or generatePublic throw; an unknown ordinal throws a plain
        // Exception with the message BadKeyTypeException.
        @Throws(Exception::class)
        @JvmStatic
        fun parsePublicKey(bytes: ByteArray): KeyEncoding {
            val key = `Crypto$PublicKey`.parseFrom(bytes)
            val pubKeyData = key.data.toByteArray()
            // Dispatch uses the enum ordinal, so reordering the KeyType constants changes how
            // stored keys are read; any other ordinal throws.
            return when (key.type.ordinal) {
                // RSA data is decoded as X.509 SubjectPublicKeyInfo, with 0 as the second
                // RsaOrEcKey argument.
                0 -> RsaOrEcKey(KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pubKeyData)), 0)
                // Raw Ed25519 data is handed over unchanged.
                1 -> Ed25519Key(pubKeyData)
                // EC data is also X.509, passed with 1 as the second argument.
                2 -> RsaOrEcKey(
                    KeyFactory.getInstance("EC").generatePublic(
                        X509EncodedKeySpec(pubKeyData)
                    ), 1
                )
                3 -> {
                    // X.509 bytes of an EC key: "EC" is the KeyFactory name every platform registers
                    val generatePublic =
                        KeyFactory.getInstance("EC").generatePublic(
                            X509EncodedKeySpec(pubKeyData)
                        )
                    // Uses the ECPublicKey constructor of Ed25519Key; the cast throws
                    // ClassCastException if the factory returns another key class.
                    Ed25519Key(generatePublic as ECPublicKey)
                }
                else -> {
                    // Reached for any ordinal outside 0..3.
                    throw Exception("BadKeyTypeException")
                }
            }
        }
    }
}
