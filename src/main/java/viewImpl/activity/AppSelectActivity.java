/*
 * onCreate binds the four cards and sends their clicks to onClick, which opens the student or
 * faculty code screen, or school registration with the device's position attached. lastLocation
 * prefers a GPS fix and falls back to the network one, without asking for a new fix.
 */
package viewImpl.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

/**
 * Sign-up chooser before login: a student or a teacher registers with a code, an institute
 * (school or college) registers itself from where the device is.
 */
public class AppSelectActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.cv_student)
    CardView cvStudent;
    @BindView(R.id.cv_teacher)
    CardView cvTeacher;
    @BindView(R.id.cv_school)
    CardView cvSchool;
    @BindView(R.id.cv_college)
    CardView cvCollege;
    @BindView(R.id.ll_school_col)
    LinearLayout llSchoolCollege;
    @BindView(R.id.ll_stud_teacher)
    LinearLayout llStudTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_select);
        // Binding looks views up in the layout, so it must come after setContentView and before
        // the listeners are set.
        ButterKnife.bind(this);
        cvStudent.setOnClickListener(this);
        cvTeacher.setOnClickListener(this);
        cvSchool.setOnClickListener(this);
        cvCollege.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == cvStudent) {
            startActivity(new Intent(this, FetchStudentRegistrationActivity.class));
        } else if (view == cvTeacher) {
            startActivity(new Intent(this, FetchFacultyRegistrationActivity.class));
        } else {
            startActivity(new Intent(this, SchoolRegistrationActivity.class).putExtra("LOCATION", lastLocation()));
        }
    }

    /** The device's last known position, or null before any fix or without the permission. */
    private Location lastLocation() {
        // getLastKnownLocation throws a SecurityException without this permission, so the check
        // comes first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Each provider may have no fix; both empty gives null.
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
