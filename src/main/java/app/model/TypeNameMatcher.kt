/*
 * Predicate that is true when a type variant's typeName equals the given name; null matches null,
 * and other types throw.
 */
package app.model

import org.openapitools.client.model.APIImageSpecificationTypeVariant

class TypeNameMatcher(private val typeName: String?) : (Any?) -> Boolean {
    override fun invoke(typeVar: Any?): Boolean {
        return (typeVar as APIImageSpecificationTypeVariant).typeName == typeName
    }
}
