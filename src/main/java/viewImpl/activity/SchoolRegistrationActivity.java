/*
 * Collects an institute's details, checks them, and hands the resulting School to a presenter or
 * to the subscription-plan screen. When the LOCATION extra is present, onCreate and onResume call
 * lookupAddress, which reverse-geocodes it through GeocodingHelper. AddressHandler receives the
 * result, fills the address field and, on the first success only, asks the presenter for
 * registration data. The presenter's replies come back through the listener methods, which fill
 * the country, state, city and subscription spinners and their name-keyed maps. The list methods
 * read geocodedAddress to pick defaults, so they expect an address result to have arrived first.
 * The register button runs validateAndRegister, which builds the School, compares a geocoded
 * position with the device position to set the verified flag, and ends in submitSchool.
 */
package viewImpl.activity;

import app.callbacks.RegistrationStatusListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.des_atcovation.GeocodingHelper;
import com.melmetra.des_atcovation.R;
import com.rilixtech.CountryCodePicker;

import app.api.SchoolResponseHandler;

import app.callback.SchoolListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util2.AppUtils;

import model.InstantAutoComplete;
import model.vo.City;
import model.vo.Country;
import model.vo.District;
import model.vo.Registration;
import model.vo.School;
import model.vo.Society;
import model.vo.State;
import model.vo.Status;
import model.vo.SubscriptionPayment;
import model.vo.ProgressDialogFragment;
import model.vo.Subscription;
import model.vo.DeviceInfo;

/**
 * Screen for registering an institute. The LOCATION intent extra drives reverse geocoding and
 * location verification, and results come back from SchoolResponseHandler through the
 * RegistrationStatusListener callbacks.
 */
public class SchoolRegistrationActivity extends AppCompatActivity implements View.OnClickListener, RegistrationStatusListener,
        AdapterView.OnItemSelectedListener, CountryCodePicker.OnCountryChangeListener {

    /**
     * Application context set in onCreate and used for adapters, toasts and the subscription-plan
     * intent.
     */
    private Context context;
    /**
     * Checked by submitSchool before anything is sent; when offline only a snackbar is shown.
     */
    private DeviceInfo networkChecker;
    /**
     * Built by validateAndRegister and kept as a field so that the OK callbacks of the
     * verification dialogs and handleLocation can submit the same object later.
     */
    private School school;
    /**
     * SchoolResponseHandler created with this activity as its listener; every server request goes
     * out through it, and its answers return through the RegistrationStatusListener methods below.
     */
    private SchoolListener registrationPresenter;
    /**
     * Typable city field. validateAndRegister looks its text up in cityMap, so text that matches
     * no key gives a null city.
     */
    @BindView(R.id.spi_city)
    InstantAutoComplete spiCity;

    @BindView(R.id.btn_school_register)
    Button btnSchoolRegister;

    @BindView(R.id.btn_school_clear)
    Button btnSchoolClear;

    @BindView(R.id.tool_bar_school_registration)
    Toolbar toolbarSchoolRegistration;

    @BindView(R.id.country_code_picker)
    CountryCodePicker countryCodePicker;

    /**
     * Dialling code from the picker, updated in onCountrySelected and read again from the picker
     * when validating.
     */
    private String countryCode;

    @BindView(R.id.spi_country)
    Spinner spiCountry;

    @BindView(R.id.spi_state)
    Spinner spiState;

    @BindView(R.id.edt_mobile_no)
    EditText edtMobileNumber;

    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNumber;

    @BindView(R.id.edt_school_reg_society_name)
    EditText edtSchoolRegSocietyName;

    @BindView(R.id.edt_school_name)
    EditText edtSchoolName;

    @BindView(R.id.edt_school_short_name)
    EditText edtSchoolShortName;

    @BindView(R.id.edt_school_address)
    EditText edtSchoolAddress;

    @BindView(R.id.edt_school_address_line_2)
    EditText edtAddressLine2;

    @BindView(R.id.edt_school_postal_code)
    EditText edtSchoolPostalCode;

    @BindView(R.id.edt_registration_number)
    EditText edtRegistrationNumber;

    @BindView(R.id.edt_establish_year)
    EditText edtEstablishYear;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_std_code)
    EditText edtStdCode;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * The selected name is the key into subscriptionMap, both when validating and when submitting.
     */
    @BindView(R.id.spi_subscription)
    Spinner spiSubscription;

    /**
     * Created once in onCreate; onReset shows it and onClear dismisses it.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * State name to State, filled by showListB; LinkedHashMap keeps the server order for the
     * spinner.
     */
    private LinkedHashMap<String, State> stateMap;
    /**
     * Country name to country id, filled by populateCountries and read when a country is picked.
     */
    private LinkedHashMap<String, String> countryMap;
    private LinkedHashMap<String, District> districtMap;
    private LinkedHashMap<String, City> cityMap;
    private LinkedHashMap<String, Society> societyMap;
    /**
     * Raw map of trimmed subscription name to subscription id. The id "1" sends the school
     * straight to the presenter, and any other id opens the plan screen. It stays null until
     * populateSubscriptions runs, which validateAndRegister checks before building a School.
     */
    LinkedHashMap subscriptionMap;
    /*
     * Code for adding support for GPS based location detection
     */
    private LocationManager mLocationManager;
    /**
     * Zero means not yet known. handleLocation falls back to the last known fix only while
     * Latitude is 0, and lookupAddress overwrites both from mLastLocation.
     */
    private double Latitude = 0;
    private double Longitude = 0;
    /**
     * Set when a city is picked. It lets onStateSelected reset the city list even when the state
     * spinner reports position 0.
     */
    private boolean cityItemSelected = false;
    /**
     * Last state position seen by onStateSelected, used to tell a real change from a repeated
     * event.
     */
    private int lastStatePosition = 0;
    /**
     * Result of the most recent distance check, copied into the School.
     */
    private boolean schoolVerified = false;
    /**
     * Guards fetchRegistrationData so it runs only after the first successful reverse geocode,
     * even though onResume repeats the lookup.
     */
    private boolean addressFetched = false;

    /**
     * Taken from the LOCATION intent extra. It is the only device position validateAndRegister
     * compares against; when it is null the school is always submitted unverified.
     */
    private Location mLastLocation;
    /**
     * Latest reverse-geocode result; the default country, state and city selections are matched
     * against its names.
     */
    private Address geocodedAddress;

    /**
     * Copies of the geocoded country, admin area and locality that fetchRegistrationData sends to
     * the presenter.
     */
    private String countryName;
    private String adminArea;
    private String locality;

    private void clearForm() {

        edtSchoolRegSocietyName.setText("");
        edtSchoolShortName.setText("");
        edtSchoolName.setText("");
        edtRegistrationNumber.setText("");
        edtEstablishYear.setText("");
        edtMobileNumber.setText("");
        edtPhoneNumber.setText("");
        edtEmail.setText("");
        edtSchoolAddress.setText("");
        edtSchoolPostalCode.setText("");
    }


    /**
     * Builds a 10-character id by drawing each character independently with SecureRandom from a
     * 34-symbol alphabet (digits 1 to 9 and letters A to Z without O), which gives 34^10, about
     * 2.06 × 10^15, possible ids.
     */
    private String generateUniqueId() {

        final String ALLOWED_CHARACTERS = "789ABCDEFGHI123JKLMNPQRS456TUVWXYZ";

        final int ID_LENGTH = 10;

        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(ID_LENGTH);

        for (int i = 0; i < ID_LENGTH; ++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));

        return sb.toString();

    }


    /**
     * Passes the School as the serializable "schoolInfo" extra. No request is made from this
     * activity on this path.
     */
    private void openSubscriptionPlan(School schoolInfo) {

        Intent intent = new Intent(context, SubscriptionPlanActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("schoolInfo", schoolInfo);

        intent.putExtras(bundle);

        startActivity(intent);

    }

    /**
     * Asks the presenter for registration data matching the geocoded place, with the two fixed
     * arguments "1" and "0". This activity does nothing more until a listener callback runs.
     */
    private void fetchRegistrationData() {

        registrationPresenter.onFiveStrings(countryName, adminArea, locality, "1", "0");

    }

    /**
     * Position 0 is ignored unless a city has been picked since or another state was selected
     * before. A change clears the city list and sends the state id to the presenter through
     * onError.
     */
    private void onStateSelected(String selectedItem, int position) {
        boolean stateChanged = position != lastStatePosition;
        lastStatePosition = position;
        // Example: lastStatePosition starts at 0. An event at position 0 with no city picked sends
        // nothing. Picking position 2 sends that state's id and stores 2. Going back to 0 then
        // counts as a change and sends again.
        if (position > 0 || cityItemSelected || stateChanged) {
            cityItemSelected = false;
            // Drops the old state's cities so none can be picked until showListA supplies a new
            // list.
            spiCity.setAdapter(null);
            State state = stateMap.get(selectedItem);
            registrationPresenter.onError(Integer.toString(state.getStateId()));
        }
    }


    /**
     * Runs when AddressHandler receives message 1 with a point string. While Latitude is still 0
     * it reads the last known GPS fix, then the network fix. Any exception is printed and the
     * coordinates stay as they were, including a missing permission or no fix from either
     * provider. The point is then compared with the device position using a 30 m limit, and the
     * stored school is submitted.
     */
    private void handleLocation(String geoPoint) {

        System.out.println("inside geohandler : " + geoPoint);

        try {

            if (Latitude == 0) {
                Location mCurrentLocation;
                mCurrentLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                if (mCurrentLocation == null)
                    mCurrentLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                Latitude = mCurrentLocation.getLatitude();
                Longitude = mCurrentLocation.getLongitude();
                float distance = mCurrentLocation.distanceTo(mCurrentLocation);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception ig) {
            ig.printStackTrace();
        }
        // The literal "one" marks a point that could not be used; the user only sees a snackbar
        // and nothing is submitted.
        if (!geoPoint.equals("one")) {

            Location mMyLocation = new Location("CURRENT_LOCATION");
            mMyLocation.setLatitude(Latitude);
            mMyLocation.setLongitude(Longitude);

            // The point arrives as "lat-long"; for example "12.5-77.6" splits into 12.5 and 77.6.
            String[] parts = geoPoint.split("-");

            double destLat = Double.valueOf(parts[0]);
            double destLong = Double.valueOf(parts[1]);

            Location mDestLocation = new Location("ADDRESS_LOCATION");
            mDestLocation.setLatitude(destLat);
            mDestLocation.setLongitude(destLong);

            /**
             * distance must be less than 30 meters
             */

            if (mMyLocation.distanceTo(mDestLocation) > 30) {
                schoolVerified = false;
                school.setSchoolVerified(false);

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.error_title_school_not_verified))
                        .setMessage(getResources().getString(R.string.error_message_school_not_verified))
                        .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitSchool(school);
                            }
                        }).show();


            } else {
                schoolVerified = true;
                school.setSchoolVerified(true);
                submitSchool(school);
            }
        } else {
            AppUtils.showSnackbar(coordinatorLayout, "Unable to process, please try again", Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Offline, only a snackbar is shown. Online, the plan currently selected in the spinner
     * decides the path. Id "1" attaches a new, empty SubscriptionPayment and sends the school
     * through onSchoolLoaded. Any other id opens SubscriptionPlanActivity with the school.
     */
    private void submitSchool(School school) {
        if (networkChecker.isNetworkConnected()) {


            if (subscriptionMap.get(spiSubscription.getSelectedItem()).equals("1")) {
                SubscriptionPayment subscriptionPayment = new SubscriptionPayment();
                school.setSubscriptionPayment(subscriptionPayment);
                registrationPresenter.onSchoolLoaded(school);
            } else {
                openSubscriptionPlan(school);
            }

        } else {
            AppUtils.showSnackbar(coordinatorLayout, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * A null list changes nothing. Duplicate country names keep their first position but take the
     * later id.
     */
    private void populateCountries(List<Country> countryList) {

        if (countryList != null) {

            /**
             * Creating a LinkedHashMap, to be used
             * for storing the country id of each {@link Country}
             * in the fetched countryList using countryName as 'key'
             * , this to ensure order in which data is stored
             */

            countryMap = new LinkedHashMap<>();

            for (Country country : countryList) {
                countryMap.put(country.getCountryName(), country.getCountryId());
            }
            /**
             * Storing countryName items of countryList in adapter, to be presented to user
             * for selection.
             *
             */

            ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(countryMap.keySet()));

            spiCountry.setAdapter(countryAdapter);
            //set default value
            spiCountry.setSelection(new ArrayList<>(countryMap.keySet()).indexOf(geocodedAddress.getCountryName()));

        }
    }

    /**
     * A null list changes nothing. No default is chosen, so the spinner starts on the first plan.
     * A repeated name keeps its first slot but takes the later id.
     */
    private void populateSubscriptions(List<Subscription> subscriptionList) {

        if (subscriptionList != null) {


            /**
             * Creating a LinkedHashMap,
             * for storing the id of each {@link Subscription}
             * using subscriptionName as 'key'
             */

            subscriptionMap = new LinkedHashMap<String, String>();

            for (Subscription subscription : subscriptionList) {
                subscriptionMap.put(subscription.getSubscriptionName().trim(), subscription.getSubscriptionId());
            }
            /**
             * Storing subscriptionName items of subscriptionList in adapter, to be presented to user
             * for selection.
             *
             */

            ArrayAdapter<String> subscriptionAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(subscriptionMap.keySet()));

            spiSubscription.setAdapter(subscriptionAdapter);
        }
    }

    /**
     * Error statuses are ignored here. On success the form is cleared and the register button is
     * disabled so no second request goes out. An indefinite snackbar then waits for OK, which
     * opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void showStatusA(Status status) {
        if (!status.isError()) {
            clearForm();

            btnSchoolRegister.setEnabled(false);

            final String m = status.getMessage();

            final Snackbar s = Snackbar.make(coordinatorLayout, m,
                    Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SchoolRegistrationActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                }
            });
            s.setActionTextColor(Color.RED);
            View sbView = s.getView();
            // snackbar_text is the Material snackbar's message view; its colour is changed here.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            s.show();
        }
    }

    /**
     * Stores the dialling code as soon as the user picks a country in the picker.
     */
    @Override
    public void onCountrySelected(com.rilixtech.Country selectedCountry) {
        countryCode = countryCodePicker.getSelectedCountryCode();
    }

    /**
     * statusCode is not used; a non-null status message stays on screen until OK dismisses it, and
     * a null status shows nothing.
     */
    @Override
    public void showCodeStatus(short statusCode, Status statusA) {
        if (statusA != null) {
            final Snackbar s = Snackbar.make(coordinatorLayout, statusA.getMessage(), Snackbar.LENGTH_INDEFINITE);
            s.setAction(getString(R.string.text_ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    s.dismiss();
                }
            });
            s.setActionTextColor(Color.RED);
            s.show();
        }
    }

    /**
     * Hides the progress dialog once the presenter reports that its work is over.
     */
    @Override
    public void onClear() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Rebuilds cityMap from scratch and preloads the field with the geocoded locality. If that
     * locality is not one of the returned names, validateAndRegister finds no city and asks the
     * user to pick from the list.
     */
    @Override
    public void showListA(List cityList) {
        if (cityList != null) {
            cityMap = new LinkedHashMap<>();
            for (City city : (List<City>) cityList) {
                cityMap.put(city.getCityName(), city);
            }
            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(cityMap.keySet()));
            spiCity.initialize(this, spiCity, cityAdapter);

            spiCity.setText(geocodedAddress.getLocality());
        }
    }

    /**
     * Preselecting the geocoded admin area raises a state selection event, which onStateSelected
     * handles like a user pick.
     */
    @Override
    public void showListB(List stateList) {
        if (stateList != null) {
            stateMap = new LinkedHashMap<>();
            for (State state : (List<State>) stateList) {
                stateMap.put(state.getStateName(), state);
            }

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(stateMap.keySet()));


            spiState.setAdapter(stateAdapter);
            spiState.setSelection(new ArrayList<>(stateMap.keySet()).indexOf(geocodedAddress.getAdminArea()));

        }
    }

    /**
     * A null payload is ignored. Otherwise each list is handed to its own method, which skips a
     * null list, in this order: societies, countries, states, districts, cities and then
     * subscriptions.
     */
    @Override
    public void showRegistration(Registration data) {
        if (data != null) {

            populateSocieties(data.getSociety());
            populateCountries(data.getAddress().getCountry());
            showListB(data.getAddress().getStateList());
            showListC(data.getAddress().getDistrictsList());
            showListA(data.getAddress().getCityList());
            populateSubscriptions(data.getSubscriptionList());
        }
    }

    /**
     * Callers check mLastLocation for null first. Copying it into Latitude and Longitude means
     * handleLocation's fallback runs only if the latitude is exactly 0. The result comes back on a
     * new AddressHandler.
     */
    void lookupAddress() {
        Latitude = mLastLocation.getLatitude();
        Longitude = mLastLocation.getLongitude();
        GeocodingHelper geocodingHelper = new GeocodingHelper();

        geocodingHelper.getAddressFromLocation(Latitude,
                Longitude, this, new AddressHandler());


    }

    /**
     * Rebuilds districtMap keyed by district name; a null list leaves the old map in place.
     */
    @Override
    public void showListC(List districtList) {
        if (districtList != null) {
            districtMap = new LinkedHashMap<>();
            for (District district : (List<District>) districtList) {
                districtMap.put(district.getDistrictName(), district);
            }
            ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<>(districtMap.keySet()));
        }
    }

    /**
     * Dismisses the progress dialog before showing it again under the tag "school". An exception
     * from the dismiss is printed and does not stop the show.
     */
    @Override
    public void onReset() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressDialog != null) {
            progressDialog.show(getSupportFragmentManager(), "school");
        }
    }

    /**
     * The clear button empties the fields directly; the register button starts validation and
     * possibly submission.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_school_register:
                validateAndRegister();
                break;
            case R.id.btn_school_clear:
                clearForm();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_school_registration);
        // Views must be bound before any listener below is attached to them.
        ButterKnife.bind(this);
        context = getApplicationContext();
        networkChecker = new DeviceInfo(context);
        registrationPresenter = new SchoolResponseHandler(this);
        progressDialog = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreenView("School Registration");
        setSupportActionBar(toolbarSchoolRegistration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Institute Registration");
        btnSchoolClear.setOnClickListener(this);
        btnSchoolRegister.setOnClickListener(this);
        spiState.setOnItemSelectedListener(this);
        spiCountry.setOnItemSelectedListener(this);
        spiCity.setOnItemSelectedListener(this);
        spiSubscription.setOnItemSelectedListener(this);
        btnSchoolRegister.setTransformationMethod(null);
        btnSchoolClear.setTransformationMethod(null);
        countryCodePicker.setOnCountryChangeListener(this);

        // Without this extra no address lookup happens, and validateAndRegister submits the school
        // unverified.
        mLastLocation = getIntent().getParcelableExtra("LOCATION");
        if (mLastLocation != null) {
            lookupAddress();

        }


        // Uppercases the SIM country ISO code (for example "in" becomes "IN") to preset the
        // dialling-code picker.
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        Log.v("Country", countryCodeValue);

        countryCodePicker.setCountryForNameCode(countryCodeValue);

    }

    /**
     * One listener serves all four selectors, told apart by view id. A country pick sends the id
     * mapped to that country name to the presenter. A city pick only sets the flag used by
     * onStateSelected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spi_state:
                onStateSelected(spiState.getSelectedItem().toString(), position);
                break;
            case R.id.spi_country:
                registrationPresenter.onMessage(countryMap.get(spiCountry.getSelectedItem()));
                break;
            case R.id.spi_city:
                cityItemSelected = true;
                break;
            case R.id.spi_subscription:
                // Any plan whose id is not "1" relabels the register button to the plan-selection
                // text, since submitSchool will open the plan screen for it.
                if (!subscriptionMap.get(spiSubscription.getSelectedItem()).equals("1")) {
                    btnSchoolRegister.setText(getString(R.string.select_plan));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The toolbar's up arrow closes this screen; every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Repeats the reverse geocode each time the screen returns. Each successful result rewrites
     * the address field, but the data request is not repeated.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mLastLocation != null) {
            lookupAddress();
        }
    }

    /**
     * Puts a placeholder entry with id "0", named with the select-society string, at the top,
     * followed by the fetched societies. A society with that same name would replace the
     * placeholder's value but keep its first slot.
     */
    public void populateSocieties(List<Society> societyList) {
        if (societyList != null) {
            /**
             * Creating a LinkedHashMap, to be used
             * for storing {@link Society} object of fetched
             * societyList using societyName as 'key'
             * , this to ensure order in which data is stored
             */
            societyMap = new LinkedHashMap<>();
            Society defaultSociety = new Society();
            defaultSociety.setSocietyId("0");
            defaultSociety.setSocietyName(getString(R.string.select_society));
            societyMap.put(getString(R.string.select_society), defaultSociety);
            for (Society society : societyList) {
                societyMap.put(society.getSocietyName(), society);
            }
            ArrayAdapter<String> societyAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.style_listview, new ArrayList<>(societyMap.keySet()));
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure by marking that field.
     * When every check passes, it builds a School, sets its verified flag by comparing a geocoded
     * position with mLastLocation, and then submits or asks for confirmation.
     */
    public void validateAndRegister() {

        String email;
        int establishYear_year = 0;


        Pattern mailId_Pattern = Pattern.compile("([\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Za-z]{2,})");
        final Calendar c = Calendar.getInstance();
        int year_reg = c.get(Calendar.YEAR);
        String name = edtSchoolName.getText().toString();
        String shortName = edtSchoolShortName.getText().toString();
        String registrationNumber = edtRegistrationNumber.getText().toString();
        String establishYear = edtEstablishYear.getText().toString();

        String mobileNumber = edtMobileNumber.getText().toString();
        String std_code = edtStdCode.getText().toString();
        String phoneNumber = edtPhoneNumber.getText().toString();
        email = edtEmail.getText().toString();
        Matcher email_mMatcher = mailId_Pattern.matcher(email);
        String schoolAddress = edtSchoolAddress.getText().toString();
        String schoolPostalCode = edtSchoolPostalCode.getText().toString();

        City city = cityMap != null ? cityMap.get(spiCity.getText().toString()) : null;


        countryCode = countryCodePicker.getSelectedCountryCode();

        // An empty year stays 0, so the empty check below reports it instead of the future-year
        // check.
        if (!establishYear.equals("")) {
            establishYear_year = Integer.parseInt(establishYear);

        }
        View focusView = null;


        if (name.length() <= 0) {
            edtSchoolName.setError(getResources().getString(R.string.error_school_name));
            focusView = edtSchoolName;

        } else if (shortName.length() <= 0) {
            edtSchoolShortName.setError(getResources().getString(R.string.error_school_short_name));
            focusView = edtSchoolShortName;
        } else if (registrationNumber.length() <= 0) {
            edtRegistrationNumber.setError(getResources().getString(R.string.error_registration_no));
            focusView = edtRegistrationNumber;
        } else if (establishYear.length() <= 0) {
            edtEstablishYear.setError(getResources().getString(R.string.error_establish_year));
            focusView = edtEstablishYear;
        } else if (establishYear_year > year_reg) {
            edtEstablishYear.setError(getString(R.string.error_establish_year));
            edtEstablishYear.requestFocus();
            edtEstablishYear.setSelection(establishYear.length());
            return;
        } else if (mobileNumber.length() < 5) {
            edtMobileNumber.setError(getResources().getString(R.string.error_mobile_no));
            focusView = edtMobileNumber;
        } else if (std_code.length() <= 0) {
            edtStdCode.setError(getString(R.string.error_std_code));
            focusView = edtStdCode;
        } else if (phoneNumber.length() <= 0) {
            edtPhoneNumber.setError(getResources().getString(R.string.error_phone_no));
            focusView = edtPhoneNumber;
        } else if (email.length() < 1 || !email_mMatcher.matches()) {
            edtEmail.setError(getResources().getString(R.string.error_email_id));
            focusView = edtEmail;

        } else if (schoolAddress.length() <= 0) {
            edtSchoolAddress.setError(getResources().getString(R.string.error_school_address));
            focusView = edtSchoolAddress;

        } else if (schoolPostalCode.length() <= 0) {
            edtSchoolPostalCode.setError(getResources().getString(R.string.error_school_postal_code));
            focusView = edtSchoolPostalCode;

        } else if (spiCity.getText().toString().length() == 0) {
            AppUtils.showSnackbar(coordinatorLayout, getString(R.string.select_sity), Snackbar.LENGTH_SHORT);
            return;
        } else if (city == null) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.error_attention))
                    .setMessage(getResources().getString(R.string.error_select_from_city_list))
                    .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            spiCity.setText("");
                        }
                    }).show();
            return;
        } else {
            /**
             * Fetch current time zone
             */

            if (subscriptionMap == null) {
                AppUtils.showSnackbar(coordinatorLayout, "Unable to process, please try again", Snackbar.LENGTH_SHORT);
                return;
            }
            // The time zone is sent as the default zone's long display name, not as a zone id.
            TimeZone currentTimeZone = TimeZone.getDefault();

            /**
             * pass all required parameters to {@link School} object
             * for further processing
             */

            school = new School();
            school.setSchoolShortName(shortName);
            school.setSchoolName(name);
            school.setSchoolRegNo(registrationNumber);
            school.setEstYear(establishYear);
            school.setMobileNo(mobileNumber);
            school.setCountryCode(countryCode);
            school.setEmailId(email);
            school.setSchoolAddress(schoolAddress);
            school.setSchoolAddressLine2(edtAddressLine2.getText().toString().trim());
            school.setPostalCode(schoolPostalCode);
            school.setCityId(Integer.toString(city.getCityId()));
            // The society id is fixed at "0", the placeholder id from populateSocieties, and the
            // society name comes from free text.
            school.setSocietyId("0");
            school.setSocietyName(edtSchoolRegSocietyName.getText().toString().trim());
            // STD code and number are joined with no separator; for example "080" and "2345678"
            // give "0802345678".
            school.setPhoneNo(std_code + phoneNumber);
            school.setSubscriptionId((String) subscriptionMap.get(spiSubscription.getSelectedItem()));
            school.setTimeZone(currentTimeZone.getDisplayName());
            school.setUniqueId(generateUniqueId());
            school.setSchoolVerified(schoolVerified);

            GeocodingHelper geocodingHelper = new GeocodingHelper();

            // The school name plus city name is geocoded and compared with mLastLocation, which
            // only the LOCATION extra in onCreate sets. Within 100 m the school is verified, and
            // beyond that, or without either place, it is submitted unverified after OK.
            Address addressFromName = geocodingHelper.getLocationFromName(name + " " + city.getCityName(), this);

            // With no mLastLocation this location keeps 0,0, but the null check below
            // short-circuits before any distance is computed.
            Location mMyLocation = new Location("CURRENT_LOCATION");
            if (mLastLocation != null) {
                mMyLocation.setLatitude(mLastLocation.getLatitude());
                mMyLocation.setLongitude(mLastLocation.getLongitude());
            }

            Location mDestLocation = new Location("ADDRESS_LOCATION");
            if (addressFromName != null) {
                mDestLocation.setLatitude(addressFromName.getLatitude());
                mDestLocation.setLongitude(addressFromName.getLongitude());
            }

            /**
             * distance must be less than 100 meters
             */

            if (mLastLocation == null || addressFromName == null || mMyLocation.distanceTo(mDestLocation) > 100) {
                schoolVerified = false;
                school.setSchoolVerified(false);

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.error_title_school_not_verified))
                        .setMessage(getResources().getString(R.string.error_message_school_not_verified))
                        .setPositiveButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                submitSchool(school);
                            }
                        }).show();


            } else {
                schoolVerified = true;
                school.setSchoolVerified(true);
                submitSchool(school);
            }
        }
        // Only the branches that do not return set focusView, so focus moves to the first field
        // that failed.
        if (focusView != null) {
            focusView.requestFocus();
        }
    }

    /**
     * Created in lookupAddress, which runs from onCreate and onResume on the main thread, so
     * handleMessage runs there too and may update views.
     */
    private class AddressHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            String geoPoint;

            // Message 1 carries a "LOCATION" point string for handleLocation; message 2 carries an
            // "ADDRESS" Address parcel. Any other code is ignored.
            switch (message.what) {
                case 1:
                    Bundle locationBundle = message.getData();
                    geoPoint = locationBundle.getString("LOCATION");
                    handleLocation(geoPoint);
                    break;
                case 2:
                    Bundle bundle = message.getData();
                    geocodedAddress = bundle.getParcelable("ADDRESS");
                    if (geocodedAddress != null) {
                        // Each successful result, including those from onResume lookups, replaces
                        // the address text with the first address line.
                        edtSchoolAddress.setText(geocodedAddress.getAddressLine(0));
                        countryName = geocodedAddress.getCountryName();
                        adminArea = geocodedAddress.getAdminArea();
                        locality = geocodedAddress.getLocality();
                        if (!addressFetched) {
                            fetchRegistrationData();
                        }
                        // Set only on success, so a failed lookup, which shows a toast, still lets
                        // a later lookup request the registration data.
                        addressFetched = true;
                    }else{
                        Toast.makeText(context, getString(R.string.error_retryving_address),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

    }

}
