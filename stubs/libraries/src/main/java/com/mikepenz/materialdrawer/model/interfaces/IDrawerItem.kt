// Stand-in for MaterialDrawer's model.interfaces.IDrawerItem (not served): an item of the drawer's list, a
// FastAdapter item that makes its own view holder.
package com.mikepenz.materialdrawer.model.interfaces

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemVHFactory

interface IDrawerItem<VH : RecyclerView.ViewHolder> : IItem<VH>, IItemVHFactory<VH>
