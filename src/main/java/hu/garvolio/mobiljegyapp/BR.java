package hu.garvolio.mobiljegyapp;

import android.util.SparseArray;

/** The ids of the layouts' binding variables (written by hand here; the data-binding compiler generates it). */
public class BR {
    public static final int _all = 0;
    public static final int productDetailItem = 3;
    public static final int logoUrl = 6;
    public static final int qrUrl = 8;

    public static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(_all, "_all");
        NAMES.put(productDetailItem, "productDetailItem");
        NAMES.put(logoUrl, "logoUrl");
        NAMES.put(qrUrl, "qrUrl");
    }
}
