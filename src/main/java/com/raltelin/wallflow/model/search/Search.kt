/*
 * Models the two kinds of search and turns them into query strings and stored JSON. A Wallhaven
 * search turns its filters into bit masks and API values in toQueryString. filtersJson saves those
 * filters as JSON, and wallhavenSearch reads them back. A Reddit search has only a query string
 * and saves no filters. The save and restore values pack a SavedSearch into a list of id, name,
 * query and filters JSON for Compose state saving, and unpack it in the same order.
 */
package com.raltelin.wallflow.model.search

import androidx.compose.runtime.saveable.SaverScope
import com.raltelin.wallflow.json
import com.raltelin.wallflow.model.Order
import com.raltelin.wallflow.model.Purity
import com.raltelin.wallflow.model.SearchMeta
import kotlinx.serialization.Serializable

/**
 * Sealed, so the when in filtersJson must cover every kind.
 */
sealed class Search {
    abstract val query: String
}

/**
 * meta is left out of toQueryString. Two searches differing only in meta are unequal as data
 * classes but share one cache key.
 */
data class WallhavenSearch(
    override val query: String = "",
    val filters: WallhavenFilters = WallhavenFilters(),
    /** The tag or uploader a search for one shows as its header; not part of the query. */
    val meta: SearchMeta? = null,
) : Search() {
    /** The search as the API's query parameters; also the key of its cached results (search_query). */
    fun toQueryString() = "q=$query&categories=${filters.categoriesMask}&purity=${filters.purityMask}" +
        "&sorting=${filters.sorting.value}&order=${filters.order.value}&topRange=${filters.topRange.value}"
}

/**
 * Serializable so filtersJson can store it. The defaults give every category (mask "111"), SFW
 * only (purity mask "100"), newest first, and a one-month top range.
 */
@Serializable
data class WallhavenFilters(
    val categories: Set<WallhavenCategory> = WallhavenCategory.entries.toSet(),
    val purity: Set<Purity> = setOf(Purity.SFW),
    val sorting: WallhavenSorting = WallhavenSorting.DATE_ADDED,
    val order: Order = Order.DESC,
    val topRange: WallhavenTopRange = WallhavenTopRange.ONE_MONTH,
) {
    /** "general anime people" as a 3-digit mask, e.g. "110". */
    val categoriesMask get() = WallhavenCategory.entries.joinToString("") { if (it in categories) "1" else "0" }
    /**
     * Bits follow Purity's declaration order sfw, sketchy, nsfw, so SFW plus NSFW gives "101".
     * Reordering Purity changes every mask.
     */
    val purityMask get() = Purity.entries.joinToString("") { if (it in purity) "1" else "0" }
}

/**
 * Declaration order sets the bit order of categoriesMask.
 */
enum class WallhavenCategory { GENERAL, ANIME, PEOPLE }

/**
 * value is the name sent as the sorting parameter.
 */
enum class WallhavenSorting(val value: String) {
    DATE_ADDED("date_added"),
    RELEVANCE("relevance"),
    RANDOM("random"),
    VIEWS("views"),
    FAVORITES("favorites"),
    TOPLIST("toplist"),
}

/**
 * value is the code sent as the topRange parameter.
 */
enum class WallhavenTopRange(val value: String) {
    ONE_DAY("1d"),
    THREE_DAYS("3d"),
    ONE_WEEK("1w"),
    ONE_MONTH("1M"),
    THREE_MONTHS("3M"),
    SIX_MONTHS("6M"),
    ONE_YEAR("1y"),
}

/** The posts of [subreddits] (joined with "+") in [sort] order. */
data class RedditSearch(
    override val query: String = "",
    val subreddits: Set<String> = emptySet(),
    val sort: RedditSort = RedditSort.HOT,
) : Search() {
    /**
     * Subreddits are sorted first so one set always gives one string: {wallpapers, art} with HOT
     * and no query gives "reddit:r=art+wallpapers&sort=hot&q=".
     */
    fun toQueryString() = "reddit:r=${subreddits.sorted().joinToString("+")}&sort=${sort.value}&q=$query"
}

/**
 * value is the sort name put into the query string.
 */
enum class RedditSort(val value: String) {
    HOT("hot"),
    NEW("new"),
    TOP("top"),
    RISING("rising"),
}

/** A search kept under a name; the name is unique. */
data class SavedSearch(
    val id: Long = 0,
    val name: String,
    val search: Search,
)

/** The filters as stored with a saved search or a history entry (JSON). */
fun Search.filtersJson(): String = when (this) {
    is WallhavenSearch -> json.encodeToString(WallhavenFilters.serializer(), filters)
    is RedditSearch -> ""
}

/**
 * Throws a serialization exception when filtersJson is not valid filters JSON. meta is left null.
 */
fun wallhavenSearch(query: String, filtersJson: String) =
    WallhavenSearch(query, json.decodeFromString(WallhavenFilters.serializer(), filtersJson))

// save and restore of SavedSearchSaver (SavedSearchKt); it also saves the null of a nullable state
@JvmField
val savedSearchSave: SaverScope.(SavedSearch?) -> Any? = {
    it?.let { arrayListOf(it.id, it.name, it.search.query, it.search.filtersJson()) }
}

/**
 * Expects the four elements in save's order. Destructuring a shorter list throws, and so does a
 * cast on an element of the wrong type.
 */
@JvmField
val savedSearchRestore: (Any) -> SavedSearch? = {
    val (id, name, query, filters) = it as List<*>
    SavedSearch(id as Long, name as String, wallhavenSearch(query as String, filters as String))
}
