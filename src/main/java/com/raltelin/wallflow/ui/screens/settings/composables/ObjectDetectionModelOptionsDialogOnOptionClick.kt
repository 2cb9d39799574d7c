/*
 * Default onOptionClick of ObjectDetectionModelOptionsDialog. As an object it is one shared
 * instance.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity

/**
 * Ignores the given entity, so calling it has no effect.
 */
object ObjectDetectionModelOptionsDialogOnOptionClick : (ObjectDetectionModelEntity) -> Unit {
    override fun invoke(model: ObjectDetectionModelEntity) {
    }
}
