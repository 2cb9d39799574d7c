/*
 * Sort direction. value is the text sent as the search's order parameter.
 */
package com.raltelin.wallflow.model

enum class Order(val value: String) {
    DESC("desc"),
    ASC("asc"),
}
