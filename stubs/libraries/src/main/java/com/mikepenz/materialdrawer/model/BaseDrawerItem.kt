// Stand-in for MaterialDrawer's model.BaseDrawerItem (not served): a drawer item with a name, an icon and the
// typeface its name is drawn in.
package com.mikepenz.materialdrawer.model

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder

abstract class BaseDrawerItem<T, VH : RecyclerView.ViewHolder> : AbstractDrawerItem<T, VH>() {
    var name: StringHolder? = null
    var icon: ImageHolder? = null
    var typeface: Typeface? = null
}
