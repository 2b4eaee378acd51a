/*
 * Single-method callback receiving a ProfileImageModel; usable as a lambda target.
 */
package app.callbacks;

import model.vo.ProfileImageModel;

public interface ClassDetailListener {
    void showClassDetail(ProfileImageModel profileImageModel);
}
