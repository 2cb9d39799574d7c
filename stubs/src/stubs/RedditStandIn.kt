// Stand-in for Reddit's subreddit listings (reddit.com/r/<sub>[+<sub>…]/<sort>.json) and its image
// hosts (i.redd.it, preview.redd.it, thumbnails). Data: stubs/data/reddit/posts.json and
// stubs/data/img. A post has one image (url, preview) or is a gallery (gallery_data,
// media_metadata). Sorts: new (newest first), top (score), hot/rising (score decaying with age).
// Pages hold `limit` posts (PAGE_SIZE by default, fewer than the real 25, so a few posts span
// several pages), continued with after=t3_<id>. An unknown subreddit gets 404.
package stubs

import com.sun.net.httpserver.HttpExchange
import java.io.File
import kotlin.math.pow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class RedditStandIn(dataDir: File, private val host: String) {
  private val img = File(dataDir, "img")
  private val posts = Json.parseToJsonElement(File(dataDir, "reddit/posts.json").readText()).jsonArray.map { it.jsonObject }
  private val listing = Regex("/r/([^/]+)/(hot|new|top|rising)\\.json")

  fun handle(ex: HttpExchange) {
    val path = ex.requestURI.path
    if (path.startsWith("/i/")) return ex.sendImage(File(img, path.removePrefix("/i/")))
    if (path.startsWith("/th/")) return ex.sendImage(File(img, "th-" + path.removePrefix("/th/")))
    val match = listing.matchEntire(path) ?: return ex.sendJson(404, """{"message":"Not Found","error":404}""")
    val subreddits = match.groupValues[1].lowercase().split('+')
    var found = posts.filter { it.str("subreddit").lowercase() in subreddits }
    if (found.isEmpty()) return ex.sendJson(404, """{"message":"Not Found","error":404}""")
    val newest = found.maxOf { it.long("created_utc") }
    // Hot and rising share one ranking here, the score divided by a power of the post's age behind
    // the newest post, and top ignores any t= time range; on Reddit, rising is a listing of its
    // own and top honours t=.
    found = when (match.groupValues[2]) {
      "new" -> found.sortedByDescending { it.long("created_utc") }
      "top" -> found.sortedByDescending { it.long("score") }
      else -> found.sortedByDescending { it.long("score") / ((newest - it.long("created_utc")) / 3600.0 + 2).pow(1.5) }
    }
    val params = ex.query()
    val start = params["after"]?.let { after -> found.indexOfFirst { "t3_" + it.str("id") == after } + 1 } ?: 0
    val limit = params["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: PAGE_SIZE
    val page = found.drop(start).take(limit)
    val after = if (start + limit < found.size) "t3_" + page.last().str("id") else null
    ex.sendJson(200, buildJsonObject {
      put("kind", "Listing")
      put("data", buildJsonObject {
        put("after", after)
        put("dist", page.size)
        put("children", JsonArray(page.map { buildJsonObject { put("kind", "t3"); put("data", postJson(it)) } }))
        // before is always null and a before= parameter is ignored, so paging only moves forward,
        // while Reddit can also page back with before=.
        put("before", null as String?)
      })
    }.toString())
  }

  private fun postJson(p: JsonObject): JsonObject {
    val id = p.str("id")
    val gallery = p["gallery"]?.jsonArray?.map { it.jsonObject }
    return buildJsonObject {
      put("id", id)
      put("name", "t3_$id")
      put("title", p.str("title"))
      put("permalink", "/r/${p.str("subreddit")}/comments/$id/")
      put("subreddit", p.str("subreddit"))
      put("author", p.str("author"))
      put("over_18", p.getValue("over_18").jsonPrimitive.boolean)
      put("score", p.long("score"))
      put("created_utc", p.long("created_utc"))
      if (gallery == null) {
        val image = p.getValue("image").jsonObject
        put("url", "$host/i/$id.png")
        put("thumbnail", "$host/th/$id.png")
        put("preview", buildJsonObject {
          put("images", buildJsonArray {
            add(buildJsonObject {
              put("source", image(id, image.int("w"), image.int("h"), thumb = false, key = "url"))
              // A single 140-px resolution is listed here, where Reddit lists the preview in
              // several widths.
              put("resolutions", buildJsonArray { add(image(id, image.int("w"), image.int("h"), thumb = true, key = "url")) })
              put("id", "preview-$id")
            })
          })
        })
      } else {
        put("url", "$host/gallery/$id")
        put("thumbnail", "$host/th/${gallery.first().str("media_id")}.png")
        put("is_gallery", true)
        put("gallery_data", buildJsonObject {
          put("items", JsonArray(gallery.mapIndexed { i, m -> buildJsonObject { put("media_id", m.str("media_id")); put("id", 1000L + i) } }))
        })
        put("media_metadata", buildJsonObject {
          for (m in gallery) {
            val mediaId = m.str("media_id")
            put(mediaId, buildJsonObject {
              put("status", "valid")
              put("e", "Image")
              put("m", "image/png")
              put("s", image(mediaId, m.int("w"), m.int("h"), thumb = false, key = "u"))
              put("p", buildJsonArray { add(image(mediaId, m.int("w"), m.int("h"), thumb = true, key = "u")) })
              put("id", mediaId)
            })
          }
        })
      }
    }
  }

  // Full images keep their size; thumbnails are 140 px wide, as written in stubs/data.
  private fun image(id: String, w: Int, h: Int, thumb: Boolean, key: String) = buildJsonObject {
    put(key, if (thumb) "$host/th/$id.png" else "$host/i/$id.png")
    put(if (key == "u") "x" else "width", if (thumb) 140 else w)
    put(if (key == "u") "y" else "height", if (thumb) (if (w >= h) 140 * h / w else 140) else h)
  }

  private companion object {
    const val PAGE_SIZE = 2
  }
}
