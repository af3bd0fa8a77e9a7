/*
 * Turns text-encoded lists into chart-ready numbers. splitRows breaks a nested list string into
 * one bracketed string per row, toRows and toRow split those into string cells, and sumColumns,
 * toPercents, toNumbers or convert turn the cells into totals, shares or an integer matrix.
 */
package com.raltenia.ycmydata.Handle;

import android.util.Log;

import com.raltenia.ycmydata.Utils.MatrixTranspose;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：数据工厂
 */
public class HandleData {
    /**
     * Formats today minus i days as yyyy-MM-dd, so 1 gives yesterday and a negative i gives a
     * future date.
     */
    public static String getDateDaysAgo(long i) {
        return LocalDate.now().minusDays(i).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }



    /**
     * @param re list<List(string)>转换为list<List(String)>
     * @return
     */
    public static List<List> toRows(List<String> re) {
        // A null input yields an empty list, not null.
        if (re == null) return new ArrayList<>();
        List<List> res = new ArrayList<>();
        for (String s : re) {
            res.add(toRow(s));
        }
        Log.d("测试", "测试在此一探究竟" + res.toString());
        return res;
    }

    public static List<String> sumColumns(List<List> l, String[] s) {
        List<String> res = new ArrayList<>();
        // Sums column i over all rows for each index of s, so every row needs at least s.length
        // cells. Rows [1, 2] and [3, 4] give "4.0" and "6.0", the Double form of each total.
        for (int i = 0; i < s.length; i++) {
            Double val = 0.0;
            for (List list : l) {
                Log.d("测试", "测试在qq此" + list.get(i));
                val += Double.parseDouble((String) list.get(i));
            }
            res.add(val + "");
        }
        return res;
    }

    public static List<Float> toPercents(List<String> stringList) {
        List<Float> res = new ArrayList<>();
        Double a = sum(stringList);
        for (String s : stringList) {
            // Each value times 100 over the total: "1" and "3" sum to 4.0, giving 25.0 and 75.0. A
            // zero total gives Infinity or NaN instead of an exception.
            res.add((float) (Float.parseFloat(s) * 100 / a.doubleValue()));
        }
        return res;
    }

    public static List<Float> toNumbers(List<String> stringList) {
        List<Float> res = new ArrayList<>();
        for (String s : stringList) {
            res.add(Float.parseFloat(s));
        }
        return res;
    }

    /**
     * 自定义数组，平分百分比
     *
     * @param stringList
     * @return
     */
    public static List<Float> toPercents(String[] stringList) {
        List<Float> res = new ArrayList<>();
        Double a = stringList.length * 1.0;
        for (String s : stringList) {
            // Every entry gets the same share, so 4 entries give 25.0 each; an empty array gives
            // an empty list.
            res.add((float) (100 / a.doubleValue()));
        }
        return res;
    }
    /**
     * 自定义数组，每项计为1
     *
     * @param stringList
     * @return
     */
    public static List<Float> toNumbers(String[] stringList) {
        List<Float> res = new ArrayList<>();
        for (int i=0;i< stringList.length;i++) {
            res.add(1f);
        }
        return res;
    }

    public static Double sum(List<String> stringList) {
        Double re = 0.0;
        for (String s : stringList) {
            re += Double.parseDouble(s);
        }
        return re;
    }

    public static Double sumFloats(List<Float> stringList) {
        Double re = 0.0;
        for (Float s : stringList) {
            re += s;
        }
        return re;
    }

    public static List<String> toRow(String re) {
        // Drops the first and last characters, the brackets, so "[1, 2]" splits into "1" and " 2".
        // The leading space stays in the cell.
        String res1 = re.substring(1, re.length() - 1);
        String[] res2 = res1.split(",");//分组
        List<String> list = new ArrayList<>();
        for (String s : res2) {
            list.add(s);
        }
        return list;
    }

    public static Integer[][] convert(List<List> stringList) {
        int m = stringList.size();
        // Column count comes from the first row, so an empty list throws here and a shorter later
        // row throws in the loop.
        int n = stringList.get(0).size();
        Integer[][] res = new Integer[m][n];
        for (int i = 0; i < m; i++) {
            List<String> list = (List<String>) stringList.get(i);
            for (int j = 0; j < n; j++) {
                // Spaces are removed because Integer.parseInt, unlike Double.parseDouble, does not
                // accept the " 2" cells left by toRow.
                res[i][j] = Integer.parseInt(String.valueOf(list.get(j)).replace(" ", ""));
            }
        }

        return MatrixTranspose.transpose(res);//矩阵转置
    }

    /**
     * 将嵌套列表字符串拆分为各子列表的字符串
     */
    public static List<String> splitRows(String s) {
        String res = "";
        try {
            // Cuts the first character and the last two. "[[1, 2], [3, 4]]" becomes "[1, 2], [3,
            // 4", and a string shorter than two characters throws, which returns null.
            res = s.substring(1, s.length() - 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Marks each row boundary with "k" and strips the remaining brackets: "[1, 2], [3, 4"
        // becomes "1, 2k3, 4", then splits into "[1, 2]" and "[3, 4]".
        res = res.replace("], ", "k").replace("[", "").replace("]", "");
        String[] res1 = res.split("k");
        List<String> list = new ArrayList<>();
        for (String s1 : res1) {
            list.add("[" + s1 + "]");
        }
        if (list.size() == 0) return null;
        return list;
    }


}
