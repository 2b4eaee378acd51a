/*
 * Part of the backend stand-in (see BackendStandIn): the endpoints of one group of jobs.
 */
package backend;

final class Bus {

    private Bus() {
    }

    static void install(BackendStandIn backend) {
    }
}
