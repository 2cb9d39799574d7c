package com.raltelin.wallflow.utils

class DownloadManager
