package com.raltelin.wallflow.utils;

/**
 * Declaration order fixes ordinal values, so reordering changes ordinal().
 */
public enum StoragePermissions$FileType {
    Image, Video, Audio, Document

}
