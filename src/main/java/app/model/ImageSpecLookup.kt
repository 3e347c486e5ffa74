/*
 * Takes an image spec's first size variant with the given sizeName and passes it to
 * SizeVariantFinder with a fixed colour, giving an Optional URL, or null if sizeVariants is null.
 */
package app.model

import org.openapitools.client.model.APIImageSpecification

class ImageSpecLookup(
    private val sizeName: String?,
    private val typeName: String?
) : (Any?) -> Any? {
    private val backgroundColour = "F5F3F3"

    override fun invoke(spec: Any?): Any? {
        return (spec as APIImageSpecification)
            .sizeVariants
            ?.stream()
            ?.filter(PredicateWrapper(SizeNameMatcher(sizeName)))
            ?.findFirst()
            ?.flatMap(OptionalMapper(SizeVariantFinder(typeName, backgroundColour)))
    }
}
