package addtoorder

import api.ApiCallback
import org.openapitools.client.model.APIAdditionalProductData
import app.util.CommonUtils

class ProductDataCallback(private val presenter: MenuItemPresenter) : ApiCallback() {
    /**
     * Only failure clears productDataLoading here; success stores the data without touching that
     * flag.
     */
    override fun onError(error: Throwable?) {
        CommonUtils.setIfChanged(presenter.productDataLoading, false)
    }

    override fun onSuccess(productData: Any) {
        val data = productData as APIAdditionalProductData
        CommonUtils.setIfChanged(presenter.additionalProductData, data)
    }
}
