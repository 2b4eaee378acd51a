package app.contract;

import model.vo.School;

/**
 * Server requests made by SchoolUploader.
 */
public interface SchoolUploadContract {
    void uploadSchool(School school);
}
