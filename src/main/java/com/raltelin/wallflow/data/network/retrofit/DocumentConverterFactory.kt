/*
 * Lets Retrofit methods declared as returning a jsoup Document receive the response body parsed as
 * HTML.
 */
package com.raltelin.wallflow.data.network.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import retrofit2.Converter
import retrofit2.Retrofit

// Hands an HTML answer over as a jsoup Document; other types go to the next factory.
class DocumentConverterFactory : Converter.Factory() {
  /**
   * Only the exact Document type matches. The whole body is read into one string before parsing,
   * and null tells Retrofit to keep looking.
   */
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<ResponseBody, *>? =
    if (type == Document::class.java) Converter<ResponseBody, Document> { Jsoup.parse(it.string()) } else null
}
