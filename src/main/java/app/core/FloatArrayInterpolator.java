/*
 * Maps animation progress onto a curve given as evenly spaced samples, interpolating linearly
 * between neighbouring samples. Input at or below 0 returns 0 and input at or above 1 returns 1,
 * whatever the first and last samples hold.
 */
package app.core;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator
{
    public final float[] samples;
    public final float step;
    
    public FloatArrayInterpolator(final float[] samples) {
        super();
        this.samples = samples;
        // Input distance between two neighbouring samples; the array needs at least two samples
        // for a finite step.
        this.step = 1.0f / (samples.length - 1);
    }
    
    @Override
    public float getInterpolation(float n) {
        final float n2 = 1.0f;
        if (n >= 1.0f) {
            n = n2;
        }
        else {
            if (n <= 0.0f) {
                return 0.0f;
            }
            // Linear interpolation between the two evenly spaced samples around n.
            final float[] samples = this.samples;
            // Example with 5 samples (step 0.25) and n = 0.6: index = min((int)(4 * 0.6), 3) = 2,
            // fraction = (0.6 - 0.5) / 0.25 = 0.4, result = s[2] + 0.4 * (s[3] - s[2]). The min
            // keeps index + 1 inside the array.
            final int min = Math.min((int)((samples.length - 1) * n), samples.length - 2);
            final float step = this.step;
            final float[] samples2 = this.samples;
            return samples2[min] + (n - min * step) / step * (samples2[min + 1] - samples2[min]);
        }
        return n;
    }
}
