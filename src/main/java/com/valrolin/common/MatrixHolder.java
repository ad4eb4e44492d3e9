/*
 * Holds one shared Matrix in a volatile static field, null until assigned.
 */
package com.valrolin.common;

import android.graphics.Matrix;

public final class MatrixHolder {
    public static final MatrixHolder INSTANCE = new MatrixHolder();
    public static volatile Matrix matrix;
}
