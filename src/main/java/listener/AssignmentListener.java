package listener;

import model.vo.AssignmentDetails;

/**
 * Told the assignment card that was tapped.
 */
public interface AssignmentListener {
    void onAssignmentClick(AssignmentDetails assignmentDetails);
}
