/*
 * Draws a compass circle whose four direction labels and Qibla line are turned against the
 * bearing, so each mark keeps pointing at its real direction as the device turns. Each setter
 * stores its value and calls invalidate, and onDraw reads every stored value on the next redraw,
 * so the setters may be called in any order.
 */
package com.galnelia.persiancalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A compass dial turned by the bearing, with the Qibla direction (the great-circle bearing to the
 * Kaaba) marked for the set latitude and longitude.
 */
public class QiblaCompassView extends View {
    private static final double KAABA_LATITUDE = 21.4225, KAABA_LONGITUDE = 39.8262;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint qiblaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] directions;
    private final Drawable kaaba;
    /**
     * Degrees clockwise from north that the device faces; onDraw subtracts it from every mark's
     * angle.
     */
    private float bearing;
    private double latitude, longitude;
    /**
     * Zero means unset, and onDraw then falls back to the view's own width or height.
     */
    private int screenWidth, screenHeight;

    public QiblaCompassView(Context context) {
        super(context);
        directions = new String[] {context.getString(R.string.North_text), context.getString(R.string.East_text),
                context.getString(R.string.South_text), context.getString(R.string.West_text)};
        kaaba = context.getDrawable(R.drawable.kaaba);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(3);
        dialPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.textPaint_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        qiblaPaint.setColor(context.getColor(R.color.qibla_color));
        qiblaPaint.setStrokeWidth(6);
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
        invalidate();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        invalidate();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        invalidate();
    }

    /** The dial fits this size; until it is set, the view's own. */
    public void setScreenResolution(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        invalidate();
    }

    /** Degrees clockwise from north of the great circle towards the Kaaba. */
    private double qiblaDirection() {
        double phi = Math.toRadians(latitude), phiK = Math.toRadians(KAABA_LATITUDE);
        double dLambda = Math.toRadians(KAABA_LONGITUDE - longitude);
        // Initial great-circle bearing: atan2 of the east and north parts of the direction to the
        // Kaaba, giving −180 to 180 degrees.
        double theta = Math.atan2(Math.sin(dLambda) * Math.cos(phiK),
                Math.cos(phi) * Math.sin(phiK) - Math.sin(phi) * Math.cos(phiK) * Math.cos(dLambda));
        // Adding 360 before the remainder maps negatives into 0 to 360; for Tehran (35.69, 51.39)
        // atan2 gives about −141.6, returned as 218.4.
        return (Math.toDegrees(theta) + 360) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A set size can only shrink the drawing area, never grow it past the view; the centre
        // below still uses the full view.
        int width = Math.min(getWidth(), screenWidth > 0 ? screenWidth : getWidth());
        int height = Math.min(getHeight(), screenHeight > 0 ? screenHeight : getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // One text height of margin keeps the labels and icon inside; a 400 px square with 40 px
        // text gives radius 160.
        float radius = Math.min(width, height) / 2f - textPaint.getTextSize();
        canvas.drawCircle(cx, cy, radius, dialPaint);
        // North and the other letters sit where the bearing turns them.
        for (int i = 0; i < 4; i++) {
            // With bearing 90, North (i 0) lands at −90 degrees, the left edge, and East at the
            // top.
            double a = Math.toRadians(i * 90 - bearing);
            // Labels sit one text height inside the circle; the added third of the text size
            // lowers the baseline toward the glyphs' middle.
            canvas.drawText(directions[i], cx + (float) (Math.sin(a) * (radius - textPaint.getTextSize())),
                    cy - (float) (Math.cos(a) * (radius - textPaint.getTextSize())) + textPaint.getTextSize() / 3, textPaint);
        }
        double q = Math.toRadians(qiblaDirection() - bearing);
        float x = cx + (float) (Math.sin(q) * radius), y = cy - (float) (Math.cos(q) * radius);
        canvas.drawLine(cx, cy, x, y, qiblaPaint);
        // The Kaaba icon is a square two text heights wide, centred on the line's end.
        int half = (int) (textPaint.getTextSize());
        kaaba.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        kaaba.draw(canvas);
    }
}
