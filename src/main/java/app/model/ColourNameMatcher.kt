/*
 * Stream predicate that is true when a background colour variant's colourName equals the given
 * name; any other argument type throws.
 */
package app.model

import org.openapitools.client.model.APIImageSpecificationBackgroundColourVariant

class ColourNameMatcher(private val colourName: String?) : (Any?) -> Boolean {
    override fun invoke(bgColorVar: Any?): Boolean {
        return (bgColorVar as APIImageSpecificationBackgroundColourVariant).colourName == colourName
    }
}
