/*
 * Tells whether a string is null, empty or only whitespace, for Java callers too.
 */
package unnamed

object StringUtils {

    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()
}
