package com.raltelin.wallflow.activities.changewallpaper

import com.raltelin.wallflow.activities.main.Hilt_MainActivity

class ChangeWallpaperActivity : Hilt_MainActivity(1)
