/*
 * A distinct response type that carries only what Status defines.
 */
package model.vo;

public class FinalSubmitLogResponse extends Status {
}
