package com.raltelin.wallflow.data.repository.reddit


interface RedditRepository
