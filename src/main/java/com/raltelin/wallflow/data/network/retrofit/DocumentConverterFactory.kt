package com.raltelin.wallflow.data.network.retrofit

import retrofit2.Converter

class DocumentConverterFactory : Converter.Factory()
