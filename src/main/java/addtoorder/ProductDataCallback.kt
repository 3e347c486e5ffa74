/*
 * Receives the additional-product-data response and publishes it to the presenter's
 * additionalProductData.
 */
package addtoorder

import api.ApiCallback
import org.openapitools.client.model.APIAdditionalProductData
import app.util.CommonUtils.setIfChanged

class ProductDataCallback(private val presenter: MenuItemPresenter) : ApiCallback<Any>() {
    /**
     * An error only clears the loading flag and leaves any earlier data in place.
     */
    override fun onError(error: Throwable?) {
        presenter.productDataLoading.setIfChanged(false)
    }

    override fun onSuccess(productData: Any) {
        // Throws ClassCastException if the response is not an APIAdditionalProductData.
        val data = productData as APIAdditionalProductData
        presenter.additionalProductData.setIfChanged(data)
    }
}
