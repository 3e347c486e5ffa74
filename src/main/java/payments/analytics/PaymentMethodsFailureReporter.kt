/*
 * Reports a failed fetch of saved payment methods as an analytics event: it takes the exception's
 * type, status code and request id as string parameters, and the factory builds a request from
 * them that the executor sends.
 */
package payments.analytics

import app.network.errors.ApiException
import payments.analytics.request.AnalyticsRequestExecutor
import payments.analytics.request.AnalyticsRequestFactory

class PaymentMethodsFailureReporter(private val analyticsRequestExecutor: AnalyticsRequestExecutor,
                                    private val analyticsRequestFactory: AnalyticsRequestFactory) : AnalyticsReporter {

    override fun reportFailure(apiException: ApiException) {
        // statusCode goes through toString(), which never returns null, so the filter below always
        // keeps that entry.
        val event = AnalyticsReporter.AnalyticsEvent.GET_SAVED_PAYMENT_METHODS_FAILURE
        // Parameters whose value is null are left out of the request
        val params: Map<String, String> = mapOf(
            "analyticsValue" to apiException.type(),
            "statusCode" to apiException.statusCode.toString(),
            "requestId" to apiException.requestId
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // Each call builds and sends exactly one request.
        analyticsRequestExecutor.execute(analyticsRequestFactory.create(event, params))
    }
}
