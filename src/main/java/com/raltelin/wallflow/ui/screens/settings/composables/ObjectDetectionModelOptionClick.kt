/*
 * Binds one model entity to a click callback, so the pair can be passed around as a plain
 * no-argument function.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity

class ObjectDetectionModelOptionClick(
    private val onOptionClick: (ObjectDetectionModelEntity) -> Unit,
    private val entity: ObjectDetectionModelEntity,
) : () -> Unit {
    /**
     * Each call forwards the same stored entity.
     */
    override fun invoke() { onOptionClick(entity) }
}
