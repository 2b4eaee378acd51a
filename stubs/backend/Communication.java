/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 */
package backend;

final class Communication {

    private Communication() {
    }

    static void install(BackendStandIn backend) {
    }
}
