package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.customer.StatementRequest;
import hu.garvolio.mobiljegy.network.model.customer.UsernameCheckItem;
import hu.garvolio.mobiljegy.network.model.customeruser.CustomerUserItem;
import hu.garvolio.mobiljegy.network.model.password.ChangePasswordItem;
import hu.garvolio.mobiljegy.network.model.pin.BaseCustomerResponse;
import hu.garvolio.mobiljegy.network.model.pin.PinItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegFinishItem;
import hu.garvolio.mobiljegy.network.model.quickreg.QuickRegItem;
import hu.garvolio.mobiljegy.network.model.registration.RegistrationItem;
import hu.garvolio.mobiljegy.network.model.version.VersionResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The back end's customer calls (CustomerRepositoryFacade passes its calls here). A clientId is
 * the user name, except in changePassword, where it is the PIN of a password reset (or the user
 * name, when the signed-in user changes the password), and in updateAddress, where it is the
 * address id.
 */
public interface CustomerRepository {

    @FormUrlEncoded
    @POST("CustomerService/customer/login")
    LiveData<Resource<CustomerItem>> login(@Field("userName") String username, @Field("password") String password, @Field("clientId") String clientId);

    @GET("CustomerService/customer/{customerId}")
    LiveData<Resource<CustomerItem>> getCustomer(@Path("customerId") String customerId);

    @GET("CustomerService/customer/{customerId}/customerUser/{customerUserId}")
    LiveData<Resource<CustomerUserItem>> getCustomerUser(@Path("customerId") String customerId, @Path("customerUserId") String customerUserId);

    @GET("CustomerService/serverTime")
    LiveData<Resource<Long>> getServerTime();

    @GET("CustomerService/version")
    LiveData<Resource<VersionResponse>> getVersion();

    @POST("CustomerService/customer/{clientId}/pin/verify")
    LiveData<Resource<BaseCustomerResponse>> verifyPin(@Path("clientId") String clientId, @Body PinItem body);

    /** Asks for a password reset: the back end sends the user a PIN. */
    @POST("CustomerService/customer/{clientId}/deactivate")
    LiveData<Resource<Void>> deactivate(@Path("clientId") String clientId);

    @POST("CustomerService/customer/{clientId}/activation/resend")
    LiveData<Resource<Void>> resendActivation(@Path("clientId") String clientId);

    @POST("CustomerService/customer/{customerId}/password/{clientId}")
    LiveData<Resource<Void>> changePassword(@Path("customerId") String customerId, @Path("clientId") String clientId, @Body ChangePasswordItem body);

    @POST("CustomerService/customer/registration")
    LiveData<Resource<RegistrationItem>> register(@Body RegistrationItem body);

    @GET("CustomerService/customer/{customerId}/address/{addressId}")
    LiveData<Resource<AddressItem>> getAddress(@Path("customerId") String customerId, @Path("addressId") String addressId);

    @POST("CustomerService/customer/{customerId}/address/{clientId}")
    LiveData<Resource<AddressItem>> updateAddress(@Path("customerId") String customerId, @Path("clientId") String clientId, @Body AddressItem body);

    @POST("CustomerService/customer/{customerId}")
    LiveData<Resource<CustomerItem>> updateCustomer(@Path("customerId") String customerId, @Body CustomerItem customer);

    @POST("CustomerService/customer/{customerId}/customerUser/{customerUserId}")
    LiveData<Resource<CustomerUserItem>> updateCustomerUser(@Path("customerId") String customerId, @Path("customerUserId") String customerUserId, @Body CustomerUserItem customerUser);

    @POST("CustomerService/customer/registration/create")
    LiveData<Resource<RegistrationItem>> createRegistration(@Body RegistrationItem registrationItem);

    @GET("CustomerService/customer/userName/{clientId}/check")
    LiveData<Resource<UsernameCheckItem>> checkUsername(@Path("clientId") String clientId);

    /** Quick registration, step one: the user can sign in at once; the answer carries the customer number. */
    @POST("CustomerService/customer/quickRegistration")
    LiveData<Resource<QuickRegFinishItem>> quickRegistration(@Body QuickRegItem item);

    /** Quick registration, step two: the billing data; the answer is the token (JWT) of the signed-in session. */
    @POST("CustomerService/customer/quickRegistration/finish")
    LiveData<Resource<String>> completeQuickRegistration(@Body QuickRegFinishItem item);

    @POST("CustomerService/customer/{customerId}/statement")
    LiveData<Resource<CustomerItem>> getStatement(@Path("customerId") String customerId, @Body StatementRequest req);
}
