/*
 * Keeps the last loaded address and a corporation flag, which the screen sets through setAddress
 * and setCorporation. saveAddress then merges them with the form fields into a new AddressItem.
 * The two file loaders read their InputStream synchronously. Each returns a LiveData that already
 * holds the result, or an empty list after an IOException.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The address screen: the customer's address (read and saved through the customer calls), and the
 * country and zip-code lists read from the app's raw files.
 */
public class AddressViewModel extends BaseViewModel {

    private final CustomerRepositoryFacade customers;
    private AddressItem address;
    private boolean corporation;

    public AddressViewModel(CustomerRepositoryFacade customers) {
        this.customers = customers;
    }

    public LiveData<Resource<AddressItem>> getAddressLiveData() {
        return customers.getAddress();
    }

    /**
     * Without a loaded address, saveAddress copies no id, type or EU VAT number into the saved
     * item.
     */
    public void setAddress(AddressItem address) {
        this.address = address;
    }

    public boolean isCorporation() {
        return corporation;
    }

    public void setCorporation(boolean corporation) {
        this.corporation = corporation;
    }

    /** Saves the fields over the loaded address (its id and type stay). */
    public LiveData<Resource<AddressItem>> saveAddress(String name, String vatNumber, String groupMemberVatNumber, String country,
                                                       String zipCode, String city, String street, String streetNumber, String floor, String door) {
        // Builds a new item, so a save never changes the loaded address object.
        AddressItem item = new AddressItem();
        if (address != null) {
            item.setId(address.getId());
            item.setType(address.getType());
            item.setEuVatNumber(address.getEuVatNumber());
        }
        item.setCorporation(corporation);
        item.setCustomerName(name);
        // The VAT numbers are sent only for a corporation; for a private customer they are set to
        // null.
        item.setVatNumber(corporation ? vatNumber : null);
        item.setGroupMemberVatNumber(corporation ? groupMemberVatNumber : null);
        item.setCountry(country);
        item.setZipCode(zipCode);
        item.setCity(city);
        item.setStreet(street);
        item.setStreetNumber(streetNumber);
        item.setFloor(floor);
        item.setDoor(door);
        // The item's id, copied from the loaded address, names the address to update.
        return customers.updateAddress(item.getId(), item);
    }

    /** The countries of res/raw/country_code.json. */
    public LiveData<List<Country>> loadCountries(InputStream json) {
        // Closing the reader also closes the given stream.
        try (Reader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic type List<Country> for Gson.
            return new MutableLiveData<>(new Gson().fromJson(reader, new TypeToken<List<Country>>() {
            }.getType()));
        } catch (IOException e) {
            return new MutableLiveData<>(new ArrayList<>());
        }
    }

    /** The "zip code;city" lines of res/raw/zip_codes.txt, which ZipCodeAutoFill reads. */
    public LiveData<List<String>> loadZipCodes(InputStream text) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(text, StandardCharsets.UTF_8))) {
            // Every line is kept as it is, blank ones included.
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (IOException e) {
            // A read that fails partway gives an empty list, not a partial one.
            lines.clear();
        }
        return new MutableLiveData<>(lines);
    }
}
