package adapter

import app.adapter.j_2

private object IdentityExtractor
    : (j_2<*>) -> j_2<*>
{
    override fun invoke(p1: j_2<*>) = p1
}

interface ItemExtractorHolder
{
	companion object {
        /**
         * The default extractor returns the item unchanged.
         */
        val ITEM_EXTRACTOR: (j_2<*>) -> j_2<*> = IdentityExtractor
	}
}
