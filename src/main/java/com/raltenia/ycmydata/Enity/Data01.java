package com.raltenia.ycmydata.Enity;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Data01 {
    @Id
    private Long id;
    private String title;
    private String author;
    private String iconpath;
    private String time;
    private String type;

    @Convert(columnType = String.class, converter = MovieCastsConvert.class)
    private List<String> data01;
    @Convert(columnType = String.class, converter = MovieCastsConvert.class)
    private List<String> data02;
    private String data03;
    private String data04;


    @Generated(hash = 111109292)
    public Data01(Long id, String title, String author, String iconpath,
            String time, String type, List<String> data01, List<String> data02,
            String data03, String data04) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.iconpath = iconpath;
        this.time = time;
        this.type = type;
        this.data01 = data01;
        this.data02 = data02;
        this.data03 = data03;
        this.data04 = data04;
    }

    @Generated(hash = 2035104422)
    public Data01() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIconpath() {
        return this.iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData03() {
        return this.data03;
    }

    public void setData03(String data03) {
        this.data03 = data03;
    }

    public String getData04() {
        return this.data04;
    }

    public void setData04(String data04) {
        this.data04 = data04;
    }

    public List<String> getData01() {
        return this.data01;
    }

    public void setData01(List<String> data01) {
        this.data01 = data01;
    }

    public List<String> getData02() {
        return this.data02;
    }

    public void setData02(List<String> data02) {
        this.data02 = data02;
    }
}
