package adapter

import app.adapter.h_2
import app.adapter.i_2

abstract class IdentifiableAssigner<Identifiable : i_2>
    : h_2<Identifiable>
{
    /**
     * Only items still at -1 get an identifier; the same list is changed in place and returned.
     */
    override fun a(identifiables: List<Identifiable>): List<Identifiable> {
        identifiables.forEach { identifiable ->
            if (identifiable.a() == -1L) {
                // Items without an identifier get the next negative one from the counter
                identifiable.m((this as CountingIdentifier<*>).counter.decrementAndGet())
            }
        }
        return identifiables
    }
}
