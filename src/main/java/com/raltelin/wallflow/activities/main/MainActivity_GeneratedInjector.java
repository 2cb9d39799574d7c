package com.raltelin.wallflow.activities.main;

/**
 * Marker interface with no members; inject casts the generated component to it for kind 0.
 */
public interface MainActivity_GeneratedInjector {
}
