package com.raltelin.wallflow.services;

/**
 * Empty marker type, like the activity injectors.
 */
public interface DownloadSuccessActionsService_GeneratedInjector {
}
