/*
 * Takes a type variant's first background colour variant with the given colourName and maps it to
 * its imageURL, giving an Optional, or null when backgroundColourVariants is null.
 */
package app.model

import org.openapitools.client.model.APIImageSpecificationTypeVariant

class TypeVariantFinder(
    private val colourName: String?
) : (Any?) -> Any? {
    override fun invoke(typeVariant: Any?): Any? {
        return (typeVariant as APIImageSpecificationTypeVariant)
            .backgroundColourVariants
            ?.stream()
            ?.filter(PredicateWrapper(ColourNameMatcher(colourName)))
            ?.findFirst()
            ?.map(SwitchMapper(ImageUrlGetter))
    }
}
