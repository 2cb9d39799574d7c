// Stand-in for the two web services the app calls, for machines without internet: the Wallhaven
// API (wallhaven.cc/api/v1 with its popular-tags page and image hosts) and Reddit's subreddit
// listings (reddit.com/r/…/<sort>.json with i.redd.it images). Plain JDK HTTP servers on
// 127.0.0.1, serving the small data set in stubs/data. Tests start it in-process; `main` runs it
// for the app, whose base URLs follow -Dwallflow.wallhaven.url / -Dwallflow.reddit.url.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class StandIn(
  dataDir: File = File(System.getProperty("wallflow.stubs.data") ?: "stubs/data"),
  wallhavenPort: Int = 0,
  redditPort: Int = 0,
) : AutoCloseable {
  private val wallhavenServer = HttpServer.create(InetSocketAddress("127.0.0.1", wallhavenPort), 0)
  private val redditServer = HttpServer.create(InetSocketAddress("127.0.0.1", redditPort), 0)
  val wallhavenHost = "http://127.0.0.1:${wallhavenServer.address.port}"
  val redditHost = "http://127.0.0.1:${redditServer.address.port}"
  val wallhavenUrl = "$wallhavenHost/api/v1/"
  val redditUrl = "$redditHost/"

  init {
    wallhavenServer.createContext("/", WallhavenStandIn(dataDir, wallhavenHost)::handle)
    redditServer.createContext("/", RedditStandIn(dataDir, redditHost)::handle)
    wallhavenServer.start()
    redditServer.start()
  }

  override fun close() {
    wallhavenServer.stop(0)
    redditServer.stop(0)
  }
}

internal fun HttpExchange.query(): Map<String, String> =
  (requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
    val (k, v) = it.split('=', limit = 2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
  }

internal fun HttpExchange.send(code: Int, type: String, body: ByteArray) {
  responseHeaders.set("Content-Type", type)
  sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
  responseBody.use { it.write(body) }
}

internal fun HttpExchange.sendJson(code: Int, json: String) = send(code, "application/json", json.toByteArray())

// Images are plain solid-colour PNGs, named after the wallpaper / media id.
internal fun HttpExchange.sendImage(file: File) =
  if (file.isFile) send(200, "image/png", file.readBytes()) else send(404, "text/plain", "Not found".toByteArray())

fun main(args: Array<String>) {
  val standIn = StandIn(
    wallhavenPort = args.getOrNull(0)?.toInt() ?: 0,
    redditPort = args.getOrNull(1)?.toInt() ?: 0,
  )
  println("Wallhaven stand-in: ${standIn.wallhavenUrl}")
  println("Reddit stand-in:    ${standIn.redditUrl}")
  println("App flags: -Dwallflow.wallhaven.url=${standIn.wallhavenUrl} -Dwallflow.reddit.url=${standIn.redditUrl}")
  Thread.currentThread().join()
}
