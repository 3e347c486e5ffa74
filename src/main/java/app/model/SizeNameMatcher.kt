/*
 * Predicate that is true when a size variant's sizeName equals the given name; null matches null,
 * and other types throw.
 */
package app.model

import org.openapitools.client.model.APIImageSpecificationSizeVariant

class SizeNameMatcher(private val sizeName: String?) : (Any?) -> Boolean {
    override fun invoke(sizeVar: Any?): Boolean {
        return (sizeVar as APIImageSpecificationSizeVariant).sizeName == sizeName

    }
}
