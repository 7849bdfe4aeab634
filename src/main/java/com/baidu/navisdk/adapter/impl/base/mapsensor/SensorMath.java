/*
 * Provides small float helpers for sensor handling: a fixed-weight blend of two values and
 * conversion of a rotation quaternion into a row-major rotation matrix.
 */
package com.baidu.navisdk.adapter.impl.base.mapsensor;

/**
 * 传感器相关数学库
 */
public class SensorMath {

	/*		
	 *  线性插值算法		
	 */
	public static float lerp(float curVal,float nextVal) {
		// Moves 10% of the way from nextVal toward curVal; for example, curVal 10 and nextVal 0
		// give 1.0.
		return nextVal + 0.1f * (curVal-nextVal);
	}
	
	public static void quaternionToMatrix(float[] matrix, final float[] quaternion) {
		// Compute the components
        float x = quaternion[0]; // x
        float y = quaternion[1]; // y
        float z = quaternion[2]; // z
        float w;
        // At least three elements are needed; a three-element input is the vector part of a unit
        // quaternion. Example: x 0.6, y 0, z 0 give n 0.64 and w 0.8.
        if (quaternion.length >= 4) {
        	w = quaternion[3]; // w
        } else { // otherwise we compute w = sqrt(1-(x^2+y^2+z^2)).
        	float n = 1 - x*x - y*y - z*z;
        	if (n > 0f) {
        		w = (float)Math.sqrt(n);
        	} else {
        		// A negative n, from rounding or a non-unit vector, becomes w 0 instead of NaN
        		// from sqrt.
        		w = 0f;
        	}
        }

        // Pre-compute some values
        final float xx = 2 * x * x;
        final float yy = 2 * y * y;
        final float zz = 2 * z * z;
        final float xy = 2 * x * y;
        final float zw = 2 * z * w;
        final float xz = 2 * x * z;
        final float yw = 2 * y * w;
        final float yz = 2 * y * z;
        final float xw = 2 * x * w;

        // Fill the matrix (3x3 or 4x4).
        if (matrix.length == 9) {
        	matrix[0] = 1 - yy - zz;
	        matrix[1] = xy - zw;
	        matrix[2] = xz + yw;
	        matrix[3] = xy + zw;
	        matrix[4] = 1 - xx - zz;
	        matrix[5] = yz - xw;
	        matrix[6] = xz - yw;
	        matrix[7] = yz + xw;
	        matrix[8] = 1 - xx - yy;
        } else if (matrix.length == 16 ) {
	        matrix[0] = 1 - yy - zz;
	        matrix[1] = xy - zw;
	        matrix[2] = xz + yw;
	        matrix[3] = 0;
	        matrix[4] = xy + zw;
	        matrix[5] = 1 - xx - zz;
	        matrix[6] = yz - xw;
	        matrix[7] = 0;
	        matrix[8] = xz - yw;
	        matrix[9] = yz + xw;
	        matrix[10] = 1 - xx - yy;
	        matrix[11] = 0;
	        matrix[14] = matrix[13] = matrix[12] = 0;
	        matrix[15] = 1;
        }
	}
}
