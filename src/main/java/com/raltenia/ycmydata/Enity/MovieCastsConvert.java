/*
 * Lets greenDAO store a List<String> property as one text column by writing it as a JSON array
 * with fastjson and parsing it back on read.
 */
package com.raltenia.ycmydata.Enity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MovieCastsConvert implements PropertyConverter<List<String>,String> {


    @Override
    public List<String> convertToEntityProperty(String s) {
        return JSON.parseArray(s,String.class);
    }


    @Override
    public String convertToDatabaseValue(List<String> list) {
        return JSON.toJSONString(list);
    }
}
