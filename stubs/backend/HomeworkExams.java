/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 */
package backend;

final class HomeworkExams {

    private HomeworkExams() {
    }

    static void install(BackendStandIn backend) {
    }
}
