/*
 * Shows nationalities from CountryConfigManager in a bottom-sheet list, sorted by country name and
 * filtered as the user types. setupDialog does all the setup: it inflates the layout, sorts the
 * loaded list, and builds the adapter with this sheet as its click listener. It then attaches the
 * search listeners, which rely on binding and adapter already being set. A tapped row goes to the
 * host activity or, failing that, the parent fragment; the keyboard is then hidden and the sheet
 * closed.
 */
package country.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.country.CountryConfigManager;
import app.databinding3.CountryListBinding2;
import app.nationality.NationalityAdapter;

import com.jalladex.persistence.data.nationality.Nationalities;
import com.jalladex.persistence.data.nationality.Nationality;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Collections;
import java.util.Comparator;

import util.DimensionUtils;

public class CountryListBottomSheet extends BottomSheetDialogFragment implements NationalityAdapter.OnNationalityClickListener {
    private NationalityAdapter adapter;
    private CountryListBinding2 binding;
    private Dialog dialog;

    /**
     * Hosts implement this to receive the chosen nationality; the sheet looks the host up at click
     * time instead of holding a reference.
     */
    public interface NationalitySelectionListener {
        void onNationalitySelected(Nationality nationality);
    }

    public static CountryListBottomSheet newInstance() {
        return new CountryListBottomSheet();
    }

    /**
     * Has to run after binding and adapter are assigned in setupDialog, since both listeners
     * dereference them.
     */
    private void bindListeners() {
        this.binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Clears the search text when the trailing clear icon is tapped.
                if (CountryListBottomSheet.this.binding.searchInput.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Acts only on ACTION_DOWN (0) within the icon width plus right padding of the
                // field's right edge. Example: right 1000, icon width 48 and padding 24 give a
                // threshold of 928. A raw X of 940 then clears the text, while 900 falls through
                // to normal handling.
                if (event.getAction() != 0 || event.getRawX() < (CountryListBottomSheet.this.binding.searchInput.getRight() - CountryListBottomSheet.this.binding.searchInput.getCompoundDrawables()[2].getBounds().width()) - CountryListBottomSheet.this.binding.searchInput.getPaddingRight()) {
                    return false;
                }
                CountryListBottomSheet.this.binding.searchInput.setText("");
                return true;
            }
        });
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The touch handler depends on this icon swap. Empty text shows only the left
                // search icon, so index 2 is null and taps are ignored; any text shows the right
                // close icon that clears it.
                if (CountryListBottomSheet.this.binding.searchInput.getText().length() == 0) {
                    CountryListBottomSheet.this.binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(CountryListBottomSheet.this.getResources().getDrawable(com.jalladex.carrefouruae.R.drawable.ic_search_vector), null, null, null);
                } else {
                    CountryListBottomSheet.this.binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null, CountryListBottomSheet.this.getResources().getDrawable(com.jalladex.carrefouruae.R.drawable.baseline_close_white_24), null);
                }
                // Filters with the full current text on every change, including the empty string
                // after a clear, since setText("") also fires this callback.
                CountryListBottomSheet.this.adapter.getFilter().filter(CountryListBottomSheet.this.binding.searchInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
    }

    private static int compareByCountryName(Nationality first, Nationality second) {
        return first.getCountry_name().compareTo(second.getCountry_name());
    }

    /**
     * Created with the instance, so it exists before setupDialog sorts with it; the raw Comparator
     * casts each element to Nationality.
     */
    private Comparator<Nationality> comparator = new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
            int compareByCountryName;
            compareByCountryName = CountryListBottomSheet.compareByCountryName((Nationality) first, (Nationality) second);
            return compareByCountryName;
        }
    };

    @Override
    public void onNationalityClicked(Nationality nationality) {
        // The activity wins if both it and the parent fragment implement the listener; if neither
        // does, the choice is dropped but the sheet still dismisses.
        if (getActivity() instanceof NationalitySelectionListener) {
            ((NationalitySelectionListener) getActivity()).onNationalitySelected(nationality);
        } else if (getParentFragment() instanceof NationalitySelectionListener) {
            ((NationalitySelectionListener) getParentFragment()).onNationalitySelected(nationality);
        }
        // Skipped once the fragment is detached from its activity.
        if (getActivity() != null) {
            DimensionUtils.hideKeyboard(getActivity(), this.binding.searchInput);
        }
        dismiss();
    }

    @Override
    public int getTheme() {
        return com.cysanex.base.R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning a BottomSheetDialog here is what lets the focus listener cast the dialog and
        // find the design_bottom_sheet container.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent and set directly as the dialog's content.
        CountryListBinding2 countryListBinding2 = (CountryListBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.jalladex.carrefouruae.R.layout.fragment_country_list, null, false);
        this.binding = countryListBinding2;
        dialog.setContentView(countryListBinding2.getRoot());
        this.dialog = dialog;
        this.binding.countryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Nationalities nationalityList = CountryConfigManager.loadNationalities(getContext());
        // Sorts the list returned by getNationalities in place before the adapter is built.
        Collections.sort(nationalityList.getNationalities(), this.comparator);
        this.adapter = new NationalityAdapter(nationalityList, this);
        this.binding.countryRecyclerView.setAdapter(this.adapter);
        this.binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Expands the sheet while the search field has focus.
                if (hasFocus) {
                    BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).setState(3);
                }
            }
        });
        bindListeners();
    }
}
