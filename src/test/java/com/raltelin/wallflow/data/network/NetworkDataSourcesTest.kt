/*
 * Checks that the Wallhaven and Reddit data sources from NetworkTestSetup parse the StandIn
 * servers' responses into the network models. Each test gets a fresh setup, whose servers tearDown
 * shuts down. The Wallhaven search, wallpaper and popular-tags calls and the Reddit subreddit
 * listing are called as the app calls them. The tests pin ids, paging meta, the variant of the
 * query meta, dates, tags, uploader fields, and a 404 surfacing as HttpException.
 */
package com.raltelin.wallflow.data.network

import com.raltelin.wallflow.data.network.model.NetworkTag
import com.raltelin.wallflow.data.network.model.NetworkWallpaper
import com.raltelin.wallflow.data.network.model.StringNetworkMetaQuery
import com.raltelin.wallflow.data.network.model.TagNetworkWallhavenMetaQuery
import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditDataChild
import com.raltelin.wallflow.data.network.model.reddit.NetworkRedditPreviewImage
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NetworkDataSourcesTest {
  private val setup = NetworkTestSetup()

  @After
  fun tearDown() = setup.close()

  /**
   * The data list is loosely typed, so each element is cast to NetworkWallpaper before its id is
   * taken.
   */
  private fun ids(list: List<*>) = list.map { (it as NetworkWallpaper).id }

  @Test
  fun wallhavenTagSearchReturnsMatchingWallpapersWithTagMeta() {
    // An id: query yields tag meta, decoded as TagNetworkWallhavenMetaQuery with the tag's id and
    // name.
    val response = setup.wallhaven.search("id:3", "111", "100", "date_added", "desc", null, null)
    assertEquals(listOf("z8r4n7", "q9w1e5", "d7f2g8"), ids(response.data))
    assertEquals(3, response.meta.total)
    assertEquals(1, response.meta.last_page)
    val query = response.meta.query as TagNetworkWallhavenMetaQuery
    assertEquals(3L, query.id)
    assertEquals("anime", query.tag)
  }

  @Test
  fun wallhavenWordSearchPagesWithStringMeta() {
    // A word query yields the string variant of meta.query; page 1 is passed explicitly here.
    val response = setup.wallhaven.search("night", "111", "100", "views", "asc", null, 1)
    assertEquals(listOf("z8r4n7", "m2v6c8", "b5n8k4"), ids(response.data))
    assertEquals("night", (response.meta.query as StringNetworkMetaQuery).value)
    // An empty query on page 2 returns no query meta at all, and its search results carry no tags.
    val page2 = setup.wallhaven.search("", "100", "100", "date_added", "desc", null, 2)
    assertEquals(listOf("r3e6w9", "l8k2j5"), ids(page2.data))
    assertEquals(2, page2.meta.current_page)
    assertEquals(5, page2.meta.per_page)
    assertNull(page2.meta.query)
    assertNull(page2.data.first().let { (it as NetworkWallpaper).tags })
  }

  @Test
  fun wallpaperByIdParsesTagsAndUploader() {
    val wallpaper = setup.wallhaven.wallpaper("d7f2g8").data
    assertEquals("alice", wallpaper.uploader.username)
    assertEquals("User", wallpaper.uploader.group)
    // The avatar map is keyed by size and holds loosely typed values, hence the cast.
    assertTrue((wallpaper.uploader.avatar["200px"] as String).endsWith("/avatar.png"))
    // Float equality holds only if the parsed value is exactly the float the literal gives.
    assertEquals(1.78f, wallpaper.ratio)
    assertEquals(Instant.parse("2024-02-14T14:00:00Z"), wallpaper.created_at)
    val tags = wallpaper.tags.map { it as NetworkTag }
    assertEquals(listOf("anime", "nature"), tags.map { it.name })
    assertEquals(Instant.parse("2014-01-20T12:00:00Z"), tags[0].created_at)
    assertEquals("Anime & Manga", tags[0].category)
    assertTrue(wallpaper.thumbs.small.endsWith("/th/d7f2g8.png"))
    // Retrofit turns the 404 into an HttpException, which runCatching captures so its code can be
    // checked.
    val missing = runCatching { setup.wallhaven.wallpaper("nope00") }.exceptionOrNull() as HttpException
    assertEquals(404, missing.code())
  }

  @Test
  fun popularTagsPageYieldsTags() {
    // popularTags returns an HTML document, queried with a CSS selector for the tag name links.
    val links = setup.wallhaven.popularTags().select("#taglist .taglist-name a")
    assertEquals(8, links.size)
    assertEquals(listOf("nature", "anime", "night"), links.take(3).map { it.text() })
    assertTrue(links.first()!!.attr("href").endsWith("/tag/1"))
  }

  @Test
  fun redditListingYieldsPostsWithAfter() {
    // A null cursor asks for the first page of the listing.
    val first = setup.reddit.subreddit("wallpaper", "new", null).data
    assertEquals(listOf("1a2b3c", "1a2b3d"), first.children.map { it.data.id })
    assertEquals("t3_1a2b3d", first.after)
    // Passing the previous after value fetches the next page, and a null after here marks the end
    // of the listing.
    val second = setup.reddit.subreddit("wallpaper", "new", first.after).data
    assertNull(second.after)
    val (gallery, single) = second.children
    assertTrue(gallery.data.is_gallery)
    assertEquals(3, gallery.data.gallery_data!!.items.size)
    // media_metadata is keyed by gallery media id.
    assertTrue(gallery.data.media_metadata!!.getValue("g1forest").s!!.u!!.endsWith("/i/g1forest.png"))
    val image = single.data.preview!!.images.first() as NetworkRedditPreviewImage
    assertEquals(2560, image.source.width)
  }
}
