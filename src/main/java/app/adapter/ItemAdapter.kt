package app.adapter

import com.mikepenz.fastadapter.FastAdapter

/**
 * The adapter of the copied FastAdapter code is FastAdapter's own (served).
 */
typealias ItemAdapter<Item> = FastAdapter<Item>
