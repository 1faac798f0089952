/*
 * Checks that a configuration backup written to a picked document comes back intact. A plain JSON
 * backup restores directly. A password-encrypted one comes back only as pending envelope text
 * until decryptBackup gets the right password. A malformed file or a later envelope version yields
 * an error. writeBackup puts the text where the content resolver can read it back, and import runs
 * importFromUri against three fresh states, returning error, encrypted text and restored backup as
 * one triple.
 */
package unnamed

import android.net.Uri
import com.calvatec.lifedashboard.BrokerConfig
import com.calvatec.lifedashboard.ConfigBackup
import com.calvatec.lifedashboard.ConfigBackupManager
import com.calvatec.lifedashboard.MqttConfig
import com.calvatec.lifedashboard.OptionsConfig
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.SectionConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One fixture with a destination URL, a header, a secret and MQTT broker credentials, so
     * equality after restore covers every section and the encrypted test can check the destination
     * host never appears in plain text.
     */
    private val backup = ConfigBackup(1, "android", "2026-12-14T10:00:00Z", "1.0",
        SectionConfig(listOf("https://hooks.example/h"), mapOf("X-Token" to "abc"), "s3cret", 30, null, null, null, null, null, emptyList<String>(), null),
        SectionConfig(),
        MqttConfig(BrokerConfig("127.0.0.1", 1883, false, "user", "pw"), true, true, "life/health", null, null, null, null, null),
        OptionsConfig())

    // What the backup writer does with the document the user picked; the document provider is
    // played by Robolectric's content resolver.
    private fun writeBackup(text: String): Uri {
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/backup.json")
        val document = ByteArrayOutputStream()
        val resolver = Shadows.shadowOf(context.contentResolver)
        // The output stream must be registered before openOutputStream is called, so the write
        // lands in document.
        resolver.registerOutputStream(uri, document)
        context.contentResolver.openOutputStream(uri)!!.use { it.write(text.toByteArray()) }
        // Registered after the write so that every open returns a fresh stream over the bytes
        // written; a supplier lets the document be read more than once.
        resolver.registerInputStreamSupplier(uri) { ByteArrayInputStream(document.toByteArray()) }
        return uri
    }

    private fun import(uri: Uri): Triple<UiText?, String?, ConfigBackup?> = runBlocking {
        val error = StateFactory.mutableStateOf<UiText?>(null)
        val encrypted = StateFactory.mutableStateOf<String?>(null)
        val restored = StateFactory.mutableStateOf<ConfigBackup?>(null)
        // The first lambda turns a string resource id into UiText and ignores its second
        // parameter. In each test here importFromUri fills exactly one of the three states.
        SuspendLambdaGroup().importFromUri({ id, _ -> UiText(context.getString(id)) }, context, uri, error, encrypted, restored)
        Triple(error.value, encrypted.value, restored.value)
    }

    @Test
    fun plainBackupIsRestoredFromItsFile() {
        val (error, encrypted, restored) = import(writeBackup(ConfigBackupManager.toJson(backup)))

        assertNull(error)
        assertNull(encrypted)
        assertEquals(backup, restored)
    }

    @Test
    fun passwordBackupIsRestoredWithItsPasswordAndRefusedWithAnother() = runBlocking {
        // An encrypted file is not restored on import. Its envelope text comes back in encrypted,
        // carrying the format marker and none of the plain settings.
        val (error, encrypted, restored) = import(writeBackup(ConfigCrypto.encrypt(backup, "correct horse")))
        assertNull(error)
        assertNull(restored)
        assertTrue(encrypted!!, encrypted.contains("\"format\":\"life-dashboard-encrypted-config\""))
        assertFalse(encrypted, encrypted.contains("hooks.example"))

        val loading = StateFactory.mutableStateOf(true)
        val pending = StateFactory.mutableStateOf<String?>(encrypted)
        val errorId = StateFactory.mutableStateOf<Int?>(null)
        var result: ConfigBackup? = null
        // A wrong password sets the wrong-password message id and clears loading. It leaves result
        // unset and keeps pending so the user can try again.
        SuspendLambdaGroup().decryptBackup(encrypted, "wrong password", loading, { result = it }, pending, errorId)
        assertEquals(R.string.backup_wrong_password, errorId.value)
        assertFalse(loading.value)
        assertNull(result)
        assertEquals(encrypted, pending.value)

        // Reset the states as a fresh attempt would find them.
        loading.value = true
        errorId.value = null
        SuspendLambdaGroup().decryptBackup(encrypted, "correct horse", loading, { result = it }, pending, errorId)
        assertEquals(backup, result)
        assertNull(errorId.value)
        assertFalse(loading.value)
        // On success pending is cleared to an empty string, not to null.
        assertEquals("", pending.value)
    }

    @Test
    fun aFileThatIsNoBackupIsInvalidAndALaterEnvelopeUnsupported() = runBlocking {
        // Valid JSON whose health field is not a section object is refused as an invalid file.
        val (error, encrypted, restored) = import(writeBackup("{\"health\": \"not a section\"}"))
        assertEquals(context.getString(R.string.backup_invalid_file), error!!.text)
        assertNull(encrypted)
        assertNull(restored)

        // Changing the envelope's version from 1 to 2 makes decryptBackup report an unsupported
        // file even with the right password.
        val later = ConfigCrypto.encrypt(backup, "correct horse").replace("\"version\":1", "\"version\":2")
        val errorId = StateFactory.mutableStateOf<Int?>(null)
        SuspendLambdaGroup().decryptBackup(later, "correct horse", StateFactory.mutableStateOf(true), { }, StateFactory.mutableStateOf<String?>(later), errorId)
        assertEquals(R.string.backup_unsupported_file, errorId.value)
    }
}
