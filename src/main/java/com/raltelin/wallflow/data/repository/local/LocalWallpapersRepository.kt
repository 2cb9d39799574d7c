package com.raltelin.wallflow.data.repository.local


interface LocalWallpapersRepository
