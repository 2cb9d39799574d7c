/*
 * Content ratings with their lowercase names. fromName throws NoSuchElementException when no name
 * matches.
 */
package com.raltelin.wallflow.model

enum class Purity(val purityName: String) {
    SFW("sfw"),
    SKETCHY("sketchy"),
    NSFW("nsfw"),
    ;

    companion object {
        @JvmStatic
        fun fromName(name: String): Purity = entries.first { it.purityName == name }
    }
}
