// Stand-in for MaterialDrawer's model.PrimaryDrawerItem (not served): the drawer's plain row of icon and name,
// built in code unless a subclass gives a layout.
package com.mikepenz.materialdrawer.model

open class PrimaryDrawerItem : AbstractBadgeableDrawerItem<PrimaryDrawerItem>() {
    override val layoutRes: Int
        get() = 0
}
