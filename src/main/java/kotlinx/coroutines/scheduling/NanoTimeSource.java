/*
 * Defines a final subclass of ResultKt that adds no members, with one shared instance.
 */
package kotlinx.coroutines.scheduling;

import kotlin.ResultKt;

public final class NanoTimeSource extends ResultKt {
    /**
     * Created eagerly when the class is initialized.
     */
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();
}
