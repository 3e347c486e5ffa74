package app.adapter

import com.mikepenz.fastadapter.IAdapter

/**
 * One of the adapters that a FastAdapter combines: FastAdapter's own IAdapter (served).
 */
typealias ChildAdapter<Item> = IAdapter<Item>
