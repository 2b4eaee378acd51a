/*
 * Extends Status with the ExamInstructions object, which Gson parses into an InstructionData.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class ExamInstruction extends Status {

    @SerializedName("ExamInstructions")
    private InstructionData instructionData;

    public ExamInstruction() {
    }

    public InstructionData getInstructionData() {
        return instructionData;
    }
}
