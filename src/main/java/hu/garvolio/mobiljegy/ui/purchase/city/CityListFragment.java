/*
 * Shows the purchasable cities from the shared purchase view model in a searchable list with a
 * letter index beside it, and stores the tapped city back in the view model before navigating up.
 * onCreate creates the adapters once, and each onCreateView clears and refills them from the
 * current city response. toCityItems sorts the cities and wraps them, and buildIndex derives one
 * index entry per initial from that list. Typing in the search box filters the city list only. The
 * index keeps the letters of the full list, so a jump looks its letter up again among the shown
 * rows through positionInShownList.
 */
package hu.garvolio.mobiljegy.ui.purchase.city;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import hu.garvolio.mobiljegy.network.model.city.response.CityResponse;
import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.BaseFragment;
import app.core.CityItem;
import app.core.FragmentCityListBinding;
import app.core.ProductPurchaseViewModel;
import app.core.SessionProvider;

public class CityListFragment extends BaseFragment {

    /**
     * Passed as the factory when the view model is obtained in onCreate.
     */
    public SessionProvider viewModelFactory;
    public ProductPurchaseViewModel viewModel;
    public FragmentCityListBinding binding;
    /**
     * Backing adapter of the city list. Its filter decides which cities are shown, and those shown
     * items are what positionInShownList searches.
     */
    public ItemAdapter<CityItem> cityItems;
    /**
     * Backing adapter of the index column, filled once per view from the unfiltered city list.
     */
    public ItemAdapter<IndexListItem> indexItems;
    public FastAdapter cityAdapter;
    public FastAdapter indexAdapter;

    // Accented initials and the plain letter each one is indexed under
    public List<Character> accentedLetters = Arrays.asList('Á','É','Ó','Ö','Ő','Ü','Ű','Ú');
    /**
     * Paired by position with accentedLetters, so both lists must keep the same length and order;
     * for example 'Ő' at index 4 in accentedLetters maps to 'O' at index 4 here.
     */
    public List<Character> plainLetters = Arrays.asList('A','E','O','O','O','U','U','U');

    /**
     * Acts only on CityItem clicks, storing the city in the activity-scoped view model and then
     * popping this screen. Returns false, so the click is not reported as consumed.
     */
    public final boolean onItemClick(View itemView, IAdapter itemAdapter, IItem item, int i) {
        if (item instanceof CityItem) {
            viewModel.selectCity(((CityItem) item).getCity());
            NavHostFragment.findNavController(this).navigateUp();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to getActivity() rather than this fragment, so it is shared with IdSetupFragment, which
        // obtains it the same way.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProductPurchaseViewModel.class);
        // Created here rather than per view, so the same adapters survive view recreation and must
        // be cleared in onCreateView.
        cityItems = new ItemAdapter<>();
        indexItems = new ItemAdapter<>();
        cityAdapter = FastAdapter.with(cityItems);
        indexAdapter = FastAdapter.with(indexItems);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_list, container, false);
        View view = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.backButton.setOnClickListener(this::onBackClick);

        // The adapters are created once in onCreate, but this method runs for every new view. Without
        // this, old items would stay alongside the new ones.
        cityItems.clear();
        indexItems.clear();

        // The response is read once here, not observed, so later changes appear only when the view
        // is created again. A null response gives an empty city list and an empty index.
        List<CityItem> cityItemList = toCityItems(viewModel.getCityResponse().getValue());
        cityItems.add(cityItemList);
        // Index rows come from this unfiltered list; a list whose first rows have the ids
        // TAVOLSAGI and BUDAPEST, followed by Abony and Baja, gives '#'→0, 'A'→2 and 'B'→3.
        indexItems.add(buildIndex(cityItemList));

        binding.cityList.setAdapter(cityAdapter);
        binding.indexList.setAdapter(indexAdapter);

        cityAdapter.withOnClickListener((OnClickListener<IItem>) this::onItemClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.cityList.setLayoutManager(layoutManager);

        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.indexList.setLayoutManager(layoutManager2);

        // Works in onInterceptTouchEvent and returns false there, so the index list keeps its own
        // scrolling and each later event of the gesture still passes through here.
        binding.indexList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }

            // Shows the touched letter while dragging over the index and jumps to its first city on release
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                FastAdapter adapter = (FastAdapter) rv.getAdapter();
                // Looked up again for every action, so the popup shows whichever letter the finger
                // is over at that moment.
                IItem item = adapter.getItem(rv.getChildAdapterPosition(rv.findChildViewUnder(e.getX(), e.getY())));

                // On release the popup hides and the list jumps to the letter under the finger.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    binding.indexLetterPopup.setVisibility(View.GONE);

                    if (item instanceof IndexListItem && binding.cityList.getLayoutManager() != null) {
                        LinearLayoutManager llm = ((LinearLayoutManager) binding.cityList.getLayoutManager());
                        // Looked up among the rows shown now. A letter with no shown city leaves
                        // the list where it is.
                        int position = positionInShownList((IndexListItem) item);
                        if (position >= 0) {
                            llm.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }

                // While moving, only the text follows the finger, since visibility was
                // already set on down.
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    if (item instanceof IndexListItem) {
                        binding.indexLetterPopup.setText(((IndexListItem) item).letter);
                    }
                }

                // Down makes the popup visible and move only changes its text, so the popup
                // appears only for a gesture that starts on the index.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.indexLetterPopup.setVisibility(View.VISIBLE);
                    if (item instanceof IndexListItem) {
                        binding.indexLetterPopup.setText(((IndexListItem) item).letter);
                    }
                }

                // On cancel the popup closes without moving the city list.
                if (e.getAction() == MotionEvent.ACTION_CANCEL) {
                    binding.indexLetterPopup.setVisibility(View.GONE);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });

        // Case-insensitive substring match on the city name, so the query "PEST" matches
        // "Budapest".
        cityItems.getItemFilter().withFilterPredicate((cityItem, charSequence) -> cityItem.getCity().getCityName().toLowerCase().contains(charSequence.toString().toLowerCase()));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the whole current text, not just the changed part.
                cityItems.filter(s.toString());
            }
        });

        return view;
    }

    public final void onBackClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    // First shown row for the item's letter, or -1 when no shown city has that letter
    private int positionInShownList(IndexListItem indexItem) {
        // Rebuilding the index from the shown items gives rows within the filtered list; with a
        // search that leaves Abaliget at row 0 and Baja at row 1, 'B' resolves to 1 instead of its
        // row in the full list.
        for (IndexListItem current : buildIndex(cityItems.getAdapterItems())) {
            if (current.letter.equals(indexItem.letter)) {
                return current.position;
            }
        }
        return -1;
    }

    // The special entries share the '#' index; accented initials are grouped under their plain letter
    public final List<IndexListItem> buildIndex(List<CityItem> cityItemList) {
        // LinkedHashMap keeps first-seen order, so index letters follow the order of the cities in
        // the list. A letter already present is never overwritten, so each letter keeps the row of
        // its first city.
        Map<Character, Integer> letterMap = new LinkedHashMap<>();
        List<IndexListItem> result = new ArrayList<>();

        Stream.of(cityItemList)
                .forEach(cityItem -> {

                    if (cityItem != null) {

                        // Matched on id, not name. Both ids map to row 0, which is correct because
                        // toCityItems sorts these two first, and it stays correct in a filtered
                        // list where only one of them remains.
                        if ("TAVOLSAGI".equals(cityItem.getCity().getCityId()) || "BUDAPEST".equals(cityItem.getCity().getCityId())) {
                            if (letterMap.get('#') == null) {
                                letterMap.put('#', 0);
                            }
                        } else {

                            // The initial is taken as it stands, so a lowercase initial gets its
                            // own entry. The name must not be empty.
                            Character firstLetter = cityItem.getCity().getCityName().charAt(0);

                            if (accentedLetters.contains(firstLetter)) {

                                Character newFirstLetter = plainLetters.get(accentedLetters.indexOf(firstLetter));

                                if (letterMap.get(newFirstLetter) == null) {
                                    // indexOf returns the first equal item, so the stored row is
                                    // this city's place in the list passed in; "Érd" at row 3
                                    // records 'E'→3 unless an E or É city came earlier.
                                    letterMap.put(newFirstLetter, cityItemList.indexOf(cityItem));
                                }

                            } else {

                                if (letterMap.get(firstLetter) == null) {
                                    letterMap.put(firstLetter, cityItemList.indexOf(cityItem));
                                }
                            }
                        }
                    }
                });

        if (!letterMap.isEmpty()) {
            Stream.of(letterMap)
                    .forEach(entry -> {
                        // Each entry becomes one index row, holding the letter as text and the row
                        // of its first city.
                        result.add(new IndexListItem(entry.getKey().toString(), entry.getValue()));
                    });
        }

        return result;
    }

    /**
     * Sorts the response's own city list in place and wraps each entry in a CityItem for the
     * adapter. A null response yields an empty list.
     */
    public final List<CityItem> toCityItems(CityResponse cityResponse) {
        List<CityItem> result = new ArrayList<>();

        if (cityResponse != null) {
            List<ProductCityItem> productCiyItemList = cityResponse.getResponse().getProductInfoList().getProductCity();

            // TAVOLSAGI first, then BUDAPEST, then the rest in locale order
            Collections.sort(productCiyItemList, (o1, o2) -> {
                if ("TAVOLSAGI".equals(o1.getCityId()) && "BUDAPEST".equals(o2.getCityId())) {
                    return -1;
                }
                if ("BUDAPEST".equals(o1.getCityId()) && "TAVOLSAGI".equals(o2.getCityId())) {
                    return 1;
                }

                if ("BUDAPEST".equals(o1.getCityId()) && !"BUDAPEST".equals(o2.getCityId())) {
                    return -1;
                }

                if ("TAVOLSAGI".equals(o1.getCityId()) && !"TAVOLSAGI".equals(o2.getCityId())) {
                    return -1;
                }

                if (!"BUDAPEST".equals(o1.getCityId()) && "BUDAPEST".equals(o2.getCityId())) {
                    return 1;
                }

                if (!"TAVOLSAGI".equals(o1.getCityId()) && "TAVOLSAGI".equals(o2.getCityId())) {
                    return 1;
                }

                // A Collator compares by the language rules of the device locale, not by raw
                // character codes, so accented initials are ordered as that locale defines.
                return Collator.getInstance(Locale.getDefault()).compare(o1.getCityName(), o2.getCityName());
            });


            Stream.of(productCiyItemList)
                    .forEach(productCityItem -> {
                        result.add(new CityItem(productCityItem));
                    });
        }

        return result;
    }
}
