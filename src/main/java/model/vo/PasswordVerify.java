package model.vo;

import q5.c_2;

/**
 * isVerified is a primitive, so it reads false whenever it is never assigned.
 */
public class PasswordVerify extends Status {
    @c_2("IsVerified")
    private boolean isVerified;

    public boolean isVerified() {
        return isVerified;
    }
}
