/*
 * Takes a size variant's first type variant with the given typeName and passes it to
 * TypeVariantFinder for the colour match.
 */
package app.model

import org.openapitools.client.model.APIImageSpecificationSizeVariant

class SizeVariantFinder(
    private val typeName: String?,
    private val colourName: String?
) : (Any?) -> Any? {
    override fun invoke(sizeVariant: Any?): Any? {
        return (sizeVariant as APIImageSpecificationSizeVariant)
            .typeVariants!!
            .stream()
            .filter(PredicateWrapper(TypeNameMatcher(typeName)))
            .findFirst()
            .flatMap(OptionalMapper(TypeVariantFinder(colourName)))
    }
}
