/*
 * A helper object that turns API warnings into text.
 */
package app.util

import org.openapitools.client.model.APIWarning

object Utils {
    /**
     * The warnings' texts, one a line.
     */
    fun getWarningsText(warnings: List<*>): String {
        // Items that are not APIWarning, and null texts, are skipped.
        return warnings.mapNotNull { (it as? APIWarning)?.warning }.joinToString("\n")
    }
}
