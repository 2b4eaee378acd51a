/*
 * Collects a route's name, number and the start and end stops of its two directions, and sends
 * them as one registration request. Clicking save first checks connectivity, then builds a
 * RouteOverview holding one MainRoute and two SubRoutes and hands it to the presenter; offline,
 * only a toast is shown. The presenter reports back through the RouteRegistrationView methods
 * here: progress, per-field errors shown on the matching inputs, a general error toast, or the
 * server's message on success.
 */
package app.driver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;

import com.melmetra.bustracking.model.TrackerUser;

import java.util.ArrayList;
import java.util.List;

import app.driver.presenter.RouteRegistrationPresenter;
import app.driver.presenter.impl.RouteRegistrationPresenterImpl;
import app.driver.view.RouteRegistrationView;
import app.model.MainRoute;
import app.model.RouteOverview;
import app.model.SubRoute;
import app.tracker.data.UserSessionStore;
import app.tracker.util.RequestHelper;

public class RouteRegistrationFragment extends Fragment
                        implements RouteRegistrationView,View.OnClickListener{

    private EditText routeNameInput,routeNoInput,fromUpInput,toUpInput,fromDownInput,toDownInput;
    private ProgressBar progressBar;
    private TrackerUser trackerUser;

    /**
     * The same helper both tests connectivity before sending and shows the offline toast.
     */
    private RequestHelper networkChecker;

    private RouteRegistrationPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_route_registration,null);

        networkChecker = new RequestHelper();

        getActivity().setTitle(getString(R.string.title_route_registration));

        routeNameInput = (EditText)root.findViewById(R.id.et_route_name);
        routeNoInput = (EditText)root.findViewById(R.id.et_route_no);

        fromUpInput = (EditText)root.findViewById(R.id.et_from_up);
        toUpInput = (EditText)root.findViewById(R.id.et_to_up);

        fromDownInput =(EditText)root.findViewById(R.id.et_from_down);
        toDownInput = (EditText)root.findViewById(R.id.et_to_down);

        Button saveButton = (Button)root.findViewById(R.id.bt_save_route_register);
        progressBar = (ProgressBar)root.findViewById(R.id.progress_bar);

        // The presenter holds this fragment as its view, so it is created after the inputs and
        // progress bar are found, since its callbacks touch them.
        presenter = new RouteRegistrationPresenterImpl(this);

        saveButton.setOnClickListener(this);
        return root;
    }

    /**
     * Fills one direction's stops. Reads trackerUser, which buildRouteRequest loads just before
     * calling this, so calling this first on its own would find no user loaded.
     */
    private SubRoute buildRoutePoint(String routeType,String fromStop,String toStop){

        SubRoute subRoute =new SubRoute();
        subRoute.setInstituteId(trackerUser.getTrackerInsId());
        subRoute.setActive(true);
        // Ids of zero are sent for the sub-route and its parent route, as the request is built
        // before any ids exist for them.
        subRoute.setMainRouteId(0);
        subRoute.setRouteType(routeType);
        subRoute.setFromStop(fromStop);
        subRoute.setToStop(toStop);
        subRoute.setRouteId(0);

        return subRoute;
    }

    private RouteOverview buildRouteRequest(){

        RouteOverview registrationRequest = new RouteOverview();
        MainRoute mainRoute = new MainRoute();

        List<SubRoute> routePoints = new ArrayList<>();

        // The user is read from the session store on every save rather than in onCreateView, and
        // this assignment has to come before the two buildRoutePoint calls below.
        trackerUser = new UserSessionStore().getTrackerUser();
        mainRoute.setMainRouteId(0);
        mainRoute.setInstituteId(trackerUser.getTrackerInsId());
        mainRoute.setActive(true);
        // No checks happen here; text is sent exactly as typed, and field errors arrive only
        // through the show...Error callbacks.
        mainRoute.setRouteName(routeNameInput.getText().toString());
        mainRoute.setRouteNo(routeNoInput.getText().toString());


        // Route type "1" goes with the up inputs and "2" with the down inputs, and the list keeps
        // that order.
        SubRoute upRoute = buildRoutePoint("1",fromUpInput.getText().toString(),toUpInput.getText().toString());
        SubRoute downRoute = buildRoutePoint("2",fromDownInput.getText().toString(),toDownInput.getText().toString());

        routePoints.add(upRoute);
        routePoints.add(downRoute);

        registrationRequest.setMainRoute(mainRoute);
        registrationRequest.setSubRouteList(routePoints);

        return  registrationRequest;
    }

    @Override
    public void showError(String message) {

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRouteRegistered(RouteOverview registrationResponse) {
        // Shows whatever message the response carries; the form is left filled.
        Toast.makeText(getActivity(), registrationResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showFromDownError() {
        // The four stop fields share one empty-field string, while route name and number have
        // their own messages.
        fromDownInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void showFromUpError() {
        fromUpInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void showToUpError() {
        toUpInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void showToDownError() {
        toDownInput.setError(getString(R.string.error_field_empty));
    }

    @Override
    public void showRouteNoError() {
        routeNoInput.setError(getString(R.string.error_route_no));
    }

    @Override
    public void showRouteNameError() {
        routeNameInput.setError(getString(R.string.error_route_name));
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.bt_save_route_register) {

            // Offline, no request is built, so nothing reaches the presenter.
            if(networkChecker.isNetworkAvailable(getActivity())){
                RouteOverview request = buildRouteRequest();
                presenter.registerRoute(request);
            }else {
                networkChecker.showNoInternetToast(getActivity());
            }

        }

    }
}
