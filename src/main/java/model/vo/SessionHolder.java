/*
 * One static field shares an InitialResponse across the whole process; it is null until something
 * assigns it.
 */
package model.vo;

public class SessionHolder {

    public static InitialResponse initialResponse;
}
