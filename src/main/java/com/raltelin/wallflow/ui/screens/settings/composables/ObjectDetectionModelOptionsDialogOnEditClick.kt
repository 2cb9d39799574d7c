/*
 * Default onEditClick of ObjectDetectionModelOptionsDialog. Its nullable parameter lets it stand
 * where a handler for a non-null model is expected.
 */
package com.raltelin.wallflow.ui.screens.settings.composables

import com.raltelin.wallflow.data.db.entity.ObjectDetectionModelEntity

/**
 * Accepts a null entity as well and does nothing in either case.
 */
object ObjectDetectionModelOptionsDialogOnEditClick : (ObjectDetectionModelEntity?) -> Unit {
    override fun invoke(entity: ObjectDetectionModelEntity?) {
    }
}
