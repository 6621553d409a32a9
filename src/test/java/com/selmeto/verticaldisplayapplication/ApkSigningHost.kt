package com.selmeto.verticaldisplayapplication

import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSigningInfo

/**
 * The host's part of installing the app: records [certificate] (DER, as keytool exports it) as the
 * installed app's signer, for GET_SIGNATURES and GET_SIGNING_CERTIFICATES alike.
 */
fun installAppSignedBy(context: Context, certificate: File) {
    // One signer array backs both the deprecated signatures field and SigningInfo, so either flag
    // reads the same certificate.
    val signers = arrayOf(Signature(certificate.readBytes()))
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).apply {
        @Suppress("DEPRECATION")
        signatures = signers
        // Robolectric's SigningInfo returns only signers set through its shadow, so they are set
        // there too.
        signingInfo = SigningInfo().also { shadowOf(it).setSignatures(signers) }
    }
}

/*
 * Host gaps that keep the framework's own APK parser and signature verifier
 * (PackageManager.getPackageArchiveInfo) from running on the JVM. They only supply what the
 * device would; the parsing, the v2/v3 signature checks and the certificates stay the
 * framework's. Registered for the tests and the start command in robolectric.properties.
 */

/**
 * The APK file as mapped memory: the framework wraps an Os.mmap region in a
 * java.nio.DirectByteBuffer, a class the JVM keeps package-private (IllegalAccessError), so the
 * same bytes are read from the file instead.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
class ShadowMemoryMappedFileDataSource {
    @RealObject
    private lateinit var realObject: Any

    @Implementation
    protected fun feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") md: Any, offset: Long, size: Int) {
        val fd = field("mFd") as FileDescriptor
        // A heap buffer of exactly size bytes, filled from the file in place of the mapped region.
        val buffer = ByteBuffer.allocate(size)
        // Positional reads leave the file's own position alone; the descriptor stays open.
        val channel = FileInputStream(fd).channel
        while (buffer.hasRemaining()) {
            // Reads at mFilePosition + offset + what is already read; at end of file (-1) the loop
            // stops and the buffer stays short.
            if (channel.read(buffer, field("mFilePosition") as Long + offset + buffer.position()) < 0) break
        }
        // After flip the digester sees the bytes read, from position 0.
        buffer.flip()
        // DataDigester is known here only by name, so consume is found through the real object's
        // class loader, with access forced.
        Class.forName("android.util.apk.DataDigester", false, realObject.javaClass.classLoader)
            .getDeclaredMethod("consume", ByteBuffer::class.java)
            .apply { isAccessible = true }
            .invoke(md, buffer)
    }

    /**
     * Reads a private field of the real data source; a null value throws.
     */
    private fun field(name: String): Any =
        realObject.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(realObject)!!
}

/**
 * No file here is on an incremental file system; the framework asks a native call.
 */
@Implements(className = "android.os.incremental.IncrementalManager", isInAndroidSdk = false)
class ShadowIncrementalManagerFiles {
    companion object {
        @JvmStatic
        @Implementation
        fun isIncrementalFileFd(fd: FileDescriptor): Boolean = false
    }
}

/**
 * Robolectric's SigningInfo keeps only signers set through its shadow (setSignatures, as the
 * host does for the installed app); a SigningInfo that the framework builds from an archive's
 * signing details answers with those details' signers.
 */
@Implements(SigningInfo::class)
class ShadowArchiveSigningInfo : ShadowSigningInfo() {
    @RealObject
    private lateinit var realSigningInfo: SigningInfo

    /**
     * Signers set through the shadow come first; otherwise the framework's signing details answer,
     * or null when it has none.
     */
    @Implementation
    override fun getApkContentsSigners(): Array<Signature>? =
        super.getApkContentsSigners() ?: realSigningInfo.signingDetails?.signatures
}
