// Stand-in for Fotoapparat's preview scale type.
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop,
    CenterInside
}
