/*
 * Exposes a shared item extractor, a private singleton function that returns each item unchanged.
 */
package adapter

import com.mikepenz.fastadapter.IItem

private object IdentityExtractor
    : (IItem<*>) -> IItem<*>
{
    override fun invoke(p1: IItem<*>) = p1
}

interface ItemExtractorHolder
{
	companion object {
        val ITEM_EXTRACTOR: (IItem<*>) -> IItem<*> = IdentityExtractor
	}
}
