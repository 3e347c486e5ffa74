/*
 * Sets every corner of the drawer's product image to the given radius by reassigning a rebuilt
 * shape appearance model.
 */
package addtoorder

class CornerRadiusRunnable(private val fragment: AddToOrderDrawer, private val radius: Int) : Runnable {
    override fun run() {
        fragment.binding.productImage.shapeAppearanceModel = fragment.binding.productImage.shapeAppearanceModel.withCornerSize(radius.toFloat())
    }
}
