package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import hu.garvolio.mobiljegy.network.model.address.AddressItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The address screen: the customer's address (read and saved through the customer calls), and the
 * country and zip-code lists read from the app's raw files (lines of fields split by ';').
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
        AddressItem item = new AddressItem();
        if (address != null) {
            item.setId(address.getId());
            item.setType(address.getType());
            item.setEuVatNumber(address.getEuVatNumber());
        }
        item.setCorporation(corporation);
        item.setCustomerName(name);
        item.setVatNumber(corporation ? vatNumber : null);
        item.setGroupMemberVatNumber(corporation ? groupMemberVatNumber : null);
        item.setCountry(country);
        item.setZipCode(zipCode);
        item.setCity(city);
        item.setStreet(street);
        item.setStreetNumber(streetNumber);
        item.setFloor(floor);
        item.setDoor(door);
        return customers.updateAddress(item.getId(), item);
    }

    /** Lines "code;name". */
    public LiveData<List<Country>> loadCountries(InputStream raw) {
        List<Country> countries = new ArrayList<>();
        for (String[] line : read(raw, 2)) countries.add(new Country(line[0], line[1]));
        return new MutableLiveData<>(countries);
    }

    /** Lines "country;zip;city". */
    public LiveData<List<ZipCodeHelper.ZipCode>> loadZipCodes(InputStream raw) {
        List<ZipCodeHelper.ZipCode> zipCodes = new ArrayList<>();
        for (String[] line : read(raw, 3)) zipCodes.add(new ZipCodeHelper.ZipCode(line[0], line[1], line[2]));
        return new MutableLiveData<>(zipCodes);
    }

    private static List<String[]> read(InputStream raw, int fields) {
        List<String[]> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(raw, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(";");
                if (parts.length == fields) lines.add(parts);
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }
}
