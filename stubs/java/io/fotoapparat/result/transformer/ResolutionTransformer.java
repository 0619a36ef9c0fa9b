// Stand-in for Fotoapparat's resolution transformer: maps a picture's size to the size wanted.
package io.fotoapparat.result.transformer;

import io.fotoapparat.parameter.Resolution;

public interface ResolutionTransformer {
    Resolution transform(Resolution input);
}
