// Stand-in for CountryCodePicker (com.rilixtech), which can't run here: no package registry
// serves it. A country as the picker hands it to its listener.
package com.rilixtech;

public class Country {

    private final String nameCode;
    private final String phoneCode;

    Country(String nameCode, String phoneCode) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
    }

    @Override
    public String toString() {
        return nameCode + " +" + phoneCode;
    }
}
