package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers of the ticket screens (also called CollectionUtils there). */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> copy(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static List<View> asList(View... views) {
        return new ArrayList<>(Arrays.asList(views));
    }
}
