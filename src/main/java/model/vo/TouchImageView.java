/*
 * An ImageView that lets the user pinch-zoom between 1x and a settable maximum and drag the zoomed
 * image without it leaving the view. At zoom 1, onMeasure fits and centres the drawable and
 * records its fitted size in contentWidth and contentHeight. The touch listener feeds each event
 * to a ScaleGestureDetector, pans the shared matrix during one-finger drags, and treats a
 * near-stationary press as a click. After each pan, scale or measured resize, fixTranslation
 * clamps the matrix translation using zoom, the content size and the view size.
 */
package model.vo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    Matrix matrix;
    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Only DRAG lets ACTION_MOVE pan. ZOOM is set by the scale listener and blocks panning until a
     * finger lifts.
     */
    int touchMode = NONE;

    // Remember some things for zooming
    PointF lastPoint = new PointF();
    PointF startPoint = new PointF();
    float minZoom = (float) 1.0;
    float maxZoom = (float) 3.0;
    float zoom = (float) 1.0;
    ScaleGestureDetector scaleDetector;

    Context context;

    /**
     * A reused 3x3 value buffer, so fixTranslation allocates nothing on each move.
     */
    float[] matrixValues;
    int viewWidth, viewHeight, prevHeight, prevWidth;
    /**
     * Width of content.
     */
    protected float contentWidth;
    /**
     * Height of content.
     */
    protected float contentHeight;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // setImageMatrix only affects drawing when the scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so onScaleBegin has already set ZOOM before
                // the move case checks touchMode.
                scaleDetector.onTouchEvent(event);

                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(curr);
                        // startPoint keeps the press position for the tap test, while lastPoint
                        // advances with each move.
                        startPoint.set(lastPoint);
                        touchMode = DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == DRAG) {
                            float deltaX = curr.x - lastPoint.x;
                            float deltaY = curr.y - lastPoint.y;
                            // Pans an axis only while the zoomed content is larger than the view
                            // on that axis. Before onMeasure fits an image, contentWidth is 0, so
                            // dragging does nothing.
                            float fixTransX = getDragDelta(deltaX, viewWidth, contentWidth * zoom);
                            float fixTransY = getDragDelta(deltaY, viewHeight, contentHeight
                                    * zoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            fixTranslation();
                            lastPoint.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = NONE;
                        // A press that moves under 3 pixels on both axes counts as a tap. The int
                        // cast truncates, so 2.9 pixels still passes.
                        int xDiff = (int) Math.abs(curr.x - startPoint.x);
                        int yDiff = (int) Math.abs(curr.y - startPoint.y);
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = NONE;
                        // When one of two fingers lifts, the other goes on dragging from where it is.
                        if (event.getPointerCount() == 2) {
                            // With exactly two pointers the indices are 0 and 1, so 1 minus the
                            // lifted index gives the remaining finger. Resetting lastPoint there
                            // avoids a sudden jump.
                            int rest = 1 - event.getActionIndex();
                            lastPoint.set(event.getX(rest), event.getY(rest));
                            touchMode = DRAG;
                        }
                        break;
                }
                setImageMatrix(matrix);
                invalidate();
                // Consuming ACTION_DOWN is what makes Android deliver the rest of the gesture to
                // this listener.
                return true; // indicate event was handled
            }
        });
    }

    void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixDelta(transX, viewWidth, contentWidth * zoom);
        float fixTransY = getFixDelta(transY, viewHeight, contentHeight * zoom);

        if (fixTransX != 0 || fixTransY != 0){
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    float getDragDelta(float delta, float viewSize, float contentSize){
        if (contentSize <= viewSize) { // Don't fix
            return 0;
        }
        return delta;
    }

    /**
     * Returns the shift that brings trans into the range from minTrans to maxTrans. Content
     * smaller than the view may sit anywhere inside it: view 1000 and content 800 give a range of
     * 0 to 200, so trans 250 returns -50. Larger content must cover the view: content 1500 gives
     * -500 to 0, so trans -600 returns 100.
     */
    float getFixDelta(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;

        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;

        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (prevHeight == viewWidth && prevHeight == viewHeight || viewWidth == 0 || viewHeight == 0)
            return;
        prevHeight = viewHeight;
        prevWidth = viewWidth;

        // Fit and center the image only when it is not zoomed
        if (zoom != 1) {
            // A zoomed image keeps its scale, and only its position is clamped to the new size.
            fixTranslation();
            return;
        }
        Drawable drawable = getDrawable();
        // Without a drawable there is nothing to fit, and a zero size would make the scale ratios
        // below infinite.
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
            return;

        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();
        Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

        float scaleX = (float) viewWidth / (float) bmWidth;
        float scaleY = (float) viewHeight / (float) bmHeight;
        // The smaller ratio keeps the whole image inside the view. For example, a 1080x1920 view
        // and a 2000x1000 bitmap give ratios of 0.54 and 1.92, so the scale is 0.54 and the image
        // becomes 1080x540.
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);

        // Center the image
        float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
        float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
        redundantYSpace /= (float) 2;
        // Half the leftover space on each side centres the image. In that example, redundantYSpace
        // is (1920 - 540) / 2 = 690 and redundantXSpace is 0.
        redundantXSpace /= (float) 2;

        matrix.postTranslate(redundantXSpace, redundantYSpace);

        // Records the fitted size at zoom 1, here 1080 by 540; the drag and clamp code multiply it
        // by zoom.
        contentWidth = viewWidth - 2* redundantXSpace;
        contentHeight = viewHeight - 2* redundantYSpace;
        setImageMatrix(matrix);
        fixTranslation();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            float origScale = zoom;
            zoom *= mScaleFactor;
            // Clamps zoom and recomputes the factor so the matrix lands exactly on the limit. For
            // example, zoom 2.8 times 1.2 gives 3.36, so zoom becomes 3 and the factor becomes 3 /
            // 2.8, about 1.07.
            if (zoom > maxZoom) {
                zoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (zoom < minZoom) {
                zoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }
            // While the content is no larger than the view on either axis, scaling about the view
            // centre keeps it centred. Once it overflows both axes, it scales about the fingers.
            if (contentWidth * zoom <= viewWidth || contentHeight * zoom <= viewHeight){
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            }
            else{
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            fixTranslation();
            return true;
        }
    }

    /**
     * Set the max zoom that you want the user to be able to zoom the image. Default value is 3.0.
     */
    public void setMaxZoom(float max) {
        // The current zoom is not reclamped here; the new limit applies from the next scale step.
        maxZoom = max;
    }
}
