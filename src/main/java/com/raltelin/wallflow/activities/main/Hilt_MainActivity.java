/*
 * Shared base activity that performs dependency injection for three activity classes, chosen by an
 * integer kind given at construction. A component manager is created lazily and exposes the
 * generated component. A listener registered in the constructor calls inject, which runs once,
 * casts that component to the matching injector and assigns the subclass's fields. onCreate
 * fetches the saved-state handle holder and fills in its extras when it is invalid, and onDestroy
 * clears it.
 */
package com.raltelin.wallflow.activities.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.raltelin.wallflow.DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCImpl;
import com.raltelin.wallflow.DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl;
import com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperActivity;
import com.raltelin.wallflow.activities.changewallpaper.ChangeWallpaperActivity_GeneratedInjector;
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity;
import com.raltelin.wallflow.activities.setwallpaper.SetWallpaperActivity_GeneratedInjector;
import com.raltelin.wallflow.data.repository.AppPreferencesRepository;
import com.raltelin.wallflow.data.repository.ObjectDetectionModelRepository;
import com.raltelin.wallflow.utils.DownloadManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    // 0: MainActivity, 1: ChangeWallpaperActivity, otherwise SetWallpaperActivity
    public final int activityKind;
    /**
     * Guards the creation of componentManager so that only one manager is ever built.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes inject idempotent: later calls return without assigning fields again.
     */
    public boolean injected = false;

    /**
     * The kind must match the real subclass, because inject casts this to MainActivity,
     * ChangeWallpaperActivity or SetWallpaperActivity and throws ClassCastException on a mismatch.
     */
    public Hilt_MainActivity(int activityKind) {
        super();
        this.activityKind = activityKind;
        // ComponentActivity dispatches context availability from within its own onCreate, so the
        // fields are injected during super.onCreate, before this class's onCreate continues.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists. The second check, inside
        // the lock, stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public final ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's activity factory instead of returning
        // it directly.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Kind 0 gets only the main dispatcher, and kind 1 gets no fields. Every other value, not
        // only 2, is treated as SetWallpaperActivity and receives three repositories or utilities
        // plus the IO dispatcher.
        switch (this.activityKind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
                    MainActivity mainActivity = (MainActivity) this;
                    // getClass() is called only for its null check; a null component throws
                    // NullPointerException here.
                    injector.getClass();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    // Fails fast if the dispatcher is null instead of storing null into the
                    // activity.
                    Preconditions.checkNotNullFromProvides(mainDispatcher);
                    mainActivity.mainDispatcher = mainDispatcher;
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    ChangeWallpaperActivity_GeneratedInjector injector = (ChangeWallpaperActivity_GeneratedInjector) generatedComponent();
                    ChangeWallpaperActivity changeWallpaperActivity = (ChangeWallpaperActivity) this;
                    injector.getClass();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    SetWallpaperActivity_GeneratedInjector injector = (SetWallpaperActivity_GeneratedInjector) generatedComponent();
                    SetWallpaperActivity setWallpaperActivity = (SetWallpaperActivity) this;
                    // Reaches the singleton providers by casting the injector to the concrete
                    // activity component, so this branch depends on generatedComponent() returning
                    // that class.
                    DaggerWallFlowApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerWallFlowApplication_HiltComponents_SingletonC$ActivityCImpl) injector).singletonCImpl;
                    setWallpaperActivity.appPreferencesRepository = (AppPreferencesRepository) singletonCImpl.appPreferencesRepositoryProvider.get();
                    setWallpaperActivity.objectDetectionModelRepository = (ObjectDetectionModelRepository) singletonCImpl.objectDetectionModelRepositoryProvider.get();
                    setWallpaperActivity.downloadManager = (DownloadManager) singletonCImpl.downloadManagerProvider.get();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNullFromProvides(ioDispatcher);
                    setWallpaperActivity.ioDispatcher = ioDispatcher;
                }
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only fetched when the application exposes a generated component; otherwise
        // it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are filled only when the holder is invalid, so existing extras are kept.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate never assigned the holder.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
