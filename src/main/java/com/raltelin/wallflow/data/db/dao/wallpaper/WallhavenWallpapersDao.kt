package com.raltelin.wallflow.data.db.dao.wallpaper


interface WallhavenWallpapersDao
