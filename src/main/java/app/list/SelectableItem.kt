/*
 * Adds no members beyond Selectable; implementing it only marks a type.
 */
package app.list

import app.adapter.Selectable

interface SelectableItem : Selectable {

}
