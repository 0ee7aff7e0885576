/*
 * Converts colors between two RGB color spaces using one 3x3 matrix that the constructor builds
 * once. When the two white points compare equal, the matrix is simply the target's fromXyz times
 * the source's toXyz. Otherwise, each side whose white differs from the D50 reference is first
 * adapted to that reference with the Bradford transform, so both sides meet in the same XYZ space.
 * transform linearizes each channel with the source's eotf curve, multiplies by the matrix, and
 * re-encodes with the target's oetf curve. Alpha passes through unchanged.
 */
package app.core;

import java.util.Arrays;

public final class ChromaticAdaptation extends ChromaticBase {
    public final RgbColorSpace source;
    public final RgbColorSpace target;
    public final float[] matrix;

    public ChromaticAdaptation(RgbColorSpace source, RgbColorSpace target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;
        WhitePoint targetWhite = target.whitePoint;
        WhitePoint sourceWhite = source.whitePoint;
        // The white-point comparison decides whether adaptation is needed at all. Equal whites
        // skip both Bradford steps.
        boolean sameWhite = Coroutines.compare(sourceWhite, targetWhite);
        float[] rgbToXYZ = source.toXyz;
        float[] xyzToRgb = target.fromXyz;
        float[] matrix;
        if (sameWhite) {
            matrix = Coroutines.mul3x3(xyzToRgb, rgbToXYZ);
        } else {
            float[] xyz = sourceWhite.toTristimulus();
            WhitePoint adaptWhite = target.whitePoint;
            float[] adaptOnto = adaptWhite.toTristimulus();
            WhitePoint currentAdaptWhite = ComposableLambdas.D50;
            boolean isCurrentAdaptWhite = Coroutines.compare(sourceWhite, currentAdaptWhite);
            float[] referenceXyz = ComposableLambdas.D50_XYZ;
            float[] adaptation = (float[]) HomeBinding.BRADFORD.transform;
            // Only a source whose white differs from the reference is adapted. A source already on
            // D50 keeps its plain toXyz matrix.
            if (!isCurrentAdaptWhite) {
                // A three-element copy of the reference XYZ is passed instead of the shared array.
                float[] sourceToCat = Arrays.copyOf(referenceXyz, 3);
                Intrinsics.checkNotNullExpressionValue(sourceToCat, "copyOf(this, size)");
                float[] localXYZ = Coroutines.chromaticAdaptation(adaptation, xyz, sourceToCat);
                rgbToXYZ = Coroutines.mul3x3(localXYZ, rgbToXYZ);
            }
            // The target is handled separately from the source. Its toXyz is adapted to the
            // reference first, then inverted, which gives reference XYZ to target RGB.
            if (!Coroutines.compare(adaptWhite, currentAdaptWhite)) {
                float[] sourceToCat = Arrays.copyOf(referenceXyz, 3);
                Intrinsics.checkNotNullExpressionValue(sourceToCat, "copyOf(this, size)");
                float[] localXYZ = Coroutines.chromaticAdaptation(adaptation, adaptOnto, sourceToCat);
                xyzToRgb = Coroutines.inverse3x3(Coroutines.mul3x3(localXYZ, target.toXyz));
            }
            // The final matrix applies source RGB to XYZ first and XYZ to target RGB second, so
            // the product order matters.
            matrix = Coroutines.mul3x3(xyzToRgb, rgbToXYZ);
        }
        this.matrix = matrix;
    }

    @Override
    public final long transform(long color) {
        float[] m;
        float t;
        float red = BrushValue.red(color);
        float green = BrushValue.green(color);
        float blue = BrushValue.blue(color);
        float alpha = BrushValue.alpha(color);
        TransferCurve eotfOfSrcSpace = this.source.eotf;
        float r = (float)eotfOfSrcSpace.apply(red);
        float g = (float)eotfOfSrcSpace.apply(green);
        float b = (float)eotfOfSrcSpace.apply(blue);
        m = this.matrix;
        // The matrix is stored column by column: m[0], m[3] and m[6] form the first row. The
        // results here are the target's linear RGB components, whatever the local names suggest.
        float x = m[0] * r + m[3] * g + m[6] * b;
        float y = m[1] * r + m[4] * g + m[7] * b;
        float z = m[2] * r + m[5] * g + m[8] * b;
        RgbColorSpace targetSpace = this.target;
        TransferCurve oetfOfDstSpace = targetSpace.oetf;
        t = (float)oetfOfDstSpace.apply(x);
        float margin = (float)oetfOfDstSpace.apply(y);
        float addend = (float)oetfOfDstSpace.apply(z);
        // The re-encoded channels, the original alpha and the target space are packed into the
        // returned color.
        return AppUtils.colorOf(t, margin, addend, alpha, targetSpace);
    }
}
