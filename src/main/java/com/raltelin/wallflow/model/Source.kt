package com.raltelin.wallflow.model

enum class Source {
    WALLHAVEN,
    LOCAL,
    REDDIT,
}
