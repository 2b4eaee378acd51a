/*
 * Drives class-teacher configuration. The read methods build maps and lists from local
 * repositories for the picker screens, and saveClassTeacher posts the chosen allotment to the
 * server. The post goes through MasterDataRemoteSource with this presenter as its
 * ExamTimerListener, so the outcome arrives in onMessage or onStatusCode. onMessage writes the
 * server's echoed allotment to TeacherRepository before telling the view, so the local store
 * follows what the server accepted. Each method builds fresh repositories, and the view is the
 * only shared state.
 */
package app.callback2;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.vo.FacultyAllotment;
import model.vo.Configuration;
import model.vo.StaffAllotment;

import app.api2.MasterDataRemoteSource;
import contract.ClassTeacherPresenter;
import datasource.MasterDataSource;
import entity.ClassInfo;
import entity.ClassInfo3;
import entity.Division;
import entity.FacultyDetail;
import entity.SecondaryTeacherDetail;
import app.callback.ExamTimerListener;
import app.parser.DivisionRepository;
import app.parser.FacultyRepository;
import app.parser.StaffRepository;
import app.parser.SubjectAssignmentRepository;
import app.parser.TeacherRepository;
import ui.ClassDivisionView;

public class ClassTeacherConfigPresenter implements ClassTeacherPresenter,ExamTimerListener {


    private ClassDivisionView view;

    public ClassTeacherConfigPresenter(ClassDivisionView view){
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    /**
     * The map is keyed by faculty name in insertion order. A faculty enters it only when some
     * subject assignment is the faculty's. A repeated name keeps the last entry.
     */
    @Override
    public Map getFacultyMap(int schoolId) {

        FacultyRepository facultyRepository = new FacultyRepository();

        List<FacultyDetail> facultyDetailList = facultyRepository.getActiveFaculties(schoolId);
        SubjectAssignmentRepository assignmentRepository = new SubjectAssignmentRepository();
        List<ClassInfo3> subjectInfoList = assignmentRepository.getAssignmentsBySchool(schoolId);

        Map<String,FacultyDetail> facultyMap = new LinkedHashMap<>();
        if(facultyDetailList != null){
            for(FacultyDetail facultyDetail:facultyDetailList){
                // Every faculty is checked against every assignment, so the cost grows with
                // faculties times assignments. A faculty matched by several assignments is put
                // again under the same key, and LinkedHashMap keeps that key at its first
                // position.
                for(ClassInfo3 classInfo:subjectInfoList){
                    if(facultyDetail.getFacultyId() == classInfo.getFacultyId())
                        facultyMap.put(facultyDetail.getFacultyName(), facultyDetail);
                }
            }
        }
        return  facultyMap;
    }

    @Override
    public void saveClassTeacher(int schoolId, int userId, List<FacultyAllotment> allottedClasses){

        // The allotment carries the user id, the school id and the chosen classes, and Gson turns
        // it into the JSON body for the post.
        StaffAllotment allotment = new StaffAllotment();
        allotment.setUserId(userId);
        allotment.setSchoolId(schoolId);

        allotment.setAllottedClasses(allottedClasses);


        Gson gson = new Gson();
        String json = gson.toJson(allotment);

        sendClassTeacherConfig(json);
    }


    @Override
    public Map getTeacherMap(int schoolId) {

        StaffRepository staffRepository = new StaffRepository();

        List<SecondaryTeacherDetail> teacherDetailList = staffRepository.getActiveStaffBySchool(schoolId);

        Map<String,SecondaryTeacherDetail> teacherMap = new LinkedHashMap<>();
        // The placeholder goes in first so it heads the insertion order, giving a picker its
        // default row. A teacher named exactly "Select Teacher" would replace its value but keep
        // it first.
        teacherMap.put("Select Teacher",new SecondaryTeacherDetail());

        if(teacherDetailList != null){
            for(SecondaryTeacherDetail staffDetail:teacherDetailList){
                teacherMap.put(staffDetail.getTeacherName(), staffDetail);
            }
        }
        return teacherMap;
    }

    @Override
    public void onMessage(String response) {

        // The indicator is hidden before the null check, so a null response ends loading with no
        // message.
        view.hideLoading();
        if(response!= null){

            Gson gson = new Gson();
            StaffAllotment allotment = (StaffAllotment)gson.fromJson(response, StaffAllotment.class);

            TeacherRepository teacherRepository = new TeacherRepository();
            // The school id and classes come from the server's reply, not from the request that
            // was sent.
            teacherRepository.upsertTeachers(allotment.getSchoolId(), allotment.getAllottedClasses());

            view.showMessage("Class teacher configures successfully",allotment);

        }
    }

    public void sendClassTeacherConfig(String json){

        MasterDataSource configSender = new MasterDataRemoteSource(this);
        // The endpoint is picked by the ALLOTTED_CLASS_CONFIG value, and this presenter is passed
        // as the listener for the result.
        configSender.postConfig(Configuration.ALLOTTED_CLASS_CONFIG.getValue(), json);
    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onStatusCode(short statusCode, String message) {
        view.hideLoading();
        // The status code and message are not shown; the view always gets the same fixed text.
        view.showError("Unable to configure Class teacher, please try again later");
    }

    @Override
    public List getClassDetails(int schoolID, int classId) {

        TeacherRepository teacherRepository = new TeacherRepository();
        DivisionRepository divisionRepository = new DivisionRepository();

        List<Division> divisionList = divisionRepository.getActiveDivisionsByClass(schoolID, classId);
        List<ClassInfo> vacantClassList = teacherRepository.getTeachersByClass(schoolID, classId);

        List<ClassInfo> classInfoList = new LinkedList<>();

        // The result follows the order of divisionList. For each division, every stored entry with
        // the same divId is added. Example: divisions 1 and 2, with stored teachers only for divId
        // 1, give [stored entry for 1, built entry for 2].
        for(Division division:divisionList){

            boolean isVacant = false;

            for(ClassInfo classInfo:vacantClassList){
                if(division.getDivId() == classInfo.getDivId()){
                    classInfoList.add(classInfo);
                    isVacant = true;
                }
            }
        // divisions without a stored teacher get an empty entry
        if(! isVacant) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.setSchoolId(schoolID);
            classInfo.setDivName(division.getDivName());
            classInfo.setClassId(division.getClassId());
            classInfo.setDivId(division.getDivId());
            classInfo.setClassName(division.getClassName());
            // Faculty id 0 and active 0 are what the built entry carries in place of a stored
            // teacher.
            classInfo.setFacultyId(0);
            classInfo.setActive(0);

            classInfoList.add(classInfo);
        }
        }
        return classInfoList;
    }

    @Override
    public Map getFacultyDetails(int facultyId) {

        FacultyRepository facultyRepository = new FacultyRepository();

        // The lookup returns a list, so the map can hold several faculties; a name that repeats
        // keeps only the last one.
        List<FacultyDetail> facultyDetailList = facultyRepository.getFacultyById(facultyId);
        Map<String,FacultyDetail> facultyMap = new LinkedHashMap<>();

        if(facultyDetailList != null){
            for(FacultyDetail facultyDetail:facultyDetailList){
                facultyMap.put(facultyDetail.getFacultyName(),facultyDetail);
            }
        }
        return facultyMap;
    }

    @Override
    public Map getDivisionMap(int schoolId) {
        DivisionRepository  divisionRepository = new DivisionRepository();
        Map<Integer,List<Division>> divisionMap = new LinkedHashMap<>();

        List<Division> divisionList = divisionRepository.getActiveDivisionsBySchool(schoolId);

        if(divisionList != null){

            for(Division division:divisionList){
                // A class gets a list only when its first division seen has status true; later
                // divisions of that class are appended whatever their status. Example: A(true)
                // then B(false) gives [A, B], but B(false) then A(true) gives [A].
                if(divisionMap.containsKey(division.getClassId())){
                    divisionMap.get(division.getClassId()).add(division);
                } else {
                    if (division.isStatus()){
                        List<Division> divisionList1 = new LinkedList<>();
                        divisionList1.add(division);
                        divisionMap.put(division.getClassId(), divisionList1);
                    }
                }
            }
        }
        return divisionMap;
    }



    @Override
    public Map getSecondaryTeacherMap(int facultyId) {

        StaffRepository staffRepository = new StaffRepository();

        // Only staff returned for this faculty id are listed, keyed by teacher name, with no
        // placeholder row, unlike getTeacherMap.
        List<SecondaryTeacherDetail> teacherDetailList = staffRepository.getActiveStaffByFaculty(facultyId);

        Map<String,SecondaryTeacherDetail> teacherMap = new LinkedHashMap<>();

        if(teacherDetailList != null){
            for(SecondaryTeacherDetail staffDetail:teacherDetailList){

                teacherMap.put(staffDetail.getTeacherName(),staffDetail);
            }
        }
        return teacherMap;

    }

}
