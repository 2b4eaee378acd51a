// Stand-in for hellocharts (lecho.lib.hellocharts), which can't run here: the served 1.5.8 jar is
// built on the old Android support library, not on AndroidX.
// Draws the slices clockwise from the top, the centre circle with its two lines of text, and
// reports the slice under a touch.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

public class PieChartView extends View {

    private static final float CENTER_CIRCLE_SCALE = 0.6f;
    /**
     * Slices always start at the top and the pie never turns: this stub has no chart rotation,
     * while hellocharts lets the caller set one and lets the user turn the pie by dragging.
     */
    private static final float START_ANGLE = -90f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieChartData data = new PieChartData(null);
    private PieChartOnValueSelectListener listener;
    private boolean valueSelectionEnabled;
    private float circleFillRatio = 1f;
    private int selectedIndex = -1;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null data, like the starting value above, leaves the view with no slices, so it draws
     * nothing; hellocharts instead puts in its generated dummy data, both here and when the view
     * is made.
     */
    public void setPieChartData(PieChartData data) {
        this.data = data == null ? new PieChartData(null) : data;
        selectedIndex = -1;
        invalidate();
    }

    public void setOnValueTouchListener(PieChartOnValueSelectListener listener) {
        this.listener = listener;
    }

    /** When on, a touched slice stays drawn as selected after the finger lifts. */
    public void setValueSelectionEnabled(boolean enabled) {
        valueSelectionEnabled = enabled;
    }

    /** Part of the view's smaller side that the pie's diameter takes, from 0 to 1. */
    public void setCircleFillRatio(float ratio) {
        circleFillRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    private float total() {
        float total = 0;
        for (SliceValue value : data.getValues()) {
            total += Math.abs(value.getValue());
        }
        return total;
    }

    private void layoutOval() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) * circleFillRatio / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        if (total <= 0) {
            return;
        }
        layoutOval();
        List<SliceValue> values = data.getValues();
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.getSlicesSpacing(), getResources().getDisplayMetrics());
        float angle = START_ANGLE;
        for (int i = 0; i < values.size(); i++) {
            float sweep = 360f * Math.abs(values.get(i).getValue()) / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(values.get(i).getColor());
            paint.setAlpha(i == selectedIndex || selectedIndex < 0 ? 255 : 160);
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (spacing > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing);
                paint.setColor(Color.WHITE);
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        if (data.hasCenterCircle()) {
            float radius = oval.width() / 2f * CENTER_CIRCLE_SCALE;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            float text1Size = sp(data.getCenterText1FontSize());
            float text2Size = sp(data.getCenterText2FontSize());
            if (data.getCenterText1() != null) {
                paint.setTextSize(text1Size);
                float y = data.getCenterText2() != null ? oval.centerY() : oval.centerY() + text1Size / 3f;
                canvas.drawText(data.getCenterText1(), oval.centerX(), y, paint);
            }
            if (data.getCenterText2() != null) {
                paint.setTextSize(text2Size);
                canvas.drawText(data.getCenterText2(), oval.centerX(), oval.centerY() + text2Size * 1.5f, paint);
            }
        }
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** The index of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        float total = total();
        if (total <= 0) {
            return -1;
        }
        layoutOval();
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float radius = oval.width() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (data.hasCenterCircle() && distance < radius * CENTER_CIRCLE_SCALE)) {
            return -1;
        }
        double touchAngle = (Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720) % 360;
        float angle = 0;
        List<SliceValue> values = data.getValues();
        for (int i = 0; i < values.size(); i++) {
            angle += 360f * Math.abs(values.get(i).getValue()) / total;
            if (touchAngle < angle) {
                return i;
            }
        }
        return values.size() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
        }
        int index = sliceAt(event.getX(), event.getY());
        selectedIndex = valueSelectionEnabled ? index : -1;
        invalidate();
        if (listener != null) {
            if (index >= 0) {
                listener.onValueSelected(index, data.getValues().get(index));
            } else {
                listener.onValueDeselected();
            }
        }
        performClick();
        return true;
    }
}
