package com.raltelin.wallflow.model

enum class Purity(val purityName: String) {
  SFW("sfw"),
  SKETCHY("sketchy"),
  NSFW("nsfw"),
  ;

  companion object {
    fun fromName(name: String) = entries.first { it.purityName == name }
  }
}
