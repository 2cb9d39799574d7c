package com.raltelin.wallflow.data.repository


class GlobalErrorsRepository
