/*
 * Declares a lecture fetch with text parameters and an upload of ProfileDetails.
 */
package service;

import model.vo.ProfileDetails;

/**
 * Server requests made by LectureApi.
 */
public interface LectureService {
    void fetchLectureDetails(String sessionId, String teacherId, String standardId, String month);
    void uploadLecture(ProfileDetails lectureDetails);
}
