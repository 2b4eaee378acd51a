/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 */
package backend;

final class Attendance {

    private Attendance() {
    }

    static void install(BackendStandIn backend) {
    }
}
