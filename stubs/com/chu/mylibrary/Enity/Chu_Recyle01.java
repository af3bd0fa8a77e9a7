// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// one list row: a leading image (a file path or a drawable id), a trailing drawable id (0 = none) and two texts.
package com.chu.mylibrary.Enity;

public class Chu_Recyle01 {
    private final Object img1;
    private final Integer img2;
    private final String t1;
    private final String t2;

    public Chu_Recyle01(Object img1, int img2, String t1, String t2) {
        this.img1 = img1;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public Object getImg1() {
        return img1;
    }

    public Integer getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
