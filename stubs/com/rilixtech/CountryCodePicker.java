// Stand-in for CountryCodePicker (com.rilixtech), which can't run here: no package registry
// serves it. Shows the selected country's calling code ("+91"); a tap opens a list of countries.
// The calling codes come from the copy of libphonenumber inside Android's framework
// (com.android.i18n.phonenumbers), which the Robolectric host provides.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private String nameCode;
    private int phoneCode;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Starts at the device's country, or the US when the locale names none.
        if (!select(Locale.getDefault().getCountry())) {
            select("US");
        }
        setOnClickListener(v -> showCountryList());
    }

    /** A two-letter ISO code such as "IN"; an unknown code leaves the selection as it is. */
    public void setCountryForNameCode(String countryNameCode) {
        String old = nameCode;
        if (select(countryNameCode) && !nameCode.equals(old) && listener != null) {
            listener.onCountrySelected(new Country(nameCode, getSelectedCountryCode()));
        }
    }

    /** The calling code without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return String.valueOf(phoneCode);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private boolean select(String countryNameCode) {
        if (countryNameCode == null) {
            return false;
        }
        String code = countryNameCode.trim().toUpperCase(Locale.ROOT);
        int callingCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
        if (callingCode == 0) {
            return false;
        }
        nameCode = code;
        phoneCode = callingCode;
        setText("+" + callingCode);
        return true;
    }

    private void showCountryList() {
        final List<String> codes = new ArrayList<>(PhoneNumberUtil.getInstance().getSupportedRegions());
        Collections.sort(codes);
        String[] names = new String[codes.size()];
        for (int i = 0; i < names.length; i++) {
            String code = codes.get(i);
            names[i] = new Locale("", code).getDisplayCountry() + " (+"
                    + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> setCountryForNameCode(codes.get(which)))
                .show();
    }
}
