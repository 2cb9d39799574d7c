package com.raltelin.wallflow.activities.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltelin.wallflow.ui.screens.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class MainActivity : Hilt_MainActivity(0) {
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            navController = rememberNavController()
            MaterialTheme {
                DestinationsNavHost(
                    navGraph = NavGraphs.root,
                    navController = navController,
                )
            }
        }
    }
}
