@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package support

import mapping.toEntity
import model.URL
import urldata.URLDb

/** Helpers of the suspend blocks: raw Result values (kotlin.ResultKt) and the URL -> row mapping. */
object ResultHelpers {
    /** Throws the exception a suspend step was resumed with; any other value passes. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Result.Failure is internal to the standard library; the file's Suppress lets this code
        // name it.
        if (value is Result.Failure) throw value.exception
    }

    /** The raw failed-Result value carrying [exception]. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)

    /**
     * Lets Java call the toEntity extension as a static method.
     */
    @JvmStatic
    fun toEntity(url: URL): URLDb = url.toEntity()
}
