package adapter

import java.util.concurrent.atomic.AtomicLong
import app.adapter.i_2

class CountingIdentifier<Identifiable : i_2>
    : IdentifiableAssigner<Identifiable>()
{
    /**
     * Starts at -2, so identifiers go -3, -4, …, never hitting -1.
     */
    val counter = AtomicLong(-2L)
}
