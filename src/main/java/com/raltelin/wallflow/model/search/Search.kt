package com.raltelin.wallflow.model.search

import com.raltelin.wallflow.model.Order
import com.raltelin.wallflow.model.Purity

sealed class Search {
    abstract val query: String
}

data class WallhavenSearch(
    override val query: String = "",
    val filters: WallhavenFilters = WallhavenFilters(),
) : Search() {
    /** The search as the API's query parameters; also the key of its cached results (search_query). */
    fun toQueryString() = "q=$query&categories=${filters.categoriesMask}&purity=${filters.purityMask}" +
        "&sorting=${filters.sorting.value}&order=${filters.order.value}&topRange=${filters.topRange.value}"
}

data class WallhavenFilters(
    val categories: Set<WallhavenCategory> = WallhavenCategory.entries.toSet(),
    val purity: Set<Purity> = setOf(Purity.SFW),
    val sorting: WallhavenSorting = WallhavenSorting.DATE_ADDED,
    val order: Order = Order.DESC,
    val topRange: WallhavenTopRange = WallhavenTopRange.ONE_MONTH,
) {
    /** "general anime people" as a 3-digit mask, e.g. "110". */
    val categoriesMask get() = WallhavenCategory.entries.joinToString("") { if (it in categories) "1" else "0" }
    val purityMask get() = Purity.entries.joinToString("") { if (it in purity) "1" else "0" }
}

enum class WallhavenCategory { GENERAL, ANIME, PEOPLE }

enum class WallhavenSorting(val value: String) {
    DATE_ADDED("date_added"),
    RELEVANCE("relevance"),
    RANDOM("random"),
    VIEWS("views"),
    FAVORITES("favorites"),
    TOPLIST("toplist"),
}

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
    fun toQueryString() = "reddit:r=${subreddits.sorted().joinToString("+")}&sort=${sort.value}&q=$query"
}

enum class RedditSort(val value: String) {
    HOT("hot"),
    NEW("new"),
    TOP("top"),
    RISING("rising"),
}
