/*
 * Runs on the application's timer thread every ten seconds: it executes a shell command built
 * around this process's id, reads its entire standard output, and checks it for either of two
 * Base64-decoded markers. A match throws a plain Exception that neither catch clause handles, so
 * it escapes run() on the timer thread; I/O and interrupt failures are swallowed and the schedule
 * continues.
 */
package it.inps.mobile.app

import android.util.Base64
import kotlin.text.Charsets
import rb.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.TimerTask

class ProcessScanTask : TimerTask() {

    override fun run() {

        val pid = android.os.Process.myPid()
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(StringDecoder.decode(-708303123L) + pid + StringDecoder.decode(-47952943379L))
            val reader = InputStreamReader(process!!.inputStream)
            val bufferedReader = BufferedReader(reader)
            val buffer = CharArray(4096)
            val output = StringBuffer()

            var read: Int? = null
            // read returns -1 at end of stream, ending the loop; each chunk of up to 4096 chars is
            // appended.
            while (bufferedReader.read(buffer).also({ read = it }) > 0) {
                output.append(buffer, 0, read!!)
            }

            bufferedReader.close()
            process.waitFor()

            if(output.toString().contains(String(Base64.decode(StringDecoder.decode(-202571766035L), Base64.DEFAULT), Charsets.UTF_8)) ||  output.toString().contains(String(Base64.decode(StringDecoder.decode(-589118822675L), Base64.DEFAULT), Charsets.UTF_8)) ) {
                throw Exception(StringDecoder.decode(-846816860435L))
            }

        } catch (e: IOException) {

        } catch (e: InterruptedException) {

        }
    }
}
