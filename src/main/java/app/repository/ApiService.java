/*
 * Declares the back-end calls and the session values kept between them. Getters and setters answer
 * at once. Each request method returns nothing and takes a DisposableSingleObserver last, which
 * later gets exactly one onSuccess or onError. The ? super bound lets a caller pass an observer of
 * a wider type, such as one of Object.
 */
package app.repository;

import app.reviews.ReviewFilter;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.Set;

import org.openapitools.client.model.APIAdditionalProductData;
import org.openapitools.client.model.APIAddress;
import org.openapitools.client.model.APIBasket;
import org.openapitools.client.model.APIBasketContactDetails;
import org.openapitools.client.model.APIBasketGooglePayPayment;
import org.openapitools.client.model.APIBrowserInfo;
import org.openapitools.client.model.APICardPayment;
import org.openapitools.client.model.APICreateBasket;
import org.openapitools.client.model.APICreateUser;
import org.openapitools.client.model.APICustomerSupportStatus;
import org.openapitools.client.model.APIMenu;
import org.openapitools.client.model.APIOrder;
import org.openapitools.client.model.APIOrderItem;
import org.openapitools.client.model.APIPaginatedResultOfAPIOrder;
import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview;
import org.openapitools.client.model.APIPasswordChangeRequest;
import org.openapitools.client.model.APIPasswordResetResponse;
import org.openapitools.client.model.APIPaymentCard3DSResult;
import org.openapitools.client.model.APIPaymentCardResponse;
import org.openapitools.client.model.APIPaymentIntent;
import org.openapitools.client.model.APIPaymentMethod;
import org.openapitools.client.model.APIPlaceOrderWithBasket;
import org.openapitools.client.model.APIRecaptchaResponse;
import org.openapitools.client.model.APIRegisterClientResponse;
import org.openapitools.client.model.APIString;
import org.openapitools.client.model.APISupportRequest;
import org.openapitools.client.model.APITelephoneVerificationRequest;
import org.openapitools.client.model.APIUser;
import org.openapitools.client.model.APIUserAuthenticationToken;
import org.openapitools.client.model.APIUserLogin;
import org.openapitools.client.model.APIVendorSearchResult;
import org.openapitools.client.model.APIVendorSearchResults;

/**
 * What the app asks of its back end and of the session it keeps: ApiRepository is the one
 * implementation. Each request reports to the observer it is given, on the main thread.
 */
public interface ApiService {

    String getAuthenticationToken();

    String getPostcode();

    String getUserId();

    String getVendorBasketId(String vendorId);

    void logout();

    void storePaymentCard(APIPaymentCardResponse paymentCardResponse);

    APIPaymentCardResponse getPaymentCard();

    String getApproovUpdateConfig();

    long getRateCount();

    void setRateCount(long cacheExpiry);

    long getRateThreshold();

    void setRateThreshold(long orderId);

    String getLastVendorGuid();

    void setLastVendorGuid(String vendorGuid);

    void storePostcode(String postcode);

    void cacheVendorSearch(APIVendorSearchResult result);

    APIVendorSearchResult getLastVendorSearch();

    /**
     * BasketCreateCallback calls this with the vendorGuid after a 404 on that vendor's basket. It
     * then calls createBasket with a null existing id and the caller's same observer.
     */
    void clearVendorBasket(String vendor);

    void resetApiClient();

    void refreshSession();

    void saveApproovConfig(String configString);

    void updatePaymentCard(String reviewBody, String storedCardName, DisposableSingleObserver<? super APIPaymentMethod> context);

    void setNotificationHandler(DisposableSingleObserver<? super List<APIOrder>> context);

    void verifyEmail(String basketId, String specialInstructions, DisposableSingleObserver<? super APIBasket> context);

    /**
     * Void results, here and in the other Void requests, can only succeed with null;
     * CacheRemovalCallback turns a NoSuchElementException into that onSuccess(null).
     */
    void requestPhoneVerification(APITelephoneVerificationRequest request, DisposableSingleObserver<? super Void> callback);

    void checkEmail(String emailAddress, DisposableSingleObserver<? super Void> callback);

    void applyVoucher(String postcode, String basketId, DisposableSingleObserver<? super APIBasket> callback);

    void updateBasketContactDetails(String basketId, APIBasketContactDetails basketContactDetails, DisposableSingleObserver<? super APIBasket> callback);

    void setCheckoutAddress(String basketId, DisposableSingleObserver<? super APIBasket> context);

    void fetchPrivacyPolicy(DisposableSingleObserver<? super APIString> callback);

    void fetchCurrentUser(DisposableSingleObserver<? super APIUser> callback);

    void fetchAppConfig(DisposableSingleObserver<? super Void> callback);

    /**
     * This call, submit3DSResult, payBasketWithGooglePay, submitCardPayment and fetchPaymentSquare
     * all report an APIPaymentCardResponse, the type storePaymentCard takes, so one observer class
     * can serve each of them.
     */
    void authorizeCardPayment(String basketId, APIBrowserInfo details, DisposableSingleObserver<? super APIPaymentCardResponse> callback);

    void searchVendorsNearby(double latitude, double longitude, DisposableSingleObserver<? super List<String>> callback);

    void selectPaymentMethod(String basketId, APIPaymentMethod method, DisposableSingleObserver<? super APIBasket> context);

    void fetchAddresses(String postcode, DisposableSingleObserver<? super List<APIAddress>> context);

    Set<AuthRequestType> getPendingRequests();

    boolean isLoggedIn();

    void searchVendorsByPostcode(String query, String postcode, DisposableSingleObserver<? super APIVendorSearchResult> context);

    void fetchOrderHistoryPage(String basketId, DisposableSingleObserver<? super APIPaginatedResultOfAPIOrder> callback);

    /**
     * BasketCallback calls this with a new basket's id and the requested vendorGuid before its
     * caller hears of the basket, and skips it when either is null.
     */
    void linkBasketToVendor(String basketId, String vendor);

    void fetchVendorProducts(String code, DisposableSingleObserver<? super APIRecaptchaResponse> callback);

    void loadAddresses(DisposableSingleObserver<? super List<APIAddress>> context);

    void updateContactPreference(String basketId, boolean isContactless, DisposableSingleObserver<? super APIBasket> context);

    void fetchLocationSuggestions(String path, String query, DisposableSingleObserver<? super APIAdditionalProductData> callback);

    void fetchVendorMenu(String firebaseCloudMessagingToken, DisposableSingleObserver<? super Void> context);

    void fetchMenu(String vendorGuid, DisposableSingleObserver<? super APIMenu> callback);

    /**
     * ReviewRepository calls this for its review pages. offset is the list position of the first
     * review and pageSize the window size: e.g. a window at 20 of size 10 asks for reviews 20 to
     * 29. ReviewFilter constants are mapped by position.
     */
    void searchVendors(String vendorGuid, ReviewFilter orderReviewFilter, int pageSize, int offset, DisposableSingleObserver<? super APIPaginatedResultOfAPIOrderReview> callback);

    void updateBasketDelivery(String postcode, DisposableSingleObserver<? super APIVendorSearchResults> context);

    void fetchProductDetails(String emailAddress, DisposableSingleObserver<? super Void> context);

    void updateUserProfile(String apiToken, DisposableSingleObserver<? super APIUser> context);

    void login(APIUserLogin loginRequest, DisposableSingleObserver<? super APIUserAuthenticationToken> callback);

    void fetchVendorOffers(String basketId, String voucherCode, DisposableSingleObserver<? super APIBasket> context);

    void loadBasket(String basketId, DisposableSingleObserver<? super APIBasket> callback);

    void fetchBasket(String basketId, boolean refresh, DisposableSingleObserver<? super APIBasket> callback);

    void placeOrder(APIPlaceOrderWithBasket order, DisposableSingleObserver<? super APIOrder> context);

    void updateAccountName(String name, String surname, DisposableSingleObserver<? super APIUser> context);

    void sendFeedback(String positiveFeedback, DisposableSingleObserver<? super Void> context);

    void fetchOrdersByType(String basketId, APIOrder.TypeEnum orderType, DisposableSingleObserver<? super APIBasket> callback);

    void removeSavedAddress(String recaptchaCode);

    void submit3DSResult(String basketId, APIPaymentCard3DSResult threeDSResult, DisposableSingleObserver<? super APIPaymentCardResponse> context);

    void payBasketWithGooglePay(String basketId, APIBasketGooglePayPayment googlePayResult, DisposableSingleObserver<? super APIPaymentCardResponse> callback);

    void updateAccountDetails(String apiToken, DisposableSingleObserver<? super APIUser> context);

    void setBasketAddress(String basketId, APIAddress address, DisposableSingleObserver<? super APIBasket> callback);

    void bookTimeSlot(String timeSlot, String updateKey, DisposableSingleObserver<? super APIBasket> callback);

    /**
     * fetchOrder and fetchOrderById take the same long orderId but report different types: an
     * APIOrder here and an APIBasket there.
     */
    void fetchOrder(long orderId, DisposableSingleObserver<? super APIOrder> callback);

    void addBasketVoucher(String apiToken, String newPassword, DisposableSingleObserver<? super APIPasswordResetResponse> context);

    void submitSupportRequest(APISupportRequest appConfigData, DisposableSingleObserver<? super Void> context);

    void changePassword(APIPasswordChangeRequest apiPasswordChangeRequest, DisposableSingleObserver<? super APIUser> context);

    void changeUserEmail(String emailAddress, String password, DisposableSingleObserver<? super Void> callback);

    void fetchOrderById(long orderId, DisposableSingleObserver<? super APIBasket> callback);

    void subscribeToPaymentCard(DisposableSingleObserver<? super List<APIPaymentMethod>> context);

    void registerUser(APICreateUser apiCreateUser, DisposableSingleObserver<? super APIUser> callback);

    void clearSession(DisposableSingleObserver<? super APIRegisterClientResponse> callback);

    void loginUser(String phoneNumber, String password, DisposableSingleObserver<? super APIUser> callback);

    void submitCardPayment(String basketId, APICardPayment cardPayment, DisposableSingleObserver<? super APIPaymentCardResponse> context);

    /**
     * existingBasketId may be null: BasketCreateCallback passes null to get a new basket in place
     * of one the back end answered with 404.
     */
    void createBasket(APICreateBasket apiCreateBasket, String existingBasketId, DisposableSingleObserver<? super APIBasket> callback);

    void fetchPaymentSquare(String basketId, String nonce, DisposableSingleObserver<? super APIPaymentCardResponse> context);

    void updateOrderItemQuantity(String basketId, APIOrderItem item, int quantity, DisposableSingleObserver<? super APIBasket> callback);

    void registerListener(DisposableSingleObserver<? super APICustomerSupportStatus> context);

    void fetchPaymentIntent(String basketId, DisposableSingleObserver<? super APIPaymentIntent> context);
}
