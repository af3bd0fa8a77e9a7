package com.raltenia.ycmydata.Utils;

/**
 * 描述：矩阵转置，m 行 n 列变为 n 行 m 列
 */
public class MatrixTranspose {
    public static Integer[][] transpose(Integer[][] matrix) {
        Integer[][] res = new Integer[matrix[0].length][matrix.length];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                res[j][i] = matrix[i][j];
            }
        }
        return res;
    }
}
