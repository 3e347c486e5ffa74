/*
 * A factory for MenuActivity: each getValue call returns a new MenuPresenter, labelled with that
 * class's name.
 */
package com.jalnono.activities.menu

import app.menu.MenuPresenter
import app.menu.MenuView
import app.model.TypedValue2

class MenuPresenterProvider : TypedValue2<MenuView>  {

    override fun getValue(): MenuView {
        return MenuPresenter()
    }

    override fun getLabel(): String {
        return MenuPresenter::class.java.name
    }

}
