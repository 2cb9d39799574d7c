// Stand-in for the Wallhaven API v1 (wallhaven.cc/api/v1: search, w/<id>), its HTML page
// wallhaven.cc/tags/popular and its image hosts (w.wallhaven.cc full files, th.wallhaven.cc
// thumbnails). Data: stubs/data/wallhaven/*.json and stubs/data/img.
// - search: q holds `id:<tag id>`, `@<uploader>`, `-<tag>` (exclude), `+<tag>` or `<word>`
//   (a tag whose name or alias contains it), `type:png`; categories / purity are 3-digit masks
//   (nsfw only with a valid key); sorting date_added | relevance | random (with seed) | views |
//   favorites | toplist (favorites inside topRange, counted back from the newest wallpaper);
//   order desc | asc; page. Pages hold PER_PAGE items (fewer than the real 24, so a dozen
//   wallpapers span several pages).
// - The API key comes as X-API-Key or ?apikey=; an unknown key gets 401, an NSFW wallpaper
//   without a key 401, an unknown id 404. 45 API calls a minute per key or address, announced in
//   X-RateLimit-Limit / -Remaining / -Reset (epoch s); beyond that 429.
// - tags/popular lists the tags by how many wallpapers carry them:
//   div#taglist > div.taglist-tagmain > span.taglist-name > a.<purity>[href=…/tag/<id>][data-alias],
//   span.taglist-category > a[data-category-id], span.taglist-creator > time[datetime].
package stubs

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class WallhavenStandIn(private val dataDir: File, private val host: String) {
  private val img = File(dataDir, "img")
  private fun read(name: String) = Json.parseToJsonElement(File(dataDir, "wallhaven/$name").readText()).jsonArray.map { it.jsonObject }
  private val tags = read("tags.json").associateBy { it.long("id") }
  private val uploaders = read("uploaders.json").associateBy { it.str("username") }
  private val wallpapers = read("wallpapers.json")
  private val windows = HashMap<String, Pair<Long, Int>>()

  fun handle(ex: HttpExchange) {
    val path = ex.requestURI.path
    when {
      path.startsWith("/api/v1/") -> api(ex, path.removePrefix("/api/v1/"))
      path == "/tags/popular" -> ex.send(200, "text/html; charset=utf-8", popularTags().toByteArray())
      path.startsWith("/full/") -> ex.sendImage(File(img, path.removePrefix("/full/")))
      path.startsWith("/th/") -> ex.sendImage(File(img, "th-" + path.removePrefix("/th/")))
      path == "/avatar.png" -> ex.sendImage(File(img, "avatar.png"))
      else -> ex.sendJson(404, """{"error":"Nothing here"}""")
    }
  }

  private fun api(ex: HttpExchange, endpoint: String) {
    val params = ex.query()
    val key = ex.requestHeaders.getFirst("X-API-Key") ?: params["apikey"]
    if (key != null && uploaders.values.none { it.str("apikey") == key }) return ex.sendJson(401, """{"error":"Unauthorized"}""")
    if (!rateLimit(ex, key ?: ex.remoteAddress.address.hostAddress)) return ex.sendJson(429, """{"error":"Too Many Requests"}""")
    when {
      endpoint == "search" -> ex.sendJson(200, search(params, key != null).toString())
      endpoint.startsWith("w/") -> {
        val wallpaper = wallpapers.find { it.str("id") == endpoint.removePrefix("w/") }
        when {
          wallpaper == null -> ex.sendJson(404, """{"error":"Nothing here"}""")
          wallpaper.str("purity") == "nsfw" && key == null -> ex.sendJson(401, """{"error":"Unauthorized"}""")
          else -> ex.sendJson(200, buildJsonObject { put("data", wallpaperJson(wallpaper, full = true)) }.toString())
        }
      }
      else -> ex.sendJson(404, """{"error":"Nothing here"}""")
    }
  }

  @Synchronized
  private fun rateLimit(ex: HttpExchange, client: String): Boolean {
    val now = System.currentTimeMillis() / 1000
    val (start, used) = windows[client]?.takeIf { now - it.first < 60 } ?: (now to 0)
    windows[client] = start to used + 1
    ex.responseHeaders.set("X-RateLimit-Limit", "$LIMIT")
    ex.responseHeaders.set("X-RateLimit-Remaining", "${maxOf(LIMIT - used - 1, 0)}")
    ex.responseHeaders.set("X-RateLimit-Reset", "${start + 60}")
    return used < LIMIT
  }

  private fun search(params: Map<String, String>, keyed: Boolean): JsonObject {
    val q = params["q"].orEmpty().trim()
    val categories = params["categories"] ?: "111"
    val purity = (params["purity"] ?: "100").let { if (keyed) it else it.take(2) }
    var metaQuery: JsonElement = if (q.isEmpty()) JsonNull else JsonPrimitive(q)
    var found = wallpapers.filter { w ->
      categories.getOrNull(CATEGORIES.indexOf(w.str("category"))) == '1' &&
        purity.getOrNull(PURITIES.indexOf(w.str("purity"))) == '1'
    }
    for (token in q.split(' ').filter { it.isNotEmpty() }) {
      val word = token.trimStart('+', '-', '@').lowercase()
      found = found.filter { w ->
        val wallTags = w["tags"]!!.jsonArray.map { tags.getValue(it.jsonPrimitive.long) }
        when {
          token.startsWith("id:") -> wallTags.any { it.long("id") == token.removePrefix("id:").toLongOrNull() }
          // Every file here is a PNG, so type:png keeps all results and type:jpg or any other type
          // empties them; on Wallhaven, type:jpg selects JPEG wallpapers.
          token.startsWith("type:") -> word.removePrefix("type:").let { it == "png" }
          token.startsWith("@") -> w.str("uploader").lowercase() == word
          token.startsWith("-") -> wallTags.none { it.str("name").lowercase() == word }
          else -> wallTags.any { (it.str("name") + "," + it.str("alias")).lowercase().contains(word) }
        }
      }
      if (token.startsWith("id:")) {
        tags[token.removePrefix("id:").toLongOrNull()]?.let { tag ->
          metaQuery = buildJsonObject { put("id", tag.long("id")); put("tag", tag.str("name")) }
        }
      }
    }
    val sorting = params["sorting"] ?: "date_added"
    var seed: String? = null
    // relevance, like any unknown sorting value, falls through to the date order below, whereas
    // Wallhaven ranks relevance by how well a wallpaper matches the query.
    found = when (sorting) {
      "views" -> found.sortedBy { it.long("views") }
      "favorites" -> found.sortedBy { it.long("favorites") }
      "toplist" -> {
        val newest = found.maxOfOrNull { it.str("created_at") }?.let { LocalDateTime.parse(it, FORMAT) }
        val from = newest?.let { (TOP_RANGES[params["topRange"]] ?: TOP_RANGES.getValue("1M"))(it) }
        found.filter { from == null || !LocalDateTime.parse(it.str("created_at"), FORMAT).isBefore(from) }
          .sortedBy { it.long("favorites") }
      }
      "random" -> {
        seed = params["seed"] ?: List(6) { SEED_CHARS.random() }.joinToString("")
        found.shuffled(Random(seed.hashCode()))
      }
      else -> found.sortedBy { it.str("created_at") }
    }
    if (sorting != "random" && params["order"] != "asc") found = found.reversed()
    val page = params["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    return buildJsonObject {
      put("data", JsonArray(found.drop((page - 1) * PER_PAGE).take(PER_PAGE).map { wallpaperJson(it, full = false) }))
      put("meta", buildJsonObject {
        put("current_page", page)
        put("last_page", maxOf(1, (found.size + PER_PAGE - 1) / PER_PAGE))
        put("per_page", "$PER_PAGE") // the real API sends it as a string
        put("total", found.size)
        put("query", metaQuery)
        put("seed", seed)
      })
    }
  }

  private fun wallpaperJson(w: JsonObject, full: Boolean): JsonObject {
    val id = w.str("id")
    val x = w.int("dimension_x")
    val y = w.int("dimension_y")
    return buildJsonObject {
      put("id", id)
      put("url", "$host/w/$id")
      put("short_url", "$host/$id")
      if (full) {
        val uploader = uploaders.getValue(w.str("uploader"))
        put("uploader", buildJsonObject {
          put("username", uploader.str("username"))
          put("group", uploader.str("group"))
          // All four avatar sizes point at one image, where Wallhaven gives a separate URL for
          // each size.
          put("avatar", buildJsonObject { listOf("200px", "128px", "32px", "20px").forEach { put(it, "$host/avatar.png") } })
        })
      }
      for (field in listOf("views", "favorites")) put(field, w.int(field))
      for (field in listOf("source", "purity", "category")) put(field, w.str(field))
      put("dimension_x", x)
      put("dimension_y", y)
      put("resolution", "${x}x$y")
      put("ratio", "%.2f".format(java.util.Locale.ROOT, x.toDouble() / y)) // a string, as the real API sends it
      put("file_size", File(img, "$id.png").length())
      put("file_type", "image/png")
      put("created_at", w.str("created_at"))
      put("colors", w["colors"]!!)
      put("path", "$host/full/$id.png")
      // large, original and small all name the same thumbnail file, whereas Wallhaven serves a
      // different image for each.
      put("thumbs", buildJsonObject { listOf("large", "original", "small").forEach { put(it, "$host/th/$id.png") } })
      if (full) put("tags", JsonArray(w["tags"]!!.jsonArray.map { JsonObject(tags.getValue(it.jsonPrimitive.long)) }))
    }
  }

  private fun popularTags(): String {
    val counts = wallpapers.flatMap { w -> w["tags"]!!.jsonArray.map { it.jsonPrimitive.long } }.groupingBy { it }.eachCount()
    val rows = counts.entries.sortedByDescending { it.value }.joinToString("\n") { (id, _) ->
      val t = tags.getValue(id)
      """<div class="taglist-tagmain"><span class="taglist-name"><a class="${t.str("purity")}" href="$host/tag/$id" data-alias="${t.str("alias")}">${t.str("name")}</a></span>""" +
        """<span class="taglist-category"><a href="$host/tags/${t.long("category_id")}" data-category-id="${t.long("category_id")}">${t.str("category").replace("&", "&amp;")}</a></span>""" +
        """<span class="taglist-creator"><time datetime="${t.str("created_at")}">${t.str("created_at")}</time></span></div>"""
    }
    return "<!DOCTYPE html>\n<html><head><title>Popular Tags</title></head><body><div id=\"taglist\">\n$rows\n</div></body></html>\n"
  }

  private companion object {
    const val PER_PAGE = 5
    const val LIMIT = 45
    val CATEGORIES = listOf("general", "anime", "people")
    val PURITIES = listOf("sfw", "sketchy", "nsfw")
    val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val SEED_CHARS = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    val TOP_RANGES = mapOf<String, (LocalDateTime) -> LocalDateTime>(
      "1d" to { it.minusDays(1) }, "3d" to { it.minusDays(3) }, "1w" to { it.minusWeeks(1) },
      "1M" to { it.minusMonths(1) }, "3M" to { it.minusMonths(3) }, "6M" to { it.minusMonths(6) },
      "1y" to { it.minusYears(1) },
    )
  }
}

internal fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content
internal fun JsonObject.long(key: String) = getValue(key).jsonPrimitive.long
internal fun JsonObject.int(key: String) = getValue(key).jsonPrimitive.int
