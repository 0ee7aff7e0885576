/*
 * Verifies the APK Signature Scheme v2 signing block of a file on disk and returns the certificate
 * chains of its signers. The same file also holds unrelated helpers for serializer lookup,
 * coroutine start, Compose screens and state, and date and placeholder text formatting.
 * Verification runs verifyApkSignatureV2, then verifyApkSigningBlock, then verifySignerBlock once
 * per signer, and finally computeContentDigests; the length-prefixed readers and sliceBuffer do
 * all buffer parsing. Signers share one map from content digest algorithm to expected digest, and
 * the file content is digested and compared with every entry only after all signers pass. Each
 * composable UI function opens a restart group, folds parameter change checks into a dirty bit
 * mask, then skips or emits, and stores a relaunch lambda when the composer returns a scope.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.security.DigestException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import org.xmlpull.v1.XmlPullParserException

/**
 * Base index for writeUint32LE, which writes at ZERO_INDEX + 1 through ZERO_INDEX + 4. Index 0 is
 * left for the caller's marker byte.
 */
const val ZERO_INDEX = 0

/**
 * Looks up a serializer declared for the class first and falls back to the built-in serializer
 * table keyed by this class reference. Returns null when neither source has one.
 */
fun ClassReference.findSerializerOrNullFor(): Serializer? {
    val serializer = AttributesJvmUtilKt.findClassSerializer(this)
    return serializer ?: BuiltinSerializers.serializersByClass[this] as Serializer?
}

/**
 * Resolves a serializer for a full type through the module, passing false as the third argument.
 * typeArgumentSerializers makes the same call with true in its other branch.
 */
fun SerializerModule.createKotlinType(type: TypeReference): Serializer? {
    return AttributesJvmUtilKt.serializerForType(this, type, false)
}

/**
 * Computes serializers for each [typeArguments] item.
 *
 * If [allowNullable] is `false`, returns `null` as soon as a type argument has no serializer;
 * otherwise a missing serializer is reported as not serializable.
 */
fun SerializerModule.typeArgumentSerializers(
    typeArguments: List<TypeReference>,
    allowNullable: Boolean
): ArrayList<Serializer>? {
    // throwNotSerializable sits in an elvis, so this branch never yields null: the list holds
    // exactly one serializer per type argument, in the same order.
    return if (allowNullable) {
        typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
            AttributesJvmUtilKt.serializerForType(this, type, true)
                ?: SerializerErrors.throwNotSerializable(SerializerErrors.classOf(type))
        }
    } else {
        // The return inside the mapTo lambda is a non-local return from typeArgumentSerializers,
        // because mapTo is inline. The first unresolved argument therefore abandons the partly
        // filled list, and the whole call yields null.
        typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
            createKotlinType(type) ?: return null
        }
    }
}

fun flowFromProducer(producer: NoArgFunction): LambdaFlow {
    val block = SnapshotFlowBlock(producer, null)
    return LambdaFlow(block)
}

/**
 * Calls block directly on the caller's thread and turns its result into the coroutine's
 * completion. A throw becomes a FailedResult and the suspended marker passes through untouched. A
 * finished value is completed on coroutine, then either rethrown as its cause or unboxed.
 */
fun runBlockUndispatched(coroutine: ScopedCoroutine, receiver: ScopedCoroutine, block: DoubleArgFunction): Any? {
    val result: Any? = try {
        block.call(receiver, coroutine)
    } catch (e: Throwable) {
        FailedResult(e, false)
    }
    // Defaulting outcome to COROUTINE_SUSPENDED covers two cases with one return: either the block
    // itself suspended, or makeCompleting answered COMPLETING_WAITING.
    var outcome: Any? = CoroutineMarker.COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = coroutine.makeCompleting(result)
        if (state !== JobStates.COMPLETING_WAITING) {
            // finishCompletion runs before the failure check, so completion is finalised even when
            // this call then throws state.cause.
            coroutine.finishCompletion()
            if (state is FailedResult) {
                throw state.cause
            }
            outcome = JobStates.unbox(state)
        }
    }
    return outcome
}

/**
 * Always throws. Because the declared return type is Unit, the compiler does not treat a call as
 * terminating, so callers still need their own return or throw after it.
 */
fun throwIllegalArgument(message: String?) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String?) {
    throw IllegalStateException(message)
}

/**
 * Returns a new ObservableList filled with the collection's elements in the collection's iteration
 * order.
 */
fun toObservableList(collection: Collection<*>): ObservableList {
    val list = ObservableList()
    list.addAll(collection)
    return list
}

/**
 * Opens the file read-only, checks the ZIP tail layout and finds the APK Signing Block just before
 * the Central Directory. It then scans the block's ID-value entries for the v2 block; the first
 * one found is verified by verifyApkSigningBlock, and its certificate arrays, one per signer, are
 * returned. Malformed structure raises ApkFormatException, while signature and digest failures
 * surface as SecurityException from the callee.
 */
@Throws(IOException::class, ApkFormatException::class)
fun verifyApkSignatureV2(apkPath: String): Array<Array<X509Certificate>> {
    val apkFile = RandomAccessFile(apkPath, "r")

    try {
        // Files shorter than 22 bytes skip the search. Otherwise findEocd is tried with 0 and,
        // only if that gives null, again with 65535. A null result from either path leads to the
        // ApkFormatException below, whose message carries the file length.
        val eocdAndOffset =
            if (apkFile.length() < 22L) {
                null
            } else {
                ViewFinder.findEocd(apkFile, 0) ?: ViewFinder.findEocd(apkFile, 65535)
            }
        if (eocdAndOffset == null) {
            throw ApkFormatException(
                "Not an APK file: ZIP End of Central Directory record not found in file with " + apkFile.length() + " bytes"
            )
        }
        // The pair holds the EOCD record as a ByteBuffer and its absolute file offset; the casts
        // rely on exactly those element types.
        val eocd = eocdAndOffset.first as ByteBuffer
        val eocdOffset = eocdAndOffset.second as Long
        // ZIP64 End of Central Directory locator directly before the End of Central Directory
        val zip64LocatorOffset = eocdOffset - 20L
        // A negative locator offset means the EOCD starts within the first 20 bytes, so no locator
        // can precede it and the check is skipped. RandomAccessFile.readInt reads big-endian, so
        // the constant is compared in that byte order.
        if (zip64LocatorOffset >= 0L) {
            apkFile.seek(zip64LocatorOffset)
            if (apkFile.readInt() == 1347094023) {
                throw ApkFormatException("ZIP64 APK not supported")
            }
        }
        ViewFinder.assertLittleEndian(eocd)
        // The offset is read as a signed int and masked to unsigned, so bytes that read as -1 give
        // 4294967295 rather than a negative offset. It must lie strictly before the EOCD.
        val centralDirOffset = eocd.getInt(eocd.position() + 16).toLong() and 0xffffffffL
        if (centralDirOffset >= eocdOffset) {
            throw ApkFormatException(
                "ZIP Central Directory offset out of range: " + centralDirOffset
                        + ". ZIP End of Central Directory offset: " + eocdOffset
            )
        }

        ViewFinder.assertLittleEndian(eocd)
        // The size gets the same unsigned read. Offset plus size must land exactly on the EOCD:
        // for example, offset 1000 with size 200 requires the EOCD at 1200.
        val centralDirSize = eocd.getInt(eocd.position() + 12).toLong() and 0xffffffffL
        if (centralDirOffset + centralDirSize != eocdOffset) {
            throw ApkFormatException(
                "ZIP Central Directory is not immediately followed by End of Central Directory"
            )
        }

        // 32 bytes is the smallest block this code can read: the 24-byte footer read below plus
        // the block's 8-byte leading size field.
        if (centralDirOffset < 32L) {
            throw ApkFormatException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset)
        }

        // Footer of the APK Signing Block: size and magic
        val footer = ByteBuffer.allocate(24)
        footer.order(ByteOrder.LITTLE_ENDIAN)
        // The footer occupies the 24 bytes ending at the Central Directory. It is an 8-byte
        // little-endian size at index 0 followed by a 16-byte magic, compared as two longs at 8
        // and 16.
        apkFile.seek(centralDirOffset - footer.capacity())
        apkFile.readFully(footer.array(), footer.arrayOffset(), footer.capacity())
        if (footer.getLong(8) != 2334950737559900225L ||
            footer.getLong(16) != 3617552046287187010L
        ) {
            throw ApkFormatException("No APK Signing Block before ZIP Central Directory")
        }

        // The size counts everything after the block's own leading 8-byte size field, footer
        // included, so it cannot be below the footer's 24 bytes.
        val apkSignBlockSize = footer.getLong(0)
        if (apkSignBlockSize < footer.capacity() || apkSignBlockSize > 2147483639L) {
            throw ApkFormatException("APK Signing Block size out of range: " + apkSignBlockSize)
        }

        // The upper bound 2147483639 keeps 8 + size at most 2147483647, so toInt() cannot
        // overflow. Example: size 4096 gives a total of 4104 bytes, starting 4104 bytes before the
        // Central Directory.
        val apkSignBlockTotalSize = (8L + apkSignBlockSize).toInt()
        val offsetToApkSignBlockInApk = centralDirOffset - apkSignBlockTotalSize
        if (offsetToApkSignBlockInApk < 0L) {
            throw ApkFormatException("APK Signing Block offset out of range: " + offsetToApkSignBlockInApk)
        }

        // The whole block, header to footer, is read into one little-endian heap buffer. Its first
        // long must repeat the size stored in the footer.
        val signingBlock = ByteBuffer.allocate(apkSignBlockTotalSize)
        signingBlock.order(ByteOrder.LITTLE_ENDIAN)
        apkFile.seek(offsetToApkSignBlockInApk)
        apkFile.readFully(signingBlock.array(), signingBlock.arrayOffset(), signingBlock.capacity())
        val headerSize = signingBlock.getLong(0)
        if (headerSize != apkSignBlockSize) {
            throw ApkFormatException(
                "APK Signing Block sizes in header and footer do not match: "
                        + headerSize + " vs " + apkSignBlockSize
            )
        }

        // The pairs region runs from byte 8 to capacity - 24. The size checks above keep capacity
        // at least 32, so the region is never negative in length.
        if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw IllegalArgumentException("ByteBuffer byte order must be little endian")
        }
        val pairsEnd = signingBlock.capacity() - 24
        if (pairsEnd < 8) {
            throw IllegalArgumentException("end < start: $pairsEnd < 8")
        }
        val capacity = signingBlock.capacity()
        if (pairsEnd > signingBlock.capacity()) {
            throw IllegalArgumentException("end > capacity: $pairsEnd > $capacity")
        }
        // Position and limit are saved and restored in the finally so the slicing leaves
        // signingBlock unchanged. The slice gets the order copied explicitly because
        // ByteBuffer.slice() starts big-endian.
        val originalLimit = signingBlock.limit()
        val originalPosition = signingBlock.position()
        // ID-value pairs between the 8-byte header and the 24-byte footer
        val pairs = try {
            signingBlock.position(0)
            signingBlock.limit(pairsEnd)
            signingBlock.position(8)
            val slice = signingBlock.slice()
            slice.order(signingBlock.order())
            slice
        } finally {
            signingBlock.position(0)
            signingBlock.limit(originalLimit)
            signingBlock.position(originalPosition)
        }

        // Each entry is an 8-byte length followed by that many bytes: a 4-byte ID and then the
        // value. entryCount is 1-based and only feeds error messages.
        var entryCount = 0
        while (pairs.hasRemaining()) {
            entryCount++
            if (pairs.remaining() < 8) {
                throw ApkFormatException("Insufficient data to read size of APK Signing Block entry #$entryCount")
            }
            val entrySizeLong = pairs.getLong()
            // The minimum of 4 leaves room for the ID, and the maximum keeps toInt() lossless.
            if (entrySizeLong < 4L || entrySizeLong > 2147483647L) {
                throw ApkFormatException("APK Signing Block entry #$entryCount size out of range: $entrySizeLong")
            }
            val entryStart = pairs.position()
            val entrySize = entrySizeLong.toInt()
            // nextEntryPos is computed before getInt() moves the position. Skipping a non-matching
            // entry therefore lands on the next length field however much of the entry was read.
            val nextEntryPos = entryStart + entrySize
            if (entrySize > pairs.remaining()) {
                throw ApkFormatException(
                    "APK Signing Block entry #$entryCount size out of range: $entrySize, available: " + pairs.remaining()
                )
            }
            // APK Signature Scheme v2 block ID
            if (pairs.getInt() == 1896449818) {
                // The value is the entry minus its 4-byte ID, and sliceBuffer advances pairs past
                // it. The offsets and EOCD stored in ApkSigningBlockInfo let the verifier rebuild
                // the digested ranges of the file.
                val signatureBlock = sliceBuffer(pairs, entrySize - 4)
                val apkSignBlockInfo = ApkSigningBlockInfo(
                    signatureBlock,
                    offsetToApkSignBlockInApk,
                    centralDirOffset,
                    eocdOffset,
                    eocd
                )
                // Only the first v2 entry is verified; returning here ends the scan.
                val certificates = verifyApkSigningBlock(apkFile.channel, apkSignBlockInfo)
                apkFile.close()
                return certificates
            }
            // Jumps past the whole entry, whose value was not consumed when the ID did not match.
            pairs.position(nextEntryPos)
        }
        // Reached when every entry was walked without finding the v2 ID, including when the pairs
        // region is empty.
        throw ApkFormatException("No APK Signature Scheme v2 block in APK Signing Block")
    } finally {
        // Runs on every exit path, including the successful return that already closed the file;
        // an IOException here is swallowed.
        try {
            apkFile.close()
        } catch (e: IOException) {
            // closing failures are ignored
        }
    }
}

/**
 * Maps a content digest algorithm ID to its output length in bytes. computeContentDigests uses it
 * to size and index the per-chunk digest slots; any ID other than 1 or 2 throws.
 */
fun contentDigestSize(algorithm: Int): Int =
    when (algorithm) {
        1 -> 32  // SHA-256
        2 -> 64  // SHA-512
        else -> throw IllegalArgumentException("Unknown content digest algorthm: " + algorithm)
    }

/**
 * Scans the parser's current attributes in order, and the first attribute whose local name equals
 * name wins. Returns null when none matches.
 */
fun getAttributeValueByName(name: String?, parser: XmlResourceParser): String? {
    for (i in 0 until parser.attributeCount) {
        if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
    }
    return null
}

/**
 * Reduces a signature algorithm ID to the content digest ID used by contentDigestSize and
 * contentDigestAlgorithmName. verifySignerBlock uses the result both to rank signatures and to key
 * the shared digest map.
 */
fun digestIdForSignature(signatureAlgorithmId: Int): Int =
    when (signatureAlgorithmId) {
        0x0101, 0x0103, 0x0201, 0x0301 -> 1  // SHA-256
        0x0102, 0x0104, 0x0202 -> 2  // SHA-512
        else -> throw IllegalArgumentException(
            "Unknown signature algorithm: 0x" +
                    java.lang.Long.toHexString(signatureAlgorithmId.toLong())
        )
    }

/**
 * Skips the subtree of the element the parser is on, so the parser must already sit on that
 * element's start tag, since depth starts at 1. Nested start tags raise depth and end tags lower
 * it, so the loop stops right after the matching end tag. Example: starting at a in <a><b/></a>,
 * depth goes 1, 2, 1, 0.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun skipElement(parser: XmlResourceParser) {
    var depth = 1
    while (depth != 0) {
        when (parser.next()) {
            3 -> depth -= 1  // END_TAG
            2 -> depth += 1  // START_TAG
        }
    }
}

/**
 * Turns a content digest ID into the MessageDigest algorithm name. It accepts the same IDs and
 * throws the same error as contentDigestSize.
 */
fun contentDigestAlgorithmName(algorithm: Int): String =
    when (algorithm) {
        1 -> "SHA-256"
        2 -> "SHA-512"
        else -> throw IllegalArgumentException("Unknown content digest algorthm: " + algorithm)
    }

/**
 * Returns a view of the next sliceSize bytes of buffer with the same byte order and advances
 * buffer's position past them; the limit is always restored. A sliceEnd below the start catches a
 * negative size or Int overflow. Example: position 10, limit 50 and size 16 give a 16-byte view
 * and leave the position at 26.
 */
fun sliceBuffer(buffer: ByteBuffer, sliceSize: Int): ByteBuffer {
    val originalLimit = buffer.limit()
    val originalPosition = buffer.position()
    try {
        val sliceEnd = sliceSize + originalPosition
        if ((sliceEnd < originalPosition) || (sliceEnd > originalLimit)) {
            throw BufferUnderflowException()
        }
        buffer.limit(sliceEnd)
        val result = buffer.slice()
        result.order(buffer.order())
        // The position moves only after the slice is taken, so a BufferUnderflowException leaves
        // it where it was.
        buffer.position(sliceEnd)
        return result
    } finally {
        buffer.limit(originalLimit)
    }
}

@Throws(IOException::class)
fun readLengthPrefixedBuffer(buffer: ByteBuffer): ByteBuffer {
    if (buffer.remaining() < 4) {
        throw IOException(
            "Remaining buffer too short to contain length of length-prefixed field." +
                    " Remaining: " + buffer.remaining()
        )
    }
    val size = buffer.getInt()
    // A negative length throws IllegalArgumentException rather than IOException. The signer loops
    // in this file do not catch that type, so it propagates without the signer number.
    if (size < 0) {
        throw IllegalArgumentException("Negative length")
    } else if (size > buffer.remaining()) {
        throw IOException(
            "Length-prefixed field longer than remaining buffer." +
                    " Field length: " + size + ", remaining: " + buffer.remaining()
        )
    }
    return sliceBuffer(buffer, size)
}

/**
 * Writes value as four little-endian bytes at indices 1 to 4 of result, which must hold at least 5
 * bytes. Example: 1048576 writes 0x00, 0x00, 0x10, 0x00.
 */
fun writeUint32LE(value: Int, result: ByteArray) {
    result[ZERO_INDEX + 1] = (value and 0xff).toByte()
    result[ZERO_INDEX + 2] = (value ushr 8 and 0xff).toByte()
    result[ZERO_INDEX + 3] = (value ushr 16 and 0xff).toByte()
    // Using shr instead of ushr makes no difference here, because toByte() keeps only the low 8
    // bits.
    result[ZERO_INDEX + 4] = (value shr 24).toByte()
}

@Throws(IOException::class)
fun readLengthPrefixedValue(buffer: ByteBuffer): ByteArray {
    val size = buffer.getInt()
    if (size < 0) {
        throw IOException("Negative length")
    } else if (size > buffer.remaining()) {
        throw IOException(
            ("Underflow while reading length-prefixed value. Length: " + size
                    + ", available: " + buffer.remaining())
        )
    }
    val result = ByteArray(size)
    buffer.get(result)
    return result
}

/**
 * Verifies one signer block (signed data, signatures and public key), records its content digest in
 * [contentDigestsToVerify] and returns the signer's certificates.
 */
@Throws(IOException::class)
fun ByteBuffer.verifySignerBlock(
    contentDigestsToVerify: HashMap<Int, ByteArray?>,
    certFactory: CertificateFactory
): Array<X509Certificate> {
    // A signer block is three consecutive fields, read here in that layout: signed data, the
    // signature records, and the encoded public key.
    val signedData = readLengthPrefixedBuffer(this)
    val signatures = readLengthPrefixedBuffer(this)
    val publicKeyBytes = readLengthPrefixedValue(this)
    val signaturesAlgorithms = ArrayList<Int>()
    // contentDigest is filled only from the digest record whose algorithm equals the chosen
    // signature algorithm. The list comparison further down guarantees that such a record exists.
    var contentDigest: ByteArray? = null
    var bestSigAlgorithmSignatureBytes: ByteArray? = null
    var bestSigAlgorithm = -1
    var signatureNumber = 0

    // Each record is a 4-byte algorithm ID followed by a length-prefixed signature, hence the
    // 8-byte minimum. Every ID, supported or not, goes into signaturesAlgorithms for the later
    // comparison with the digest records.
    while (signatures.hasRemaining()) {
        signatureNumber++
        try {
            val signature = readLengthPrefixedBuffer(signatures)
            if (signature.remaining() < 8) {
                throw SecurityException("Signature record too short")
            }
            val sigAlgorithm = signature.getInt()
            signaturesAlgorithms.add(sigAlgorithm)
            // Unsupported IDs are skipped without reading their signature bytes. The accepted set
            // is 0x0101 to 0x0104, 0x0201, 0x0202 and 0x0301, matching digestIdForSignature and
            // the switches below.
            if (sigAlgorithm != 0x0201 && sigAlgorithm != 0x0202 && sigAlgorithm != 0x0301 &&
                (sigAlgorithm < 0x0101 || sigAlgorithm > 0x0104)
            ) {
                continue
            }
            // The first supported record is taken, and a later one replaces it only if it uses
            // SHA-512 while the current best uses SHA-256. Trace: 0x0103 then 0x0104 ends with
            // 0x0104; 0x0104 then 0x0103 keeps 0x0104; two SHA-256 records keep the first.
            if (bestSigAlgorithm != -1) {
                // only a SHA-512 based algorithm replaces a SHA-256 based one
                val signatureDigestAlgorithm = digestIdForSignature(sigAlgorithm)
                val bestDigestAlgorithm = digestIdForSignature(bestSigAlgorithm)
                if (signatureDigestAlgorithm == 1 || bestDigestAlgorithm != 1) {
                    continue
                }
            }
            bestSigAlgorithmSignatureBytes = readLengthPrefixedValue(signature)
            bestSigAlgorithm = sigAlgorithm
        } catch (e: IOException) {
            throw SecurityException("Failed to parse signature record #$signatureNumber", e)
        } catch (e: BufferUnderflowException) {
            throw SecurityException("Failed to parse signature record #$signatureNumber", e)
        }
    }

    // signatureNumber counts every record, unsupported ones included, which tells an empty list
    // apart from a list with nothing usable.
    if (bestSigAlgorithm == -1) {
        if (signatureNumber == 0) {
            throw SecurityException("No signatures found")
        }
        throw SecurityException("No supported signatures found")
    }

    // KeyFactory parses the X.509-encoded public key bytes with this algorithm name, so it must
    // match the key family of the chosen signature algorithm.
    val keyAlgorithm = when (bestSigAlgorithm) {
        0x0201, 0x0202 -> "EC"
        0x0301 -> "DSA"
        0x0101, 0x0102, 0x0103, 0x0104 -> "RSA"
        else -> throw IllegalArgumentException(
            "Unknown signature algorithm: 0x" + java.lang.Long.toHexString(bestSigAlgorithm.toLong())
        )
    }

    val jcaSignatureAlgorithm: String
    val sigAlgParams: AlgorithmParameterSpec?
    when (bestSigAlgorithm) {
        0x0201 -> {
            jcaSignatureAlgorithm = "SHA256withECDSA"
            sigAlgParams = null
        }

        0x0202 -> {
            jcaSignatureAlgorithm = "SHA512withECDSA"
            sigAlgParams = null
        }

        0x0301 -> {
            jcaSignatureAlgorithm = "SHA256withDSA"
            sigAlgParams = null
        }

        // RSA-PSS needs explicit parameters. MGF1 uses the same hash as the message digest, and
        // the salt length equals the digest size: 32 for SHA-256 and 64 for SHA-512.
        0x0101 -> {
            jcaSignatureAlgorithm = "SHA256withRSA/PSS"
            sigAlgParams =
                PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1 /* trailer */)
        }

        0x0102 -> {
            jcaSignatureAlgorithm = "SHA512withRSA/PSS"
            sigAlgParams =
                PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1 /* trailer */)
        }

        0x0103 -> {
            jcaSignatureAlgorithm = "SHA256withRSA"
            sigAlgParams = null
        }

        0x0104 -> {
            jcaSignatureAlgorithm = "SHA512withRSA"
            sigAlgParams = null
        }

        else -> throw IllegalArgumentException(
            "Unknown signature algorithm: 0x" + java.lang.Long.toHexString(bestSigAlgorithm.toLong())
        )
    }

    // Signature
    val sigVerified = try {
        // Any JCA failure while building the key or the verifier is wrapped in SecurityException
        // naming the algorithm. A false result from verify() is handled separately below.
        val publicKey: PublicKey = KeyFactory.getInstance(keyAlgorithm)
            .generatePublic(X509EncodedKeySpec(publicKeyBytes))
        val sig = Signature.getInstance(jcaSignatureAlgorithm)
        sig.initVerify(publicKey)
        if (sigAlgParams != null) {
            sig.setParameter(sigAlgParams)
        }
        // update consumes signedData up to its limit, which is why the buffer is cleared before it
        // is parsed again.
        sig.update(signedData)
        sig.verify(bestSigAlgorithmSignatureBytes)
    } catch (e: NoSuchAlgorithmException) {
        throw SecurityException(("Failed to verify $jcaSignatureAlgorithm signature"), e)
    } catch (e: InvalidKeySpecException) {
        throw SecurityException(("Failed to verify $jcaSignatureAlgorithm signature"), e)
    } catch (e: InvalidKeyException) {
        throw SecurityException(("Failed to verify $jcaSignatureAlgorithm signature"), e)
    } catch (e: InvalidAlgorithmParameterException) {
        throw SecurityException(("Failed to verify $jcaSignatureAlgorithm signature"), e)
    } catch (e: SignatureException) {
        throw SecurityException(("Failed to verify $jcaSignatureAlgorithm signature"), e)
    }
    if (!sigVerified) {
        throw SecurityException("$jcaSignatureAlgorithm signature did not verify")
    }

    // Digest
    signedData.clear()
    // clear() reset signedData's position to 0 after update consumed it, so the first
    // length-prefixed field, the digest list, is read from the start.
    val digests = readLengthPrefixedBuffer(signedData)
    val signaturesAlgorithmsDigests = ArrayList<Int>()
    var digestNumber = 0
    // Digest records have the same shape as signature records: an algorithm ID, then a
    // length-prefixed digest. Every ID is collected so the two lists can be compared.
    while (digests.hasRemaining()) {
        digestNumber++
        try {
            val digest = readLengthPrefixedBuffer(digests)
            if (digest.remaining() < 8) {
                throw IOException("Record too short")
            }
            val sigAlgorithm = digest.getInt()
            signaturesAlgorithmsDigests.add(sigAlgorithm)
            if (sigAlgorithm == bestSigAlgorithm) {
                contentDigest = readLengthPrefixedValue(digest)
            }
        } catch (e: IOException) {
            throw IOException("Failed to parse digest record #$digestNumber", e)
        } catch (e: BufferUnderflowException) {
            throw IOException("Failed to parse digest record #$digestNumber", e)
        }
    }

    // ArrayList equality is order-sensitive, so digest records must list the same algorithm IDs in
    // the same order as the signature records. For example, signatures [0x0103, 0x0104] with
    // digests [0x0104, 0x0103] fail.
    if (signaturesAlgorithms != signaturesAlgorithmsDigests) {
        throw SecurityException("Signature algorithms don't match between digests and signatures records")
    }

    val digestAlgorithm = digestIdForSignature(bestSigAlgorithm)
    // The map is shared across signers. put returns the digest that a preceding signer recorded
    // for the same digest algorithm, and the two must be byte-equal.
    val previousSignerDigest = contentDigestsToVerify.put(digestAlgorithm, contentDigest)

    if ((previousSignerDigest != null)
        && (!MessageDigest.isEqual(previousSignerDigest, contentDigest))
    ) {
        throw SecurityException(
            (contentDigestAlgorithmName(digestAlgorithm)
                    + " contents digest does not match the digest specified by a preceding signer")
        )
    }

    // Certificates
    val certificates = readLengthPrefixedBuffer(signedData)
    // The certificates field follows the digests in signedData, so the previous read already
    // positioned the buffer on it. Each certificate is length-prefixed encoded bytes, decoded by
    // the shared X.509 factory.
    val certificatesList = ArrayList<X509Certificate>()
    var certificateNumber = 0

    while (certificates.hasRemaining()) {
        certificateNumber++
        val encodedCert = readLengthPrefixedValue(certificates)
        val certificate =
            try {
                certFactory.generateCertificate(ByteArrayInputStream(encodedCert)) as X509Certificate
            } catch (e: CertificateException) {
                throw SecurityException("Failed to decode certificate #$certificateNumber", e)
            }
        certificatesList.add(CertificateWithBytes(certificate, encodedCert))
    }

    // At least one certificate is required. The first one is the certificate whose public key must
    // match the signer's public key field byte for byte.
    if (certificatesList.isEmpty()) {
        throw SecurityException("No certificates listed")
    }

    if (!Arrays.equals(publicKeyBytes, certificatesList[0].publicKey.encoded)) {
        throw SecurityException("Public key mismatch between certificate and signature record")
    }

    return certificatesList.toTypedArray()
}

/**
 * Digests the three sections in 1 MiB chunks with every requested algorithm at once; each chunk
 * digest covers 0xa5, the chunk length and the chunk bytes. Per algorithm, it then hashes the
 * concatenation of 0x5a, the chunk count and all chunk digests. The result is indexed like
 * contentDigestAlgorithms, and only the first three sections are read.
 */
@Throws(DigestException::class)
fun computeContentDigests(
    contentDigestAlgorithms: IntArray,
    sections: Array<ApkSection>
): Array<ByteArray?> {
    // Contents are digested in chunks of 1 MiB
    var totalChunkCount = 0L
    // The chunk count per section is a ceiling division. Example: sections of 3,000,000, 100,000
    // and 22 bytes give 3 + 1 + 1 = 5 chunks; an empty section adds none.
    for (index in 0 until 3) {
        totalChunkCount += (sections[index].size() + 1048575L) / 1048576L
    }

    if (totalChunkCount >= 2097151L) {
        throw DigestException("Too many chunks: $totalChunkCount")
    }

    // Concatenated chunk digests, one array per content digest algorithm.
    val contentDigests = arrayOfNulls<ByteArray>(contentDigestAlgorithms.size)

    // Each algorithm gets a buffer of 5 header bytes plus one digest slot per chunk. With 5 chunks
    // and SHA-256 that is 32 × 5 + 5 = 165 bytes, and chunk i's digest lands at offset 5 + 32 × i.
    for (index in contentDigestAlgorithms.indices) {
        val chunkCount = totalChunkCount.toInt()
        val concatenationOfChunkCountAndChunkDigests =
            ByteArray(contentDigestSize(contentDigestAlgorithms[index]) * chunkCount + 5)

        // Fill in the one byte of concatenation 0x5a and four bytes of chunk count before them.
        concatenationOfChunkCountAndChunkDigests[0] = 0x5a.toByte()

        writeUint32LE(
            chunkCount,
            concatenationOfChunkCountAndChunkDigests
        )

        contentDigests[index] = concatenationOfChunkCountAndChunkDigests
    }

    // The chunk prefix buffer is reused for every chunk. Byte 0 stays 0xa5, and writeUint32LE
    // overwrites bytes 1 to 4 with the current chunk length.
    val prefixBuffer = ByteArray(5)
    prefixBuffer[0] = 0xa5.toByte()

    // One MessageDigest per algorithm, all kept in step: each chunk is fed to all of them.
    // digest() both writes the result and resets the instance for the next chunk.
    val mds = arrayOfNulls<MessageDigest>(contentDigestAlgorithms.size)
    for (index in contentDigestAlgorithms.indices) {
        val jcaAlgorithm = contentDigestAlgorithmName(contentDigestAlgorithms[index])
        try {
            mds[index] = MessageDigest.getInstance(jcaAlgorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("$jcaAlgorithm digest not supported", e)
        }
    }

    // chunkIndex runs across all sections, so the digest slots continue from one section into the
    // next. sectionIndex only feeds the error message.
    var chunkIndex = 0
    var sectionIndex = 0

    for (outerSectionIndex in 0 until 3) {
        val section = sections[outerSectionIndex]

        var remainingChunkBytesCount = section.size()
        var chunkOffset = 0L
        while (remainingChunkBytesCount > 0L) {
            // Every chunk is 1048576 bytes except a section's last, which takes the remainder. For
            // example, 3,000,000 bytes split into 1048576, 1048576 and 902848.
            val chunkSizeBytes = Math.min(remainingChunkBytesCount, 1048576L).toInt()
            writeUint32LE(chunkSizeBytes, prefixBuffer)

            for (index in mds.indices) {
                mds[index]!!.update(prefixBuffer)
            }
            try {
                // section.digest receives all digests together with the chunk's offset within the
                // section and its length. An IOException from it becomes a DigestException naming
                // the chunk and section.
                section.digest(mds, chunkOffset, chunkSizeBytes)
            } catch (e: IOException) {
                throw DigestException(
                    ("Failed to digest chunk #" + chunkIndex
                            + " of section #" + sectionIndex),
                    e
                )
            }

            for (index in contentDigestAlgorithms.indices) {
                val outputDigestSizeBytes = contentDigestSize(contentDigestAlgorithms[index])
                val concatenationOfChunkCountAndChunkDigests = contentDigests[index]
                val md = mds[index]!!

                // This overload writes into the concatenation buffer in place and returns the
                // number of bytes written. Any count other than the expected size aborts with
                // RuntimeException.
                val actualDigestSizeBytes =
                    md.digest(
                        concatenationOfChunkCountAndChunkDigests,
                        chunkIndex * outputDigestSizeBytes + 5, outputDigestSizeBytes
                    )

                if (actualDigestSizeBytes != outputDigestSizeBytes) {
                    throw RuntimeException(
                        "Unexpected output size of " + md.algorithm
                                + " digest: " + actualDigestSizeBytes
                    )
                }
            }
            chunkOffset += chunkSizeBytes.toLong()
            remainingChunkBytesCount -= chunkSizeBytes.toLong()
            chunkIndex++
        }
        sectionIndex++
    }

    // A fresh MessageDigest per algorithm hashes each full concatenation. The output order matches
    // contentDigestAlgorithms, which verifyApkSigningBlock relies on when comparing.
    val finalResult = arrayOfNulls<ByteArray>(contentDigestAlgorithms.size)

    for (index in contentDigestAlgorithms.indices) {
        val digestAlgorithm = contentDigestAlgorithms[index]
        val concatenationOfChunkCountAndChunkDigests = contentDigests[index]
        val jcaAlgorithm = contentDigestAlgorithmName(digestAlgorithm)
        val md =
            try {
                MessageDigest.getInstance(jcaAlgorithm)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("$jcaAlgorithm digest not supported", e)
            }
        finalResult[index] = md.digest(concatenationOfChunkCountAndChunkDigests)
    }
    return finalResult
}

/**
 * Verifies every signer in the v2 block, collecting their certificate arrays and the expected
 * content digests, then recomputes those digests over the file and compares them. It fails with
 * SecurityException if there is no signer or no digest, a signer fails, or any recomputed digest
 * differs. All signers must pass before any file content is digested.
 */
fun verifyApkSigningBlock(
    apkChannel: FileChannel,
    apkSigningBlockInfo: ApkSigningBlockInfo
): Array<Array<X509Certificate>> {
    var digestIndex = 0
    val contentDigestsToVerify = HashMap<Int, ByteArray?>()
    val verifiedSigners = ArrayList<Array<X509Certificate>>()
    val certFactory: CertificateFactory
    try {
        certFactory = CertificateFactory.getInstance("X.509")
    } catch (e: CertificateException) {
        throw RuntimeException("Failed to obtain X.509 CertificateFactory", e)
    }

    val signers: ByteBuffer
    var signerNumber: Int
    // signerNumber counts signers from 1 and prefixes each wrapped error, so a failure reports
    // which signer block it came from.
    try {
        signers = readLengthPrefixedBuffer(apkSigningBlockInfo.signatureBlock)
        signerNumber = 0
    } catch (e: IOException) {
        throw SecurityException("Failed to read list of signers", e)
    }
    while (signers.hasRemaining()) {
        signerNumber += 1
        // Each signer is a length-prefixed block. Parse and crypto errors, including
        // SecurityException from verifySignerBlock, are rewrapped with the signer number, and the
        // original is kept as the cause.
        try {
            verifiedSigners.add(
                readLengthPrefixedBuffer(signers).verifySignerBlock(contentDigestsToVerify, certFactory)
            )
        } catch (e: IOException) {
            throw SecurityException("Failed to parse/verify signer #" + signerNumber + " block", e)
        } catch (e: BufferUnderflowException) {
            throw SecurityException("Failed to parse/verify signer #" + signerNumber + " block", e)
        } catch (e: SecurityException) {
            throw SecurityException("Failed to parse/verify signer #" + signerNumber + " block", e)
        }
    }

    if (signerNumber <= 0) {
        throw SecurityException("No signers found")
    }

    if (contentDigestsToVerify.isEmpty()) {
        throw SecurityException("No content digests found")
    }

    if (contentDigestsToVerify.isEmpty()) {
        throw SecurityException("No digests provided")
    }

    // The digested content is three ranges: bytes from 0 up to the signing block, the Central
    // Directory from its offset up to the EOCD, and the EOCD itself. The signing block is left
    // out.
    val signingBlockOffset = apkSigningBlockInfo.signingBlockOffset
    val beforeApkSigningBlock = ApkDataSource(apkChannel, 0L, signingBlockOffset)
    val eocdOffset = apkSigningBlockInfo.eocdOffset
    val centralDirOffset = apkSigningBlockInfo.centralDirOffset
    val centralDir = ApkDataSource(apkChannel, centralDirOffset, eocdOffset - centralDirOffset)
    // The duplicate has its own position and limit but shares content with the buffer in
    // apkSigningBlockInfo. duplicate() starts big-endian, hence the explicit order.
    val eocdBuf = apkSigningBlockInfo.eocd.duplicate()
    eocdBuf.order(ByteOrder.LITTLE_ENDIAN)
    ViewFinder.assertLittleEndian(eocdBuf)
    // The digested End of Central Directory points at the APK Signing Block instead of the Central Directory.
    val centralDirOffsetField = eocdBuf.position() + 16
    // The new value must fit an unsigned 32-bit field. For example, a signing block at offset 5000
    // replaces the stored Central Directory offset with 5000 before digesting.
    if (signingBlockOffset < 0L || signingBlockOffset > 4294967295L) {
        throw IllegalArgumentException("uint32 value of out range: $signingBlockOffset")
    }
    eocdBuf.putInt(eocdBuf.position() + centralDirOffsetField, signingBlockOffset.toInt())

    val eocd = MultiHandler(eocdBuf)

    // The key set's iteration order fixes the order of selectedDigestArray, and actualDigests
    // comes back in that same order. Index i therefore pairs the expected and computed digests of
    // one algorithm.
    val digestCount = contentDigestsToVerify.size
    val selectedDigestArray = IntArray(digestCount)
    var keyIndex = 0
    for (digestId in contentDigestsToVerify.keys) {
        selectedDigestArray[keyIndex] = digestId
        keyIndex++
    }

    val actualDigests = try {
        computeContentDigests(selectedDigestArray, arrayOf<ApkSection>(beforeApkSigningBlock, centralDir, eocd))
    } catch (e: DigestException) {
        throw SecurityException("Failed to compute digest(s) of contents", e)
    }

    // Verify the computed digests against the ones provided in the APK Signature Scheme v2 Block.
    while (digestIndex < digestCount) {
        // Stops at the first algorithm whose digest differs; every algorithm must match before the
        // signers' certificates are returned.
        val digestId = selectedDigestArray[digestIndex]
        if (!MessageDigest.isEqual(contentDigestsToVerify[digestId], actualDigests[digestIndex])) {
            throw SecurityException(
                (contentDigestAlgorithmName(digestId)
                        + " digest of contents did not verify")
            )
        }
        digestIndex++
    }
    return verifiedSigners.toTypedArray()
}

/**
 * Composable for entering a six-digit code. It keeps the entered code in saveable state, creates
 * six focus handles once and lays them out in a container. The container's content lambda receives
 * the handles, the state and onCodeChanged.
 */
fun OtpDigitsInput(modifier: UiModifier?, onCodeChanged: SingleArgFunction, op: ComposerApi, changed: Int) {
    var resolvedModifier = modifier
    val composer = op as DefaultComposer
    composer.beginRestartGroup(-1581097362)
    // The modifier bits are forced by or-ing 6, and onCodeChanged contributes 256 when its
    // instance changed or 128 when not. The body is skipped only when the masked bits equal 146
    // and the composer is skipping.
    if (((changed or 6 or (if (composer.instanceChanged(onCodeChanged)) 256 else 128)) and 0x93) == 146 &&
        composer.isSkipping()
    ) {
        composer.skipToEnd()
    } else {
        resolvedModifier = EmptyModifier.INSTANCE
        val inputs = arrayOfNulls<Any>(0)
        composer.beginReplaceGroup(1372145132)
        // ComposerEmpty.EMPTY marks a slot with nothing stored yet. The initializer and the focus
        // handles are therefore created on the first composition only and reused on every
        // recomposition.
        var initializer = composer.getRemembered()
        val empty = ComposerEmpty.EMPTY
        if (initializer === empty) {
            initializer = StateInitializer(19)
            composer.updateRemembered(initializer)
        }
        val stateInitializer = initializer as NoArgFunction
        composer.endGroup(false)
        val state = SaveableHelpers.rememberSaveableValue(inputs, null, stateInitializer, composer, 3072, 6) as MutableValueState
        composer.beginReplaceGroup(1372147722)
        var rememberedFocus = composer.getRemembered()
        if (rememberedFocus === empty) {
            val handles = ArrayList<FocusHandle>()
            rememberedFocus = handles
            // Creates six handles, one per digit, in one pass. The list is stored as a whole, so
            // later compositions get the same handle objects.
            for (digit in 0 until 6) {
                handles.add(FocusHandle())
            }
            composer.updateRemembered(rememberedFocus)
        }
        val focusHandles = rememberedFocus as List<*>
        composer.endGroup(false)
        ContainerComposables.container(
            androidx.compose.foundation.layout.c.g(resolvedModifier, 45f), null, null, 0.0f, null, 0.0f, null,
            ComposableLambdas.rememberLambda(1814797160, SharedComposableLambda(11, focusHandles, state, onCodeChanged), composer),
            composer, 12582912, 126
        )
    }
    // When finishRestartGroup returns a scope, it is given a lambda built from this call's
    // arguments for later recomposition; a null scope gets nothing.
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = RecomposeLambda(changed, 24, resolvedModifier, onCodeChanged)
    }
}

/**
 * Hosts a navigation graph whose start route embeds both arguments, so A and B give
 * scambio_documenti_consulenze/A/B, and a null argument appears as the text null. Four transition
 * lambdas are remembered once. The graph builder is rebuilt whenever either argument,
 * navigateBack, the Context or the controller changes.
 */
fun ConsultationDocumentsNavigation(
    firstRouteArgument: String?,
    secondRouteArgument: String?,
    navigateBack: NoArgFunction,
    op: ComposerApi,
    changed: Int
) {
    val composer = op as DefaultComposer
    composer.beginRestartGroup(-158537271)
    // Each parameter contributes a changed/unchanged bit pair: 4/2 for the first argument, 32/16
    // for the second and 256/128 for navigateBack.
    val dirty = changed or (if (composer.valueChanged(firstRouteArgument)) 4 else 2) or
            (if (composer.valueChanged(secondRouteArgument)) 32 else 16) or
            (if (composer.instanceChanged(navigateBack)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToEnd()
    } else {
        val controller = NavigationHelpers.rememberController(emptyArray<NavigatorEntry>(), composer)
        val context = composer.read(AndroidCompositionLocals_androidKt.b) as Context
        val startRoute = "scambio_documenti_consulenze/$firstRouteArgument/$secondRouteArgument"
        composer.beginReplaceGroup(-778876080)
        var enterTransition = composer.getRemembered()
        val empty = ComposerEmpty.EMPTY
        if (enterTransition === empty) {
            enterTransition = NavTransitionLambda(13)
            composer.updateRemembered(enterTransition)
        }
        val firstTransition = enterTransition as SingleArgFunction
        // Each transition lambda is built only while its slot still holds EMPTY, so all four are
        // created on the first composition and reused afterwards, whatever the arguments.
        var exitTransition = ComposerHelpers.switchReplaceGroup(composer, false, -778874449)
        if (exitTransition === empty) {
            exitTransition = NavTransitionLambda(14)
            composer.updateRemembered(exitTransition)
        }
        val secondTransition = exitTransition as SingleArgFunction
        var popEnterTransition = ComposerHelpers.switchReplaceGroup(composer, false, -778872720)
        if (popEnterTransition === empty) {
            popEnterTransition = NavTransitionLambda(15)
            composer.updateRemembered(popEnterTransition)
        }
        val thirdTransition = popEnterTransition as SingleArgFunction
        var popExitTransition = ComposerHelpers.switchReplaceGroup(composer, false, -778870993)
        if (popExitTransition === empty) {
            popExitTransition = NavTransitionLambda(16)
            composer.updateRemembered(popExitTransition)
        }
        val fourthTransition = popExitTransition as SingleArgFunction
        composer.endGroup(false)
        composer.beginReplaceGroup(-778867539)
        // Masking picks out each parameter's changed bit: (dirty and 0xe) == 4 holds only when the
        // first argument was reported changed, and likewise 32 for the second and 256 for
        // navigateBack. A new Context or controller instance also forces a new builder.
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composer.instanceChanged(context) or
                ((dirty and 0x380) == 256) or composer.instanceChanged(controller)
        var rememberedBuilder = composer.getRemembered()
        if (invalid || rememberedBuilder === empty) {
            val graphBuilder = NavGraphBuilderLambda(firstRouteArgument, secondRouteArgument, context, navigateBack, controller, 10)
            composer.updateRemembered(graphBuilder)
            rememberedBuilder = graphBuilder
        }
        val builder = rememberedBuilder as SingleArgFunction
        composer.endGroup(false)
        NavigationHost.host(
            controller, startRoute, null, null, firstTransition, secondTransition, thirdTransition, fourthTransition,
            builder, composer, 115015680
        )
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = DocumentsRestartLambda(firstRouteArgument, secondRouteArgument, navigateBack, changed, 0)
    }
}

/**
 * Emits a column with a title label, a value label in the body text style, and an optional
 * divider; the value label is underlined when requested. defaults carries one bit per parameter
 * that should take its default: 1 for modifier, 4 for valueModifier, 0x20 for showDivider and
 * 0x100 for underlined.
 */
fun InfoRow(
    modifier: UiModifier?,
    titleModifier: EmptyModifier?,
    valueModifier: UiModifier?,
    title: String,
    value: String,
    showDivider: Boolean,
    dividerThickness: Float,
    dividerColor: Long,
    underlined: Boolean,
    op: ComposerApi,
    changed: Int,
    defaults: Int
) {
    var withDivider = showDivider
    var thickness = dividerThickness
    var color = dividerColor
    var withUnderline = underlined
    val composer = op as DefaultComposer
    composer.beginRestartGroup(-1666612326)
    val modifierDefault = defaults and 1
    val dirty: Int
    var resolvedModifier: UiModifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 6) == 0) {
        resolvedModifier = modifier
        dirty = changed or (if (composer.valueChanged(modifier)) 4 else 2)
    } else {
        resolvedModifier = modifier
        dirty = changed
    }
    val dirtyWithTitleModifier = dirty or 0x30
    val valueModifierDefault = defaults and 4
    val dirtyWithValueModifier: Int
    var resolvedValueModifier: UiModifier?
    if (valueModifierDefault != 0) {
        dirtyWithValueModifier = dirty or 0x1b0
        resolvedValueModifier = valueModifier
    } else {
        resolvedValueModifier = valueModifier
        dirtyWithValueModifier = dirtyWithTitleModifier or (if (composer.valueChanged(valueModifier)) 256 else 128)
    }
    var dirtyWithTexts = dirtyWithValueModifier or (if (composer.valueChanged(title)) 2048 else 1024) or
            (if (composer.valueChanged(value)) 16384 else 8192)
    val showDividerDefault = defaults and 0x20
    if (showDividerDefault != 0) {
        dirtyWithTexts = dirtyWithTexts or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirtyWithTexts = dirtyWithTexts or (if (composer.booleanChanged(withDivider)) 131072 else 65536)
    }
    val dirtyWithDividerStyle = 0x580000 or dirtyWithTexts
    val underlinedDefault = defaults and 0x100
    val dirtyAll = if (underlinedDefault != 0) {
        dirtyWithTexts or 0x6580000
    } else {
        dirtyWithDividerStyle or (if (composer.booleanChanged(withUnderline)) 67108864 else 33554432)
    }
    val resolvedTitleModifier: EmptyModifier?
    if ((0x2492493 and dirtyAll) == 38347922 && composer.isSkipping()) {
        composer.skipToEnd()
        resolvedTitleModifier = titleModifier
    } else {
        composer.beginDefaults()
        val emptyModifier = EmptyModifier.INSTANCE
        val dirtyResolved: Int
        // Bit 1 of changed with valid defaults means the defaults were resolved in an earlier
        // pass, so the arguments are kept as given. Otherwise each defaulted parameter is
        // replaced: modifier and valueModifier with EmptyModifier, showDivider with true,
        // underlined with false.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToEnd()
            resolvedTitleModifier = titleModifier
            dirtyResolved = dirtyAll and 0xfe3fffff.toInt()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier
            }
            if (valueModifierDefault != 0) {
                resolvedValueModifier = emptyModifier
            }
            withDivider = if (showDividerDefault != 0) true else withDivider
            thickness = 1f
            color = Palette.dividerColor
            dirtyResolved = dirtyAll and 0xfe3fffff.toInt()
            if (underlinedDefault != 0) {
                withUnderline = false
            }
            resolvedTitleModifier = emptyModifier
        }
        composer.finishDefaults()
        val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.defaultVertical, SharedConstants.defaultHorizontal, composer, 0)
        val keyHash = composer.keyHash
        val locals = composer.currentLocals()
        val materialized = ComposeEffects.materialize(composer, resolvedModifier)
        val factory = NodeSetters.constructor
        // The column node is created when the composer is inserting and reused otherwise. The
        // measure policy, locals, key hash and modifier are then set on it; the key hash is set
        // only when inserting or when it differs from the remembered value.
        composer.beginNode()
        if (composer.isInserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ViewFinder.setNodeValue(measurePolicy, composer, NodeSetters.setMeasurePolicy)
        ViewFinder.setNodeValue(locals, composer, NodeSetters.setLocals)
        val keyHashSetter = NodeSetters.setKeyHash
        if (composer.isInserting || composer.getRemembered() != keyHash) {
            NodeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        ViewFinder.setNodeValue(materialized, composer, NodeSetters.setModifier)
        val textColor = Palette.textColor
        // (dirtyResolved shr 9 and 0xe) moves the title's bit pair 2048/1024 down to 4/2, the
        // label's first-parameter position.
        TextComposables.label(
            title, resolvedTitleModifier, textColor, null, null, 0, 0, null, composer,
            (dirtyResolved shr 9 and 0xe) or 0x30, 248
        )
        composer.beginReplaceGroup(-471323331)
        val styles = composer.read(TextStyleLocals.local) as TextStyles
        composer.endGroup(false)
        val valueStyle = styles.bodyStyle
        // (shr 12 and 0xe) moves the value's 16384/8192 to 4/2, and (shr 3 and 0x70) moves
        // valueModifier's 256/128 to 32/16.
        TextComposables.label(
            value, resolvedValueModifier, textColor, if (withUnderline) TextDecorationKind.decorated else null, null, 0, 0,
            valueStyle, composer, (dirtyResolved shr 12 and 0xe) or (dirtyResolved shr 3 and 0x70), 112
        )
        composer.beginReplaceGroup(-1799293214)
        // The divider is drawn only when withDivider is true after defaults, which is always the
        // case when the showDivider default bit is set.
        if (withDivider) {
            Dividers.line(
                androidx.compose.foundation.layout.a.o(emptyModifier, 0.0f, 12f, 0.0f, 8f, 5),
                thickness, color, composer, 54, 0
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        // The restart lambda captures the resolved values rather than the raw arguments, together
        // with the original changed and defaults.
        scope.updateBlock = InfoRowRestartLambda(
            resolvedModifier, resolvedTitleModifier, resolvedValueModifier, title, value, withDivider, thickness, color,
            withUnderline, changed, defaults
        )
    }
}

/**
 * Renders a tab row for items with selectedIndex highlighted, styled by whether selection is
 * TabPlacement.TOP. Tab clicks reach onTabSelected through the content lambda. Throws
 * IllegalArgumentException when items is empty or selectedIndex is greater than items.size.
 */
fun TabGroup(
    items: List<*>,
    selectedIndex: Int,
    selection: TabPlacement,
    modifier: EmptyModifier?,
    onTabSelected: SingleArgFunction,
    op: ComposerApi,
    changed: Int
) {
    val composer = op as DefaultComposer
    composer.beginRestartGroup(-1202999923)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.instanceChanged(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.intChanged(selectedIndex)) 32 else 16)
    }
    // For the modifier slot, 0xc00 is or-ed in without any comparison.
    var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.valueChanged(selection)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyAll = dirtyAll or (if (composer.instanceChanged(onTabSelected)) 16384 else 8192)
    }
    val resolvedModifier: EmptyModifier?
    if ((dirtyAll and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToEnd()
        resolvedModifier = modifier
    } else {
        resolvedModifier = EmptyModifier.INSTANCE
        if (items.isEmpty()) {
            throw IllegalArgumentException("TabGroup cannot be empty")
        }
        if (selectedIndex > items.size) {
            throw IllegalArgumentException("SelectedIndex out of items range")
        }
        val rowModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(resolvedModifier, 1.0f))
        val spacing = Dimensions.tabSpacing
        // (dirtyAll shr 3 and 0xe) moves selectedIndex's bit pair 32/16 down to 4/2, the row's
        // first-parameter position.
        TabRows.row(
            selectedIndex, rowModifier, if (selection == TabPlacement.TOP) TabStyles.topStyle else TabStyles.bottomStyle, 0L,
            spacing, ComposableLambdas.rememberLambda(628751533, TabIndicatorLambda(selectedIndex, 2, selection), composer),
            TabDefaultsLambdas.divider,
            ComposableLambdas.rememberLambda(-206763347, TabsContentLambda(items, selectedIndex, selection, onTabSelected), composer),
            composer, (dirtyAll shr 3 and 0xe) or 0xdb6000
        )
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = TabGroupRestartLambda(items, selectedIndex, selection, resolvedModifier, onTabSelected, changed)
    }
}

/**
 * Draws a bar clipped to a rounded shape with four corners of size 4 and filled with
 * colors.tokens.selection.pressed. Its size comes from modifier combined with
 * Dimensions.separatorHeight.
 */
fun SelectedTabIndicator(modifier: UiModifier?, op: ComposerApi, changed: Int) {
    val composer = op as DefaultComposer
    composer.beginRestartGroup(1158318487)
    if ((((if (composer.valueChanged(modifier)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
        composer.skipToEnd()
    } else {
        val sized = androidx.compose.foundation.layout.c.g(
            androidx.compose.foundation.layout.c.e(modifier, 1.0f), Dimensions.separatorHeight
        )
        val corner = DpCorner(4f)
        val clipped = ModifierClips.clip(sized, RoundedShape(corner, corner, corner, corner))
        composer.beginReplaceGroup(984771691)
        val colors = composer.read(ThemeSupport.localColors) as AppColors
        composer.endGroup(false)
        Spacers.box(androidx.compose.foundation.a.b(clipped, colors.tokens.selection.pressed, Shapes.rectangle), composer, 0)
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = SeparatorRestartLambda(modifier, changed, 1)
    }
}

/**
 * Reads the Android Context, keeps the entered code in saveable state created on first
 * composition, and renders OtpContentLambda inside ThemeSupport.theme. The lambda receives both
 * navigation callbacks, the screen state, the code state, onAvantiSelected and the Context.
 */
fun VerifyOtpScreen(
    state: VerificaOTPState,
    navigateToHome: NoArgFunction,
    navigateBack: NoArgFunction,
    onAvantiSelected: DoubleArgFunction,
    op: ComposerApi,
    changed: Int
) {
    val composer = op as DefaultComposer
    composer.beginRestartGroup(456038234)
    // The four parameters give the bit pairs 4/2, 32/16, 256/128 and 2048/1024. The body is
    // skipped only when all four are unchanged and the composer is skipping.
    if ((((if (composer.instanceChanged(state)) 4 else 2) or changed or
                (if (composer.instanceChanged(navigateToHome)) 32 else 16) or
                (if (composer.instanceChanged(navigateBack)) 256 else 128) or
                (if (composer.instanceChanged(onAvantiSelected)) 2048 else 1024)) and 0x493) == 1170 &&
        composer.isSkipping()
    ) {
        composer.skipToEnd()
    } else {
        val context = composer.read(AndroidCompositionLocals_androidKt.b) as Context
        val inputs = arrayOfNulls<Any>(0)
        composer.beginReplaceGroup(446911358)
        var initializer = composer.getRemembered()
        if (initializer === ComposerEmpty.EMPTY) {
            initializer = StateInitializer(18)
            composer.updateRemembered(initializer)
        }
        val stateInitializer = initializer as NoArgFunction
        composer.endGroup(false)
        val otpState = SaveableHelpers.rememberSaveableValue(inputs, null, stateInitializer, composer, 3072, 6) as MutableValueState
        ThemeSupport.theme(
            false,
            ComposableLambdas.rememberLambda(
                580928271, OtpContentLambda(navigateBack, navigateToHome, state, otpState, onAvantiSelected, context), composer
            ),
            composer, 54, 0
        )
    }
    val scope = composer.finishRestartGroup()
    if (scope != null) {
        scope.updateBlock = OtpRestartLambda(changed, 9, state, navigateToHome, navigateBack, onAvantiSelected)
    }
}

/**
 * Maps offset into the transformed text and takes the layout's cursor rectangle, or starts from
 * Bounds.ZERO without a layout. The horizontal edges then become a strip one cursor wide, mirrored
 * across width when rtl. Example: with width 300, left 40 and cursor width 2, the strip is 40 to
 * 42 left-to-right and 258 to 260 right-to-left.
 */
fun cursorBounds(
    density: DensityScope,
    offset: Int,
    text: TransformedTextValue,
    layout: TextLayout?,
    rtl: Boolean,
    width: Int
): Bounds {
    val bounds = if (layout != null) {
        layout.cursorRect(text.offsetMapping.toTransformed(offset))
    } else {
        Bounds.ZERO
    }
    val cursorWidth = density.roundToPx(CursorMetrics.width)
    val left = bounds.left
    return Bounds.copyWith(
        bounds,
        if (rtl) width - left - cursorWidth else left,
        if (rtl) width - left else cursorWidth + left,
        10
    )
}

/**
 * For each anchor, finds its group in the slot table and, if the group's first slot holds a
 * RestartScope, sets that scope's owner. Groups without slots, or whose first slot holds something
 * else, are left alone. A group's slot range ends where the following group's slots begin.
 */
fun assignScopeOwner(reader: SlotReader, anchors: List<*>, owner: ScopeOwner) {
    if (!anchors.isEmpty()) {
        val size = anchors.size
        for (i in 0 until size) {
            val groupIndex = reader.anchorIndex(anchors[i] as GroupAnchor)
            val address = reader.groupAddress(groupIndex)
            val slotStart = reader.slotStart(reader.groups, address)
            val slot: Any? =
                if (slotStart < reader.slotEnd(reader.groups, reader.groupAddress(groupIndex + 1))) {
                    val slotIndex = reader.slotIndex(slotStart)
                    reader.slots[slotIndex]
                } else {
                    ComposerEmpty.EMPTY
                }
            val scope = if (slot is RestartScope) slot else null
            if (scope != null) {
                scope.owner = owner
            }
        }
    }
}

/**
 * Returns s unless it is null or empty. In that case it returns the localized R.string.nd text
 * when a Context is available, or otherwise logs a warning and returns the literal n.d.;
 * whitespace-only strings are returned as is.
 */
fun checkIfVoid(context: Context?, s: String?): String {
    if (s == null || s == "") {
        if (context != null) {
            return context.getString(R.string.nd)
        }
        Log.w("checkIfVoid", "context null")
        return "n.d."
    }
    return s
}

/**
 * Always takes the no-Context path, so a null or empty s becomes the literal n.d. and a warning is
 * logged.
 */
fun checkIfVoidWithoutContext(s: String?): String {
    return checkIfVoid(null, s)
}

/**
 * Returns a state that starts at initial and is updated by collecting source in a launched effect;
 * bit 2 of defaults replaces context with NoContext.INSTANCE. The collector is recreated when the
 * context or source instance changes, and the producer when the collector changes. The state is
 * created once, so initial only matters on the first composition.
 */
fun collectAsValueState(
    source: ObservableSource,
    initial: Any?,
    context: ExecutionContext?,
    op: ComposerApi,
    changed: Int,
    defaults: Int
): MutableValueState {
    var effectContext = context
    if ((defaults and 2) != 0) {
        effectContext = NoContext.INSTANCE
    }
    val composer = op as DefaultComposer
    val invalid = composer.instanceChanged(effectContext) or composer.instanceChanged(source)
    var rememberedCollector = composer.getRemembered()
    val empty = ComposerEmpty.EMPTY
    if (invalid || rememberedCollector === empty) {
        rememberedCollector = CollectBlock(effectContext, source, null)
        composer.updateRemembered(rememberedCollector)
    }
    val collector = rememberedCollector as DoubleArgFunction
    var rememberedState = composer.getRemembered()
    if (rememberedState === empty) {
        rememberedState = mutableValueOf(initial, SharedConstants.structuralPolicy)
        composer.updateRemembered(rememberedState)
    }
    val state = rememberedState as MutableValueState
    val collectorChanged = composer.instanceChanged(collector)
    var rememberedProducer = composer.getRemembered()
    if (collectorChanged || rememberedProducer === empty) {
        rememberedProducer = ProduceBlock(collector, state, null)
        composer.updateRemembered(rememberedProducer)
    }
    ComposeEffects.launchEffect(source, effectContext, rememberedProducer as DoubleArgFunction, composer)
    return state
}

/**
 * Seeds the state with the source's current value, so it holds that value before collection
 * delivers anything.
 */
fun collectStateSourceAsState(source: StateSource, op: ComposerApi): MutableValueState {
    val context = NoContext.INSTANCE
    return collectAsValueState(source, source.value, context, op, 0, 0)
}

/**
 * Parses the string as day/month/two-digit year in the Italian locale and reformats it with the
 * abbreviated Italian month name and a four-digit year. Unlike the other date helpers here, a
 * ParseException from unparsable text is not caught and reaches the caller.
 */
fun String.formatShortDate(): String {
    val locale = Locale.ITALY
    val date = SimpleDateFormat("dd/MM/yy", locale).parse(this)
    val format: DateFormat = SimpleDateFormat("dd MMM yyyy", locale)
    var result = this
    if (date != null) {
        val formatted: String? = format.format(date)
        if (formatted != null) {
            result = formatted
        }
    }
    return result
}

/**
 * Converts a yyyy-MM-ddTHH:mm:ss timestamp into dd/MM/yyyy, followed by - HH:mm when withTime is
 * true, using the default locale on both sides. The literal n.d is returned untouched.
 * DateFormat.parse ignores text after the seconds, and any parse failure returns s unchanged.
 */
fun formatIsoDate(s: String, withTime: Boolean): String {
    if (s == "n.d") {
        return s
    }
    val outputFormat: DateFormat = if (withTime) {
        SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
    } else {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    }
    val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    var result = s
    try {
        val date = inputFormat.parse(s)
        if (date != null) {
            result = outputFormat.format(date)
        }
    } catch (e: Exception) {
        // unparsable input is returned unchanged
    }
    return result
}

/**
 * Returns the ObserverList held by SnapshotLocals.observers, creating and storing an empty one on
 * first use so later calls get the same list.
 */
fun observerListForThread(): ObserverList {
    val local = SnapshotLocals.observers
    var observers = local.current() as ObserverList?
    if (observers == null) {
        observers = ObserverList(emptyArray<StateObserver>())
        local.update(observers)
    }
    return observers
}

/**
 * Creates a derived value with a null equality policy; derivedValueOfWithPolicy passes one through
 * instead.
 */
fun derivedValueOf(calculation: NoArgFunction): DerivedValue {
    SnapshotLocals.derivedLocal
    return DerivedValue(calculation, null)
}

fun derivedValueOfWithPolicy(calculation: NoArgFunction, policy: EqualityPolicy?): DerivedValue {
    SnapshotLocals.derivedLocal
    return DerivedValue(calculation, policy)
}

/**
 * Parses the receiver with pattern in the Italian locale and rewrites it as dd/MM/yyyy; empty
 * strings and n.d. come back unchanged. Any exception, including one from an invalid or null
 * pattern, leaves the original string.
 */
fun String.reformatDate(pattern: String?): String {
    if (length == 0) {
        return this
    }
    if (this == "n.d.") {
        return this
    }
    var result = this
    try {
        val locale = Locale.ITALY
        val date = SimpleDateFormat(pattern, locale).parse(this)
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        if (date != null) {
            val formatted: String? = format.format(date)
            if (formatted != null) {
                result = formatted
            }
        }
    } catch (e: Exception) {
        // unparsable input is returned unchanged
    }
    return result
}

/**
 * Creates a holder for value under the given equality policy. mutableValueOfDefault uses the
 * structural policy that collectAsValueState and rememberUpdatedValue also use.
 */
fun mutableValueOf(value: Any?, policy: EqualityPolicy): MutableValueHolder {
    StateDefaults.marker
    return MutableValueHolder(value, policy)
}

fun mutableValueOfDefault(value: Any?): MutableValueHolder {
    return mutableValueOf(value, SharedConstants.structuralPolicy)
}

/**
 * Picks a built-in serializer by exact class reference. Collection, List and ArrayList share one
 * collection kind, HashSet and Set/LinkedHashSet get two more, and HashMap and Map/LinkedHashMap
 * get two map kinds. Map.Entry and ValuePair get two key-value kinds, ValueTriple a triple
 * serializer, and any array class an element serializer. Anything else falls back to a class
 * serializer built with all argument serializers, which may be null.
 */
fun ClassReference.builtinSerializerFor(
    serializers: ArrayList<Serializer>,
    elementClassProvider: NoArgFunction
): Serializer? {
    val classes = ClassFactories.instance
    var serializer: Serializer?
    if (this != classes.toClassReference(Collection::class.java) && this != classes.toClassReference(List::class.java) &&
        this != classes.toClassReference(List::class.java) && this != classes.toClassReference(ArrayList::class.java)
    ) {
        if (this == classes.toClassReference(HashSet::class.java)) {
            serializer = CollectionLikeSerializer(serializers[0], 1)
        } else if (this != classes.toClassReference(Set::class.java) && this != classes.toClassReference(Set::class.java) &&
            this != classes.toClassReference(LinkedHashSet::class.java)
        ) {
            if (this == classes.toClassReference(HashMap::class.java)) {
                serializer = MapLikeSerializer(serializers[0], serializers[1], 0)
            } else if (this != classes.toClassReference(Map::class.java) && this != classes.toClassReference(Map::class.java) &&
                this != classes.toClassReference(LinkedHashMap::class.java)
            ) {
                if (this == classes.toClassReference(Map.Entry::class.java)) {
                    val keySerializer = serializers[0]
                    val valueSerializer = serializers[1]
                    serializer = KeyValueSerializer(keySerializer, valueSerializer, 0)
                } else if (this == classes.toClassReference(ValuePair::class.java)) {
                    val keySerializer = serializers[0]
                    val valueSerializer = serializers[1]
                    serializer = KeyValueSerializer(keySerializer, valueSerializer, 1)
                } else if (this == classes.toClassReference(ValueTriple::class.java)) {
                    val aSerializer = serializers[0]
                    val bSerializer = serializers[1]
                    val cSerializer = serializers[2]
                    serializer = TripleValueSerializer(aSerializer, bSerializer, cSerializer)
                } else if (ClassMapping.toJavaClass(this).isArray) {
                    // elementClassProvider is invoked only for array classes, to supply the
                    // element class paired with the element serializer.
                    val elementClass = elementClassProvider.invoke() as ClassReference
                    val elementSerializer = serializers[0]
                    serializer = ArrayElementSerializer(elementClass, elementSerializer)
                } else {
                    serializer = null
                }
            } else {
                serializer = MapLikeSerializer(serializers[0], serializers[1], 1)
            }
        } else {
            serializer = CollectionLikeSerializer(serializers[0], 2)
        }
    } else {
        serializer = CollectionLikeSerializer(serializers[0], 0)
    }
    if (serializer == null) {
        val argumentSerializers = serializers.toTypedArray()
        serializer = AttributesJvmUtilKt.findClassSerializerWithArgs(this, *argumentSerializers)
    }
    return serializer
}

/**
 * Decodes element with deserializer through a TreeDecoder that is given the discriminator name and
 * the deserializer's descriptor.
 */
fun JsonFormat.readWithDiscriminator(
    discriminator: String,
    element: JsonElementNode,
    deserializer: Deserializer
): Any? {
    return TreeDecoder(this, element, discriminator, deserializer.descriptor).decodeWith(deserializer)
}

/**
 * Creates the state once and writes value into it on every call, so code holding the state always
 * reads the latest value without the state being recreated.
 */
fun rememberUpdatedValue(value: Any?, op: ComposerApi): MutableValueState {
    val composer = op as DefaultComposer
    var remembered = composer.getRemembered()
    if (remembered === ComposerEmpty.EMPTY) {
        remembered = mutableValueOf(value, SharedConstants.structuralPolicy)
        composer.updateRemembered(remembered)
    }
    val state = remembered as MutableValueState
    state.value = value
    return state
}

fun String.replaceText(oldValue: String, newChar: String): String {
    return StringOps.replaceAll(this, oldValue, newChar)
}

/**
 * Reads the Android Context from the composition locals and returns its Resources.
 */
fun currentResources(op: ComposerApi): Resources {
    val composer = op as DefaultComposer
    composer.read(AndroidCompositionLocals_androidKt.a)
    return (composer.read(AndroidCompositionLocals_androidKt.b) as Context).resources
}

/**
 * Throws through SerializerErrors when neither the class lookup nor the built-in table has a
 * serializer for this class.
 */
fun ClassReference.serializerFor(): Serializer {
    return findSerializerOrNullFor() ?: SerializerErrors.throwNotSerializable(this)
}
