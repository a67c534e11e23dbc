/*
 * Draws a ticket-shaped card: a filled outline with rounded corners, a rounded notch in the middle
 * of one long edge, quarter-circle bites at two corners and a row of small semicircular scallops
 * along the opposite edge, plus an optional border and blurred drop shadow. Reading attributes and
 * every setter go through refresh, which sets up the paints again, marks the path dirty and
 * invalidates. The next onDraw rebuilds the path with updatePath, which also renders the shadow
 * into an alpha bitmap through RenderScript, then draws shadow, fill and border in that order. A
 * size change drops the bitmap and marks the path dirty.
 */
package hu.garvolio.mobiljegy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import hu.garvolio.mobiljegyapp.R;
import app.core.DimensionUtils;

public class PurchasedTicketView extends View {

    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint         = new Paint();
    public Paint borderPaint       = new Paint();

    /**
     * pathDirty makes onDraw rebuild the path and shadow once after a change, not on every frame.
     */
    public Path path       = new Path();    public boolean pathDirty     = true;
    public RectF boundsRect = new RectF();
    /**
     * scallopRect and cornerRect are shared scratch rectangles: each helper below overwrites and
     * returns the same instance, so its result must be used before the next helper call.
     */
    public RectF cornerRect = new RectF();

    /**
     * Blurred alpha-only copy of the shape; null until the first build and reset on each size
     * change so it is recreated at the new size.
     */
    public Bitmap shadowBitmap;
    public RectF scallopRect = new RectF();

    public boolean showBorder;
    public int backgroundColor;
    public int borderWidth;
    public int borderColor;
    // 0: portrait
    public int orientation;
    public int cornerRadius;
    public int scallopRadius;
    public int scallopDepth;
    public int scallopGap;
    /**
     * Blur radius in pixels; zero turns off both the shadow and the extra padding updatePath
     * reserves for it.
     */
    public float blurRadius = 0f;

    /**
     * Constructor
     *
     * @param context Context
     */
    public PurchasedTicketView(Context context) {
        super(context);

        readAttributes(null);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attributeSet AttributeSet
     */
    public PurchasedTicketView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        readAttributes(attributeSet);
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attributeSet AttributeSet
     * @param def int
     */
    public PurchasedTicketView(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);

        readAttributes(attributeSet);
    }

    /**
     * Get background color
     *
     * @return int
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Get border color
     *
     * @return int
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Get border size
     *
     * @return int
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Get corner radius size
     *
     * @return int
     */
    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Get orientation
     *
     * @return int
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Get scallop radius size
     *
     * @return int
     */
    public int getScallopRadius() {
        return scallopRadius;
    }

    /**
     * Set background color
     *
     * @param backgroundColor int
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overrides View's method without calling super, so only the fill paint changes and the
        // View's own background is left as it was.
        this.backgroundColor = backgroundColor;
        refresh();
    }

    /**
     * Set border color
     *
     * @param borderColor int
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        refresh();
    }

    /**
     * Set border width
     *
     * @param borderWidth int
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        refresh();
    }

    /**
     * Set corner radius
     *
     * @param cornerRadius int
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        refresh();
    }

    /**
     * Set orientation
     *
     * @param orientation int
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        refresh();
    }

    /**
     * Set scallop radius
     *
     * @param scallopRadius int
     */
    public void setScallopRadius(int scallopRadius) {
        this.scallopRadius = scallopRadius;
        refresh();
    }

    /**
     * Set border show status
     *
     * @param show boolean
     */
    public void setShowBorder(boolean show) {
        this.showBorder = show;
        refresh();
    }

    /**
     * OnDraw Method
     *
     * @param canvas Canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pathDirty) {
            updatePath();
        }

        if(blurRadius > 0f && !isInEditMode() && shadowBitmap != null) {
            // Shifted down by half the blur radius so the shadow falls below the shape; updatePath
            // reserves that extra space at the bottom.
            canvas.drawBitmap(shadowBitmap, 0, blurRadius / 2, null);
        }

        canvas.drawPath(path, fillPaint);

        if (showBorder) {
            canvas.drawPath(path, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap has the old dimensions, so applyBlur must create a new one.
        shadowBitmap = null;
        pathDirty = true;
    }

    /**
     * Apply background blur when showing shadow.
     */
    public final void applyBlur() {
        // When skipped, shadowBitmap stays as it was; onDraw also draws no shadow while blurRadius
        // is zero.
        if(!isBlurSupported() || isInEditMode() || blurRadius == 0f) {
            return;
        }

        if(shadowBitmap == null) {
            // ALPHA_8 keeps only coverage, which matches the U8 element the blur works on; the
            // size is read here so the bitmap matches the current view size.
            shadowBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        } else {
            // Clear bitmap
            shadowBitmap.eraseColor(Color.TRANSPARENT);
        }

        // Draw the ticket shape into the shadow bitmap
        Canvas imageCanvas = new Canvas(shadowBitmap);
        // shadowPaint paints the shape black at alpha 51 of 255.
        imageCanvas.drawPath(path, shadowPaint);

        // Draw the shape a second time when the border is shown
        if(showBorder) {
            // Drawing the same path again adds up alpha: 0.2 + 0.2 × 0.8 = 0.36, about 92 of 255,
            // so a ticket with a border casts a darker shadow.
            imageCanvas.drawPath(path, shadowPaint);
        }

        // Perform blur with RenderScript
        RenderScript renderScript = RenderScript.create(getContext());
        ScriptIntrinsicBlur blurShader = ScriptIntrinsicBlur.create(renderScript, Element.U8(renderScript));
        Allocation inputAlloc = Allocation.createFromBitmap(renderScript, shadowBitmap);
        Allocation outputAlloc = Allocation.createTyped(renderScript, inputAlloc.getType());
        blurShader.setRadius(blurRadius);
        blurShader.setInput(inputAlloc);
        blurShader.forEach(outputAlloc);
        // The blurred result goes back into the same bitmap that onDraw draws.
        outputAlloc.copyTo(shadowBitmap);

        // Clean up
        inputAlloc.destroy();
        outputAlloc.destroy();
        blurShader.destroy();
        renderScript.destroy();
    }

    /**
     * Build the path view object.
     */
    public final void updatePath() {
        // The blur radius is reserved on the left and right, half of it on top, and one and a half
        // times it at the bottom to leave room for the shadow's downward shift in onDraw.
        float paddingLeft = getPaddingLeft() + blurRadius;
        float paddingRight = getPaddingRight() + blurRadius;
        float paddingTop = getPaddingTop() + (blurRadius / 2f);
        float paddingBottom = getPaddingBottom() + blurRadius + (blurRadius / 2f);

        float left      = paddingLeft;
        float right     = getWidth() - paddingRight;
        float top       = paddingTop;
        float bottom    = getHeight() - paddingBottom;
        float midX      = left + (right - left) / 2;

        int paddedWidth = (int) (right - left);
        // Fits scallops of radius scallopGap, spaced three gaps apart, between the corner bites
        // with one gap of margin. Example: width 310, scallopRadius 20 and scallopGap 4 give (310
        // − 40 − 8) / 12 = 21 by integer division. A scallopGap of 0 makes this division throw
        // ArithmeticException.
        int scallopCountTopOrBottom = (int) (((paddedWidth - (scallopRadius * 2)) - (scallopGap * 2)) / (scallopGap * 3));
        // The length left over after the whole spacings, halved, centres the row: (262 − 12 × 21)
        // / 2 = 5 pixels at each end.
        int shrinkLengthTopOrBottom = (((paddedWidth - (scallopRadius * 2)) - (scallopGap * 2)) - ((scallopGap * 3) * scallopCountTopOrBottom)) / 2;

        // Cleared each time because arcTo and lineTo add to the existing contour.
        path.reset();

        // Orientation 0 puts the notch on the top edge and the scallops along the bottom; any
        // other value mirrors that.
        if(orientation == 0) {
            // Top left corner
            path.arcTo(cornerRectTopLeft(top, left), 180, 90, false);
            path.lineTo(left + cornerRadius, top);

            // Notch in the middle of the top edge
            path.arcTo(leftScallopRect(top, midX - 100, scallopDepth), 180, -90, false);
            path.lineTo(midX + 100, top + scallopDepth);
            path.arcTo(rightScallopRect(top, midX + 100, scallopDepth), 90, -90, false);
            path.lineTo(right - cornerRadius, top);
            path.arcTo(cornerRectTopRight(top, right), -90, 90, false);

            // Bottom right scallop, then the scallops along the bottom edge
            boundsRect.set(right - scallopRadius, bottom - scallopRadius, right + scallopRadius, bottom + scallopRadius);
            // Concave quarter circle of radius scallopRadius centred on the bottom-right corner
            // point, swept counterclockwise from its top point to its left point.
            path.arcTo(bottomScallopRect(bottom, right, scallopRadius), 270, -90, false);

            // Runs scallopCount + 1 times, from right to left. Each arc is a semicircle of radius
            // scallopGap centred on the bottom edge and swept through its top, biting into the
            // ticket; in the example the first centre is at right − 20 − 9.
            for (int i = 0; i <= scallopCountTopOrBottom; i++) {
                float paddingScallop = scallopGap + shrinkLengthTopOrBottom;
                RectF rectF = topScallopRect((right - scallopRadius - paddingScallop) - (i * scallopGap * 3), bottom, scallopGap);
                path.arcTo(rectF, 0, -180, false);
            }

            // Matching bite at the bottom-left corner, ending where the line up the left edge
            // begins; filling closes the gap back to the start.
            path.arcTo(topScallopRect(left, bottom, scallopRadius), 0, -90, false);
            path.lineTo(left, bottom - scallopRadius);
        } else {
            // Mirrored shape: a bite at the top-right corner, scallops along the top edge swept
            // through their bottoms, a bite at the top-left, a rounded bottom-left corner, the
            // notch rising from the bottom edge, and a rounded bottom-right corner.
            path.arcTo(rightScallopRect(top, right, scallopRadius), 90, 90, false);
            for (int i = 0; i <= scallopCountTopOrBottom; i++) {
                float paddingScallop = scallopGap + shrinkLengthTopOrBottom;
                RectF rectF = topScallopRect((right - scallopRadius - paddingScallop) - (i * scallopGap * 3), top, scallopGap);
                path.arcTo(rectF, 0, 180, false);
            }

            path.arcTo(rightScallopRect(top, left, scallopRadius), 0, 90, false);
            path.arcTo(cornerRectBottomLeft(left, bottom), 180, -90, false);
            path.arcTo(topScallopRect(midX - 100, bottom, scallopDepth), 180, 90, false);
            path.lineTo(midX + 100, bottom - scallopDepth);
            path.arcTo(bottomScallopRect(bottom, midX + 100, scallopDepth), 270, 90, false);
            path.arcTo(cornerRectBottomRight(bottom, right), 90, -90, false);
        }

        // The shadow is rebuilt from the new path, so it matches the shape drawn.
        applyBlur();
        pathDirty = false;
    }

    /**
     * Refresh view
     */
    public final void refresh() {
        // The path itself is not rebuilt here; the next onDraw does that.
        setupFillPaint();
        setupBorderPaint();

        pathDirty = true;

        invalidate();
    }

    /**
     * Read attributes from the XML layout
     *
     * @param attributeSet AttributeSet
     */
    public final void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.PurchasedTicketView);

            // Values are read by index into the PurchasedTicketView styleable. The defaults are
            // orientation 0, a white fill, a 20 dp scallop radius, no border, a 2 dp black border,
            // and 4 dp each for corner radius, notch depth and scallop gap. Without an attribute
            // set every field keeps its Java default of zero or false.
            this.orientation = ta.getInt(7, 0);
            this.backgroundColor = ta.getColor(1, getResources().getColor(android.R.color.white));
            this.scallopRadius = ta.getDimensionPixelSize(8, DimensionUtils.dpToPx(20f, getContext()));
            this.showBorder = ta.getBoolean(9, false);
            this.borderWidth = ta.getDimensionPixelSize(3, DimensionUtils.dpToPx(2f, getContext()));
            this.borderColor = ta.getColor(2, getResources().getColor(android.R.color.black));
            this.cornerRadius = ta.getDimensionPixelSize(4, DimensionUtils.dpToPx(4f, getContext()));
            this.scallopDepth = ta.getDimensionPixelSize(5, DimensionUtils.dpToPx(4f, getContext()));
            this.scallopGap = ta.getDimensionPixelSize(6, DimensionUtils.dpToPx(4f, getContext()));

            ta.recycle();
        }

        // SRC_IN replaces the paint's colour with black and keeps the shape's coverage.
        shadowPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        shadowPaint.setAlpha(51); // 20% opacity

        // Runs even without attributes, so the paints follow the current field values.
        refresh();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Filled area paint object
     */
    public final void setupFillPaint() {
        // setColor below replaces the alpha set here with the colour's own alpha channel.
        fillPaint.setAlpha(0);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Border paint object
     */
    public final void setupBorderPaint() {
        borderPaint.setAlpha(0);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // The stroke is centred on the path, so half of borderWidth lies outside the outline.
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Check whether Renderscript blur is supported.
     * @return true if supported
     */
    public final boolean isBlurSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Each scallop helper builds a square of side 2 × scallopRadius around a centre point; they
     * differ only in argument order and names.
     */
    public final RectF topScallopRect(float left, float top, float scallopRadius) {
        this.scallopRect.set(left - scallopRadius, top - scallopRadius, left + scallopRadius, top + scallopRadius);
        return this.scallopRect;
    }

    public final RectF leftScallopRect(float top, float left, float scallopRadius) {
        this.scallopRect.set(left - scallopRadius, top - scallopRadius, left + scallopRadius, top + scallopRadius);
        return this.scallopRect;
    }

    public final RectF rightScallopRect(float top, float right, float scallopRadius) {
        this.scallopRect.set(right - scallopRadius, top - scallopRadius, right + scallopRadius, top + scallopRadius);
        return this.scallopRect;
    }

    public final RectF bottomScallopRect(float bottom, float right, float scallopRadius) {
        this.scallopRect.set(right - scallopRadius, bottom - scallopRadius, right + scallopRadius, bottom + scallopRadius);
        return this.scallopRect;
    }

    /**
     * Bounds of the top left corner arc.
     *
     * @param top - top y-axis point
     * @param left - left x-axis point
     */
    public final RectF cornerRectTopLeft(float top, float left) {
        // Each corner helper returns the 2 × cornerRadius square set in its corner, the oval whose
        // quarter arc rounds that corner.
        this.cornerRect.set(left, top, left + (cornerRadius * 2), top + (cornerRadius * 2));
        return this.cornerRect;
    }

    public final RectF cornerRectTopRight(float top, float right) {
        this.cornerRect.set(right - (cornerRadius * 2), top, right, top + (cornerRadius * 2));
        return this.cornerRect;
    }

    public final RectF cornerRectBottomLeft(float left, float bottom) {
        this.cornerRect.set(left, bottom - (cornerRadius * 2), left + (cornerRadius * 2), bottom);
        return this.cornerRect;
    }

    public final RectF cornerRectBottomRight(float bottom, float right) {
        this.cornerRect.set(right - (cornerRadius * 2), bottom - (cornerRadius * 2), right, bottom);
        return this.cornerRect;
    }
}
