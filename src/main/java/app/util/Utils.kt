package app.util

import org.openapitools.client.model.APIWarning

object Utils {
    /**
     * The basket's warnings as one text, a line each, e.g. "Chips is no longer available".
     */
    @JvmStatic
    fun getWarningsText(warnings: List<*>): String {
        return warnings.mapNotNull { (it as APIWarning?)?.warning }.joinToString("\n")
    }
}
