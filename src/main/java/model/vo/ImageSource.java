package model.vo;

/**
 * Where a picture being saved came from: taken with the camera, or picked from the gallery.
 */
public enum ImageSource {
    CAMERA,
    GALLERY
}
