/*
 * Retrofit declaration of the product purchase service. Each method maps one HTTP call under
 * ProductPurchaseService/product to a LiveData of Resource that wraps the response body type. Most
 * calls POST a request object as the body. Cart info and purchase info are GETs keyed by a path
 * segment and a query parameter. Placeholders such as {purchaseId} are filled from the @Path
 * argument of the same name, so the annotation names must match the URL templates. A LiveData
 * return type works only if a call adapter for it is registered on the Retrofit instance.
 */
package app.core;

import androidx.lifecycle.LiveData;

import retrofit2.http.*;

import hu.garvolio.mobiljegy.network.model.city.CityRequest;
import hu.garvolio.mobiljegy.network.model.city.response.CityResponse;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeRequest;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeResponse;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceResponse;
import hu.garvolio.mobiljegy.network.model.product.CartInfoStatus;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenRequest;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailListQueryParams;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseInfo;
import hu.garvolio.mobiljegy.network.model.product.PurchaseListItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.product.PurchasedProductListQueryParams;
import hu.garvolio.mobiljegy.network.model.product.ValidateTokenRequest;
import hu.garvolio.mobiljegy.network.model.product.ValidateTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.distanceinfo.ProductDistanceInfoRequest;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsRequest;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsResponse;
import hu.garvolio.mobiljegy.network.model.validation.GetSecretRequest;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;

public interface ProductPurchaseApi
{
    @POST("ProductPurchaseService/product/info/validity/periods")
    LiveData<Resource<ProductInfoValidityPeriodsResponse>> getValidityPeriods(@Body ProductInfoValidityPeriodsRequest request);

    @POST("ProductPurchaseService/product/distance/info")
    LiveData<Resource<ProductInfoDetailList>> getDistanceInfo(@Body ProductDistanceInfoRequest request);

    @POST("ProductPurchaseService/product/productInfo")
    LiveData<Resource<ProductInfoDetailList>> getProductInfo(@Body ProductInfoDetailListQueryParams request);

    @POST("ProductPurchaseService/product/facadeElement/targetElement/list")
    LiveData<Resource<FacadeResponse>> getFacadeTargetElements(@Body FacadeRequest request);

    @POST("ProductPurchaseService/product/city/query")
    LiveData<Resource<CityResponse>> queryCity(@Body CityRequest request);

    @POST("ProductPurchaseService/product/newToken")
    LiveData<Resource<GetNewTokenResponse>> getNewToken(@Body GetNewTokenRequest request);

    @POST("ProductPurchaseService/product/validateToken")
    LiveData<Resource<ValidateTokenResponse>> validateToken(@Body ValidateTokenRequest request);

    /**
     * cartId is placed into the URL path, and Retrofit URL-encodes it by default, including any
     * slashes.
     */
    @GET("ProductPurchaseService/product/cartInfo/{cartId}")
    LiveData<Resource<CartInfoStatus>> getCartInfo(@Path("cartId") String cartId);

    /**
     * Here purchaseId travels as a query parameter, unlike the path segment used by the delete,
     * assign and cancel calls. Retrofit leaves the parameter out when the value is null.
     */
    @GET("ProductPurchaseService/product/purchaseInfo")
    LiveData<Resource<PurchaseInfo>> getPurchaseInfo(@Query("purchaseId") String purchaseId);

    @POST("ProductPurchaseService/product/purchaseList")
    LiveData<Resource<PurchaseListItem>> getPurchaseList(@Body PurchasedProductListQueryParams request);

    /**
     * POST with no request body; the body type is Void, so the caller learns only whether the call
     * succeeded.
     */
    @POST("ProductPurchaseService/product/deletePurchaseFromDevice/{purchaseId}")
    LiveData<Resource<Void>> deletePurchaseFromDevice(@Path("purchaseId") String purchaseId);

    /**
     * Combines a path id with a request body; the id is the same purchaseId used by the delete
     * call.
     */
    @POST("ProductPurchaseService/product/assignPurchaseToDevice/{purchaseId}")
    LiveData<Resource<AssignPurchaseToDeviceResponse>> assignPurchaseToDevice(@Path("purchaseId") String purchaseId, @Body AssignPurchaseToDeviceRequest request);

    /**
     * The customer and account ids come from path segments, and the items go in the body.
     */
    @POST("ProductPurchaseService/product/customer/{customerId}/account/{accountId}/purchase")
    LiveData<Resource<ProductPurchaseItem>> purchase(@Path("customerId") String customerId, @Path("accountId") String accountId, @Body PurchaseProductItems items);

    /**
     * POSTs to the purchaseStorno path built from three ids and sends no body.
     */
    @POST("ProductPurchaseService/product/customer/{customerId}/account/{accountId}/purchaseStorno/{purchaseId}")
    LiveData<Resource<Void>> cancelPurchase(@Path("customerId") String customerId, @Path("accountId") String accountId, @Path("purchaseId") String purchaseId);

    /**
     * Adds a fixed X-Language header with the value HU to this call only; no other method in this
     * interface sets it.
     */
    @Headers({ "X-Language: HU" })
    @POST("ProductPurchaseService/product/validationByUser")
    LiveData<Resource<ValidationResult>> validateByUser(@Body GetSecretRequest request);
}
