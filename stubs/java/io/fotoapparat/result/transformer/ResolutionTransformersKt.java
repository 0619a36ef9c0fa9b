// Stand-in for Fotoapparat's resolution transformers.
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Resolution;

/**
 * Scales each side and rounds, so 0.5 turns 640x480 into 320x240.
 */
public class ResolutionTransformersKt {
    public static ResolutionTransformer scaled(float scaleFactor) {
        return input -> new Resolution(Math.round(input.width * scaleFactor), Math.round(input.height * scaleFactor));
    }
}
