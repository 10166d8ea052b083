/*
 * Checks that a byte-range download cut short stores its progress and that the next request for
 * the same URL fetches only the remaining bytes, and that a file of unknown length fails. Each
 * test starts a local HTTP server that answers HEAD with the length and GET with the asked range.
 * The first GET stops halfway, and every later GET is served in full. A callback pushes each
 * outcome into a queue, and the test waits on that queue. Stored jobs are read on a worker thread.
 */
package com.tencent.qshareanchor.base.download

import com.sun.net.httpserver.HttpServer
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.network.getApiInterface
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DownloadManager fetches a file by byte ranges into the app's download folder. A range that ends
 * early is kept in the Room database with its progress, and the next download of that URL asks the
 * server only for the rest.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    /**
     * Byte i holds i mod 251, and 251 does not divide 5000. Byte 5000 holds 231 while byte 0 holds
     * 0, so bytes resumed at the wrong offset would fail the array comparison.
     */
    private val content = ByteArray(10_000) { (it % 251).toByte() }
    /**
     * Holds each GET's Range header in arrival order. The server's handler thread appends to it,
     * so the append takes the list's lock.
     */
    private val ranges = mutableListOf<String>()
    /**
     * True only until the first GET is answered, so exactly one response comes back short.
     */
    private var cutShort = true
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and the tests read it back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/poster.png") { exchange ->
            if (exchange.requestMethod == "HEAD") {
                // HEAD tells the downloader the total length. The -1 passed next means the
                // response has no body.
                exchange.responseHeaders.set("Content-Length", content.size.toString())
                exchange.sendResponseHeaders(200, -1)
            } else {
                val range = exchange.requestHeaders.getFirst("Range")
                synchronized(ranges) { ranges += range }
                // Expects "bytes=from-to" with both ends present. For example, "bytes=0-9999"
                // parses to 0 and 9999.
                val (from, to) = range.removePrefix("bytes=").split("-").map { it.toInt() }
                // The first answer stops halfway through the range asked for.
                val end = if (cutShort) from + (to - from + 1) / 2 else to + 1
                cutShort = false
                // For the first request, bytes=0-9999, end is 0 + 10000 / 2 = 5000, so 5000 bytes
                // are declared and sent. The later request, bytes=5000-9999, gets end 10000 and
                // also 5000 bytes.
                exchange.sendResponseHeaders(206, (end - from).toLong())
                exchange.responseBody.use { it.write(content, from, end - from) }
            }
            // Closing finishes the exchange in both branches.
            exchange.close()
        }
        server.start()
        // The app's HTTP client, which the downloader shares, is set up with its API service.
        connectNetwork()
        getApiInterface()
    }

    // Room refuses the main thread.
    private fun storedJobs(url: String) = Executors.newSingleThreadExecutor().submit(Callable { getDownloadJobsByUrl(url) }).get()

    /**
     * A delay of 0 stops the server at once, without waiting for open exchanges.
     */
    @After
    fun stopServer() = server.stop(0)

    @Test
    fun anInterruptedDownloadResumesFromItsStoredProgress() {
        val url = "http://127.0.0.1:${server.address.port}/files/poster.png"
        // Receives a File on success or the message on failure from the download thread. Each poll
        // waits at most 10 seconds.
        val events = LinkedBlockingQueue<Any>()
        val callback = object : DownloadCallback {
            // Keeps only the latest (total, downloaded) pair reported.
            var lastProgress = 0L to 0L
            override fun progress(total: Long, downloaded: Long) { lastProgress = total to downloaded }
            override fun success(file: File) { events.put(file) }
            override fun fail(msg: String) { events.put(msg) }
        }

        DownloadManager.enqueue(url, callback)
        // The short first range makes the download report this failure message.
        assertEquals("Failure.", events.poll(10, TimeUnit.SECONDS))
        // The range's progress is stored before the failure is reported.
        assertEquals(5_000L, storedJobs(url).single().downloadSize)

        // Same URL again, so the downloader should find the stored job and ask only for the rest.
        DownloadManager.enqueue(url, callback)
        val file = events.poll(10, TimeUnit.SECONDS) as File
        assertArrayEquals(content, file.readBytes())
        // Exactly two GETs are expected, and the second starts at the stored 5000.
        assertEquals(listOf("bytes=0-9999", "bytes=5000-9999"), ranges)
        assertEquals(10_000L to 10_000L, callback.lastProgress)
        // A finished download leaves no stored job for the URL.
        assertTrue(storedJobs(url).isEmpty())
    }

    @Test
    fun aFileOfUnknownLengthFailsAndCanBeAskedForAgain() {
        // Registered after the server has started. It answers 200 with no Content-Length, so the
        // length stays unknown.
        server.createContext("/files/unknown.png") { exchange ->
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        val url = "http://127.0.0.1:${server.address.port}/files/unknown.png"
        val events = LinkedBlockingQueue<String>()
        val callback = object : DownloadCallback {
            override fun progress(total: Long, downloaded: Long) {}
            override fun success(file: File) { events.put(file.name) }
            override fun fail(msg: String) { events.put(msg) }
        }

        DownloadManager.enqueue(url, callback)
        assertEquals("Failure.", events.poll(10, TimeUnit.SECONDS))
        // A failed attempt on this URL must not keep a second request from running, and that
        // request ends in the same failure.
        DownloadManager.enqueue(url, callback)
        assertEquals("Failure.", events.poll(10, TimeUnit.SECONDS))
    }
}
