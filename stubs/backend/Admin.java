/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 */
package backend;

final class Admin {

    private Admin() {
    }

    static void install(BackendStandIn backend) {
    }
}
