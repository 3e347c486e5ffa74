/*
 * Joins the two names only when a parent is given and the ids differ, so a parent with the same id
 * gives the item's own name. A missing own name yields an empty string, not null.
 */
package items

import org.openapitools.client.model.APIMenuItem

/**
 * The name a chosen item goes by: a variant of another item is "Burger - Large", any other item
 * its own name.
 */
object MenuItemNames {
    object Formatter {
        fun format(parentItem: APIMenuItem?, item: APIMenuItem): String {
            return if (parentItem != null && item.id != parentItem.id) "${parentItem.name} - ${item.name}" else item.name ?: ""
        }
    }
}
