/*
 * Pairs a file path with a LectureDetailId, the same key LectureList carries next to its list of
 * these files; both are strings exposed only through getters.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LectureFile implements Serializable {

    @SerializedName("FilePath")
    private String filePath;

    @SerializedName("LectureDetailId")
    private String lectureDetailId;

    public String getFilePath() {
        return filePath;
    }

    public String getLectureDetailId() {
        return lectureDetailId;
    }
}
