package app.model

import org.openapitools.client.model.APIImageSpecificationBackgroundColourVariant

/**
 * Last step of the image lookup: reads imageURL from a background colour variant, and any other
 * type throws.
 */
object ImageUrlGetter : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return (obj as APIImageSpecificationBackgroundColourVariant).imageURL
    }
}
