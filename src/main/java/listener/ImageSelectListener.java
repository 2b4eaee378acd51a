package listener;

/**
 * Told the position of a picked image whose remove button was tapped.
 */
public interface ImageSelectListener {
    void onImageRemove(int position);
}
