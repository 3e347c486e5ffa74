/*
 * Declares the editing calls on a model-backed list section; each returns an IModelAdapter, so
 * calls can be chained.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A part of a list whose items are made from models.
 */
interface IModelAdapter<Model, Item : ItemModel<out RecyclerView.ViewHolder>> {
    fun addAt(position: Int, items: List<Item>): IModelAdapter<Model, Item>

    fun moveItem(fromPosition: Int, toPosition: Int): IModelAdapter<Model, Item>
}
